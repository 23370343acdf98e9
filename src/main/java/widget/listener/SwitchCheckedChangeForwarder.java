/*
 * Fans one checked-change callback out to the BrandAwareSwitch's listeners collection, in that
 * collection's iteration order, giving each listener the same button and state.
 */
package widget.listener;

import android.widget.CompoundButton;

import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;

/* Forwards the onCheckedChange event to all listeners registered on the switch */
public class SwitchCheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {

    public final BrandAwareSwitch brandAwareSwitch;

    public SwitchCheckedChangeForwarder(final BrandAwareSwitch brandAwareSwitch) {
        this.brandAwareSwitch = brandAwareSwitch;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // A listener that throws ends the loop, so listeners after it do not hear about this
        // change.
        for (CompoundButton.OnCheckedChangeListener listener : this.brandAwareSwitch.listeners) {
            listener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
