/*
 * Receives a captured photo, shows the avatar picker, resizes the bitmap and uploads it through
 * the image uploader of the WelriNexPresenter it was built with; ProfileImageUploadCallback
 * receives the uploaded path.
 */
package app.coach.profile.presenter;

import android.graphics.Bitmap;

import g.a.b.a.f.capture.PhotoCapture.PhotoCaptureListener;
import app.core.view.ViewUtils;

import rx.Subscription;

public final class ProfileImagePresenter implements PhotoCaptureListener {

  public ProfileImagePresenter(WelriNexPresenter model) {
    this.model = model;
  }

  public final WelriNexPresenter model;

  @Override public void onImageReady(final Bitmap bitmap) {
    model.view.showAvatarPicker();
    // 500 by 500 is passed to the resizer as the target size before upload.
    Bitmap resizedBitmap = model.bitmapResizer.resize(bitmap, 500f, 500f);
    Subscription subscription = ViewUtils.subscribe(
        ViewUtils.applySchedulers(
            model.imageHelper.imageUploaderInteractor.uploadBitmap(resizedBitmap)),
        new ProfileImageUploadCallback(model));
    // Kept in the model's subscriptions alongside its other work.
    model.subscriptions.add(subscription);
  }

  @Override public void onCaptureError() {
  }
}
