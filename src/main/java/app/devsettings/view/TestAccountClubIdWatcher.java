/*
 * Keeps the test account club id preference in step with its text field: a positive number is
 * stored, and anything else removes the preference. Like the other watchers, it looks the field up
 * by id through the activity and needs the presenter's model to be set.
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

public final class TestAccountClubIdWatcher implements TextWatcher
{
    public final DevSettingsActivity activity;

    public TestAccountClubIdWatcher(DevSettingsActivity activity)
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
        AppCompatEditText field = (BrandAwareEditText) activity._$_findCachedViewById(IdResources.devsettings_test_account_club_id);
        String text = String.valueOf(field.getText());
        DevSettingsModel presenter = activity.getPresenter();
        if (presenter.model == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        // Example: "57" stores 57, while "", "0", "-3" or "abc" leave clubId at 0 or below and
        // clear the key.
        int clubId = 0;
        try
        {
            clubId = Integer.parseInt(text);
        }
        catch (final NumberFormatException e)
        {
            // Not a number: fall back to 0
        }

        // Only positive ids reach the preference store; zero and negatives take the removal
        // branch.
        if (clubId > 0)
        {
            BaseApplication.appPrefs.setInt("test_account_club_id", clubId);
        }
        else
        {
            BaseApplication.appPrefs.removePreference("test_account_club_id");
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Do nothing
    }
}
