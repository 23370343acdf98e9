package app.club.goal.fetch;

import app.api.response.ResponseData;

import d3.t.g_2;

/**
 * Singleton mapper that passes the response through unchanged, cast to ResponseData.
 */
public final class ClubGoalMapper<T, R> implements g_2 {
    public static final ClubGoalMapper INSTANCE = new ClubGoalMapper<>();

    @Override
    public Object call(Object response) {
        // A response that is not ResponseData makes this cast throw ClassCastException.
        return (ResponseData) response;
    }
}
