/*
 * Copies styled attributes from a TypedArray onto a LabeledImageView. The drawable at index 0
 * becomes the image, the string at index 2 becomes the value and the string at index 1 becomes the
 * label.
 */
package app.widget.labeledimage;

import android.content.res.TypedArray;

import velrato.android.virtuagym.presentation.widget.labeledimage.LabeledImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LabeledImageAttrsBinder extends Lambda<Unit> implements Function1<TypedArray, Unit> {
    public final LabeledImageView view;

    @Override
    public Unit invoke(TypedArray typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "$receiver");
        // TypedArray returns null for attributes that were not set, so a missing image, value or
        // label is passed on as null.
        LabeledImageView.applyImage(view, typedArray.getDrawable(0));
        view.setValue(typedArray.getString(2));
        view.setLabel(typedArray.getString(1));
        return Unit.INSTANCE;
    }

    public LabeledImageAttrsBinder(LabeledImageView labeledImageView) {
        super(1);
        this.view = labeledImageView;
    }
}
