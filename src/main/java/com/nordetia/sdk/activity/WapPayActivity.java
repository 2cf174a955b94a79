/*
 * Loads the payurl extra in a WebView and checks each navigation. The first URL that begins with
 * some config's successurl is not loaded; instead PayPollTask starts with the queryOrder extra as
 * JSON.
 */
package com.nordetia.sdk.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordetia.sdk.bean.PayMethodConfig;
import com.nordetia.sdk.view.BaseActivity;

import java.util.Timer;

import unnamed.JsonBeanUtil;
import unnamed.PayPollTask;

/**
 * Shows the channel's pay page; reaching a configured successurl starts polling the order.
 */
public class WapPayActivity extends BaseActivity {

    @Override
    protected void portraitLayout() {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                for (PayMethodConfig config : configs) {
                    // Configs without a successurl are skipped; a URL that matches none loads
                    // normally, because false is returned.
                    if (config.getSuccessurl() != null && url.startsWith(config.getSuccessurl())) {
                        PayPollTask.start(WapPayActivity.this,
                                JsonBeanUtil.toJson(getIntent().getSerializableExtra("queryOrder")),
                                payParam, new Timer());
                        // Returning true keeps the WebView from loading the success page itself.
                        return true;
                    }
                }
                return false;
            }
        });
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("payurl"));
    }
}
