/*
 * Kotlin Function1 that reads the left and right gradient colours from a TypedArray into the
 * GradientButton's fields, using 0, fully transparent ARGB, for any missing attribute.
 */
package app.core.base.common.presentation.button;

import android.content.res.TypedArray;

import velrato.android.common.presentation.widget.button.GradientButton;

import res.CircularProgressBarStyleable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Reads the gradient colours of a {@link GradientButton} from its styled attributes. */
public final class GradientButtonAttrsBinder extends Lambda<Unit> implements Function1<TypedArray, Unit> {
    public final GradientButton button;

    public GradientButtonAttrsBinder(GradientButton button) {
        // Arity 1 matches Function1, which takes the TypedArray.
        super(1);
        this.button = button;
    }

    @Override
    public Unit invoke(TypedArray receiver) {
        button.gradientLeft = receiver.getColor(CircularProgressBarStyleable.GradientButton_left_gradient, 0);
        button.gradientRight = receiver.getColor(CircularProgressBarStyleable.GradientButton_right_gradient, 0);
        return Unit.INSTANCE;
    }
}
