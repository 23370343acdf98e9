/*
 * Chooses which request feeds fetchClubs. When the is_login_restricted_to_club resource flag is
 * set, it sends a branded request carrying the club id from AppSettings. Otherwise it sends a
 * plain ClubRequest with no club parameter.
 */
package app.challenge.list;

import rx.Single;

import velrato.android.virtuagym.pro.pft.R;

import app.common.di.ResourceResolver;
import velrato.android.common.domain.club.repository.ClubRepository;
import velrato.android.common.domain.club.repository.ClubRepositoryImpl;
import club.rentarex.ClubRequest;
import app.club.mapper.Club;
import app.startup.AppSettings;
import app.challenge.branded.BrandedAppChallengeRequest;

import java.util.List;

public class ChallengeListRepository extends ClubRepositoryImpl implements ClubRepository {
    public ResourceResolver resourceRetriever;

    @Override
    public Single<List<Club>> getClubs() {
        if (this.resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club)) {
            // AppSettings.clubId is read on every call, so a changed club id applies to the next
            // getClubs.
            int clubId = AppSettings.clubId;
            return fetchClubs(new BrandedAppChallengeRequest(clubId));
        }
        return fetchClubs(new ClubRequest());
    }
}
