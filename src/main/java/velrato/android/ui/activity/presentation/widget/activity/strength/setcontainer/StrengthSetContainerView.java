package velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.activity.strength.listener.StrengthValueListener;

/** The strength data view's row of sets; the view listens to it for a set's value. */
public final class StrengthSetContainerView extends LinearLayout {
    public StrengthValueListener onSetClickedListener;

    public StrengthSetContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setOnSetClickedListener(StrengthValueListener listener) {
        this.onSetClickedListener = listener;
    }
}
