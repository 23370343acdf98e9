/*
 * A Kotlin-style one-argument function that copies the styled attributes of a
 * RoundedCornersInputEditText from a TypedArray into the view's fields. It is built around a
 * single edit text and invoked with the attribute array as its receiver. Text attributes stay null
 * when absent, while each color falls back to a color resource resolved from the view's context.
 * It returns Unit, so it is used only for its effect on the view.
 */
package app.input.filter;

import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;

import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;

import res.CircularProgressBarStyleable;
import res.ColorResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoundedCornersInputStyler extends Lambda<Unit> implements Function1<TypedArray, Unit> {
    public final RoundedCornersInputEditText editText;

    public RoundedCornersInputStyler(RoundedCornersInputEditText editText) {
        // Arity 1 matches the Function1 contract that this lambda base class implements.
        super(1);
        this.editText = editText;
    }

    @Override
    public Unit invoke(TypedArray typedArray) {
        TypedArray receiver = typedArray;
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Defaults are resolved on every call from the view's current context, so they follow its
        // theme; the title and the hint share the primary text color.
        int colorTitleDefault = ContextCompat.getColor(editText.getContext(), ColorResources.fg_text_primary);
        int colorInputDefault = ContextCompat.getColor(editText.getContext(), ColorResources.fg_text_secondary);
        int colorHintDefault = ContextCompat.getColor(editText.getContext(), ColorResources.fg_text_primary);
        int colorInputBackgroundDefault = ContextCompat.getColor(editText.getContext(), ColorResources.off_white);

        RoundedCornersInputEditText roundedCornersInputEditText = editText;
        // getString returns null for an attribute not set in XML, so titleText, infoText, hint and
        // mandatoryText can end up null.
        roundedCornersInputEditText.titleText = receiver.getString(CircularProgressBarStyleable.RoundedCornersInputEditText_title_text);
        roundedCornersInputEditText.titleTextColor = receiver.getColor(CircularProgressBarStyleable.RoundedCornersInputEditText_title_textColor, colorTitleDefault);
        roundedCornersInputEditText.infoText = receiver.getString(CircularProgressBarStyleable.RoundedCornersInputEditText_info_text);
        roundedCornersInputEditText.hint = receiver.getString(CircularProgressBarStyleable.RoundedCornersInputEditText_hint);
        roundedCornersInputEditText.mandatoryText = receiver.getString(CircularProgressBarStyleable.RoundedCornersInputEditText_mandatory_text);
        roundedCornersInputEditText.inputTextColor = receiver.getColor(CircularProgressBarStyleable.RoundedCornersInputEditText_input_textColor, colorInputDefault);
        roundedCornersInputEditText.inputHintTextColor = receiver.getColor(CircularProgressBarStyleable.RoundedCornersInputEditText_input_hintTextColor, colorHintDefault);
        roundedCornersInputEditText.inputBackgroundColor = receiver.getColor(CircularProgressBarStyleable.RoundedCornersInputEditText_input_backgroundColor, colorInputBackgroundDefault);

        return Unit.INSTANCE;
    }
}
