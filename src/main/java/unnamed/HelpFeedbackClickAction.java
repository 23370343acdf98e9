/*
 * Kotlin click callback for HelpSettingsActivity that forwards a tap to the
 * feedbackOptionsPresenter held by the activity's presenter. The variant chooses the action: 0
 * contacts support, 1 sends feedback with true, 2 sends feedback with false and 3 rates the app.
 * Any other variant throws. Each path first rejects a null view. It then reads
 * feedbackOptionsPresenter and throws an uninitialized-property exception naming that field if it
 * has not been set.
 */
package unnamed;

import android.view.View;

import app.feedback.options.presenter.SupportPresenter;
import velrato.android.virtuagym.presentation.screen.settings.help.view.HelpSettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HelpFeedbackClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final Object target;
    public final int variant;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View it) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The field is looked up on each invocation, so it only has to be set before the
                // first tap, not when this object is built.
                SupportPresenter supportPresenter = ((HelpSettingsActivity) this.target).getPresenter().feedbackOptionsPresenter;
                if (supportPresenter != null) {
                    supportPresenter.sendFeedback(true);
                    return Unit.INSTANCE;
                }
                // throwUninitializedPropertyAccessException does not return normally, so the throw
                // after it is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("feedbackOptionsPresenter");
                throw null;
            } else if (i == 2) {
                Intrinsics.checkNotNullParameter(it, "it");
                SupportPresenter supportPresenter2 = ((HelpSettingsActivity) this.target).getPresenter().feedbackOptionsPresenter;
                if (supportPresenter2 != null) {
                    supportPresenter2.sendFeedback(false);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("feedbackOptionsPresenter");
                throw null;
            } else if (i == 3) {
                Intrinsics.checkNotNullParameter(it, "it");
                SupportPresenter supportPresenter3 = ((HelpSettingsActivity) this.target).getPresenter().feedbackOptionsPresenter;
                if (supportPresenter3 != null) {
                    supportPresenter3.rateApp();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("feedbackOptionsPresenter");
                throw null;
            } else {
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(it, "it");
            SupportPresenter supportPresenter4 = ((HelpSettingsActivity) this.target).getPresenter().feedbackOptionsPresenter;
            if (supportPresenter4 != null) {
                supportPresenter4.contactSupport();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("feedbackOptionsPresenter");
            throw null;
        }
    }

    /**
     * super(1) gives the Lambda base an arity of one, matching Function1.
     */
    public HelpFeedbackClickAction(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }
}
