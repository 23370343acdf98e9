/*
 * A no-argument action bound to a HeightFragment. Code 0 finds the inch input field in the
 * fragment's view and passes it to focusInput. Codes 1 and 2 both call initViews.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatEditText;

import app.body.input.HeightFragment;
import app.res.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InchInputAction extends Lambda<Unit> implements Function0<Unit> {
    public final int action;
    /**
     * Must be a HeightFragment; it is cast on every invoke.
     */
    public final Object owner;

    public InchInputAction(int action, Object owner) {
        super(0);
        this.action = action;
        this.owner = owner;
    }

    @Override // Function0
    public final Unit invoke() {
        int action = this.action;
        if (action == 0) {
            HeightFragment heightFragment = (HeightFragment) this.owner;
            // requireView throws IllegalStateException while the fragment has no view. Code 0 can
            // only run after the view is created and before it is destroyed.
            AppCompatEditText appCompatEditText = (AppCompatEditText) heightFragment.requireView().findViewById(ViewIds.inch_input);
            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "inch_input");
            heightFragment.focusInput(appCompatEditText);
            return Unit.INSTANCE;
        } else if (action == 1) {
            ((HeightFragment) this.owner).initViews();
            return Unit.INSTANCE;
        } else if (action == 2) {
            ((HeightFragment) this.owner).initViews();
            return Unit.INSTANCE;
        } else {
            // Other codes throw a NullPointerException.
            throw null;
        }
    }
}
