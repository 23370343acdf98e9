package app.common.image.loader;

import android.widget.ImageView;

import androidx.annotation.DimenRes;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

/**
 * A fluent API wrapper for {@link RequestCreator} which also utilizes image sizes according to the
 * device debsity.
 */
public final class ImageRequestBuilder {

  public RequestCreator requestCreator;

  public ImageRequestBuilder(RequestCreator requestCreator) {
    this.requestCreator = requestCreator;
  }

  /**
   * Caps the decoded image at 1000 by 1000 pixels, scaled down to fit inside that box with aspect
   * ratio kept.
   */
  public final ImageRequestBuilder centerInside2() {
    requestCreator = requestCreator.resize(1000, 1000).centerInside();
    return this;
  }

  /**
   * fit() defers the request until the target view has been measured, so this only works with
   * into(ImageView), not with a Target.
   */
  public final ImageRequestBuilder centerCrop2() {
    requestCreator = requestCreator.fit().centerCrop();
    return this;
  }

  public final ImageRequestBuilder resize(@DimenRes int targetWidthResId, @DimenRes int targetHeigthResId) {
    requestCreator = requestCreator.resizeDimen(targetWidthResId, targetHeigthResId);
    return this;
  }

  /**
   * Scales the image down to fit inside the size given by resize/resizeInPixels (Picasso requires
   * one of them), keeping its aspect ratio.
   */
  public final ImageRequestBuilder centerInside() {
    requestCreator = requestCreator.centerInside();
    return this;
  }

  /** Target size in pixels, for sizes known only at run time (e.g. the screen width). */
  public final ImageRequestBuilder resizeInPixels(int targetWidth, int targetHeight) {
    requestCreator = requestCreator.resize(targetWidth, targetHeight);
    return this;
  }

  /** The drawable shown while the image loads. */
  public final ImageRequestBuilder placeholder(int resourceId) {
    requestCreator = requestCreator.placeholder(resourceId);
    return this;
  }

  public final ImageRequestBuilder error(int resourceId) {
    requestCreator = requestCreator.error(resourceId);
    return this;
  }

  /** The drawable shown when the image cannot be loaded (e.g. a plain colour). */
  public final ImageRequestBuilder error(android.graphics.drawable.Drawable errorDrawable) {
    requestCreator = requestCreator.error(errorDrawable);
    return this;
  }

  /**
   * Each setter reassigns requestCreator, so all options must be applied before this terminal
   * call.
   */
  public final void intoTarget(Target target) {
    requestCreator.into(target);
  }

  public final void into(ImageView view) {
    // Passes no callback, so load success or failure is not reported to the caller.
    requestCreator.into(view, null);
  }
}
