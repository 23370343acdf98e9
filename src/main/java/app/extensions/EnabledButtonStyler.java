/*
 * Runnable that enables a material button, sets its text to white and tints its background, so the
 * change can be posted to run later.
 */
package app.extensions;

import android.content.res.ColorStateList;

import android.graphics.Color;
import com.google.android.material.button.MaterialButton;
import res.ColorResources;

public final class EnabledButtonStyler implements Runnable {
    public final Integer $backgroundTint;
    public final MaterialButton $this_enable;

    public EnabledButtonStyler(MaterialButton materialButton, Integer num) {
        this.$this_enable = materialButton;
        this.$backgroundTint = num;
    }

    @Override
    public final void run() {
        MaterialButton materialButton = this.$this_enable;
        materialButton.setEnabled(true);
        materialButton.setTextColor(Color.WHITE);
        Integer num = this.$backgroundTint;
        // A null tint falls back to the accent colour resource, and a given value is used as-is as
        // an ARGB colour.
        int color = num != null ? num.intValue() : this.$this_enable.getResources().getColor(ColorResources.accent);
        MaterialButton materialButton2 = this.$this_enable;
        materialButton2.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
