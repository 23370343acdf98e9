/*
 * A Func1 step that writes the given member through the presenter's selected-client store and then
 * emits Unit, so the chain can go on after the local save.
 */
package app.coach.addclient.presenter;

import app.elritec.mapper.Member;
import kotlin.Unit;
import rx.functions.Func1;

// Stores the coach client locally; the incoming value is ignored.
public final class SaveElriTecAction<T, R> implements Func1 {
    @Override
    public Object call(Object value) {
        this.presenter.elriTecDataMapper.saveSelectedElriTec(this.elriTec);
        // Unit only marks that the save finished. Later steps receive no data from it.
        return Unit.INSTANCE;
    }

    public final AddElriTecPresenter presenter;
    public final Member elriTec;

    public SaveElriTecAction(AddElriTecPresenter presenter, Member elriTec) {
        this.presenter = presenter;
        this.elriTec = elriTec;
    }
}
