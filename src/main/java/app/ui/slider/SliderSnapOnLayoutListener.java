/*
 * One-shot layout listener. On the first layout change of the given view it slides the slider to
 * the stored option position, then unregisters itself so later layouts do not snap again.
 */
package app.ui.slider;

import android.view.View;
import android.widget.TextView;

import velrato.android.common.presentation.widget.slider.SliderView;

public final class SliderSnapOnLayoutListener implements View.OnLayoutChangeListener {
    public final SliderView slider;
    public final int position;
    public final TextView view;

    public SliderSnapOnLayoutListener(SliderView slider, int position, TextView view) {
        this.slider = slider;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.slider.slideToPosition(this.position);
        // Removing itself inside the callback is what makes this run once; the slide above already
        // used the fresh layout.
        this.view.removeOnLayoutChangeListener(this);
    }
}
