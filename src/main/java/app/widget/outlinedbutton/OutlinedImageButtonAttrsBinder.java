/*
 * Copies styled attributes from a TypedArray onto the fields of a SelectableOutlinedImageButton,
 * one index each: text, style, icon, color, selected state, corner radius and enabled state. Each
 * attribute that is not set falls back to the default given in its own call, and a missing text or
 * icon becomes null.
 */
package app.widget.outlinedbutton;

import android.content.res.TypedArray;

import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OutlinedImageButtonAttrsBinder extends Lambda<Unit> implements Function1<TypedArray, Unit> {
    public final SelectableOutlinedImageButton button;

    @Override
    public Unit invoke(TypedArray typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "$receiver");
        button.text = typedArray.getString(6);
        button.style = typedArray.getInt(5, 0);
        button.icon = typedArray.getDrawable(4);
        // The accent color is resolved on every call, even when index 0 holds a color. It is the
        // argument to getInt, so it is computed before getInt runs.
        button.color = typedArray.getInt(0, typedArray.getResources().getColor(R.color.accent));
        button.selected = typedArray.getBoolean(2, false);
        button.cornerRadius = typedArray.getDimension(3, 0.0f);
        // Enabled defaults to false, so a button without this attribute starts disabled. Style and
        // corner radius default to 0, and selected defaults to false.
        button.enabled = typedArray.getBoolean(1, false);
        return Unit.INSTANCE;
    }

    public OutlinedImageButtonAttrsBinder(SelectableOutlinedImageButton selectableOutlinedImageButton) {
        super(1);
        this.button = selectableOutlinedImageButton;
    }
}
