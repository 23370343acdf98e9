/*
 * Forwards a tap to one of two arrow images in a RestSelectionBottomSheet and gives haptic
 * feedback first. The constructor fixes an action code and the sheet. invoke uses that code to
 * pick the arrow: 0 for the forward arrow and 1 for the backward arrow. Each branch finds the
 * arrow through the sheet's cached view lookup, enables haptics, performs feedback and then calls
 * callOnClick. The arrow's own click listener then runs as if the user had tapped it.
 */
package unnamed;

import android.view.View;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import app.editor.listeners.RestSelectionBottomSheet;
import app.res.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArrowHapticClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Picks the branch in invoke; only 0 and 1 are handled.
     */
    public final int action;
    /**
     * Must be a RestSelectionBottomSheet, because every call casts it to that type.
     */
    public final Object owner;

    public ArrowHapticClickHandler(int action, Object owner) {
        super(1);
        this.action = action;
        this.owner = owner;
    }

    @Override // Function1
    public final Unit invoke(View view) {
        int action = this.action;
        if (action == 0) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            BrandAwareImageView brandAwareImageView = (BrandAwareImageView) ((RestSelectionBottomSheet) this.owner)._$_findCachedViewById(ViewIds.arrow_forward);
            Intrinsics.checkNotNullExpressionValue(brandAwareImageView, "arrow_forward");
            // Haptics are enabled before performHapticFeedback, since a view ignores feedback
            // requests while haptics are disabled on it.
            brandAwareImageView.setHapticFeedbackEnabled(true);
            ((BrandAwareImageView) ((RestSelectionBottomSheet) this.owner)._$_findCachedViewById(ViewIds.arrow_forward)).performHapticFeedback(0);
            ((BrandAwareImageView) ((RestSelectionBottomSheet) this.owner)._$_findCachedViewById(ViewIds.arrow_forward)).callOnClick();
            return Unit.INSTANCE;
        } else if (action == 1) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            BrandAwareImageView brandAwareImageView = (BrandAwareImageView) ((RestSelectionBottomSheet) this.owner)._$_findCachedViewById(ViewIds.arrow_backward);
            Intrinsics.checkNotNullExpressionValue(brandAwareImageView, "arrow_backward");
            brandAwareImageView.setHapticFeedbackEnabled(true);
            ((BrandAwareImageView) ((RestSelectionBottomSheet) this.owner)._$_findCachedViewById(ViewIds.arrow_backward)).performHapticFeedback(0);
            ((BrandAwareImageView) ((RestSelectionBottomSheet) this.owner)._$_findCachedViewById(ViewIds.arrow_backward)).callOnClick();
            return Unit.INSTANCE;
        } else {
            // Any other action code throws a NullPointerException.
            throw null;
        }
    }
}
