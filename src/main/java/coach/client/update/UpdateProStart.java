/*
 * Stream step that starts a pro period for the captured client rather than for the member it
 * receives. It sets the client active, with the captured start and end dates and lastModified of
 * now, and sends it through requestClubMember. ProStartMapper then recomputes isActive from
 * proStart once the response arrives.
 */
package coach.client.update;

import app.elritec.mapper.Member;
import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

public final class UpdateProStart<T, R> implements Func1<Member, Observable<Member>> {
    public UpdateProStart(ElriTecUpdater updater, Member client, Timestamp proStart, Timestamp proEnd) {
        this.updater = updater;
        this.client = client;
        this.proStart = proStart;
        this.proEnd = proEnd;
    }

    @Override
    public Observable<Member> call(Member it) {
        ElriTecUpdater updater = this.updater;
        Member client = this.client;
        if (updater == null) {
            throw null;
        }
        // true is what the remote receives (only when the member has a trainer). Example: proStart
        // tomorrow, so the request says active but the emitted member ends up with isActive false.
        client.isActive = true;
        client.startDate = proStart;
        client.endDate = proEnd;
        client.lastModified = Timestamp.Companion.now();
        Observable<Member> result = updater.requestClubMember(client).map(new ProStartMapper<T, R>(client, proStart));
        Intrinsics.checkNotNullExpressionValue(result, "updateOnRemote(client)\n \u2026ro = startPro.isToday } }");
        return result;
    }

    public final ElriTecUpdater updater;
    public final Member client;

    public final Timestamp proStart;
    public final Timestamp proEnd;
}
