/*
 * Middle step of ProfileImageUploader's chain. It assigns the uploaded URL to avatarUrl on the
 * loaded user object in place and returns a UserProfileSyncer Single for it. flatMap follows that
 * Single, so its Integer result reaches SyncTrigger.
 */
package app.profile.image.action;

import app.cache.user.sync.UserProfileSyncer;
import app.measure.quantity.UserProfile;

import rx.functions.Func1;

import o1.v.c.Intrinsics;

public final class UserImageUpdater<T, R> implements Func1 {
    public final ProfileImageUploader uploader;
    public final String imageUrl;

    @Override
    public Object call(Object o) {
        UserProfile user = (UserProfile) o;
        user.avatarUrl = imageUrl;
        user.getLastModified();
        // Checked before the syncer is built, so a null userDataMapper fails the chain after
        // avatarUrl has already been set on the in-memory user.
        if (uploader.userDataMapper == null) {
            Intrinsics.m("userDataMapper");
            throw null;
        }

        return new UserProfileSyncer(user).asSingle();
    }

    public UserImageUpdater(ProfileImageUploader uploader, String imageUrl) {
        this.uploader = uploader;
        this.imageUrl = imageUrl;
    }

}
