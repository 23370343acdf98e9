package app.android.main.ui.screen.profile.interactor;

import app.account.data.CursorUtils;
import app.profile.model.ProfileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the server refuses liking the member shown in the profile header. The header keeps
 * the state it already shows; the failure is only logged.
 */
public final class LikeResultHandler implements Function0<Unit> {
    public final ProfileData headerItem;

    public LikeResultHandler(ProfileData headerItem) {
        this.headerItem = headerItem;
    }

    @Override
    public Unit invoke() {
        CursorUtils.logError("liking user " + headerItem.getUserProfile().userId + " failed");
        return Unit.INSTANCE;
    }
}
