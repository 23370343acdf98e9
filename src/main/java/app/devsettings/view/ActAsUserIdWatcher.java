/*
 * Watches the act-as-user id field on the developer settings screen and stores its value as an int
 * preference on every text change. It reads the field through the activity's cached view lookup
 * rather than the CharSequence passed in. It throws if the presenter's model has not been set yet.
 */
package app.devsettings.view;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.base2.BaseApplication;
import app.devsettings.model.DevSettingsModel;

import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;

import kotlin.jvm.internal.Intrinsics;

import res.IdResources;

public final class ActAsUserIdWatcher implements TextWatcher
{
    public final DevSettingsActivity activity;

    public ActAsUserIdWatcher(DevSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        AppCompatEditText field = (BrandAwareEditText) activity._$_findCachedViewById(IdResources.devsettings_act_as_user_id);
        String text = String.valueOf(field.getText());
        DevSettingsModel presenter = activity.getPresenter();
        if (presenter.model == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        // Empty text, non-digits or a value beyond int range all fail to parse and store 0; for
        // example "12a" stores 0 and "123" stores 123.
        int actAsUserId = 0;
        try
        {
            actAsUserId = Integer.parseInt(text);
        }
        catch (NumberFormatException e)
        {
            // Not a number: fall back to 0
        }

        // Unlike the club id watcher, this one writes 0 instead of removing the key.
        BaseApplication.appPrefs.setInt("dev.act_as_user_id", actAsUserId);
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Do nothing
    }
}
