/*
 * Alert dialog that holds a caller-supplied content view, layout params and input field. It
 * attaches the view only when the dialog is created on show, stretched to full width with its
 * height wrapping the content.
 */
package com.nordetia.sdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

public class BaseCardCustomDialog extends AlertDialog {
    private View contentView;
    private ViewGroup.LayoutParams layoutParams;
    private EditText editText;

    public BaseCardCustomDialog(Context context) {
        super(context);

    }

    public BaseCardCustomDialog(Context context, int theme) {
        super(context, theme);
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
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Uses the two-argument overload, which is not overridden here, so the stored view is
        // really attached along with the stored params.
        setContentView(getContentView(), getLayoutParams());
        // Clearing this flag lets the soft keyboard come up for the EditText inside an
        // AlertDialog.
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
