package app.android.main.ui.screen.profile.interactor;

import app.account.data.CursorUtils;
import app.profile.model.ProfileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the server refuses following the member shown in the profile header. The header keeps
 * the state it already shows; the failure is only logged.
 */
public final class FollowResultHandler implements Function0<Unit> {
    public final ProfileData headerItem;

    public FollowResultHandler(ProfileData headerItem) {
        this.headerItem = headerItem;
    }

    @Override
    public Unit invoke() {
        CursorUtils.logError("following user " + headerItem.getUserProfile().userId + " failed");
        return Unit.INSTANCE;
    }
}
