/*
 * Dismisses a bottom sheet dialog when the sheet keeps moving down past its collapsed position.
 * onStateChanged records the latest sheet state, and onSlide compares each new offset with the
 * last offset recorded outside that case.
 */
package app.extensions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final com.google.android.material.bottomsheet.BottomSheetDialog $this_dismissOnSlideDownClose;
    /**
     * Starts at 4, which is BottomSheetBehavior's collapsed state.
     */
    public int state = 4;
    /**
     * Holds the reference offset and starts at 1.0, the fully expanded end of the slide range.
     */
    public float slideOffset = 1.0f;

    public BottomSheetDismissCallback(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.$this_dismissOnSlideDownClose = bottomSheetDialog;
    }

    @Override
    public void onSlide(View view, float f) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
        boolean z = f < 0.0f;
        // While being dragged below the collapsed position, dismiss once the sheet moves further down
        if (this.state == 2 && z) {
            // For example, with -0.1 recorded, a next offset of -0.2 is lower and dismisses the
            // dialog, while an offset rising back toward 0 does not.
            if (f < this.slideOffset) {
                this.$this_dismissOnSlideDownClose.dismiss();
            }
        } else {
            // Any non-negative offset, or any offset reported in another state, becomes the new
            // reference point.
            this.slideOffset = f;
        }
    }

    @Override
    public void onStateChanged(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
        this.state = i;
    }
}
