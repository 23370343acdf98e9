/*
 * Function that marks the model's user profile as followed and adds one to its like count.
 * ReleaseSyncLock reverses exactly these two changes, so calling each once leaves the count
 * unchanged.
 */
package app.profile.image.action;

import app.profile.model.ProfileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AcquireSyncLock extends Lambda<Unit> implements Function0<Unit> {
    public final ProfileData model;

    @Override
    public Unit invoke() {
        model.getUserProfile().isFollowing = true;
        model.getUserProfile().likeCount = model.getUserProfile().likeCount + 1;

        return Unit.INSTANCE;
    }

    public AcquireSyncLock(ProfileData model) {
        super(0);
        this.model = model;
    }

}
