/*
 * Downloads the current member's permissions for the primary club and saves their technical names
 * in preferences. call builds the request from the primary club id and the stored member id, runs
 * it through the requester and parses it with the requester's api. MemberPermissionsMapper then
 * converts it, and SavePermissions stores the names and emits 1 to the timed subscriber; errors go
 * to SyncErrorHandler. requester is checked on every subscription, dataMapper only when a list
 * arrives.
 */
package sync.member;

import kotlin.collections.CollectionsKt;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

import app.base2.BaseApplication;
import app.api.ApiResponseMapper;
import app.memberpermissions.MemberPermissionsGetRequest;
import memberpermissions.mapping.MemberPermissionsMapper;
import memberpermissions.request.MemberPermissionsRequest;
import memberpermissions.mapping.MemberPermissionsRepository;
import app.group.action.ActionDescriptor;
import app.util.PermissionChecker;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MemberPermissionsSync implements Single.OnSubscribe {
    public MemberPermissionsRepository requester;
    public PermissionChecker dataMapper;

    @Override
    public void call(Object o) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) o;
        TimedAction subscriber = new TimedAction<>(singleSubscriber, "member permissions downloaded : sync task finished");
        SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
        MemberPermissionsRepository requester = this.requester;
        if (requester == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requester");
            throw null;
        }
        long clubId = BaseApplication.appPrefs.getPrimaryClubId();
        // A missing member id falls back to 0, and the request is still sent.
        long memberId = BaseApplication.appPrefs.prefs.getLong("member.member_id", 0L);
        MemberPermissionsRequest request = new MemberPermissionsRequest(clubId, memberId);
        Single response = requester.executeApiRequest(request);
        MemberPermissionsGetRequest parser = requester.api;
        if (parser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiResponseParser");
            throw null;
        }
        // The parsing step runs before the mapping step, so the mapper receives parsed data rather
        // than the raw response.
        Single permissions = response.map(new ApiResponseMapper<>(parser))
                .map(new MemberPermissionsMapper<>(requester, clubId, memberId));
        permissions.map(new SavePermissions()).subscribe(subscriber, onError);
    }

    /**
     * Stores the downloaded permissions as a string set in the preferences.
     */
    public final class SavePermissions implements Func1 {
        @Override
        public Object call(Object o) {
            Iterable permissions = (List) o;
            // A null list skips saving and leaves the previously stored set in place, yet 1 is
            // still emitted.
            if (permissions != null) {
                if (dataMapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
                    throw null;
                }
                ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(permissions, 10));
                for (ActionDescriptor permission : (Iterable<ActionDescriptor>) permissions) {
                    names.add(permission.technicalName);
                }
                // Converting to a set drops duplicate names; for example, names [a, b, a] are
                // stored as {a, b}.
                Set set = CollectionsKt.toSet(names);
                // apply writes the set asynchronously and replaces the whole set under the key.
                BaseApplication.appPrefs.prefs.edit().putStringSet("member.permissions", set).apply();
            }
            return 1L;
        }
    }
}
