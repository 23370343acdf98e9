/*
 * The repository is read from the owning CalraTixSync at every call, so it must be injected before
 * the first subscription. The handler is given this object and the incoming subscriber, and
 * reaches the downloader through owner.
 */
package elritec.calratix;

import app.coach.data.SelectedElriTecQuery;
import app.core.view.ViewUtils;
import rx.Single;
import rx.SingleSubscriber;
import o1.v.c.Intrinsics;

/**
 * Looks up the selected coach client for each subscription and hands the result to
 * CalraTixResultHandler.
 */
public final class CalraTixSubscriber<T> implements Single.OnSubscribe {
    public final CalraTixSync owner;

    @Override
    public void call(Object subscriber) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) subscriber;
        SelectedElriTecQuery repository = this.owner.elriTecRepository;
        if (repository == null) {
            Intrinsics.m("elriTecRepository");
        }

        // Each subscription starts a new lookup, so repeated subscribes each run their own sync.
        Single selected = repository.findSelectedElriTec();
        Intrinsics.d(selected, "elriTecRepository.findSelectedElriTec()");
        ViewUtils.subscribe(selected, new CalraTixResultHandler(this, singleSubscriber));
    }

    public CalraTixSubscriber(CalraTixSync owner) {
        this.owner = owner;
    }
}
