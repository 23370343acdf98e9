/*
 * Builds in code a small view of two stacked text lines and forwards taps on them to one listener.
 * The constructor nests a vertical LinearLayout holding both TextViews inside the frame. Each line
 * gets its own TapForwarder that reports which line was tapped. positionAt measures the view and
 * moves it so that its bottom centre sits on the given point.
 */
package velrato.android.common.presentation.progress.detail.view.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pop-up over a progress graph that shows the touched value: a primary and a secondary line,
 * each tappable, placed centred above the touched point.
 */
public class CallOut extends FrameLayout {

    public interface CallOutListener {
        void onPrimaryTapped();

        void onSecondaryTapped();
    }

    public final LinearLayout container;
    public final TextView primaryValue;
    public final TextView secondaryValue;
    private CallOutListener listener;

    public CallOut(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        primaryValue = new TextView(context);
        secondaryValue = new TextView(context);
        container.addView(primaryValue);
        container.addView(secondaryValue);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The primary flag tells the two forwarders apart. Both read the listener at tap time, so
        // setListener may be called after construction or changed later.
        primaryValue.setOnClickListener(new TapForwarder(true));
        secondaryValue.setOnClickListener(new TapForwarder(false));
    }

    public void setListener(CallOutListener listener) {
        this.listener = listener;
    }

    public void setPrimaryValue(String value) {
        primaryValue.setText(value);
    }

    public void setSecondaryValue(String value) {
        secondaryValue.setText(value);
    }

    /** Places the call-out centred above the given point of its parent. */
    public void positionAt(float x, float y) {
        // Measures without bounds so that the size reflects the texts set so far. For example, a
        // 100×40 view placed at (200, 300) ends up at x=150, y=260.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        setX(x - getMeasuredWidth() / 2f);
        setY(y - getMeasuredHeight());
    }

    private final class TapForwarder implements View.OnClickListener {
        private final boolean primary;

        TapForwarder(boolean primary) {
            this.primary = primary;
        }

        @Override
        public void onClick(View view) {
            // Taps that arrive before a listener is set are dropped.
            if (listener == null) {
                return;
            }
            if (primary) {
                listener.onPrimaryTapped();
            } else {
                listener.onSecondaryTapped();
            }
        }
    }
}
