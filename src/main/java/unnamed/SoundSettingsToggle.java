/*
 * Saves one of three audio settings from a TrainingSettingsActivity checkbox: variant 0 the
 * repetition ticker, variant 1 voice feedback, and variant 2 sound effects. Each branch reads the
 * checkbox's current checked state and writes it as a boolean under its own shared-preferences
 * key. The presenter is fetched only to require that its audioPreferences is set. The write itself
 * goes through BaseApplication.appPrefs instead.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import app.plan.detail.PlanDetailScreen;
import app.base2.BaseApplication;
import app.res.ViewIds;
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.virtuagym.presentation.screen.settings.training.view.TrainingSettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SoundSettingsToggle extends Lambda<Unit> implements Function1<View, Unit> {
    public final int variant;
    /**
     * Cast to TrainingSettingsActivity in every branch, both to get the presenter and to look up
     * the checkbox by its view id.
     */
    public final Object target;

    public SoundSettingsToggle(int variant, Object target) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override // o1.v.b.Function1
    public final Unit invoke(View view) {
        switch (this.variant) {
            case 0:
                Intrinsics.e(view, "it");
                PlanDetailScreen presenter = ((TrainingSettingsActivity) this.target).getPresenter();
                CheckBox box = (BrandAwareCheckBox) ((TrainingSettingsActivity) this.target)._$_findCachedViewById(ViewIds.settings_checkbox_audio_repetition_ticker);
                Intrinsics.d(box, "settings_checkbox_audio_repetition_ticker");
                // The value stored is the box's state at the moment of the call, not a flip of the
                // value already stored.
                boolean isChecked = box.isChecked();
                // This check gates the write. If the presenter has no audioPreferences, nothing is
                // saved and the branch throws.
                if (presenter.audioPreferences == null) {
                    Intrinsics.m("audioPreferences");
                    throw null;
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a read right after this sees the new value.
                BaseApplication.appPrefs.prefs.edit().putBoolean("sound.repticker", isChecked).apply();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.e(view, "it");
                PlanDetailScreen presenter2 = ((TrainingSettingsActivity) this.target).getPresenter();
                CheckBox box2 = (BrandAwareCheckBox) ((TrainingSettingsActivity) this.target)._$_findCachedViewById(ViewIds.settings_checkbox_audio_voice_feedback);
                Intrinsics.d(box2, "settings_checkbox_audio_voice_feedback");
                boolean isChecked2 = box2.isChecked();
                if (presenter2.audioPreferences == null) {
                    Intrinsics.m("audioPreferences");
                    throw null;
                }
                // Same steps as variant 0, but for the voice-feedback box and its own key.
                BaseApplication.appPrefs.prefs.edit().putBoolean("sound.voice_feedback", isChecked2).apply();
                return Unit.INSTANCE;
            case 2:
                Intrinsics.e(view, "it");
                PlanDetailScreen presenter3 = ((TrainingSettingsActivity) this.target).getPresenter();
                CheckBox box3 = (BrandAwareCheckBox) ((TrainingSettingsActivity) this.target)._$_findCachedViewById(ViewIds.settings_checkbox_sound_effects);
                Intrinsics.d(box3, "settings_checkbox_sound_effects");
                boolean isChecked3 = box3.isChecked();
                if (presenter3.audioPreferences == null) {
                    Intrinsics.m("audioPreferences");
                    throw null;
                }
                // Same steps again for the sound-effects box. When adding a setting, the view id
                // and the key must refer to the same option, because nothing here checks that they
                // match.
                BaseApplication.appPrefs.prefs.edit().putBoolean("sound.effects", isChecked3).apply();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
