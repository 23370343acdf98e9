/*
 * Receives the result of a profile photo capture: a failure shows the view's error, and a ready
 * bitmap is resized, uploaded and published.
 */
package coach.profile.photo;

import android.graphics.Bitmap;

import app.image.signals.ImageSignals;
import g.a.b.a.f.capture.PhotoCapture;

public final class PhotoPickListener implements PhotoCapture.PhotoCaptureListener {

    public final ProfilePicturePresenter presenter;

    public PhotoPickListener(ProfilePicturePresenter presenter) {

        super();

        this.presenter = presenter;
    }

    @Override
    public void onCaptureError() {

        presenter.view.showError();
    }

    @Override
    public void onImageReady(Bitmap bitmap) {

        // Resized to 500 by 500 before use, so the upload and the published signal share the same
        // smaller bitmap.
        Bitmap resizedBitmap = presenter.bitmapResizer.resize(bitmap, 500.0F, 500.0F);

        // The result goes to UploadSuccessAction, and an error goes to UploadErrorAction.
        rx.Subscription subscription = presenter.userProfileImageInteractor.uploadProfileImage(resizedBitmap).subscribe(new UploadSuccessAction(presenter), new UploadErrorAction(presenter));

        presenter.subscriptions.add(subscription);

        // Published when the upload starts, not once it succeeds.
        ImageSignals.bitmapSignal.onNext(resizedBitmap);
    }
}
