/*
 * Turns a list of locally stored coach clients into one upload job: each client is posted through
 * the action's add interactor under the member id kept in preferences, each response is mapped to
 * 1, and the resulting singles are handed together to the requester's executeMultipleRequests. It
 * runs as a flatMap step after the unsynced-client query and reads its collaborators from the
 * action it was built with, so that action's fields must be injected first.
 */
package app.coach.sync2;

import app.api.client.ApiService;
import app.base2.BaseApplication;
import app.coach.addclient.remote.AddElriTecRemoteInteractor;
import app.elritec.mapper.Member;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddUnsyncedCoachClientsFunc<T, R> implements rx.functions.Func1 {
    public final SendUnsyncedCoachClientsAction sendUnsyncedAction;

    public AddUnsyncedCoachClientsFunc(SendUnsyncedCoachClientsAction sendUnsyncedCoachClientsAction) {
        this.sendUnsyncedAction = sendUnsyncedCoachClientsAction;
    }

    @Override
    public Object call(Object o) {
        List list = (List) o;
        SendUnsyncedCoachClientsAction sendUnsyncedCoachClientsAction = this.sendUnsyncedAction;
        Intrinsics.checkNotNullExpressionValue(list, "clients");
        ArrayList<rx.Single<Integer>> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Member elriTec : (List<Member>) list) {
            // The member id is read from preferences on every iteration; if the preference is
            // missing, 0 is sent as the member id.
            long memberId = BaseApplication.appPrefs.prefs.getLong("member.member_id", 0L);
            AddElriTecRemoteInteractor interactor = sendUnsyncedCoachClientsAction.addElriTecRemoteInteractor;
            if (interactor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addElriTecRemoteInteractor");
                throw null;
            }
            // Each successful add becomes the value 1, whatever the response holds.
            rx.Single single = interactor.addElriTec(elriTec, memberId).map(ResultToOne.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(single, "addElriTecRemoteInte\u2026               .map { 1 }");
            arrayList.add(single);
        }
        ApiService requester = sendUnsyncedCoachClientsAction.requester;
        if (requester == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requester");
            throw null;
        }
        // With an empty input list this still runs, with no singles to combine.
        rx.Single<Number> executeMultipleRequests = requester.executeMultipleRequests(arrayList);
        Intrinsics.checkNotNullExpressionValue(executeMultipleRequests, "requester.executeMultipleRequests(singles)");
        return executeMultipleRequests;
    }
}
