/*
 * Stores a pair of ids in the app preferences, the first element as the external member id and the
 * second as the club member id, matching the order MemberIdCombiner builds. Returns Unit.
 */
package app.club.member;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MemberIdPairSaver extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final MemberIdPairSaver INSTANCE = new MemberIdPairSaver();

    public MemberIdPairSaver() {
        // Arity 1: the lambda takes one argument.
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        Pair pair = (Pair) obj;
        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "member.external_member_id", (String) pair.getFirst());
        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "member.club_member_id", (String) pair.getSecond());
        return Unit.INSTANCE;
    }
}
