package app.common.color;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/** Builds the colour filters of images: the grey one dims an ended workout's image (CurrentWorkoutViewHolder). */
public final class ColorFilterFactory {

    /** A filter that takes all colour out of an image, leaving its greys. */
    public ColorMatrixColorFilter generateGreyFilter() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return new ColorMatrixColorFilter(matrix);
    }
}
