/*
 * Checks the app's own pay button through to the cashier and back, what init stores in the
 * preferences, and the two cases where init answers false: no active network and no phone-state
 * permission.
 */
package com.xm.ilewan.duobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.nordetia.sdk.activity.PayActivity;
import com.nordetia.sdk.activity.PayMidActivity;
import com.nordetia.sdk.api.PaySdk;
import com.nordetia.sdk.bean.PayMethodConfig;
import com.nordetia.sdk.bean.PayParam;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.InitResponse;

/** The app starts, inits the SDK and hands a payment to it. */
public class StartTest extends HostTest {

    @Test
    public void payTapHandsTheGoodsToTheSdkAndShowsItsAnswer() {
        ((EditText) host.findViewById(R.id.goods_name)).setText("金币");
        ((EditText) host.findViewById(R.id.amount)).setText("6.00");
        // The tap builds the PayParam from the two fields; PayMidActivity receives it with the
        // partner id already filled in.
        host.findViewById(R.id.pay).performClick();
        PayMidActivity mid = next(host, PayMidActivity.class);
        PayParam param = mid.getPayParam();
        assertEquals("金币", param.getGoodsname());
        assertEquals("6.00", param.getAmount());
        assertTrue(param.getPayid().startsWith("paysdk"));
        assertEquals("10001", param.getPartnerid());
        // Going back on the cashier sends code 2 through the SDK to MainActivity's result view.
        next(mid, PayActivity.class).onBackPressed();
        assertEquals("2 支付已取消", ((TextView) host.findViewById(R.id.result)).getText().toString());
    }

    @Test
    public void initStoresTheMerchantsChannels() {
        assertEquals("夺宝商城", prefs().getString("firmname", null));
        assertEquals("20001", prefs().getString("appid", null));
        // payinfos holds a JSON array of five channel configs. The first is okpay with its
        // successurl set, the prefix that WapPayActivity matches.
        List<PayMethodConfig> configs = InitResponse.parseConfigs(prefs().getString("payinfos", ""));
        assertEquals(5, configs.size());
        assertEquals("okpay", configs.get(0).getPaymethodchannel());
        assertEquals("http://sdk.paygate.example/pay/return.htm", configs.get(0).getSuccessurl());
    }

    @Test
    public void initWithoutNetworkAnswersFalse() {
        // With no active network, init returns false at once; the toast comes afterwards, so the
        // test waits for it.
        shadowOf(host.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(PaySdk.init(host, PaySdk.PORTRAIT));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initThatCannotReadTheDeviceAnswersFalse() {
        // Without phone-state permission, init returns false and its toast is already there, with
        // no wait needed.
        shadowOf(host.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        assertFalse(PaySdk.init(host, PaySdk.PORTRAIT));
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
    }
}
