/*
 * Builds the SMS-code dialog with CustomerDialogBuilder and checks its texts, each button's
 * listener and the 60-second resend countdown. It also shows the card dialog with full-width
 * content, and runs BankListRequest to check the message it posts to a handler.
 */
package com.xm.ilewan.duobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nordetia.sdk.bean.PayParam;
import com.nordetia.sdk.view.BaseCardCustomDialog;
import com.nordetia.sdk.view.BaseCustomDialog;
import com.nordetia.sdk.view.CustomerDialogBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import unnamed.BankListRequest;
import unnamed.JsonBeanUtil;
import unnamed.ResourceHelper;

/** The SMS-code dialog, the card dialog and the bound-card list. */
public class DialogTest extends HostTest {

    @Test
    public void smsDialogShowsItsTextsAndEachButtonRunsItsOwnListener() {
        List<String> taps = new ArrayList<>();
        // Each builder setter sets one listener. onCreate takes the activity, the prefilled code,
        // the bank label and the money text, in that order, as the assertions below show.
        BaseCustomDialog dialog = new CustomerDialogBuilder()
                .setPostiveListener((d, which) -> taps.add("positive " + which), "确定")
                .setNegativeListener((d, which) -> taps.add("negative " + which), "取消")
                .setSMSClickListener((d, which) -> taps.add("sms"))
                .setBankClickListener((d, which) -> taps.add("bank"))
                .onCreate(host, "123456", "招商银行(8888)", "6.00元");
        dialog.show();
        assertEquals("123456", dialog.getEditText().getText().toString());
        assertEquals("招商银行(8888)", dialog.getBankView().getText().toString());
        assertEquals("6.00元", dialog.getMoneyView().getText().toString());
        Button positive = button(dialog, "fan_positiveButton");
        Button negative = button(dialog, "fan_negativeButton");
        assertEquals("确定", positive.getText().toString());
        assertEquals("取消", negative.getText().toString());
        positive.performClick();
        negative.performClick();
        button(dialog, "fan_dialog_message_btn").performClick();
        dialog.getBankView().performClick();
        // The positive and negative listeners receive the which values -1 and -2, the platform's
        // BUTTON_POSITIVE and BUTTON_NEGATIVE; the SMS and bank listeners do not record which.
        assertEquals(List.of("positive -1", "negative -2", "sms", "bank"), taps);
        // The SMS tap above started the countdown; after 59 s the button still shows the
        // seconds-left label and cannot be clicked.
        Button sms = button(dialog, "fan_dialog_message_btn");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(sms.getText().toString().endsWith("'S后重新获取"));
        assertFalse(sms.isClickable());
        // At 60 s the countdown ends, which restores the retry text and makes the button clickable
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取", sms.getText().toString());
        assertTrue(sms.isClickable());

        // A dialog built without a negative listener hides its negative button.
        BaseCustomDialog positiveOnly = new CustomerDialogBuilder()
                .setPostiveListener((d, which) -> taps.add("positive"), "确定")
                .onCreate(host, "", "", "");
        positiveOnly.show();
        assertEquals(View.GONE, button(positiveOnly, "fan_negativeButton").getVisibility());
    }

    @Test
    public void cardDialogShowsItsContentFullWidth() {
        BaseCardCustomDialog dialog = new BaseCardCustomDialog(host);
        TextView content = new TextView(host);
        dialog.setContentView(content);
        // The MATCH_PARENT width set here must reach the window's own attributes after show.
        dialog.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        // A parent shows that the content view was placed in the dialog.
        assertNotNull(content.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
    }

    @Test
    public void bankListRequestSendsTheOrdersPayUrlAndBoundCards() {
        PayParam param = order("6.00");
        param.setPartnerid("10001");
        param.setAppid("20001");
        // The order carries the okpay channel and the partner and app ids directly, instead of
        // relying on the SDK to add them.
        param.setPaymethodchannel("okpay");
        List<Message> messages = new ArrayList<>();
        // Each message is copied with Message.obtain, because the looper recycles the original
        // once handleMessage returns.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        new BankListRequest(host, JsonBeanUtil.toJson(param), handler).requestBankList();
        // The request answers asynchronously; waitFor keeps idling the main looper until the
        // handler has a message.
        waitFor(() -> !messages.isEmpty());
        // The Bundle of what 10 carries the submit result map under getSubmitResult and the bound
        // cards under bankinfos.
        assertEquals(10, messages.get(0).what);
        Bundle data = messages.get(0).getData();
        Map<?, ?> submitResult = (Map<?, ?>) data.getSerializable("getSubmitResult");
        assertEquals(0, submitResult.get("code"));
        // payurl embeds the order's payid before .htm. The empty bankinfos list means this order
        // has no bound cards.
        assertEquals("http://sdk.paygate.example/pay/" + param.getPayid() + ".htm", submitResult.get("payurl"));
        assertEquals(List.of(), data.getSerializable("bankinfos"));
    }

    /**
     * Finds dialog buttons by resource name, resolved against the host's resources.
     */
    private Button button(BaseCustomDialog dialog, String id) {
        return (Button) dialog.findViewById(ResourceHelper.getId(host, id));
    }
}
