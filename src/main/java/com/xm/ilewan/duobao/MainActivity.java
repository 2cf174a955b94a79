/*
 * Inits the SDK in portrait at start. Each pay tap builds a PayParam from the two fields and a new
 * order id, starts the payment and writes the returned status and message into the result view.
 */
package com.xm.ilewan.duobao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nordetia.sdk.activity.HandlerCallback;
import com.nordetia.sdk.api.PaySdk;
import com.nordetia.sdk.bean.PayParam;

import unnamed.OrderIdGenerator;

/**
 * The app's start: sets up the payment SDK and pays for the goods and amount typed in.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The boolean that init returns is ignored here; CashierTest shows that startPay runs init
        // first when it has not completed.
        PaySdk.init(this, PaySdk.PORTRAIT);
        final TextView result = findViewById(R.id.result);
        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayParam param = new PayParam();
                param.setGoodsname(((EditText) findViewById(R.id.goods_name)).getText().toString());
                param.setAmount(((EditText) findViewById(R.id.amount)).getText().toString());
                // A new id is made on each tap; StartTest expects it to begin with paysdk.
                param.setPayid(OrderIdGenerator.generateOrderId());
                PaySdk.startPay(MainActivity.this, param, new HandlerCallback() {
                    @Override
                    public void processResult(int status, String message) {
                        // For example, going back on the cashier gives "2 支付已取消", as StartTest
                        // checks.
                        result.setText(status + " " + message);
                    }
                });
            }
        });
    }
}
