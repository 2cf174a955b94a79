package com.xm.ilewan.duobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.nordetia.sdk.activity.PayActivity;
import com.nordetia.sdk.activity.PayMidActivity;
import com.nordetia.sdk.api.PaySdk;
import com.nordetia.sdk.bean.PayParam;
import com.nordetia.sdk.view.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.OrderIdGenerator;

import unnamed.PayState;
import unnamed.ResourceHelper;

/**
 * Starts the app as a person does, against the gateway stand-in, and walks the SDK's screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    protected MainActivity host;
    protected final List<String> results = new ArrayList<>();

    @Before
    public void startHost() throws Exception {
        PayState.reset();
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> prefs().getBoolean("initialized", false));
    }

    protected SharedPreferences prefs() {
        return host.getSharedPreferences("fanwei_pay", Activity.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, for 20 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Starts the activity that from starts next, once it has started one. */
    protected static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(from, type).get();
    }

    protected static PayParam order(String amount) {
        PayParam param = new PayParam();
        param.setGoodsname("金币");
        param.setAmount(amount);
        param.setPayid(OrderIdGenerator.generateOrderId());
        return param;
    }

    /** Starts a payment from the app as a host does; the callback's answers go to results. */
    protected PayMidActivity startPay(PayParam param) {
        PaySdk.startPay(host, param, (status, message) -> results.add(status + " " + message));
        return next(host, PayMidActivity.class);
    }

    protected PayActivity cashier(PayParam param) {
        return next(startPay(param), PayActivity.class);
    }

    /** Taps a view of the SDK's as a first tap, which no earlier tap can make a double tap. */
    protected static void tap(Activity activity, String id) throws Exception {
        Field lastClick = BaseActivity.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        activity.findViewById(ResourceHelper.getId(activity, id)).performClick();
    }

    protected String waitForResult() {
        waitFor(() -> !results.isEmpty());
        return results.get(0);
    }
}
