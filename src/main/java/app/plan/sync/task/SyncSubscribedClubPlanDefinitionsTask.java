/*
 * Syncs workout plan definitions for the clubs the user follows. It queries the local
 * subscribed-content table for workout rows grouped by content club and starts one paged download
 * per row. It then folds all of those into one result for the caller. The per-club downloads share
 * two atomics, a countdown and a finished flag, so the caller's subscriber is signalled at most
 * once. With no matching rows it succeeds at once with 0.
 */
package app.plan.sync.task;

import app.common.util.CommonUtilsKt;
import app.database.query.SqlBuilder;
import app.db.club.ClubRecord;
import app.db.club.ClubSubscribedContentTable;
import app.plan.definition.repository.ClubPlanDefinitionsPager;
import app.plan.definition.repository.ElraLorRepository;
import app.plan.sync.PlanSyncCoordinator;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import content.subscribed.ContentType;
import content.subscribed.SubscribedContent;
import content.subscribed.SubscribedContentMapper;
import rx.Single;
import rx.SingleSubscriber;
import o1.v.c.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SyncSubscribedClubPlanDefinitionsTask implements Single.OnSubscribe {
    public ClubRecord clubSubscribedContentRepository;
    public PlanSyncCoordinator insertOrDeletePlanDefinitions;
    public ElraLorRepository elraLorRequester;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        Intrinsics.e(subscriber, "singleSubscriber");
        ClubRecord clubRepository = this.clubSubscribedContentRepository;
        if (clubRepository == null) {
            Intrinsics.m("clubSubscribedContentRepository");
            throw null;
        }
        // Only WORKOUTS content is selected, matched on its technical value.
        ContentType contentType = ContentType.WORKOUTS;
        Intrinsics.e(contentType, "contentType");
        SqlBuilder builder = new SqlBuilder();
        builder.selectAll();
        String[] tables = new String[1];
        if (ClubSubscribedContentTable.Companion == null) {
            throw null;
        }
        tables[0] = ClubSubscribedContentTable.tableName;
        builder.appendColumns("FROM", tables);
        if (ClubSubscribedContentTable.Companion == null) {
            throw null;
        }
        // The query reads all columns FROM the table WHERE the content type column equals that
        // value, GROUP BY the content club id column. Several rows for one content club therefore
        // collapse into one, and that club is downloaded once.
        builder.appendCondition("WHERE", ClubSubscribedContentTable.contentTypeColumn);
        builder.whereEquals(contentType.getTechnicalValue());
        String[] groupColumns = new String[1];
        if (ClubSubscribedContentTable.Companion == null) {
            throw null;
        }
        groupColumns[0] = ClubSubscribedContentTable.contentClubIdColumn;
        builder.appendColumns("GROUP BY", groupColumns);
        SqlBuilder.BuiltQuery query = builder.build();
        Intrinsics.d(query, "query");
        String sql = query.sql;
        Intrinsics.d(sql, "query.query");
        SubscribedContentMapper mapper = clubRepository.mapper;
        if (mapper == null) {
            Intrinsics.m("mapper");
            throw null;
        }
        ArrayList<SubscribedContent> contents = (ArrayList) clubRepository.query(sql, mapper);
        if (!contents.isEmpty()) {
            // remaining counts unfinished clubs; with three rows it starts at 3, and the third
            // success brings it to 0.
            final AtomicInteger remaining = new AtomicInteger(contents.size());
            // finished makes sure the outer subscriber is signalled at most once, whichever of
            // success or error comes first.
            final AtomicBoolean finished = new AtomicBoolean(false);
            SingleSubscriber clubSubscriber = new SingleSubscriber() {
                @Override
                public void onSuccess(Object value) {
                    // Only the success that brings the count to 0 is forwarded, carrying that last
                    // club's value; earlier club values are dropped. Successes arriving after an
                    // error still decrement, but the compareAndSet fails, so nothing more is sent.
                    if (remaining.decrementAndGet() == 0 && finished.compareAndSet(false, true)) {
                        subscriber.onSuccess(value);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // The first error ends the whole job even while other clubs are still
                    // downloading; their later results and errors are ignored.
                    if (finished.compareAndSet(false, true)) {
                        subscriber.onError(error);
                    }
                }
            };
            for (SubscribedContent content : contents) {
                // Each club gets its own save action keyed by its content club id, so progress is
                // recorded per club. Every club reports to a shared subscriber that succeeds once
                // all clubs finish, or fails on the first error.
                SaveClubIdAction saveAction = new SaveClubIdAction(clubSubscriber, CommonUtilsKt.appendLongString(CommonUtilsKt.newBuilderWithString("subscribed workouts for club "), content.contentClubId, " finished"), SyncType.PLAN_DEFINITION_SUBSCRIBED_CLUB, Long.valueOf(content.contentClubId));
                SyncErrorHandler errorHandler = new SyncErrorHandler(clubSubscriber);
                ElraLorRepository elraLorRequester = this.elraLorRequester;
                if (elraLorRequester == null) {
                    Intrinsics.m("elraLorRequester");
                    throw null;
                }
                long clubId = content.clubId;
                long contentClubId = content.contentClubId;
                // Both the club id and the content club id go to the pager; the save action above
                // is keyed by the content club id alone.
                ClubPlanDefinitionsPager pager = new ClubPlanDefinitionsPager(elraLorRequester, clubId, contentClubId, 150);
                Single observable = Single.create(pager);
                PlanSyncCoordinator coordinator = this.insertOrDeletePlanDefinitions;
                if (coordinator == null) {
                    Intrinsics.m("insertOrDeletePlanDefinitions");
                    throw null;
                }
                observable.flatMap(coordinator).subscribe(saveAction, errorHandler);
            }
        } else {
            // No subscribed workout clubs means success with 0L and no download work.
            subscriber.onSuccess(0L);
        }
    }
}
