/*
 * Click listener for WeightIntakeFragment whose action is set by the variant fixed at
 * construction. Variant 0 switches the fragment to imperial units and variant 1 to metric. Any
 * other variant throws a NullPointerException when clicked.
 */
package unnamed;

import android.view.View;

import app.onboarding.weight.WeightIntakeFragment;

public final class ButtonClickHandler implements View.OnClickListener {
    public final Object target;
    public final int variant;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                ((WeightIntakeFragment) this.target).switchToMetric();
            } else {
                throw null;
            }
        } else {
            ((WeightIntakeFragment) this.target).switchToImperial();
        }
    }

    public ButtonClickHandler(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
