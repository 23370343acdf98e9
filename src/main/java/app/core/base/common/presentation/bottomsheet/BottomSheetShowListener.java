/*
 * Shared OnShowListener that, once a dialog is shown, finds the Material design_bottom_sheet
 * frame, makes its behavior hideable, sets the peek height to the frame's measured height and
 * expands the sheet. The dialog must be a BottomSheetDialog, or the cast throws
 * ClassCastException.
 */
package app.core.base.common.presentation.bottomsheet;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

/** Show listener that configures the bottom sheet behavior of a shown {@link BottomSheetDialog}. */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * One instance serves every dialog because the listener keeps no state.
     */
    public static final BottomSheetShowListener INSTANCE = new BottomSheetShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNull(bottomSheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(true);

        // The sheet's measured height is passed on to the behavior.
        int bottomSheetHeight = bottomSheet.getMeasuredHeight();
        // With the peek height equal to the full measured height, the collapsed state shows the
        // whole sheet.
        behavior.setPeekHeight(bottomSheetHeight);

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
