package app.widget.settings;

import android.content.res.TypedArray;

import velrato.android.virtuagym.presentation.widget.settings.SettingsNavigationView;

import o1.o;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * Indexes follow the styleable order: 0 icon, 1 chevron, 2 subtitle, 3 title. The chevron is shown
 * unless the attribute sets it to false.
 */
public final class SettingsNavigationAttrsBinder extends j implements l<TypedArray, o> {
    public final SettingsNavigationView view;

    @Override
    public o invoke(TypedArray typedArray) {
        i.e(typedArray, "$receiver");
        view.navigationIcon = typedArray.getDrawable(0);
        view.navigationTitle = typedArray.getString(3);
        view.navigationSubtitle = typedArray.getString(2);
        view.showChevron = typedArray.getBoolean(1, true);
        return o.a;
    }

    public SettingsNavigationAttrsBinder(SettingsNavigationView settingsNavigationView) {
        super(1);
        this.view = settingsNavigationView;
    }
}
