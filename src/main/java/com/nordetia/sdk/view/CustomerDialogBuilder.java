/*
 * Collects button texts and click listeners through chained setters, then onCreate inflates the
 * normal dialog layout into a BaseCustomDialog. It wires each listener to its view and fills the
 * code, bank and amount fields. Listeners receive the dialog plus a which value: BUTTON_POSITIVE,
 * BUTTON_NEGATIVE, BUTTON_NEUTRAL for the bank view, or 0 for the SMS button. The builder keeps
 * its settings, so a second onCreate call builds another dialog with the same listeners and texts.
 */
package com.nordetia.sdk.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.CountDownButtonTimer;
import unnamed.ResourceHelper;

public class CustomerDialogBuilder {
    private String positiveButtonText;
    private String negativeButtonText;
    /**
     * Listener for the get-code button; when set, onCreate also starts that button's countdown.
     */
    private DialogInterface.OnClickListener SMSClickListener;
    private DialogInterface.OnClickListener positiveButtonClickListener;
    private DialogInterface.OnClickListener negativeButtonClickListener;
    private DialogInterface.OnClickListener bankClickListener;


    public CustomerDialogBuilder setSMSClickListener(
            DialogInterface.OnClickListener listener) {
        this.SMSClickListener = listener;
        return this;
    }

    /**
     * Set the positive button text and its listener
     *
     * @param positiveButtonText
     */
    public CustomerDialogBuilder setPostiveListener(
            DialogInterface.OnClickListener listener, String positiveButtonText) {
        this.positiveButtonClickListener = listener;
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    /**
     * Set the negative button text and its listener
     *
     * @param negativeButtonText
     */
    public CustomerDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener, String negativeButtonText) {
        this.negativeButtonClickListener = listener;
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public CustomerDialogBuilder setBankClickListener(DialogInterface.OnClickListener listener) {
        this.bankClickListener = listener;
        return this;
    }

    /**
     * 创建带验证码输入、银行和金额信息的弹窗
     */
    public BaseCustomDialog onCreate(Context context, String editMessage, String bankMessage, String moneyMessage) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // instantiate the dialog with the custom Theme
        final BaseCustomDialog dialog = new BaseCustomDialog(context, ResourceHelper.getStyle(context, "Dialog"));
        // These params are only stored; BaseCustomDialog.onCreate applies them with the content
        // view when the dialog is shown.
        dialog.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View layout = inflater.inflate(ResourceHelper.getLayout(context, "fan_dialog_normal_layout"), null);

        //设置弹窗的内容

        // set the positive button
        if (positiveButtonText != null) {
            // if the positive button text is specified then assign the text and listener
            ((Button) layout.findViewById(ResourceHelper.getId(context, "fan_positiveButton"))).setText(positiveButtonText);
            // Without a listener the button shows its text but has no tap handler. The handler
            // does not close the dialog, so the listener must call dismiss if needed.
            if (positiveButtonClickListener != null) {
                layout.findViewById(ResourceHelper.getId(context, "fan_positiveButton")).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }
        } else
            // if positive button is not required then simply hide it
        {
            // With no text set, GONE hides the button and also frees its layout space.
            layout.findViewById(ResourceHelper.getId(context, "fan_positiveButton"))
                    .setVisibility(View.GONE);
        }

        // Same rules as the positive button, reporting BUTTON_NEGATIVE.
        if (negativeButtonText != null) {
            ((Button) layout.findViewById(ResourceHelper.getId(context, "fan_negativeButton"))).setText(negativeButtonText);
            if (negativeButtonClickListener != null) {
                layout.findViewById(ResourceHelper.getId(context, "fan_negativeButton")).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
            }
        } else {
            layout.findViewById(ResourceHelper.getId(context, "fan_negativeButton"))
                    .setVisibility(View.GONE);
        }

        //验证码获取监听
        if (SMSClickListener != null) {
            //设置回调
            layout.findViewById(ResourceHelper.getId(context, "fan_dialog_message_btn")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The SMS listener receives 0 as its which value rather than a DialogInterface
                    // button constant.
                    SMSClickListener.onClick(dialog, 0);
                }
            });

            // The countdown starts as soon as the dialog is built, not on the first tap. 1000 * 60
            // gives a total of 60000 ms, stepped every 1000 ms, so 60 steps on the button found by
            // the same id.
            if (layout.findViewById(ResourceHelper.getId(context, "fan_dialog_message_btn")).isClickable()) {
                CountDownButtonTimer countDownTimer = new CountDownButtonTimer(1000 * 60,
                        1000,
                        layout.findViewById(ResourceHelper.getId(context, "fan_dialog_message_btn")));
                countDownTimer.start();
            }
        }
        //银行卡，金额等信息
        dialog.setEditText(layout.findViewById(ResourceHelper.getId(context, "fan_dialog_message")));
        dialog.setMoneyView(layout.findViewById(ResourceHelper.getId(context, "fan_dialog_money")));
        dialog.setBankView(layout.findViewById(ResourceHelper.getId(context, "fan_dialog_bank")));
        // Text is set only after all three views are stored; an id missing from the layout would
        // leave a null reference here and throw.
        dialog.getEditText().setText(editMessage);
        dialog.getMoneyView().setText(moneyMessage);
        dialog.getBankView().setText(bankMessage);
        // The bank view gets a tap handler only when a bank listener was set; it reports
        // BUTTON_NEUTRAL.
        if (bankClickListener != null) {
            dialog.getBankView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bankClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
        }

        // Set on the window before show; BaseCustomDialog does not change the window size, so the
        // dialog wraps its content both ways.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only stores the layout; it is attached when the dialog is shown, so callers must call
        // show on the returned dialog.
        dialog.setContentView(layout);
        return dialog;
    }


}
