/*
 * Walks a payment from PaySdk.startPay through PayMidActivity to the cashier, using what the init
 * reply stored in the preferences. It checks the PayParam the SDK fills in, which channel views
 * show, that a result reaches the host exactly once, and the back and timeout endings. Time is
 * advanced by idling the main looper for virtual durations, so the 30-minute timeout runs without
 * real waiting.
 */
package com.xm.ilewan.duobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nordetia.sdk.activity.PayActivity;
import com.nordetia.sdk.activity.PayMidActivity;
import com.nordetia.sdk.activity.PayResult;
import com.nordetia.sdk.activity.WapPayActivity;
import com.nordetia.sdk.api.PaySdk;
import com.nordetia.sdk.bean.PayParam;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

import unnamed.PayDispatcher;
import unnamed.PayState;
import unnamed.ResourceHelper;

/** Start pay, the cashier, result delivery, cancel and timeout. */
public class CashierTest extends HostTest {

    @Test
    public void startPayBeforeInitInitsThenPreparesThePayment() {
        // Clearing initialized makes startPay run init first. The test then expects the flag to be
        // set again, and the partner, app and channel ids copied into the PayParam.
        prefs().edit().putBoolean("initialized", false).commit();
        PayParam param = startPay(order("6.00")).getPayParam();
        assertTrue(prefs().getBoolean("initialized", false));
        assertEquals("10001", param.getPartnerid());
        assertEquals("20001", param.getAppid());
        assertEquals("duobao", param.getChannelid());
        // imei is copied from the stored preference and must not be empty; imsi is expected to
        // stay empty.
        assertEquals(prefs().getString("imei", null), param.getImei());
        assertFalse(param.getImei().isEmpty());
        assertEquals("", param.getImsi());
    }

    @Test
    public void startPayWithoutPayParamAfterInitDoesNothing() {
        // A null PayParam after init must start no activity.
        PaySdk.startPay(host, null, (status, message) -> results.add(status + " " + message));
        // Idling first runs any posted work, so a start posted later would still be caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void cashierShowsThePaymentAndTheMerchantsChannels() throws Exception {
        PayActivity pay = cashier(order("6.00"));
        // The merchant name comes from the firmname preference; the goods name and amount come
        // from the PayParam.
        assertEquals("夺宝商城", text(pay, "fw_merchants"));
        assertEquals("金币", text(pay, "fw_goods_name"));
        assertEquals("6.00", text(pay, "fanwei_amount"));
        for (String channel : List.of("fanwei_quick", "fanwei_ali", "fanwei_game_card", "fanwei_recharge_tag", "fanwei_wxpay")) {
            assertEquals(channel, View.VISIBLE, view(pay, channel).getVisibility());
        }
        // tap resets the shared last-click time, so this tap is accepted and sets the channel to
        // gamecard.
        tap(pay, "fanwei_game_card");
        assertEquals("gamecard", pay.getPayParam().getPaymethodchannel());
        // This second tap skips the reset and follows only about 10 ms later, so isFastDoubleClick
        // drops it and the channel stays gamecard.
        Thread.sleep(10);
        view(pay, "fanwei_ali").performClick();
        assertEquals("a second tap within 3 s is ignored", "gamecard", pay.getPayParam().getPaymethodchannel());
        // The accepted gamecard tap must have started WapPayActivity.
        next(pay, WapPayActivity.class);
    }

    @Test
    public void channelLeftOutOfTheConfigsIsHidden() {
        // Leaving only an alipaysdk config must hide every other channel view.
        prefs().edit().putString("payinfos", "[{\"id\":1,\"paymethodchannel\":\"alipaysdk\"}]").commit();
        PayActivity pay = cashier(order("6.00"));
        assertEquals(View.VISIBLE, view(pay, "fanwei_ali").getVisibility());
        assertEquals(View.GONE, view(pay, "fanwei_quick").getVisibility());
        assertEquals(View.GONE, view(pay, "fanwei_wxpay").getVisibility());
    }

    @Test
    public void resultReachesTheHostOnceAndClosesTheSdk() {
        PayMidActivity mid = startPay(order("6.00"));
        PayActivity pay = next(mid, PayActivity.class);
        PayResult paid = new PayResult();
        paid.setCode(0);
        paid.setMessage("支付成功");
        // Dispatching twice tests the guard: the host still gets one result, PayState.callback is
        // cleared, and both SDK activities finish.
        PayDispatcher.dispatchResult(pay, paid);
        PayDispatcher.dispatchResult(pay, paid);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("0 支付成功"), results);
        assertTrue(mid.isFinishing());
        assertTrue(pay.isFinishing());
        assertNull(PayState.callback);
    }

    @Test
    public void backOnTheCashierCancels() {
        PayActivity pay = cashier(order("6.00"));
        // Back on the cashier reports code 2 to the host and finishes the cashier.
        pay.onBackPressed();
        assertEquals("2 支付已取消", waitForResult());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void cashierTimesOutAfter30Minutes() {
        cashier(order("6.00"));
        // After 29 virtual minutes there is no result yet; one more minute brings code 1 with the
        // timeout text that TimeCount sends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(List.of("1 支付超时"), results);
    }

    @Test
    public void timeoutOfAFinishingCashierSaysNothing() {
        // Finishing the cashier first makes TimeCount's onFinish return early, so results stays
        // empty.
        cashier(order("6.00")).finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertTrue(results.isEmpty());
    }

    /**
     * Looks views up by resource name through ResourceHelper, the same way the SDK does.
     */
    private static View view(PayActivity pay, String id) {
        return pay.findViewById(ResourceHelper.getId(pay, id));
    }

    private static String text(PayActivity pay, String id) {
        return ((TextView) view(pay, id)).getText().toString();
    }
}
