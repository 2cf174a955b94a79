/*
 * Turns a button into a countdown. Each tick disables it and shows the whole seconds left, and
 * finishing re-enables it with a new color and retry text.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;

public class CountDownButtonTimer extends CountDownTimer{

    private Button button;
    /**
     * @see {@link CountDownTimer#CountDownTimer(long, long)}
     */
    public CountDownButtonTimer(long millisInFuture, long countDownInterval,Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }


    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setTextColor(0xFF0099CC);
        button.setClickable(true);
    }


    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division truncates, so 59500 ms left shows 59.
        button.setText(millisUntilFinished/1000+"'S后重新获取");
    }
}
