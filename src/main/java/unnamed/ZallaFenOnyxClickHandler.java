/*
 * Forwards taps on ZallaFenOnyxSettingsActivity to its UserSettingsPresenter, reading the
 * presenter's model, view and navigator at click time. Most variants first load UserSettings from
 * the SettingsLoader model and do nothing when that returns null, so the dialogs open only once
 * settings exist. Variant 4 checks that the loaded settings hold every field a measurement needs,
 * then either opens the measure screen or reports the settings as saved.
 */
package unnamed;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.units.Height;
import app.intent.PageTransition;
import app.onyx.ble.scale.ActivityLevel;
import app.measurement.zallafen.settings.SettingsLoader;
import app.measurement.zallafen.settings.UserSettings;
import app.neo.profile.presenter.UserSettingsPresenter;
import velrato.android.virtuagym.presentation.screen.measurement.measure.view.ZallaFenOnyxMeasureActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view.ZallaFenOnyxSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler on ZallaFenOnyxSettingsActivity. Variants 0, 1 and 3 show the current gender,
 * unit system and activity level, 2 hides loading, 4 saves or starts measuring; other variants
 * throw. Unset presenter fields throw an uninitialized-property exception naming the field.
 */
public final class ZallaFenOnyxClickHandler implements View.OnClickListener {
    public final Object target;
    public final int variant;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.variant;
        if (i == 0) {
            // The gender comes from the loaded settings. Null settings skip the dialog without
            // error, but an unset model throws first.
            UserSettingsPresenter presenter = ((ZallaFenOnyxSettingsActivity) this.target).getPresenter();
            SettingsLoader settingsLoader = presenter.model;
            if (settingsLoader != null) {
                UserSettings userSettings = settingsLoader.getSettings();
                if (userSettings != null) {
                    UserSettingsPresenter.SettingsView settingsView = presenter.view;
                    if (settingsView != null) {
                        settingsView.showGenderDialog(userSettings.gender);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        } else if (i != 1) {
            if (i == 2) {
                // This is the only variant that does not touch the model; it just tells the view
                // to hide loading.
                UserSettingsPresenter.SettingsView settingsView2 = ((ZallaFenOnyxSettingsActivity) this.target).getPresenter().view;
                if (settingsView2 != null) {
                    settingsView2.hideLoading();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else if (i == 3) {
                UserSettingsPresenter presenter2 = ((ZallaFenOnyxSettingsActivity) this.target).getPresenter();
                SettingsLoader settingsLoader2 = presenter2.model;
                if (settingsLoader2 != null) {
                    UserSettings userSettings2 = settingsLoader2.getSettings();
                    if (userSettings2 != null) {
                        UserSettingsPresenter.SettingsView settingsView3 = presenter2.view;
                        if (settingsView3 != null) {
                            ActivityLevel activityLevel = userSettings2.measurement;
                            // The activity level is kept in the measurement field. A null value
                            // throws here, with a message naming it.activityLevel, before the view
                            // is called.
                            Intrinsics.checkNotNullExpressionValue(activityLevel, "it.activityLevel");
                            settingsView3.showMeasurement(activityLevel);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            } else if (i == 4) {
                UserSettingsPresenter presenter3 = ((ZallaFenOnyxSettingsActivity) this.target).getPresenter();
                SettingsLoader settingsLoader3 = presenter3.model;
                // Unlike the other settings variants, the model is checked before branching, but
                // the effect is the same: an unset model throws.
                if (settingsLoader3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                UserSettings userSettings3 = settingsLoader3.getSettings();
                // Null settings end the click with no feedback: no saved message and no
                // navigation.
                if (userSettings3 != null) {
                    Intrinsics.checkNotNull(userSettings3);
                    // isComplete starts true and drops to false if any single check fails. For
                    // example, heightCm 180, a birthday value above zero, and a non-null activity
                    // level, gender and unit system keep it true, while heightCm 0 alone makes it
                    // false.
                    boolean isComplete = true;
                    boolean hasHeight = userSettings3.heightCm != null && userSettings3.heightCm.intValue() > 0;
                    boolean hasActivityLevel = userSettings3.measurement != null;
                    Height birthday = userSettings3.birthday;
                    // The birthday is held in a Height value, and only a value above zero counts
                    // as set; a null heightCm also fails its check.
                    boolean hasBirthday = birthday != null && birthday.value > 0;
                    boolean hasGender = userSettings3.gender != null;
                    boolean hasUnitSystem = userSettings3.unitSystem != null;
                    // There is no partial progress: a profile with everything but a unit system
                    // still shows the saved state.
                    if (!hasHeight || !hasActivityLevel || !hasBirthday || !hasGender || !hasUnitSystem) {
                        isComplete = false;
                    }
                    // Only a complete profile opens ZallaFenOnyxMeasureActivity, sliding in from
                    // the right.
                    if (isComplete) {
                        // The navigator comes from the presenter's deviceManager field, while a
                        // missing one throws with the name navigator.
                        Navigator activityNavigator = presenter3.deviceManager;
                        if (activityNavigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        ZallaFenOnyxMeasureActivity.Companion companion = ZallaFenOnyxMeasureActivity.Companion;
                        Activity activity = activityNavigator.activity;
                        // The navigator's activity serves as the Intent context; an unset activity
                        // throws before the Intent is built.
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        } else if (companion != null) {
                            Intrinsics.checkNotNullParameter(activity, "context");
                            Intent intent = new Intent(activity, ZallaFenOnyxMeasureActivity.class);
                            activityNavigator.startActivityAnimated(intent, PageTransition.PUSH_IN_FROM_RIGHT);
                        } else {
                            throw null;
                        }
                    } else {
                        // Incomplete settings do not navigate, and the view shows its saved state
                        // instead.
                        UserSettingsPresenter.SettingsView settingsView4 = presenter3.view;
                        if (settingsView4 != null) {
                            settingsView4.showSaved();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    }
                }
            } else {
                // Variants above 4 throw on click.
                throw null;
            }
        } else {
            // Same shape as variant 0, but the view gets the unit system from the settings, passed
            // as is without a null check.
            UserSettingsPresenter presenter4 = ((ZallaFenOnyxSettingsActivity) this.target).getPresenter();
            SettingsLoader settingsLoader4 = presenter4.model;
            if (settingsLoader4 != null) {
                UserSettings userSettings4 = settingsLoader4.getSettings();
                if (userSettings4 != null) {
                    UserSettingsPresenter.SettingsView settingsView5 = presenter4.view;
                    if (settingsView5 != null) {
                        settingsView5.showUnits(userSettings4.unitSystem);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        }
    }

    /**
     * target must be the ZallaFenOnyxSettingsActivity, and it is cast on each click.
     */
    public ZallaFenOnyxClickHandler(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
