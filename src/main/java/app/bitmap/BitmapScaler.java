package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class BitmapScaler {

    /**
     * Scales a bitmap to fit centered into the given size, keeping its aspect ratio.
     * The original bitmap is recycled, unless it is itself returned.
     * @param originalBitmap The bitmap to be scaled
     * @param newWidth The new width of the scaled bitmap
     * @param newHeight The new height of the scaled bitmap
     * @return Returns the scaled Bitmap
     */
    public final Bitmap scaleBitmap(Bitmap originalBitmap, float newWidth, float newHeight) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        RectF sourceRect = new RectF(0.0F, 0.0F, originalWidth, originalHeight);
        RectF destinationRect = new RectF(0.0F, 0.0F, newWidth, newHeight);

        Matrix matrix = new Matrix();

        // CENTER keeps the aspect ratio. For example, 200x100 into 100x100 scales by 0.5, giving
        // 100x50.
        matrix.setRectToRect(sourceRect, destinationRect, Matrix.ScaleToFit.CENTER);

        Bitmap newBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);

        // Callers must not touch originalBitmap after this call.
        if (newBitmap != originalBitmap) {
            originalBitmap.recycle();
        }

        return newBitmap;
    }

}
