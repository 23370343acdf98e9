package app.widget.labeledimage;

import android.content.res.TypedArray;

import velrato.android.virtuagym.presentation.widget.labeledimage.LabeledImageView;

import o1.o;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * Copies the styled attributes of a LabeledImageView into the view. The indexes 0, 1 and 2 must
 * match the order of the styleable entries.
 */
public final class LabeledImageAttrsBinder extends j implements l<TypedArray, o> {
    public final LabeledImageView view;

    @Override
    public o invoke(TypedArray typedArray) {
        i.e(typedArray, "$receiver");
        LabeledImageView.applyImage(view, typedArray.getDrawable(0));
        // The value is read from index 2 and the label from index 1, so swapping them would show
        // the wrong text.
        view.setValue(typedArray.getString(2));
        view.setLabel(typedArray.getString(1));
        return o.a;
    }

    public LabeledImageAttrsBinder(LabeledImageView labeledImageView) {
        super(1);
        this.view = labeledImageView;
    }
}
