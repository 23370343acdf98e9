package app.schedule.detail.presenter;

import o1.o;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * Despite the name, this passes the received string to the view's showLocation.
 */
public final class ShowEventErrorFunction extends j implements l<String, o> {
    public final EventDetailPresenter owner;

    public ShowEventErrorFunction(EventDetailPresenter eventDetailPresenter) {
        super(1);
        this.owner = eventDetailPresenter;
    }

    @Override
    public o invoke(String str) {
        EventDetailPresenter.EventDetailView view = EventDetailPresenter.access$requireView(this.owner);
        i.d(str, "it");
        // requireView is read first, so a detached view fails before the null check on the string.
        view.showLocation(str);
        return o.a;
    }
}
