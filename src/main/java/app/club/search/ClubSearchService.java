/*
 * Retrofit declaration of a GET to v1/club/search, filtered by club id, a latitude and longitude
 * bounding box, and service names.
 */
package app.club.search;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import velrato.android.common.domain.api.club.response.ClubV1ApiResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ClubSearchService {

    /**
     * encoded = true stops Retrofit from escaping the values again, and each services entry
     * becomes its own services[] parameter. The Continuation makes this a Kotlin suspend call
     * returning Response<ClubV1ApiResponse>.
     */
    @GET("v1/club/search")
    public abstract Object searchClubs(
            @Query(value = "club_id", encoded = true) long clubId,
            @Query(value = "north_latitude", encoded = true) double northLatitude,
            @Query(value = "south_latitude", encoded = true) double southLatitude,
            @Query(value = "east_longitude", encoded = true) double eastLongitude,
            @Query(value = "west_longitude", encoded = true) double westLongitude,
            @Query(value = "services[]", encoded = true) List<String> services,
            Continuation<? super Response<ClubV1ApiResponse>> continuation);
}
