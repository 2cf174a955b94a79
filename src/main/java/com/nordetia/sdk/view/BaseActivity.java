/*
 * Base screen for the payment flow. On creation it hides the title bar, registers itself with
 * PayManager, and loads the PayParam passed under the intent extra "key". It also loads the method
 * configs stored in the "fanwei_pay" preferences, then hands off to the subclass layout. Payment
 * outcomes can arrive by a new intent, the launching intent, an activity result or the back
 * button; each becomes a PayResult passed to PayDispatcher.dispatchResult. A static click
 * timestamp, shared by all subclasses, throttles repeated taps.
 */
package com.nordetia.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import com.nordetia.sdk.activity.PayResult;
import com.nordetia.sdk.api.FanweiSDKConstant;
import com.nordetia.sdk.bean.PayMethodConfig;
import com.nordetia.sdk.bean.PayParam;

import java.util.ArrayList;
import java.util.List;

import unnamed.InitResponse;
import unnamed.PayDispatcher;
import unnamed.PayManager;
import unnamed.ResourceHelper;

public abstract class BaseActivity extends Activity {
    ///快速点击判断的标志
    protected static long lastClickTime;

    public ArrayList<String> getYeeDianKaList() {
        return yeeDianKaList;
    }

    public void setYeeDianKaList(ArrayList<String> yeeDianKaList) {
        this.yeeDianKaList = yeeDianKaList;
    }

    public ArrayList<String> getYeeChongZhiKaList() {
        return yeeChongZhiKaList;
    }

    public void setYeeChongZhiKaList(ArrayList<String> yeeChongZhiKaList) {
        this.yeeChongZhiKaList = yeeChongZhiKaList;
    }

    protected ArrayList<String> yeeDianKaList;
    protected ArrayList<String> yeeChongZhiKaList;

    protected PayParam payParam;
    protected List<PayMethodConfig> configs;
    private boolean horizontal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content view is set, so it comes ahead of
        // portraitLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initActivityManager();
        initWindowFlag();
        // initUI runs before portraitLayout so the subclass layout can already read payParam and
        // configs.
        initUI();
        horizontal = getSharedPreference().getBoolean("horizontal", false);
        portraitLayout();
    }


    public SharedPreferences getSharedPreference() {
        return getSharedPreferences("fanwei_pay", Context.MODE_PRIVATE);
    }

    public PayParam getPayParam() {
        return payParam;
    }

    protected abstract void portraitLayout();

    protected void initActivityManager() {
        PayManager.getInstance().addActivity(this);
    }

    protected void initWindowFlag() {

    }

    public void initUI() {
        // Null if the launching intent carried no extra under "key".
        payParam = (PayParam) getIntent().getSerializableExtra("key");
        // A missing "payinfos" entry reaches the parser as an empty string.
        configs = InitResponse.parseConfigs(getSharedPreference().getString("payinfos", ""));
    }

    @Override
    public void onBackPressed() {
        // A subclass returns false from getOverride to leave without reporting a cancel; the
        // activity still closes through super.
        if (getOverride()) {
            PayResult payResult = new PayResult();
            payResult.setCode(FanweiSDKConstant.PAY_RESULT_CANCEL);
            payResult.setMessage(getString(ResourceHelper.getString(this, "fanwei_pay_cancel")));
            PayDispatcher.dispatchResult(this,
                    payResult);
        }
        super.onBackPressed();
    }

    protected boolean getOverride() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //检查是否支付回调
        if (intent.getStringExtra("WX_PAY_CODE") != null) {
            PayResult payResult = new PayResult();
            int code = Integer.parseInt(intent.getStringExtra("WX_PAY_CODE"));
            if (code == 0) {
                payResult.setCode(FanweiSDKConstant.PAY_RESULT_SUCCESS);
                payResult.setMessage("支付成功");
            } else if (code == -2) {
                payResult.setCode(FanweiSDKConstant.PAY_RESULT_CANCEL);
                payResult.setMessage("支付取消");
            } else {
                payResult.setCode(FanweiSDKConstant.PAY_RESULT_FAIL);
                payResult.setMessage("支付失败");
            }
            PayDispatcher.dispatchResult(this, payResult);
        }
    }

    protected void regWXPayListener() {
        // Same mapping as onNewIntent, but for a code already present in the intent that started
        // this activity; subclasses have to call it themselves.
        if (getIntent().getStringExtra("WX_PAY_CODE") != null) {
            PayResult payResult = new PayResult();
            int code = Integer.parseInt(getIntent().getStringExtra("WX_PAY_CODE"));
            if (code == 0) {
                payResult.setCode(FanweiSDKConstant.PAY_RESULT_SUCCESS);
                payResult.setMessage("支付成功");
            } else if (code == -2) {
                payResult.setCode(FanweiSDKConstant.PAY_RESULT_CANCEL);
                payResult.setMessage("支付取消");
            } else {
                payResult.setCode(FanweiSDKConstant.PAY_RESULT_FAIL);
                payResult.setMessage("支付失败");
            }
            PayDispatcher.dispatchResult(this, payResult);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 99 is treated as a payment reply; a reply without a "code" extra
        // defaults to -2 and so reports cancel.
        if (resultCode == 99) {
            PayResult payResult = new PayResult();
            int code = data.getIntExtra("code", -2);
            if (code == 0) {
                payResult.setCode(FanweiSDKConstant.PAY_RESULT_SUCCESS);
                payResult.setMessage("支付成功");
            } else if (code == -2) {
                payResult.setCode(FanweiSDKConstant.PAY_RESULT_CANCEL);
                payResult.setMessage("支付取消");
            } else {
                payResult.setCode(FanweiSDKConstant.PAY_RESULT_FAIL);
                payResult.setMessage("支付失败");
            }
            PayDispatcher.dispatchResult(this, payResult);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 是否是快速连续点击
     */
    public static boolean isFastDoubleClick() {
        // The first call returns false and starts the window; later calls within 3000 ms of the
        // last accepted click return true without moving the timestamp. Example: accepted at
        // 10000, a call at 12000 gives 2000 and returns true; a call at 13500 gives 3500, returns
        // false and sets the timestamp to 13500.
        boolean result = false;
        if (0 == lastClickTime) {
            lastClickTime = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            long timeInterval = now - lastClickTime;
            // An interval of 0 (same millisecond) or a negative one (clock moved back) counts as a
            // new accepted click.
            if (0 < timeInterval && timeInterval < 3000) {
                result = true;
            } else {
                lastClickTime = now;
            }
        }
        return result;
    }
}
