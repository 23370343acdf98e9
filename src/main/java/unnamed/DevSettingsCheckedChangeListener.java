/*
 * Switch listener for the developer settings screen that writes each toggle straight into the
 * app's shared preferences. Id 0 writes "dev.use_acceptance", id 1 writes "dev.usetest" and id 2
 * writes "dev.act_as_user".
 */
package unnamed;

import android.widget.CompoundButton;

import app.base2.BaseApplication;
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DevSettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  public final Object $this;

  public DevSettingsCheckedChangeListener(int id, Object self) {
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    switch (this.$id) {
      case 0:
        // The presenter's model is only checked for initialisation and is not otherwise used; an
        // unset model throws before the preference is written.
        if (((DevSettingsActivity)this.$this).getPresenter().model == null) {
          Intrinsics.throwUninitializedPropertyAccessException("model");
          throw null;
        }

        // apply() commits the edit in memory at once and writes it to disk asynchronously, so the
        // listener does not block on storage.
        BaseApplication.appPrefs.prefs.edit().putBoolean("dev.use_acceptance", isChecked).apply();
        break;
      case 1:
        if (((DevSettingsActivity)this.$this).getPresenter().model == null) {
          Intrinsics.throwUninitializedPropertyAccessException("model");
          throw null;
        }

        BaseApplication.appPrefs.prefs.edit().putBoolean("dev.usetest", isChecked).apply();
        break;
      case 2:
        if (((DevSettingsActivity)this.$this).getPresenter().model == null) {
          Intrinsics.throwUninitializedPropertyAccessException("model");
          throw null;
        }

        BaseApplication.appPrefs.prefs.edit().putBoolean("dev.act_as_user", isChecked).apply();
        break;
      // Other ids throw NullPointerException.
      default:
        throw null;
    }

  }
}
