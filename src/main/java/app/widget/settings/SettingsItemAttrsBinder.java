/*
 * Copies a title (index 1), a subtitle (index 0) and an enabled flag (index 2) from a TypedArray
 * onto the fields of a SettingsItemView.
 */
package app.widget.settings;

import android.content.res.TypedArray;

import velrato.android.virtuagym.presentation.widget.settings.SettingsItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsItemAttrsBinder extends Lambda<Unit> implements Function1<TypedArray, Unit> {
    public final SettingsItemView view;

    @Override
    public Unit invoke(TypedArray typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "$receiver");
        view.title = typedArray.getString(1);
        view.subtitle = typedArray.getString(0);
        // The strings become null when they are absent. Enabled instead defaults to true, so an
        // item without this attribute stays enabled.
        view.enabled = typedArray.getBoolean(2, true);
        return Unit.INSTANCE;
    }

    public SettingsItemAttrsBinder(SettingsItemView settingsItemView) {
        super(1);
        this.view = settingsItemView;
    }
}
