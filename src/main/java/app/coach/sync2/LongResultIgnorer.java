/*
 * Do-nothing onNext handler, used where only the completion and the errors of a sync chain matter.
 */
package app.coach.sync2;

public final class LongResultIgnorer<T> implements rx.functions.Action1<Long> {
    public static final LongResultIgnorer INSTANCE = new LongResultIgnorer<>();

    public LongResultIgnorer() {
    }

    @Override
    public void call(Long l) {
    }
}
