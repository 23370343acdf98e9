/*
 * Kotlin Function1 that copies four styled attributes from a TypedArray into the button's public
 * fields and returns Unit. Missing attributes fall back to: not outlined, branding on, outline
 * background 0 (fully transparent ARGB), and the rounded_button_corner_radius dimension.
 */
package app.core.base.common.presentation.button;

import android.content.res.TypedArray;

import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;

import res.CircularProgressBarStyleable;
import res.DimenIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Reads the styled attributes of a {@link BrandAwareRoundedButton} into the button. */
public final class BrandAwareButtonAttrsBinder extends Lambda<Unit> implements Function1<TypedArray, Unit> {
    public final BrandAwareRoundedButton button;

    public BrandAwareButtonAttrsBinder(BrandAwareRoundedButton button) {
        // Arity 1 matches Function1, which takes the TypedArray.
        super(1);
        this.button = button;
    }

    @Override
    public Unit invoke(TypedArray receiver) {
        button.isOutlined = receiver.getBoolean(
                CircularProgressBarStyleable.BrandAwareRoundedButton_is_outlined, false);
        button.isBrandingEnabled = receiver.getBoolean(
                CircularProgressBarStyleable.BrandAwareRoundedButton_use_branding, true);
        // The default 0 is ARGB with zero alpha, so an unset outline background draws nothing.
        button.backgroundColorOutline = receiver.getColor(
                CircularProgressBarStyleable.BrandAwareRoundedButton_outlined_background_color, 0);
        // The fallback is the corner radius resource's size; the result is truncated to int.
        button.buttonCornerRadius = (int) receiver.getDimension(
                CircularProgressBarStyleable.BrandAwareRoundedButton_buttonCornerRadius,
                button.getResources().getDimension(DimenIds.rounded_button_corner_radius));
        return Unit.INSTANCE;
    }
}
