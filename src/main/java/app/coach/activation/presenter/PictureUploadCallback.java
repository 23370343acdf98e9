/*
 * Turns a captured photo into a new member picture. The bitmap is resized, uploaded, and the
 * response is mapped to a Boolean through the client repository. The upload result then triggers a
 * reload of the selected client through SyncSubscriber. The subscription is kept in the detail
 * presenter's subscriptions.
 */
package app.coach.activation.presenter;

import android.graphics.Bitmap;

import app.api.response.ResponseData;
import app.coach.client.picture.MemberPictureInteractor;
import app.coach.client.picture.PictureResponseMapper;
import app.common.bitmap.BitmapResizer;
import app.core.view.ViewUtils;
import image.upload.ImageUploadApi;
import g.a.b.a.f.capture.PhotoCapture.PhotoCaptureListener;
import rx.Single;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

public final class PictureUploadCallback implements PhotoCaptureListener {

    public final ElriTecDetailPresenter presenter;

    public PictureUploadCallback(ElriTecDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Capture failures are ignored: nothing is shown and nothing is uploaded.
     */
    @Override
    public void onCaptureError() {
    }

    @Override
    public void onImageReady(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        BitmapResizer bitmapResizer = presenter.tracker;
        // A missing resizer throws UninitializedPropertyAccessException naming "bitmapResizer",
        // and a missing client repository throws one naming "memberPictureInteractor". Nothing is
        // uploaded in either case.
        if (bitmapResizer != null) {
            // Both target bounds are 500 pixels, so only the resized bitmap is sent.
            Bitmap resizedImage = bitmapResizer.resize(bitmap, 500.0F, 500.0F);
            MemberPictureInteractor memberPictureInteractor = presenter.clientRepository;
            if (memberPictureInteractor != null) {
                ImageUploadApi imageUploadRequester = memberPictureInteractor.imageUploadRequester;
                Single<ResponseData> posted = imageUploadRequester.uploadImage(resizedImage);
                // applySchedulers wraps only the upload, and PictureResponseMapper runs downstream
                // of it to turn the upload response into the Boolean result.
                Single<Boolean> upload = ViewUtils.applySchedulers(posted).flatMap(new PictureResponseMapper<>(memberPictureInteractor));
                Subscription subscription = ViewUtils.subscribe(upload, new SyncSubscriber(presenter));
                presenter.subscriptions.add(subscription);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("memberPictureInteractor");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmapResizer");
        throw null;
    }

}
