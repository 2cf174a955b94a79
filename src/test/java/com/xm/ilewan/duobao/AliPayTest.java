/*
 * Drives Alipay from the cashier through to the host's callback. It checks Result parsing
 * directly, and maps each Alipay resultStatus through PayResultHandler to the code the host
 * receives.
 */
package com.xm.ilewan.duobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nordetia.sdk.activity.PayActivity;
import com.nordetia.sdk.activity.PayMidActivity;
import com.nordetia.sdk.alipay.Result;

import java.util.List;

import org.junit.Test;

import unnamed.PayResultHandler;
import unnamed.PayState;

/** Alipay through its client stand-in. */
public class AliPayTest extends HostTest {

    @Test
    public void alipayLeftUnpaidCancelsAndClosesTheSdk() throws Exception {
        PayMidActivity mid = startPay(order("6.00"));
        PayActivity pay = next(mid, PayActivity.class);
        tap(pay, "fanwei_ali");
        // When Alipay is left unpaid, the host gets code 2, and then both the cashier and
        // PayMidActivity finish.
        assertEquals("2 用户取消支付", waitForResult());
        assertTrue(pay.isFinishing());
        assertTrue(mid.isFinishing());
    }

    @Test
    public void alipayOrderWithoutAmountIsABadParameter() throws Exception {
        // An order with an empty amount comes back to the host as code 4.
        tap(cashier(order("")), "fanwei_ali");
        assertEquals("4 订单参数错误", waitForResult());
    }

    @Test
    public void resultReadsStatusAndMemo() {
        // The memo value holds both ; and braces, yet ends at the first "};". Tracing it, the
        // first "}" is followed by "}", the next by ";", so memo is "ok; {paid}".
        Result result = new Result("resultStatus={9000};memo={ok; {paid}};result={success=\"true\"}");
        result.parseResult();
        assertEquals("9000", result.getResultStatus());
        assertEquals("ok; {paid}", result.getMemo());
        // With no "};", the value runs to the last "}", so 6001 is read; with no memo key, memo
        // stays null.
        Result statusOnly = new Result("resultStatus={6001}");
        statusOnly.parseResult();
        assertEquals("6001", statusOnly.getResultStatus());
        assertNull(statusOnly.getMemo());
    }

    @Test
    public void handlerMapsEachStatusToACode() {
        PayActivity pay = cashier(order("6.00"));
        PayState.callback = (status, message) -> results.add(status + " " + message);
        PayResultHandler handler = new PayResultHandler(pay);
        // Each status is wrapped in message 1, the same what that AliPayApi sends.
        for (String status : List.of("9000", "4001", "4006", "6001", "6002", "8000")) {
            handler.handleMessage(handler.obtainMessage(1, "resultStatus={" + status + "};memo={" + status + "};result={}"));
        }
        // Mapping shown: 9000→0, 4001→4, 4006→1, 6001→2, 6002→3, 8000→1. The memo is passed on as
        // the message.
        assertEquals(List.of("0 9000", "4 4001", "1 4006", "2 6001", "3 6002", "1 8000"), results);
    }
}
