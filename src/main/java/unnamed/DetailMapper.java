/*
 * Rx mapping function whose two defined variants behave the same. The incoming Member is ignored,
 * and the function returns ElriTecUpdater.updateElriTecData for the stored presenter and the
 * Member captured at construction. Other variants throw.
 */
package unnamed;

import app.elritec.mapper.Member;
import coach.client.update.ElriTecUpdater;
import rx.functions.Func1;

public final class DetailMapper<T, R> implements Func1 {
    public final Object item;
    public final Object presenter;
    public final int variant;

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Member member = (Member) obj;
                return ElriTecUpdater.updateElriTecData((ElriTecUpdater) this.presenter, (Member) this.item);
            }
            throw null;
        }
        Member member2 = (Member) obj;
        return ElriTecUpdater.updateElriTecData((ElriTecUpdater) this.presenter, (Member) this.item);
    }

    /**
     * The second argument becomes the ElriTecUpdater and the third the Member; both are cast only
     * when call runs.
     */
    public DetailMapper(int i, Object obj, Object obj2) {
        this.variant = i;
        this.presenter = obj;
        this.item = obj2;
    }
}
