/*
 * Copies navigation attributes from a TypedArray onto a SettingsNavigationView: the icon from
 * index 0, the title from index 3, the subtitle from index 2 and the chevron flag from index 1.
 */
package app.widget.settings;

import android.content.res.TypedArray;

import velrato.android.virtuagym.presentation.widget.settings.SettingsNavigationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsNavigationAttrsBinder extends Lambda<Unit> implements Function1<TypedArray, Unit> {
    public final SettingsNavigationView view;

    @Override
    public Unit invoke(TypedArray typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "$receiver");
        view.navigationIcon = typedArray.getDrawable(0);
        view.navigationTitle = typedArray.getString(3);
        view.navigationSubtitle = typedArray.getString(2);
        // A missing icon, title or subtitle becomes null. The chevron is shown by default when its
        // attribute is absent.
        view.showChevron = typedArray.getBoolean(1, true);
        return Unit.INSTANCE;
    }

    public SettingsNavigationAttrsBinder(SettingsNavigationView settingsNavigationView) {
        super(1);
        this.view = settingsNavigationView;
    }
}
