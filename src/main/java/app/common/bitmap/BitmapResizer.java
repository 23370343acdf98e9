package app.common.bitmap;

import android.graphics.Bitmap;

/**
 * Scales a picked picture down before it is uploaded, keeping its aspect ratio.
 */
public class BitmapResizer {

    /**
     * Returns the bitmap scaled to fit within maxWidth x maxHeight. A bitmap that already fits is
     * returned as it is; nothing is scaled up.
     */
    public Bitmap resize(Bitmap bitmap, float maxWidth, float maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(maxWidth / width, maxHeight / height);
        if (scale >= 1f) {
            return bitmap;
        }
        int scaledWidth = Math.max(1, Math.round(width * scale));
        int scaledHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }
}
