/*
 * Handles the result of a profile photo capture for the account presenter. A captured bitmap is
 * resized and uploaded, with LoadResultHandler and LoadErrorHandler as the success and error
 * callbacks. Its subscription is kept in the presenter's disposables, and the bitmap is then
 * published on ImageSignals.bitmapSignal. A capture failure only shows the image error.
 */
package g.a.b.a.a.f.d.account;

import android.graphics.Bitmap;

import app.common.bitmap.BitmapResizer;
import g.a.b.a.f.capture.PhotoCapture;
import app.image.signals.ImageSignals;
import app.profile.image.action.ProfileImageUploader;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

public final class BitmapPickedListener implements PhotoCapture.PhotoCaptureListener {
    public final AccountPresenter presenter;

    public BitmapPickedListener(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCaptureError() {
        AccountPresenter.requireView(presenter).showImageError();
    }

    @Override
    public void onImageReady(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        AccountPresenter presenter1 = presenter;
        BitmapResizer bitmapResizer = presenter1.bitmapResizer;
        if (bitmapResizer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bitmapResizer");
            throw null;
        }
        // Both bounds are 500, so every upload and every published bitmap passes through the
        // resizer with the same 500 by 500 limits.
        Bitmap resizedBitmap = bitmapResizer.resize(bitmap, 500.0f, 500.0f);
        LoadResultHandler loadResultHandler = new LoadResultHandler(presenter1);
        LoadErrorHandler loadErrorHandler = new LoadErrorHandler(presenter1);
        ProfileImageUploader userProfileImageInteractor = presenter1.userProfileImageInteractor;
        if (userProfileImageInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userProfileImageInteractor");
            throw null;
        }
        Subscription disposable = userProfileImageInteractor.uploadProfileImage(resizedBitmap).subscribe(loadResultHandler, loadErrorHandler);
        // Stored so the presenter's CompositeSubscription can later unsubscribe the upload
        // together with the rest.
        presenter1.disposables.add(disposable);
        // The bus field is only checked for being set; the emission below goes through the static
        // bitmapSignal. It happens on every call, whatever the upload later reports.
        if (presenter1.profilePickerBus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profilePickerBus");
            throw null;
        }
        Intrinsics.checkNotNullParameter(resizedBitmap, "bitmap");
        // Hand the resized bitmap to everyone listening on the picker bus
        ImageSignals.bitmapSignal.onNext(resizedBitmap);
    }
}
