/*
 * Pushes a member's avatar URL into the profile presenter's view as the client picture. A null
 * member is skipped with no view call, and a null URL becomes an empty string, so the view is
 * never handed null.
 */
package app.coach.profile.presentation;

import app.elritec.mapper.Member;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfilePictureHandler extends Lambda<Unit> implements Function1<Member, Unit> {
    public final WelriNexPresenter presenter;

    @Override
    public Unit invoke(Member obj) {
        Member memberModel = (Member) obj;
        if (memberModel != null) {
            String avatarUrl = memberModel.getAvatarUrlOrDefault();
            if (avatarUrl == null) {
                avatarUrl = "";
            }
            WelriNexPresenter.getView(this.presenter).setClientProfilePicture(avatarUrl);
        }
        return Unit.INSTANCE;
    }

    public ProfilePictureHandler(WelriNexPresenter welriNexPresenter) {
        super(1);
        this.presenter = welriNexPresenter;
    }
}
