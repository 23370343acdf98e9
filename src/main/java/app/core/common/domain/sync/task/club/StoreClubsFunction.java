/*
 * First flatMap step of DownloadClubsTask. It receives the downloaded club list and writes the
 * primary club straight to the club store. It then builds the insert Singles and combines them
 * with zip, reading the data mapper and user profile from the task.
 */
package app.core.common.domain.sync.task.club;

import app.userprofile.UserProfileManager;
import app.database.club.ClubTableHolder;
import app.database.club.write.ClubInsertOperation;
import app.db.club.clear.ClubContentInserter;
import app.club.feature.db.InsertClubFeatures;
import app.club.mapper.Club;
import app.core.config.ClubConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Single;
import rx.functions.Func1;

/**
 * Stores the downloaded clubs together with their features and, when the user is no coach,
 * their subscribed content.
 */
public final class StoreClubsFunction<T, R> implements Func1 {
    public final DownloadClubsTask task;

    @Override
    public Object call(Object o) {
        List list = (List) o;
        DownloadClubsTask task = this.task;
        Single[] singles = new Single[2];
        ClubTableHolder clubDataMapper = task.clubDataMapper;
        for (Club club : (List<Club>) list) {
            // Only the club whose id equals the primary club id goes to the store, and this write
            // happens during call, outside the zipped Singles.
            if (club.clubId == ClubConfig.getPrimaryClubId()) {
                clubDataMapper.clubStore.writeClub(club);
            }
        }
        singles[0] = new ClubInsertOperation(list).asSingle();
        singles[1] = new InsertClubFeatures(list).asSingle();
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list that would reject
        // the add below.
        List singleList = new ArrayList<>(Arrays.asList(singles));
        UserProfileManager userDetails = task.userDetails;
        if (!userDetails.isCoach()) {
            singleList.add(new ClubContentInserter(list).asSingle());
        }
        // zip waits for every insert to emit and replaces their results with 0; if any insert
        // fails, the error goes on to the task's error handler.
        return Single.zip(singleList, ZeroResultFunction.INSTANCE);
    }

    public StoreClubsFunction(DownloadClubsTask task) {
        this.task = task;
    }
}
