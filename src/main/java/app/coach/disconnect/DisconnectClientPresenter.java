package app.coach.disconnect;

import java.util.Collections;

import app.api.response.ResponseData;
import app.base2.BaseApplication;
import app.coach.client.db.DeleteElriTec;
import app.coach.data.SelectedElriTecQuery;
import app.core.view.ViewUtils;
import app.elritec.mapper.Member;
import app.network.NetworkDetector;
import g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository;
import rx.Single;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the disconnect client card: removes the logged-in coach from the selected client's
 * coaches on the server, then deletes the client's local row. Offline, only the error is shown.
 */
public final class DisconnectClientPresenter {

    public NetworkDetector networkDetector;
    public SelectedElriTecQuery elriTecRepository;
    public ClubMemberCoachesRepository clubMemberCoachesRepository;
    public DisconnectClientView view;

    /** The running disconnect request; the account tab clears it when it pauses. */
    public final CompositeSubscription disposables = new CompositeSubscription();

    public interface DisconnectClientView {
        void showError();

        void onClientDisconnected();

        /** The card tapped while online: it shows what disconnecting does. */
        void showEmptyState();
    }

    public final void disconnectClient() {
        if (!networkDetector.isConnected()) {
            view.showError();
            return;
        }
        // The logged-in coach's member id, read as FetchElriTecMemberAction reads it.
        final long coachMemberId = BaseApplication.appPrefs.prefs.getLong("member.member_id", 0L);
        Single<Integer> disconnected = elriTecRepository.findSelectedElriTec().flatMap(new Func1<Member, Single<Integer>>() {
            @Override
            public Single<Integer> call(final Member elriTec) {
                // Member keeps the client's club id in createdAt and its remote member id in trainerId.
                return clubMemberCoachesRepository.deleteCoach(elriTec.createdAt, elriTec.trainerId, coachMemberId)
                        .flatMap(new Func1<ResponseData, Single<Integer>>() {
                            @Override
                            public Single<Integer> call(ResponseData response) {
                                return new DeleteElriTec(Collections.singletonList(elriTec)).asSingle();
                            }
                        });
            }
        });
        disposables.add(ViewUtils.applySchedulers(disconnected).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer deleted) {
                view.onClientDisconnected();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                view.showError();
            }
        }));
    }
}
