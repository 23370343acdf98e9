/*
 * Connects a Picasso image load to ImageZoomActivity; only the success callback acts, enabling
 * pinch-zoom through a PhotoViewAttacher kept on the activity.
 */
package app.imagezoom;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.core.view.ViewUtils;
import app.res.ViewIds;
import velrato.android.virtuagym.presentation.screen.imagezoom.ImageZoomActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

import o1.v.c.Intrinsics;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso target that shows the loaded bitmap in the zoomable image view and hides the progress bar.
 */
public final class BitmapTargetCallback implements Target {
	public final ImageZoomActivity activity;

	@Override
	public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		Intrinsics.e(bitmap, "bitmap");
		Intrinsics.e(from, "from");
		((ImageView) this.activity.findViewById(ViewIds.zoom_image)).setImageBitmap(bitmap);
		ImageZoomActivity imageZoomActivity = this.activity;
		// The attacher is created after the bitmap is set, so it wraps the view with its image
		// already in place; keeping it on the activity keeps it reachable from there.
		imageZoomActivity.attacher = new PhotoViewAttacher((ImageView) this.activity.findViewById(ViewIds.zoom_image));
		ProgressBar progressBar = (ProgressBar) this.activity.findViewById(ViewIds.progress_bar);
		Intrinsics.d(progressBar, "progress_bar");
		ViewUtils.hide(progressBar);
	}

	/**
	 * Both remaining callbacks do nothing: after a failed load the progress bar stays shown and no
	 * attacher is created.
	 */
	@Override
	public final void onBitmapFailed(Drawable drawable) {
	}

	@Override
	public final void onPrepareLoad(Drawable drawable) {
	}

	public BitmapTargetCallback(ImageZoomActivity activity1) {
		this.activity = activity1;
	}
}
