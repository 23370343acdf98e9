/*
 * Show listener for the action bottom sheet. Once the dialog is shown it finds the sheet
 * container, makes it hideable, sets the peek height to the sheet's full measured height and
 * expands it, so the sheet opens completely instead of at a partial peek.
 */
package app.calendar.widget.actions;

import android.content.DialogInterface;
import android.widget.FrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import velrato.android.virtuagym.pro.pft.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public static final BottomSheetShowListener INSTANCE = new BottomSheetShowListener();

    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

        behavior.setHideable(true);
        behavior.setPeekHeight(bottomSheet.getMeasuredHeight());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
