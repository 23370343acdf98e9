/*
 * Runnable that disables a material button and repaints it with the disabled text and background
 * colours from resources, so the change can be posted to run later.
 */
package app.extensions;

import android.content.res.ColorStateList;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import res.ColorResources;

public final class DisabledButtonStyler implements Runnable {
    public final MaterialButton $this_disable;

    public DisabledButtonStyler(MaterialButton materialButton) {
        this.$this_disable = materialButton;
    }

    @Override
    public final void run() {
        MaterialButton materialButton = this.$this_disable;
        materialButton.setEnabled(false);
        Button materialButton2 = this.$this_disable;
        materialButton2.setTextColor(materialButton2.getResources().getColor(ColorResources.button_text_disabled));
        int color = this.$this_disable.getResources().getColor(ColorResources.button_background_disabled);
        MaterialButton materialButton3 = this.$this_disable;
        // The background colour is applied as a single-colour tint list, so every button state
        // shows the same disabled colour.
        materialButton3.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
