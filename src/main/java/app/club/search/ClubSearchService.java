package app.club.search;

import c3.b0;
import c3.i0.f;
import c3.i0.r;

import velrato.android.common.domain.api.club.response.ClubV1ApiResponse;

import java.util.List;

import o1.t.Continuation;

/**
 * Suspend-style retrofit endpoint searching clubs inside a latitude and longitude bounding box.
 */
public interface ClubSearchService {

    @f("v1/club/search")
    public abstract Object searchClubs(
            @r(value = "club_id", encoded = true) long clubId,
            @r(value = "north_latitude", encoded = true) double northLatitude,
            @r(value = "south_latitude", encoded = true) double southLatitude,
            @r(value = "east_longitude", encoded = true) double eastLongitude,
            @r(value = "west_longitude", encoded = true) double westLongitude,
            @r(value = "services[]", encoded = true) List<String> services,
            Continuation<? super b0<ClubV1ApiResponse>> continuation);
}
