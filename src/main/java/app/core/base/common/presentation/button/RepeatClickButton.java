package app.core.base.common.presentation.button;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A button that repeats the clicks of its pressed view (RepeatClickRunnable posts them on its
 * handler). No layout or first-commit line places one.
 */
public class RepeatClickButton extends FrameLayout {
    public View activeView;
    public final Handler handler = new Handler();
    public int repeatDelayMillis;
    public boolean acceleratable;
    public View.OnClickListener onClickListener;

    public RepeatClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
