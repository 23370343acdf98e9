/*
 * Decides what a nutrition deep link shows. If the food app is enabled but the user has no
 * food-app usage, a become-pro prompt appears and an upgrade request is forwarded to
 * view.onResult. Otherwise the first call shows a one-time launch-or-install dialog whose confirm
 * button is handled by NutritionPromptListener, and later calls launch the nutrition app directly.
 * The activity field must be set, since it is used for the package check and the dialog.
 */
package app.deeplink;

import android.app.Activity;

import velrato.android.virtuagym.pro.pft.R;

import app.base2.BaseApplication;
import app.common.di.ResourceResolver;
import app.common.util.CommonUtilsKt;
import app.intent.IntentLauncher;
import app.ui.becomepro.BecomeProHelper;
import app.ui.dialog.text.TextDialog;

public class NutritionAppPrompt {

    public IntentLauncher appLauncher;
    public ResourceResolver localizer;
    public Navigator view;
    public Activity activity;
    public BecomeProHelper foodAppUsageRegistry;

    public void showNutritionAppPrompt() {
        if (BaseApplication.appPrefs.isFoodAppEnabled() && !BaseApplication.appPrefs.hasFoodAppUsage()) {
            BecomeProHelper.BecomeProListener listener = new BecomeProHelper.BecomeProListener() {
                @Override
                public void onUpgradeRequested(BecomeProHelper.BecomeProMessageType type) {
                    view.onResult(type.getTranslation());
                }
            };

            foodAppUsageRegistry.showBecomePro(BecomeProHelper.BecomeProMessageType.FOOD_APP_USAGE, listener);

        } else {
            boolean installed = appLauncher.isPackageInstalled(this.activity, "velrato.virtuagym.foodtracker");
            boolean promptedForNutritionAppLaunch = BaseApplication.appPrefs.prefs.getBoolean("usersettings.prompted_nutritionapp_launch", false);
            if (!promptedForNutritionAppLaunch) {
                // The flag is saved before the dialog is shown, so the dialog appears only once
                // even if it is dismissed without confirming.
                CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "usersettings.prompted_nutritionapp_launch", true);
                String text = localizer.getString(R.string.dialog_nutritionapp_prompt_launch);
                // Only the button label depends on whether the app is installed. Confirming always
                // calls launchApp through NutritionPromptListener.
                int buttonTextId = installed ? R.string.dialog_button_nutritionapp_launch : R.string.dialog_button_nutritionapp_install;
                TextDialog textDialog = new TextDialog(this.activity, text, buttonTextId);
                textDialog.listener = new NutritionPromptListener(this);
                textDialog.show();
            } else {
                appLauncher.launchApp("velrato.virtuagym.foodtracker");
            }
        }
    }
}
