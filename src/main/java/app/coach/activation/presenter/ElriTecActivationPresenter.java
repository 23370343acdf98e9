/*
 * Drives the coach-client activation screen. refresh chooses between an offline selection update,
 * a missing-client message, or a coach-clients sync; activate fetches an invite code and opens the
 * manual activation screen. On the sync path, a CoachClientsLoader on the sync bus requests the
 * member invite once the all-clients state arrives, and SyncSuccessHandler or SyncErrorHandler
 * finishes the round. attachView must run before activate or refresh, because both call the view.
 * The elriTec field, filled by ElriTecSetter, decides both refresh's branch and whether a
 * successful invite saves the client.
 */
package app.coach.activation.presenter;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.account.data.error.ApiException;
import app.base3.LifecycleScopeHolder;
import app.club.member.request.ClubMemberInviteCodeRequest;
import app.coach.activation.ActivateElriTecDependencies;
import app.coach.activation.CardEvents;
import app.coach.activation.InviteCodeMapper;
import app.coach.data.SelectedElriTecQuery;
import app.elritec.mapper.Member;
import app.network.NetworkDetector;
import app.core.view.ViewUtils;
import app.login.webview.ManualActivationActivity;
import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;
import app.sync4.SyncBus;
import app.sync4.SyncStateAction;
import app.userprofile.UserProfileManager;
import rx.Single;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class ElriTecActivationPresenter extends LifecycleScopeHolder {

    public interface View {
        void showProgress();
        void updateSelection();
        void showError(Throwable throwable);
        void showRetry();
        void showElriTecName(String name);
        void hideProgress();
        void showMissingElriTec();
    }

    public View view;
    public Navigator navigator;
    public UserProfileManager userDetails;
    public CardEvents activateClientBus;
    public NetworkDetector networkDetector;
    public ActivateElriTecDependencies elriTecActivationInteractor;
    public SelectedElriTecQuery elriTecDao;
    public SyncBus syncBus;
    public SyncTaskScheduler syncWorkerManager;

    /**
     * Long-lived subscriptions: invite-code requests, sync error listeners and client saves.
     * refresh never clears these.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Subscriptions for one sync round: the bus listener and its member invite request. They are
     * cleared at the start of each refresh and by SyncSuccessHandler.
     */
    public CompositeSubscription syncSubscriptions = new CompositeSubscription();

    public Member elriTec;

    public final void attachView(View view) {
        this.view = view;
    }

    public static final View getView(ElriTecActivationPresenter presenter) {
        return presenter.view;
    }

    /**
     * The member ID comes from the user profile here, while CoachClientsLoader reads it from the
     * interactor's preferences; the club ID comes from those preferences in both. Progress is
     * hidden on both success and failure.
     */
    public final void activate() {
        long memberId = userDetails.getElriTecMemberId();
        view.showProgress();
        long clubId = elriTecActivationInteractor.preferences.getClubId();
        Single invite = elriTecActivationInteractor.dataCache.apiService
                .executeApiRequest(new ClubMemberInviteCodeRequest(clubId, memberId))
                .map(InviteCodeMapper.INSTANCE);
        Subscription subscription = ViewUtils.applySchedulers(invite)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String activationCode) {
                        view.hideProgress();
                        Activity activity = navigator.activity;
                        Intent intent = new Intent(activity, ManualActivationActivity.class);
                        intent.putExtra("extra_activation_key", activationCode);
                        // Request code 10 is the value the result callback receives for this
                        // launch.
                        navigator.startActivityForResult(intent, 10, null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideProgress();
                        view.showError(throwable);
                    }
                });
        subscriptions.add(subscription);
    }

    public final void refresh() {
        // Drops the previous round's loader first, so a repeated refresh does not leave two
        // listeners that each send an invite request.
        syncSubscriptions.clear();
        if (!networkDetector.isConnected()) {
            view.updateSelection();
        } else if (elriTec == null || !TextUtils.isEmpty(elriTec.username)) {
            SyncStateAction listener = new CoachClientsLoader(this);
            Subscription subscription = syncBus.subscribe(SyncBus.syncStateSubject, listener);
            syncSubscriptions.add(subscription);
            // The error listener goes into subscriptions, not syncSubscriptions. The clear above
            // therefore leaves earlier listeners in place, and each online refresh adds one more.
            subscribeToSyncUpdates();
            startSyncWorker();
        } else {
            view.showMissingElriTec();
        }
    }

    public final void subscribeToSyncUpdates() {
        Action1<ApiException> errorListener = new Action1<ApiException>() {
            @Override
            public void call(ApiException e) {
                view.hideProgress();
                view.updateSelection();
            }
        };
        Subscription subscription = syncBus.subscribe(SyncBus.errorSubject, errorListener);
        subscriptions.add(subscription);
    }


    /**
     * The progress shown here is hidden later by SyncSuccessHandler, SyncErrorHandler, or the sync
     * error listener.
     */
    public final void startSyncWorker() {
        view.showProgress();
        app.sync.worker.SyncTaskScheduler.SyncTaskInfo type = FitnessSyncType.COACH_CLIENTS_SYNC.getType();
        // the second argument is left at its default value
        syncWorkerManager.enqueueSyncTask(type);
    }

}
