/*
 * Maps any input to the fixed club id given at construction, ignoring the input.
 */
package app.coach.sync;

import rx.functions.Func1;

public final class ClubIdFunc<T, R> implements Func1 {

    @Override
    public Object call(Object value) {
        return clubId;
    }

    public ClubIdFunc(long clubId) {
        this.clubId = clubId;
    }

    public final long clubId;
}
