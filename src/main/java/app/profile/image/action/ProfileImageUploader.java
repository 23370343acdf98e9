/*
 * Chains the profile image upload. The uploader turns the bitmap into an image URL, and the user
 * is then loaded through a ClubSubscriber on userRepository. UserImageUpdater writes the URL into
 * the user and saves it, and SyncTrigger schedules the sync and maps the result to true. All four
 * fields must be injected before use; only imageUploaderInteractor is checked up front, and the
 * rest fail later inside the chain.
 */
package app.profile.image.action;

import android.graphics.Bitmap;

import app.cache.user.ClubSubscriber;
import app.cache.user.UserStore;
import app.cache.user.UserTable;
import app.core.view.ViewUtils;
import app.image.upload.ImageUploader;
import app.sync.worker.SyncTaskScheduler;

import rx.Single;
import rx.functions.Func1;

import o1.v.c.Intrinsics;

/**
 * Uploads a profile image and stores its URL on the user.
 */
public final class ProfileImageUploader {
    public ImageUploader imageUploaderInteractor;
    public SyncTaskScheduler syncWorkerManager;
    public UserStore userRepository;
    public UserTable userDataMapper;

    /**
     * Uploads the bitmap, saves the resulting image URL on the user and schedules a full sync.
     */
    public final Single<Boolean> uploadProfileImage(Bitmap bitmap) {
        Intrinsics.e(bitmap, "bitmap");
        ImageUploader imageUploader = imageUploaderInteractor;
        if (imageUploader != null) {
            Single<String> upload = imageUploader.uploadBitmap(bitmap);
            Single result = upload.flatMap(new Func1() {
                @Override
                public Object call(Object o) {
                    String imageUrl = (String) o;

                    ProfileImageUploader uploader = ProfileImageUploader.this;
                    Intrinsics.d(imageUrl, "it");
                    UserStore repository = uploader.userRepository;
                    // This throws inside flatMap, so a missing repository arrives as an error on
                    // the returned Single, not as an exception from uploadProfileImage.
                    if (repository == null) {
                        Intrinsics.m("userRepository");
                        throw null;
                    }
                    ClubSubscriber onSubscribe = new ClubSubscriber(repository);
                    Single saved = Single.create(onSubscribe).flatMap(new UserImageUpdater<>(uploader, imageUrl)).map(new SyncTrigger<>(uploader));
                    Intrinsics.d(saved, "userRepository.find()\n\n \u2026   true\n                }");
                    return saved;
                }
            });

            Intrinsics.d(result, "imageUploaderInteractor.\u2026 { saveProfileImage(it) }");
            return ViewUtils.applySchedulers(result);
        }


        // Reached only when imageUploaderInteractor is null; this exception goes straight to the
        // caller before any Single exists.
        Intrinsics.m("imageUploaderInteractor");
        throw null;
    }
}
