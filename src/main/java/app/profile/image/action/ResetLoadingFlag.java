package app.profile.image.action;

import app.profile.model.ProfileData;

import o1.Unit;
import o1.v.b.Function0;
import o1.v.c.Lambda;

public final class ResetLoadingFlag extends Lambda implements Function0<Unit> {
    public final ProfileData model;

    @Override
    public Object invoke() {
        model.userProfile.isPremium = false;

        return Unit.a;
    }

    public ResetLoadingFlag(ProfileData model) {
        super(0);
        this.model = model;
    }

}
