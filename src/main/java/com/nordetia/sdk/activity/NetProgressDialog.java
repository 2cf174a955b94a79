/*
 * A progress dialog that takes its message text once, when it is constructed.
 */
package com.nordetia.sdk.activity;

import android.app.ProgressDialog;
import android.content.Context;

public class NetProgressDialog extends ProgressDialog {

    public NetProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
    }
}
