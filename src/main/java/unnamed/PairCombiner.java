/*
 * An RxJava Func1 that maps each incoming item to the result of ElriTecUpdater.clearProEnd for a
 * stored updater and member. Codes 0 and 1 make the same call and never use the input's value. The
 * cast still requires the input to be a Boolean.
 */
package unnamed;

import coach.client.update.ElriTecUpdater;
import app.elritec.mapper.Member;
import rx.functions.Func1;

public final class PairCombiner<T, R> implements Func1<T, R> {
    public final int action;
    public final Object updater;
    public final Object member;

    public PairCombiner(int action, Object updater, Object member) {
        this.action = action;
        this.updater = updater;
        this.member = member;
    }

    @Override // Func1
    public final R call(T t) {
        int action = this.action;
        if (action == 0) {
            Boolean value = (Boolean) t;
            return (R) ElriTecUpdater.clearProEnd((ElriTecUpdater) this.updater, (Member) this.member);
        } else if (action == 1) {
            Boolean value = (Boolean) t;
            return (R) ElriTecUpdater.clearProEnd((ElriTecUpdater) this.updater, (Member) this.member);
        } else {
            // Other codes throw a NullPointerException.
            throw null;
        }
    }
}
