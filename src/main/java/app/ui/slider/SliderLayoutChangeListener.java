/*
 * Layout-change listener that puts a slider child back to its previous bounds. It does this when
 * the slider asks to prevent a reset, while a drag is running or settling, or once the view
 * already had a real position.
 */
package app.ui.slider;

import android.view.View;

import velrato.android.common.presentation.widget.slider.SliderView;

import kotlin.jvm.internal.Intrinsics;

public final class SliderLayoutChangeListener implements View.OnLayoutChangeListener {
    public final SliderView slider;

    public SliderLayoutChangeListener(SliderView sliderView) {
        this.slider = sliderView;
    }

    /* Restores the previous bounds while dragging, or once the view has a real layout */
    @Override
    public final void onLayoutChange(View v, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        boolean isNeededPositionReset;
        int dragState = this.slider.dragHelper.getViewDragState();
        // i5 is the old left. When the view is idle and the old left is above zero, it already had
        // a real layout, so that position is kept.
        boolean hasViewInitializedWithRealLayoutInformation = dragState == 0 && i5 > 0;
        // Only an idle view with an old left of zero or less, and no reset prevention, keeps the
        // new bounds.
        if (this.slider.preventPositionReset || hasViewInitializedWithRealLayoutInformation || dragState == 1 || dragState == 2) {
            isNeededPositionReset = true;
        } else {
            isNeededPositionReset = false;
        }
        if (isNeededPositionReset) {
            Intrinsics.checkNotNullExpressionValue(v, "v");
            // Old bounds arrive as i5 to i8 (left, top, right, bottom) and overwrite the bounds
            // just laid out.
            v.setTop(i6);
            v.setBottom(i8);
            v.setLeft(i5);
            v.setRight(i7);
        }
    }
}
