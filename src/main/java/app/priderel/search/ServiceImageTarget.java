package app.priderel.search;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import p0.n.b.a0;
import p0.n.b.r;

/**
 * Puts the loaded service icon into the row and hides the icon view when loading fails.
 */
public class ServiceImageTarget implements a0 {
    public final ServiceViewHolder viewHolder;

    public ServiceImageTarget(ServiceViewHolder serviceViewHolder) {
        this.viewHolder = serviceViewHolder;
    }

    public void a(Drawable drawable) {
        // 8 is View.GONE, so a failed icon takes up no space.
        this.viewHolder.icon.setVisibility(8);
    }

    public void c(Drawable drawable) {
    }

    public void b(Bitmap bitmap, r.d loadedFrom) {
        this.viewHolder.icon.setImageBitmap(bitmap);
        this.viewHolder.icon.setBackgroundResource(android.R.color.black);
    }
}
