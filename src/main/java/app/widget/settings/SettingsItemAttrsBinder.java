package app.widget.settings;

import android.content.res.TypedArray;

import velrato.android.virtuagym.presentation.widget.settings.SettingsItemView;

import o1.o;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * Copies the title from index 1 and the subtitle from index 0 onto the settings item. The item
 * defaults to enabled.
 */
public final class SettingsItemAttrsBinder extends j implements l<TypedArray, o> {
    public final SettingsItemView view;

    @Override
    public o invoke(TypedArray typedArray) {
        i.e(typedArray, "$receiver");
        view.title = typedArray.getString(1);
        view.subtitle = typedArray.getString(0);
        view.enabled = typedArray.getBoolean(2, true);
        return o.a;
    }

    public SettingsItemAttrsBinder(SettingsItemView settingsItemView) {
        super(1);
        this.view = settingsItemView;
    }
}
