package app.solranix.connecttocoach.presenter;

import app.member.identifier.ClubSetting;

// Maps any response back to the club member it was requested for.
public final class ClubMemberMapper<T, R> implements rx.functions.Func1 {
    public final ClubSetting clubMember;

    public ClubMemberMapper(ClubSetting clubSetting) {
        this.clubMember = clubSetting;
    }

    @Override
    public Object call(Object obj) {
        return this.clubMember;
    }
}
