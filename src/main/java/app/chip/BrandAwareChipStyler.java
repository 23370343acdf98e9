/*
 * Reads a chip's style attribute from a TypedArray and stores the matching
 * BrandAwareOutlinedChip.Style on the chip, as a one-argument Kotlin function that can be passed
 * where a TypedArray block is expected.
 */
package app.chip;

import android.content.res.TypedArray;

import velrato.android.virtuagym.presentation.widget.chip.BrandAwareOutlinedChip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrandAwareChipStyler extends Lambda<Unit> implements Function1<TypedArray, Unit> {

    public BrandAwareChipStyler(BrandAwareOutlinedChip chip) {
        super(1);
        this.chip = chip;
    }

    @Override
    public Unit invoke(TypedArray typedArray) {
        TypedArray typedArray2 = (TypedArray) typedArray;
        Intrinsics.checkNotNullParameter(typedArray2, "$receiver");
        // Index 0 holds the style's ordinal and defaults to the first constant; a value outside
        // the enum throws ArrayIndexOutOfBoundsException.
        chip.style = BrandAwareOutlinedChip.Style.values()[typedArray2.getInteger(0, 0)];
        return Unit.INSTANCE;
    }

    public final BrandAwareOutlinedChip chip;
}
