package app.core.common.domain.sync.task.club;

import app.userprofile.UserProfileManager;
import app.core.common.domain.data.club.ClubDataMapper;
import app.core.common.domain.data.club.operation.InsertClubsOperation;
import app.core.common.domain.data.clubcontent.operation.InsertClubSubscribedContentOperation;
import app.core.common.domain.data.clubfeature.operation.InsertClubFeaturesOperation;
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
        ClubDataMapper clubDataMapper = task.clubDataMapper;
        for (Club club : (List<Club>) list) {
            // Only the club whose remote id equals the configured primary club id is kept in the
            // preferences; several matches each overwrite the one before.
            if (club.remoteId == ClubConfig.getPrimaryClubId()) {
                clubDataMapper.clubPreferences.savePrimaryClub(club);
            }
        }
        // Clubs and their features are inserted in parallel; the zip below waits for every insert
        // and fails if any of them fails.
        singles[0] = new InsertClubsOperation(list).execute();
        singles[1] = new InsertClubFeaturesOperation(list).execute();
        List singleList = new ArrayList<>(Arrays.asList(singles));
        UserProfileManager userDetails = task.userDetails;
        // Coaches skip the subscribed content, so the zip then holds two inserts instead of three.
        if (!userDetails.isCoach()) {
            singleList.add(new InsertClubSubscribedContentOperation(list).execute());
        }
        // The insert results are dropped and 0 is emitted, so the next step only learns that
        // storing finished.
        return Single.zip(singleList, ZeroResultFunction.INSTANCE);
    }

    public StoreClubsFunction(DownloadClubsTask task) {
        this.task = task;
    }
}
