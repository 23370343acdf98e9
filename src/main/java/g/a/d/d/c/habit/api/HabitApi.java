/*
 * Retrofit interface for a user's habits inside a club, in suspend form where each method takes a
 * Continuation and returns Object. Create and update both answer with HabitPostResponse. The list
 * call is paged and asks only for changes since a timestamp.
 */
package g.a.d.d.c.habit.api;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import velrato.android.common.domain.api.habit.requestbody.HabitPutRequestBody;
import velrato.android.common.domain.api.habit.requestbody.HabitRequestBody;
import velrato.android.common.domain.api.habit.response.HabitListGetResponse;
import velrato.android.common.domain.api.habit.response.HabitPostResponse;

import kotlin.coroutines.Continuation;

public interface HabitApi {

    /**
     * Addresses one habit by its guid. With encoded = true the guid goes into the path unescaped,
     * so it must already be path-safe.
     */
    @PUT("clubs/{club_id}/habits/users/{user_id}/{habit_guid}")
    Object updateHabit(
            @Body HabitPutRequestBody habitUpdate,
            @Path(value = "club_id", encoded = true) long clubId,
            @Path(value = "user_id", encoded = true) long userId,
            @Path(value = "habit_guid", encoded = true) String habitGuid,
            Continuation<? super Response<HabitPostResponse>> continuation);

    /**
     * POSTs to the collection path without a guid, and the body carries the new habit.
     */
    @POST("clubs/{club_id}/habits/users/{user_id}")
    Object createHabit(
            @Body HabitRequestBody newHabit,
            @Path(value = "club_id", encoded = true) long clubId,
            @Path(value = "user_id", encoded = true) long userId,
            Continuation<? super Response<HabitPostResponse>> continuation);

    /**
     * Here the size parameter is page_size, not max_results as in the group endpoints. Club 7,
     * user 3, from 0, page 1 and size 50 give
     * clubs/7/habits/users/3?sync_from=0&page=1&page_size=50.
     */
    @GET("clubs/{club_id}/habits/users/{user_id}")
    Object getHabits(
            @Path(value = "club_id", encoded = true) long clubId,
            @Path(value = "user_id", encoded = true) long userId,
            @Query(value = "sync_from", encoded = true) long timestamp,
            @Query(value = "page", encoded = true) int page,
            @Query(value = "page_size", encoded = true) int pagesize,
            Continuation<? super Response<HabitListGetResponse>> continuation);
}
