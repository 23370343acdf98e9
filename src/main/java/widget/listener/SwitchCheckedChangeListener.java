/*
 * Checked-change listener that recolors its BrandAwareSwitch through applyCheckedColor with the
 * new state each time the switch is toggled.
 */
package widget.listener;

import android.widget.CompoundButton;

import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;

public class SwitchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final BrandAwareSwitch brandAwareSwitch;

    public SwitchCheckedChangeListener(BrandAwareSwitch brandAwareSwitch) {
        this.brandAwareSwitch = brandAwareSwitch;
    }

    /* Update colors on checked changed */
    @Override public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        BrandAwareSwitch.applyCheckedColor(brandAwareSwitch, checked);
    }
}
