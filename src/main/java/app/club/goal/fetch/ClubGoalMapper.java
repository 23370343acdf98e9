/*
 * A raw RxJava function that casts its argument to ResponseData and returns it unchanged, shared
 * through one static instance.
 */
package app.club.goal.fetch;

import app.api.response.ResponseData;

import rx.functions.Func1;

public final class ClubGoalMapper<T, R> implements Func1 {
    public static final ClubGoalMapper INSTANCE = new ClubGoalMapper<>();

    @Override
    public Object call(Object response) {
        return (ResponseData) response;
    }
}
