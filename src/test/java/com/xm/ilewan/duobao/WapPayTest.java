package com.xm.ilewan.duobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.nordetia.sdk.activity.PayActivity;
import com.nordetia.sdk.activity.PayFailureActivity;
import com.nordetia.sdk.activity.WapPayActivity;
import com.nordetia.sdk.bean.PayParam;
import com.nordetia.sdk.bean.QueryOrderParam;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.JsonBeanUtil;
import unnamed.PayPollTask;
import unnamed.ResourceHelper;

/** Quick pay and the cards, the pay page, order polling and the failure screen. */
public class WapPayTest extends HostTest {
    private static final String SUCCESS_URL = "http://sdk.paygate.example/pay/return.htm";

    @Test
    public void quickPayOpensThePayPageOfItsOrder() throws Exception {
        PayActivity pay = cashier(order("6.00"));
        tap(pay, "fanwei_quick");
        assertPayPage(next(pay, WapPayActivity.class), pay.getPayParam().getPayid());
    }

    @Test
    public void cardsOpenThePayPageOfTheirOrder() throws Exception {
        for (String card : List.of("fanwei_game_card", "fanwei_recharge_tag")) {
            PayActivity pay = cashier(order("10.00"));
            tap(pay, card);
            assertPayPage(next(pay, WapPayActivity.class), pay.getPayParam().getPayid());
        }
    }

    @Test
    public void payPageReachingTheSuccessUrlPollsTheOrder() throws Exception {
        PayFailureActivity failure = failureScreen();
        assertEquals("okpay", failure.getPayParam().getPaymethodchannel());
    }

    @Test
    public void failureScreenShowsWhyAndPaysAgainByQuickPay() throws Exception {
        PayFailureActivity failure = failureScreen();
        assertEquals("绑定的银行卡已失效，请重新绑卡", ((TextView) failure.findViewById(
                ResourceHelper.getId(failure, "fanwei_err_text"))).getText().toString());
        tap(failure, "fanwei_Rebind_bank_card");
        assertPayPage(next(failure, WapPayActivity.class), failure.getPayParam().getPayid());
        failure.onBackPressed();
        assertEquals("2 支付已取消", waitForResult());
    }

    @Test
    public void pollOfAnUnknownOrderFailsAtTheFirstReply() {
        PayActivity pay = cashier(order("6.00"));
        int[] tries = {0};
        PayPollTask.start(pay, "{\"partnerid\":\"10001\",\"payid\":\"unknown\"}", pay.getPayParam(), countingTimer(tries));
        assertEquals("1 订单不存在", waitForResult());
        assertEquals(1, tries[0]);
    }

    @Test
    public void pollOfAnUnpaidOrderGivesUpAfterTheSeventhTry() throws Exception {
        PayActivity pay = cashier(order("6.00"));
        tap(pay, "fanwei_quick");
        WapPayActivity wap = next(pay, WapPayActivity.class);
        int[] tries = {0};
        PayPollTask.start(wap, JsonBeanUtil.toJson(wap.getIntent().getSerializableExtra("queryOrder")),
                wap.getPayParam(), countingTimer(tries));
        Dialog paying = ShadowDialog.getLatestDialog();
        assertTrue(paying.isShowing());
        assertEquals("5 未收到支付通知", waitForResult());
        assertEquals(7, tries[0]);
        assertFalse(paying.isShowing());
    }

    /** A quick payment naming a bound card that the gateway does not hold, polled at its pay page's end. */
    private PayFailureActivity failureScreen() throws Exception {
        PayParam param = order("6.00");
        param.setBindid("card-1");
        PayActivity pay = cashier(param);
        tap(pay, "fanwei_quick");
        WapPayActivity wap = next(pay, WapPayActivity.class);
        WebView web = webView(wap);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "http://sdk.paygate.example/pay/other.htm"));
        assertTrue(client.shouldOverrideUrlLoading(web, SUCCESS_URL));
        return next(wap, PayFailureActivity.class);
    }

    private static void assertPayPage(WapPayActivity wap, String payid) {
        assertEquals("http://sdk.paygate.example/pay/" + payid + ".htm", shadowOf(webView(wap)).getLastLoadedUrl());
        QueryOrderParam query = (QueryOrderParam) wap.getIntent().getSerializableExtra("queryOrder");
        assertEquals("10001", query.getPartnerid());
        assertEquals(payid, query.getPayid());
    }

    private static WebView webView(Activity wap) {
        return (WebView) ((ViewGroup) wap.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A timer that polls every second and counts the polls. */
    private static Timer countingTimer(int[] tries) {
        return new Timer() {
            @Override
            public void schedule(TimerTask task, long delay, long period) {
                super.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        tries[0]++;
                        task.run();
                    }
                }, 0, 1000);
            }
        };
    }
}
