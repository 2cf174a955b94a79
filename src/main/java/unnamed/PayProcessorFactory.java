/*
 * Chooses a payment processor from the id of the view the user picked, comparing it with the ids
 * ResourceHelper returns for a fixed set of names.
 */
package unnamed;

import com.nordetia.sdk.bean.PayParam;
import com.nordetia.sdk.view.BaseActivity;

public class PayProcessorFactory {
    public static PayExecutor createProcessor(int id, BaseActivity activity) {
        final PayParam payParam = activity.getPayParam();
        PayExecutor processor = null;
        // Each match also writes a channel name into the activity's PayParam, so the later request
        // carries it. Game card and recharge share WapPayProcessor and differ only in that
        // channel. An unmatched id returns null and leaves PayParam unchanged.
        if (id == ResourceHelper.getId(activity, "fanwei_quick")) {
            payParam.setPaymethodchannel("okpay");
            processor = new QuickPayProcessor(activity);
        } else if (id == ResourceHelper.getId(activity, "fanwei_ali")) {
            payParam.setPaymethodchannel("alipaysdk");
            processor = new AliPayLauncher(activity);
        } else if (id == ResourceHelper.getId(activity, "fanwei_game_card")) {
            payParam.setPaymethodchannel("gamecard");
            processor = new WapPayProcessor(activity);
        } else if (id == ResourceHelper.getId(activity, "fanwei_recharge_tag")) {
            payParam.setPaymethodchannel("recharge");
            processor = new WapPayProcessor(activity);
        } else if (id == ResourceHelper.getId(activity, "fanwei_wxpay")) {
            payParam.setPaymethodchannel("wxpaysdkt7");
            processor = new WxPayProcessor(activity);
        }
        return processor;
    }
}
