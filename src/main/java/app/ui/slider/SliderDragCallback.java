/*
 * ViewDragHelper callback for a SliderView. Only the sliding element can be captured, and it is
 * held horizontally between zero and the last option's x. Drag starts and ends go to the slider's
 * listener. On release the callback picks an option index, slides there and reports it as clicked.
 * tryCaptureView records the start time and x that onViewReleased later uses for velocity.
 */
package app.ui.slider;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;

import kotlin.collections.CollectionsKt;
import velrato.android.common.presentation.widget.slider.SliderView;

import res.IdResources;

import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class SliderDragCallback extends ViewDragHelper.Callback {
    /**
     * Set on every capture attempt and used with dragStartX to get the release velocity in pixels
     * per millisecond.
     */
    public long dragStartTime;
    public float dragStartX;
    public final SliderView slider;

    public SliderDragCallback(SliderView slider) {
        this.slider = slider;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        Intrinsics.checkNotNullParameter(child, "child");
        // The last option's x is computed once and cached on the slider, so later drags reuse it.
        if (this.slider.lastOptionClampPosition == null) {
            SliderView sliderView = this.slider;
            sliderView.lastOptionClampPosition = Integer.valueOf((int) CollectionsKt.last(sliderView.options).getX());
        }
        // Example: with the last option at x 600, left -20 becomes 0 and left 700 becomes 600.
        return Math.max(0, Math.min(left, this.slider.lastOptionClampPosition.intValue()));
    }

    @Override
    public void onViewDragStateChanged(int state) {
        SliderView.Listener listener;
        switch (state) {
            // ViewDragHelper state 0 is idle and 1 is dragging. Settling (2) falls to default and
            // is not reported.
            case 0:
                listener = this.slider.listener;
                if (listener != null) {
                    listener.onDragEnded();
                    return;
                }
                return;
            case 1:
                listener = this.slider.listener;
                if (listener != null) {
                    listener.onDragStarted();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewReleased(View releasedChild, float xVel, float yVel) {
        int selectedOption;
        SliderView.Listener listener;
        Intrinsics.checkNotNullParameter(releasedChild, "releasedChild");
        // Example: moving from 100 to 280 in 200 ms gives 0.9, above 0.6, so it counts as a right
        // fling. With zero elapsed ms a moved view gives infinity (a fling), while an unmoved one
        // gives NaN and snaps to the nearest option.
        float velocity = (releasedChild.getX() - this.dragStartX) / ((float) (System.currentTimeMillis() - this.dragStartTime));
        if (Math.abs(velocity) > 0.6f) {
            boolean demandsLeftSwipe = velocity < 0.0f;
            if (demandsLeftSwipe) {
                // A left fling scans from the end for the last option at or left of the released
                // x. After previous(), nextIndex() is that option's index.
                ListIterator iterator = this.slider.options.listIterator(slider.options.size());
                while (true) {
                    if (!iterator.hasPrevious()) {
                        // If no option matches, -1 is passed as is to slideToPosition and the
                        // listener.
                        selectedOption = -1;
                        break;
                    } else if (((TextView) iterator.previous()).getX() <= releasedChild.getX()) {
                        selectedOption = iterator.nextIndex();
                        break;
                    }
                }
            } else {
                // A right fling picks the first option at or right of the released x, and -1 if
                // none is.
                selectedOption = -1;
                int index = 0;
                for (Object count : this.slider.options) {
                    if (((TextView) count).getX() >= releasedChild.getX()) {
                        selectedOption = index;
                        break;
                    }
                    index++;
                }
            }
        } else {
            // Slow releases snap to whichever option the slider finds nearest.
            selectedOption = this.slider.findNearestOption(releasedChild);
        }
        this.slider.slideToPosition(selectedOption);
        listener = this.slider.listener;
        if (listener != null) {
            // Every release, fling or not, is reported as an option click.
            listener.onOptionClicked(selectedOption);
        }
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        boolean z;
        Intrinsics.checkNotNullParameter(child, "child");
        this.dragStartTime = System.currentTimeMillis();
        this.dragStartX = child.getX();
        // Only the view with id sliding_element can be captured. The start time and x are still
        // overwritten when another view is refused.
        if (Intrinsics.areEqual(child, (FrameLayout) this.slider.findViewById(IdResources.sliding_element))) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
