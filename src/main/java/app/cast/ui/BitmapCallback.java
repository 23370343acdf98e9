/*
 * Callback interface that receives a Bitmap once it has been loaded.
 */
package app.cast.ui;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
