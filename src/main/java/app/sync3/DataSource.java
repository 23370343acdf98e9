/*
 * Declares the cleanup and distance operations a sync data source exposes as Single results.
 */
package app.sync3;

import app.club.mapper.Club;

import rx.Single;

import java.util.List;

public interface DataSource {
    Single<Number> softCleanLocalizedData();

    Single<Integer> cleanClubLinkedData(List<Club> clubs);

    Single<Number> fetchDistance();

    Single<Number> hardClean();
}
