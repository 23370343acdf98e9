/*
 * Contract for loading the list of clubs as one RxJava Single.
 */
package velrato.android.common.domain.club.repository;

import app.club.mapper.Club;

import rx.Single;

import java.util.List;

public interface ClubRepository {

    Single<List<Club>> getClubs();
}
