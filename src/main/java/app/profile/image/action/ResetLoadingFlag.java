/*
 * Function that sets isLiked to false on the model's user profile, undoing SetLoadingFlag; unlike
 * ReleaseSyncLock, it leaves the like count untouched.
 */
package app.profile.image.action;

import app.profile.model.ProfileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetLoadingFlag extends Lambda<Unit> implements Function0<Unit> {
    public final ProfileData model;

    @Override
    public Unit invoke() {
        model.getUserProfile().isLiked = false;

        return Unit.INSTANCE;
    }

    public ResetLoadingFlag(ProfileData model) {
        super(0);
        this.model = model;
    }

}
