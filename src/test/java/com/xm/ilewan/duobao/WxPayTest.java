package com.xm.ilewan.duobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordetia.sdk.activity.PayActivity;
import com.nordetia.sdk.activity.PayMidActivity;
import com.xm.ilewan.duobao.wxapi.WXPayEntryActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.PayState;

/** WeChat Pay through its client stand-in. */
public class WxPayTest extends HostTest {

    @Test
    public void wechatLeftUnpaidCancelsAndClosesTheSdk() throws Exception {
        PayMidActivity mid = startPay(order("6.00"));
        ActivityController<PayActivity> cashier = start(mid, PayActivity.class);
        tap(cashier.get(), "fanwei_wxpay");
        WXPayEntryActivity entry = next(cashier.get(), WXPayEntryActivity.class);
        assertTrue(entry.isFinishing());
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("-2", back.getStringExtra("WX_PAY_CODE"));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        cashier.newIntent(back);
        assertEquals("2 支付取消", waitForResult());
        assertTrue(cashier.get().isFinishing());
        assertTrue(mid.isFinishing());
    }

    @Test
    public void wxPayCodeGivesTheSameResultOnBothPaths() {
        ActivityController<PayActivity> cashier = start(startPay(order("6.00")), PayActivity.class);
        PayState.callback = (status, message) -> results.add(status + " " + message);
        for (String code : List.of("0", "-2", "-1")) {
            cashier.newIntent(new Intent().putExtra("WX_PAY_CODE", code));
            Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("WX_PAY_CODE", code)).setup();
        }
        assertEquals(List.of("0 支付成功", "0 支付成功", "2 支付取消", "2 支付取消", "1 支付失败", "1 支付失败"), results);
    }
}
