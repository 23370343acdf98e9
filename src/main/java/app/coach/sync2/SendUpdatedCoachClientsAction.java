/*
 * Pushes local edits to coach clients that already exist on the server. It selects the user's club
 * rows in coach_client that have a member_id and dirty = 1; the inner SendUpdatedCoachClientsFunc
 * then sends each one through requester.createMember and combines the calls with
 * executeMultipleRequests. A per-client success clears the dirty flag via MarkCleanOnSuccess. A
 * per-client failure goes to MarkCleanOnError, which either marks the client clean or yields 0, so
 * only errors outside those steps reach the subscriber's error handler.
 */
package app.coach.sync2;

import app.api.client.ApiService;
import app.club.member.api.ClubMemberApi;
import app.coach.data.SelectedElriTecQuery;
import app.coach.data.SelectedElriTecStore;
import app.elritec.mapper.ElriTecMapper;
import app.elritec.mapper.Member;
import app.common.util.CommonUtilsKt;
import app.database.query.SqlBuilder;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.userprofile.UserProfileManager;
import rx.SingleSubscriber;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SendUpdatedCoachClientsAction implements rx.Single.OnSubscribe {
    public ClubMemberApi requester;
    public UserProfileManager userDetails;
    public SelectedElriTecQuery repository;
    public ElriTecMapper mapper;
    public SelectedElriTecStore dataMapper;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        TimedAction timedAction = new TimedAction<>(subscriber, "updated coach clients sent");
        SyncErrorHandler syncErrorHandler = new SyncErrorHandler(subscriber);
        UserProfileManager userProfileManager = this.userDetails;
        if (userProfileManager != null) {
            long clubId = userProfileManager.getClubId();
            SelectedElriTecQuery selectedElriTecQuery = this.repository;
            if (selectedElriTecQuery != null) {
                SqlBuilder createDefaultBuilder = CommonUtilsKt.createDefaultBuilder();
                createDefaultBuilder.appendColumns("FROM", "coach_client");
                createDefaultBuilder.appendCondition("WHERE", "member_id");
                // Rows without a member_id are left to the unsynced-client upload; this action
                // handles only rows that have one.
                createDefaultBuilder.whereNotNull();
                createDefaultBuilder.appendCondition("AND", "club_id");
                createDefaultBuilder.whereEquals(Long.valueOf(clubId));
                // Only rows flagged dirty = 1 are sent; marking them clean afterwards keeps them
                // out of the next run.
                createDefaultBuilder.appendCondition("AND", "dirty");
                createDefaultBuilder.whereEquals(Integer.valueOf(1));
                selectedElriTecQuery.queryCoachClients(createDefaultBuilder.build()).flatMap(new SendUpdatedCoachClientsFunc()).subscribe(timedAction, syncErrorHandler);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    /**
     * Built per subscription as the flatMap step; being an inner class, it reads the outer
     * action's fields at call time.
     */
    public final class SendUpdatedCoachClientsFunc implements rx.functions.Func1 {
        public SendUpdatedCoachClientsFunc() {
        }

        // Gives the result handlers access to the enclosing action's fields
        SendUpdatedCoachClientsAction getAction() {
            return SendUpdatedCoachClientsAction.this;
        }

        @Override
        public Object call(Object o) {
            List list = (List) o;
            // Collects one Single per client, in list order.
            ArrayList createEmptyArrayList = CommonUtilsKt.createEmptyArrayList(list, "activities");
            for (Member member : (List<Member>) list) {
                ClubMemberApi requester = SendUpdatedCoachClientsAction.this.requester;
                if (requester != null) {
                    long createdAt = member.createdAt;
                    Long trainerId = member.trainerId;
                    // A dirty client with a member_id but a null trainerId makes this throw and
                    // fails the whole batch.
                    Intrinsics.checkNotNull(trainerId);
                    ElriTecMapper mapper = SendUpdatedCoachClientsAction.this.mapper;
                    if (mapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mapper");
                        throw null;
                    }
                    // The error fallback is attached after the success step, so a failure of
                    // markClean on the success path also lands in MarkCleanOnError.
                    rx.Single single = requester.createMember(createdAt, trainerId.longValue(), mapper.toContact(member)).flatMap(new MarkCleanOnSuccess<>(this, member)).onErrorResumeNext(new MarkCleanOnError<>(this, member));
                    Intrinsics.checkNotNullExpressionValue(single, "requester.put(\n         \u2026lError(it, elriTec) }");
                    createEmptyArrayList.add(single);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("requester");
                    throw null;
                }
            }
            ApiService apiService = SendUpdatedCoachClientsAction.this.requester;
            if (apiService != null) {
                // The same requester that sends the updates also combines the per-client singles
                // into one.
                rx.Single<Number> executeMultipleRequests = apiService.executeMultipleRequests(createEmptyArrayList);
                Intrinsics.checkNotNullExpressionValue(executeMultipleRequests, "requester.executeMultipleRequests(singles)");
                return executeMultipleRequests;
            }
            Intrinsics.throwUninitializedPropertyAccessException("requester");
            throw null;
        }
    }
}
