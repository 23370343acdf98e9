package app.android.main.ui.screen.profile.interactor;

import app.account.data.CursorUtils;
import app.profile.model.ProfileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the server refuses unliking the member shown in the profile header. The header keeps
 * the state it already shows; the failure is only logged.
 */
public final class UnlikeResultHandler implements Function0<Unit> {
    public final ProfileData headerItem;

    public UnlikeResultHandler(ProfileData headerItem) {
        this.headerItem = headerItem;
    }

    @Override
    public Unit invoke() {
        CursorUtils.logError("unliking user " + headerItem.getUserProfile().userId + " failed");
        return Unit.INSTANCE;
    }
}
