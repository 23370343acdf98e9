/*
 * Loads and saves the selected member, returning RxJava Singles that have been passed through
 * ViewUtils.applySchedulers. Both repository fields must be set before use, and a null one makes
 * the call throw UninitializedPropertyAccessException naming it. Saving changes the passed member
 * in place before handing it to the data store.
 */
package app.coach.client.store;

import app.units.Timestamp;
import app.coach.data.SelectedElriTecQuery;
import app.coach.data.SelectedElriTecStore;
import app.elritec.mapper.Member;
import app.core.view.ViewUtils;

import rx.Single;

import kotlin.jvm.internal.Intrinsics;

public final class ElriTecStore {
    public SelectedElriTecQuery elriTecRepository;
    public SelectedElriTecStore elriTecDataMapper;

    /**
     * Asks the query for the selected member and returns its Single with schedulers applied. The
     * call throws if the query hands back null instead of a Single.
     */
    public final Single<Member> findSelectedElriTec() {
        SelectedElriTecQuery selectedElriTecQuery = this.elriTecRepository;
        if (selectedElriTecQuery != null) {
            Single<Member> findSelectedElriTec = selectedElriTecQuery.findSelectedElriTec();
            Intrinsics.checkNotNullExpressionValue(findSelectedElriTec, "elriTecRepository.findSelected()");
            return ViewUtils.applySchedulers(findSelectedElriTec);
        }
        Intrinsics.throwUninitializedPropertyAccessException("elriTecRepository");
        throw null;
    }

    /**
     * Stamps lastModified with the current time and sets isPremium on the caller's own member
     * object. The member is then given to saveSelectedElriTec, and insertClient builds the Single
     * whose Integer result is returned with schedulers applied.
     */
    public final Single<Integer> saveElriTec(Member member) {
        Intrinsics.checkNotNullParameter(member, "elriTec");
        member.lastModified = Timestamp.Companion.now();
        member.isPremium = true;
        SelectedElriTecStore selectedElriTecStore = this.elriTecDataMapper;
        if (selectedElriTecStore != null) {
            selectedElriTecStore.saveSelectedElriTec(member);
            // The data mapper field is read and checked again before the second call, with the
            // same exception if it is null.
            SelectedElriTecStore selectedElriTecStore2 = this.elriTecDataMapper;
            if (selectedElriTecStore2 != null) {
                Single<Integer> updateByLocalId = selectedElriTecStore2.insertClient(member);
                Intrinsics.checkNotNullExpressionValue(updateByLocalId, "elriTecDataMapper.updateByLocalId(elriTec)");
                return ViewUtils.applySchedulers(updateByLocalId);
            }
            Intrinsics.throwUninitializedPropertyAccessException("elriTecDataMapper");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("elriTecDataMapper");
        throw null;
    }
}
