package velrato.android.common.domain.club.repository;

import app.club.mapper.Club;

import d3.j;

import java.util.List;

/**
 * Source of the clubs list.
 */
public interface ClubRepository {

    j<List<Club>> getClubs();
}
