/*
 * Copies the test server id field into a string preference on each text change, with no parsing or
 * validation, so empty text is stored as an empty string. The field is looked up through the
 * activity's view cache, and a missing presenter model throws before anything is written.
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

public final class TestServerIdWatcher implements TextWatcher
{
    public final DevSettingsActivity activity;

    public TestServerIdWatcher(DevSettingsActivity activity)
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
        AppCompatEditText field = (BrandAwareEditText) activity._$_findCachedViewById(IdResources.devsettings_server_id);
        String text = String.valueOf(field.getText());
        DevSettingsModel presenter = activity.getPresenter();
        if (presenter.model == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        // Stored as text, unlike the two numeric id fields, so the value is kept exactly as typed,
        // leading zeros included.
        BaseApplication.appPrefs.setString("dev.test_server_id", text);
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Do nothing
    }
}
