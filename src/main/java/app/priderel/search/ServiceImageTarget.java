/*
 * Picasso target for one service row's icon. On success the bitmap is shown over a black
 * background, and on failure the icon view is hidden. The holder is passed in when the load
 * starts, so the result goes to whichever row that holder shows when the load finishes.
 */
package app.priderel.search;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import android.view.View;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ServiceImageTarget implements Target {
    public final ServiceViewHolder viewHolder;

    public ServiceImageTarget(ServiceViewHolder serviceViewHolder) {
        this.viewHolder = serviceViewHolder;
    }

    public void onBitmapFailed(Drawable drawable) {
        // A failed icon takes up no space.
        this.viewHolder.icon.setVisibility(View.GONE);
    }

    public void onPrepareLoad(Drawable drawable) {
    }

    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        this.viewHolder.icon.setImageBitmap(bitmap);
        this.viewHolder.icon.setBackgroundResource(android.R.color.black);
    }
}
