/*
 * Common entry point every payment processor implements to start a payment.
 */
package unnamed;

import com.nordetia.sdk.bean.PayParam;

public interface PayExecutor {
    void pay(PayParam payParam);
}
