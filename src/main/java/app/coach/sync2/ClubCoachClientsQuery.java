/*
 * Second step of the coach-client download: given the clients fetched from the server, it loads
 * the local coach_client rows for the user's club and chains two steps over them.
 * UnsyncedCoachClientsFilter runs first; it deletes local rows that are missing remotely and
 * copies local ids onto matching remote clients. ElriTecCountMapper then writes that same remote
 * list, so the id copy must happen before the write.
 */
package app.coach.sync2;

import app.coach.data.SelectedElriTecQuery;
import app.common.util.CommonUtilsKt;
import app.database.query.SqlBuilder;
import app.userprofile.UserProfileManager;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ClubCoachClientsQuery<T, R> implements rx.functions.Func1 {
    public final DownloadCoachClientsAction downloader;

    public ClubCoachClientsQuery(DownloadCoachClientsAction downloadCoachClientsAction) {
        this.downloader = downloadCoachClientsAction;
    }

    @Override
    public Object call(Object o) {
        List list = (List) o;
        DownloadCoachClientsAction downloadCoachClientsAction = this.downloader;
        Intrinsics.checkNotNullExpressionValue(list, "clients");
        UserProfileManager userDetails = downloadCoachClientsAction.userDetails;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        long clubId = userDetails.getClubId();
        SelectedElriTecQuery repository = downloadCoachClientsAction.repository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        Long clubIdValue = clubId;
        SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
        // Restricts the local query to rows whose club_id equals the user's club id.
        builder.appendColumns("FROM", "coach_client");
        builder.appendCondition("WHERE", "club_id");
        builder.whereEquals(clubIdValue);
        // The server list is passed to both steps as the same object, so changes made by the
        // filter are visible to the mapper.
        return repository.queryCoachClients(builder.build())
                .flatMap(new UnsyncedCoachClientsFilter<>(downloadCoachClientsAction, list))
                .flatMap(new ElriTecCountMapper<>(downloadCoachClientsAction, list));
    }
}
