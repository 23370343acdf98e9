package app.club.member;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;

import o1.Pair;
import o1.Unit;
import o1.v.b.Function1;
import o1.v.c.Lambda;

/**
 * Writes the pair into preferences, first element as the external id, second as the club member
 * id.
 */
public final class MemberIdPairSaver extends Lambda implements Function1<Pair<? extends String, ? extends String>, Unit> {
    public static final MemberIdPairSaver INSTANCE = new MemberIdPairSaver();

    public MemberIdPairSaver() {
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        Pair pair = (Pair) obj;
        // A null id is passed on as-is to the preference helper.
        CommonUtilsKt.putStringPreference(BaseApplication.prefs.prefs, "member.external_member_id", (String) pair.g);
        CommonUtilsKt.putStringPreference(BaseApplication.prefs.prefs, "member.club_member_id", (String) pair.h);
        return Unit.a;
    }
}
