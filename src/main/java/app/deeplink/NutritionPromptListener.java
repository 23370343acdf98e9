/*
 * Confirm handler for the nutrition prompt dialog: it asks the prompt's appLauncher to launch the
 * nutrition app package.
 */
package app.deeplink;

import android.app.Dialog;

import app.ui.dialog3.OkButtonDialog;

public class NutritionPromptListener implements OkButtonDialog.OkListener {

    public final NutritionAppPrompt prompt;

    public NutritionPromptListener(NutritionAppPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        prompt.appLauncher.launchApp("velrato.virtuagym.foodtracker");
    }
}
