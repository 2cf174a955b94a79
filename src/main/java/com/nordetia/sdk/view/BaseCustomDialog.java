/*
 * Alert dialog for a code-entry form that also shows a bank and an amount. CustomerDialogBuilder
 * fills its view references and text, and the stored content view is attached only when the dialog
 * is created. Unlike the card dialog, it sets no window size itself, so the size set by the
 * builder stands.
 */
package com.nordetia.sdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public class BaseCustomDialog extends AlertDialog {

    private View contentView;
    private ViewGroup.LayoutParams layoutParams;
    private TextView moneyView;
    private TextView bankView;
    private EditText editText;


    public BaseCustomDialog(Context context) {
        super(context);
    }

    public BaseCustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public TextView getMoneyView() {
        return moneyView;
    }

    public void setMoneyView(TextView moneyView) {
        this.moneyView = moneyView;
    }

    public TextView getBankView() {
        return bankView;
    }

    public void setBankView(TextView bankView) {
        this.bankView = bankView;
    }


    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void setContentView(View contentView) {
        // Only stores the view for onCreate; it must be called before show.
        this.contentView = contentView;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView(), getLayoutParams());
        // Lets the input method appear for the verification-code EditText.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public void dismiss() {
        if (getContext() != null) {
            // Dismissal is skipped when there is no context.
            super.dismiss();
        }
    }
}
