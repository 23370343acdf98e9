/*
 * Presenter for a coach's client detail screen: it loads the selected member into the view, builds
 * the list of ways to contact them, tracks tab analytics and starts or follows the client sync.
 * attachView must run first, because the loading callbacks use the view and startClientSync needs
 * the activity cast from it. loadSelectedClient sends the member to ClientSelectedCallback, and
 * loadGoals reloads that member and then subscribes the goal load. subscribeToSync listens on four
 * SyncBus streams, and each of them ends in refreshView. Each Rx subscription made here is added
 * to the shared subscriptions set.
 */
package app.coach.activation.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.core.util.Gender;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.account.data.error.ApiException2;
import g.a.b.a.f.capture.PhotoCapture;
import app.coach.client.goals.GoalLoader;
import app.coach.client.picture.MemberPictureInteractor;
import app.intent.IntentLauncher;
import app.coach.activation.model.ContactMethod;
import app.coach.data.SelectedElriTecQuery;
import app.elritec.mapper.Member;
import app.home.tabs.HomeTab;
import app.home.tabs.HomeTabsInteractor;
import app.diary.WeekDiaryBus;
import app.userprofile.UserProfileManager;
import app.club.mapper.ClubFeatureFlags;
import app.sync4.SyncBus;
import app.sync.worker.SyncTaskScheduler;
import app.sync.worker.WorkInfoObserver;
import app.core.view.ViewUtils;
import app.deeplink.Navigator;
import app.network.NetworkDetector;
import memberpermissions.mapping.MemberPermissionsRepository;
import g.a.b.a.f.capture.PhotoCapture.ActivityHost;
import app.common.di.ResourceResolver;
import app.sync.flow.FitnessSyncType;
import app.common.bitmap.BitmapResizer;
import app.base3.LifecycleScopeActivity;
import app.units.Timestamp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.functions.Action1;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements ActivityHost so that photo capture can start activities through this presenter, and
 * startActivityForResult passes them on to the view.
 */
public final class ElriTecDetailPresenter extends LifecycleScopeActivity implements ActivityHost {
    public List<HomeTab> navigationItems;
    public boolean navigationItemsShown;
    /**
     * Index of the open tab, read only by trackTabSelected: 0 to 3 map to named screens, and any
     * other value maps to the account screen.
     */
    public int selectedTab;

    /**
     * Starts empty and is replaced with a new list each time a non-null member loads, so methods
     * from an earlier member never remain.
     */
    public List<ContactMethod> contactMethods = new ArrayList<ContactMethod>();
    /**
     * Set only when the loaded member is non-null, so a null result keeps the previous member.
     */
    public Member elriTec;
    /**
     * Looked up in the package manager to decide whether the WHATSAPP contact method is offered.
     */
    public final String whatsAppPackageName = "com.whatsapp";

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public AnalyticsTracker analyticsInteractor;
    public SelectedElriTecQuery elriTecRepository;
    public GoalLoader elriTecGoalInteractor;
    public Navigator navigator;
    public NetworkDetector networkDetector;
    public MemberPermissionsRepository memberPermissionsRepository;
    public HomeTabsInteractor navigationFabInteractor;
    public BitmapResizer tracker;
    public MemberPictureInteractor clientRepository;
    public ClubFeatureFlags clubFeatures;
    public ResourceResolver resourceRetriever;
    public SyncBus syncBus;
    public SyncTaskScheduler syncWorkerManager;
    public IntentLauncher externalActionHandler;
    public UserProfileManager userDetails;

    /**
     * Assigned in attachView; startClientSync throws if it is still null.
     */
    public AppCompatActivity activity;
    public ElriTecDetailView view;
    public PhotoCapture imagePickerController;
    public WeekDiaryBus weekDiaryBus;

    /**
     * Screen contract; attachView also casts the implementation to AppCompatActivity, so an
     * implementation must also be that class.
     */
    public interface ElriTecDetailView {
        void showCallButton();

        void hideCallButton();

        void setName(String str);

        void setGender(Gender gender);

        void setAge(String str);

        void setProfileImage(String str);

        void dismiss();

        void showNoContactOptions();

        void showRetryView();

        void showLoadingFailed();

        void showError();

        void showContactMethods(List<ContactMethod> list);

        void startActivityForResult(Intent intent, int i);

        void showSyncError();

        void showToolbar();

        void showTabs();

        void showContent();

        void updateSelection();

        void setNavigationItems(List<HomeTab> list);

        PackageManager getPackageManager();

        Timestamp getCurrentState();

        void refreshDetails();

        boolean canEditClient();

        void hideNavigationItems();

        void hideLoader();

        void setClientDetails(Gender gender, String firstName, String email);

        void showMessage(String message);
    }

    /**
     * Shared end step of every sync-bus callback: hide the loader first, then redraw the details.
     */
    public static final void refreshView(ElriTecDetailPresenter presenter) {
        presenter.view.hideLoader();
        presenter.view.refreshDetails();
    }

    /**
     * Maps a loaded member onto the view and the contact list; a null member changes nothing and
     * still returns Unit.
     */
    private static final class ClientSelectedCallback extends Lambda<Unit> implements Function1<Member, Unit> {

        private final ElriTecDetailPresenter presenter;

        public ClientSelectedCallback(ElriTecDetailPresenter presenter) {
            super(1);
            this.presenter = presenter;
        }

        @Override
        public Unit invoke(Member member) {
            if (member != null) {
                presenter.elriTec = member;
                boolean hasMobile;
                // Example: username "a@b", empty city and clubCode "12" give [EMAIL, CALL]; a
                // non-empty city with WhatsApp installed gives [EMAIL, CALL, TEXT, WHATSAPP].
                boolean hasEmail = !TextUtils.isEmpty(member.username);
                hasMobile = !TextUtils.isEmpty(member.city);
                boolean hasPhone = !TextUtils.isEmpty(member.clubCode);
                boolean isWhatsAppInstalled = false;
                String whatsAppPackageName = presenter.whatsAppPackageName;
                PackageManager packageManager = presenter.view.getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, so
                    // reaching the next line means WhatsApp is installed.
                    packageManager.getPackageInfo(whatsAppPackageName, PackageManager.GET_ACTIVITIES);
                    isWhatsAppInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // WhatsApp is not installed
                }

                // The order of the adds below is the order passed to the view.
                presenter.contactMethods = new ArrayList<ContactMethod>();

                if (hasEmail) {
                    presenter.contactMethods.add(ContactMethod.EMAIL);
                }
                // CALL needs either field, while TEXT and WHATSAPP need the city field.
                if (hasMobile || hasPhone) {
                    presenter.contactMethods.add(ContactMethod.CALL);
                }
                if (hasMobile) {
                    presenter.contactMethods.add(ContactMethod.TEXT);
                }
                if (hasMobile && isWhatsAppInstalled) {
                    presenter.contactMethods.add(ContactMethod.WHATSAPP);
                }

                // The call button depends only on isActive, not on whether CALL is in
                // contactMethods.
                if (member.isActive) {
                    presenter.view.showCallButton();
                } else {
                    presenter.view.hideCallButton();
                }

                member.getAvatarUrlOrDefault();
                String avatarUrl = member.getAvatarUrlOrDefault();
                Intrinsics.checkNotNull(avatarUrl);
                presenter.view.setProfileImage(avatarUrl);
                presenter.view.setName(member.firstName + " " + member.lastName);
                Integer age = member.getAge();
                // With a null age setAge is not called, so the view keeps whatever age it showed
                // before; age 34 formats the resource with "34".
                if (age != null) {
                    presenter.view.setAge(presenter.resourceRetriever.getFormattedStringWithArg(R.string.coach_client_age, String.valueOf(age.intValue())));
                }
                // Gender is shown only when the club does not hide all gender options and the
                // member has a gender.
                if (!presenter.clubFeatures.isAllGenderOptionsHidden()) {
                    Gender gender = member.gender;

                    if (gender != null) {
                        presenter.view.setGender(gender);
                    }
                }
                // Only the empty case is signalled; nothing here hides the no-contact view when
                // methods exist.
                if (presenter.contactMethods.isEmpty()) {
                    presenter.view.showNoContactOptions();
                }
                // A member without an email is passed on with an empty email when the view allows editing.
                if (presenter.view.canEditClient()) {
                    String email = member.username != null ? member.username : "";
                    Intrinsics.checkNotNull(email);
                    presenter.view.setClientDetails(member.gender, member.firstName, email);
                }

            }
            return Unit.INSTANCE;
        }
    }

    /** The screen is both the view and the activity that runs the client sync. */
    public final void attachView(ElriTecDetailView view) {
        this.view = view;
        // Throws ClassCastException if the view is not an AppCompatActivity.
        this.activity = (AppCompatActivity) view;
    }

    public final void loadSelectedClient() {
        rx.Single<Member> selected = this.elriTecRepository.findSelectedElriTec();
        Intrinsics.d(selected, "elriTecRepository.findSelected()");

        // The result goes to ClientSelectedCallback, which updates the view only when the member
        // is non-null.
        Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(selected), new ClientSelectedCallback(this));
        this.subscriptions.add(subscription);
    }


    public final void loadGoals() {
        // Reloads the member before the goals so that the header and goals refresh together; each
        // call adds two more subscriptions.
        loadSelectedClient();
        Subscription subscription = ViewUtils.subscribe(this.elriTecGoalInteractor.loadGoalWithMedicalInfo(),
                new ElriTecLoadHandler(this));
        this.subscriptions.add(subscription);
    }

    public void trackTabSelected() {
        AnalyticsScreen screen;
        // Example: selectedTab 2 tracks NOTES, while 4 or -1 falls to ACCOUNT.
        switch (this.selectedTab) {
            case 0:
                screen = AnalyticsScreen.COACH_CLIENT_DETAIL_PLAN;
                break;
            case 1:
                screen = AnalyticsScreen.COACH_CLIENT_DETAIL_PERFORMANCE;
                break;
            case 2:
                screen = AnalyticsScreen.COACH_CLIENT_DETAIL_NOTES;
                break;
            case 3:
                screen = AnalyticsScreen.COACH_CLIENT_DETAIL_COACHING;
                break;
            default:
                screen = AnalyticsScreen.COACH_CLIENT_DETAIL_ACCOUNT;
        }
        this.analyticsInteractor.trackScreen(screen);
    }

    public final void hideNavigationItems() {
        // The flag is set before the view call, so it records the requested state even while the
        // view updates.
        this.navigationItemsShown = false;
        this.view.hideNavigationItems();
    }

    public final void showNavigationItems() {
        this.navigationItemsShown = true;
        this.view.setNavigationItems(this.navigationItems);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        Intrinsics.e(intent, "intent");
        // Forwarding means activity results arrive at the view, not at this presenter.
        this.view.startActivityForResult(intent, requestCode);
    }

    public final void subscribeToSync() {
        // Index 0 and index 1 take the same branch in SyncEventCallback, so progress and
        // completion both only refresh the view.
        subscriptions.add(this.syncBus.subscribe(SyncBus.progressSubject, new SyncEventCallback<>(0, this)));
        subscriptions.add(this.syncBus.subscribe(SyncBus.completeSubject, new SyncEventCallback<>(1, this)));
        // A sync error also only hides the loader and refreshes; the event object is cast and then
        // not used further.
        subscriptions.add(this.syncBus.subscribe(SyncBus.errorSubject, new Action1() {
            @Override
            public void call(Object event) {
                ApiException2 apiException4 = (ApiException2) event;
                refreshView(ElriTecDetailPresenter.this);
            }
        }));
        subscriptions.add(this.syncBus.subscribe(SyncBus.syncStateSubject, new ElriTecSyncListener() {
            @Override
            public void onSyncFinished() {
                refreshView(ElriTecDetailPresenter.this);
                // After a finished sync the member and goals are loaded again, so the screen shows
                // synced data.
                ElriTecDetailPresenter.this.loadGoals();
            }
        }));
    }

    /**
     * Looks up the unique work for the selected-client sync type: if a run is enqueued or running
     * it observes that run, otherwise it enqueues a new one, so two syncs of this type are not
     * queued together.
     */
    public final void startClientSync() {
        try {
            SyncTaskScheduler syncTaskScheduler = this.syncWorkerManager;
            AppCompatActivity appCompatActivity = this.activity;
            // Without attachView the activity is null and this step throws.
            if (appCompatActivity == null) {
                Intrinsics.m("activity");
                throw null;
            }
            LifecycleOwner lifecycleOwner = appCompatActivity;
            SyncTaskScheduler.SyncTaskInfo selectedClientSyncTaskInfo = FitnessSyncType.COACH_SELECTED_CLIENT_SYNC.getType();
            if (syncTaskScheduler == null) {
                throw null;
            }
            Intrinsics.e(lifecycleOwner, "lifecycleOwner");
            Intrinsics.e(selectedClientSyncTaskInfo, "type");
            Context mContext = syncTaskScheduler.context;
            // A scheduler with no context throws here, before WorkManager is reached.
            if (mContext == null) {
                Intrinsics.m("context");
                throw null;
            }
            WorkManager workManager = WorkManager.getInstance(mContext);
            Intrinsics.d(workManager, "WorkManager.getInstance(context)");
            String syncType = selectedClientSyncTaskInfo.getSyncType().getType();
            // Future.get blocks the calling thread until WorkManager returns the states, and it
            // can throw checked exceptions that the outer catch rethrows.
            List<WorkInfo> list = workManager.getWorkInfosForUniqueWork(syncType).get();
            Intrinsics.d(list, "states");
            boolean anyRunning;
            // No earlier work under this name means nothing is pending, so the else branch
            // enqueues.
            if (list.isEmpty()) {
                anyRunning = false;
            }
            else {
                Iterator<WorkInfo> iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        anyRunning = false;
                        break;
                    }
                    WorkInfo workInfo = iterator.next();
                    Intrinsics.d(workInfo, "it");
                    // WorkInfo.State orders ENQUEUED and RUNNING first, so SUCCEEDED, FAILED,
                    // BLOCKED and CANCELLED runs do not count; for example [SUCCEEDED, RUNNING]
                    // stops at the second entry with true.
                    int ordinal = workInfo.getState().ordinal();
                    // ENQUEUED or RUNNING
                    if (ordinal == 0 || ordinal == 1) {
                        anyRunning = true;
                        break;
                    }
                }
            }
            if (anyRunning) {
                // A sync is already pending, so follow it instead of enqueueing another one
                LiveData<List<WorkInfo>> workInfoListLiveData = workManager.getWorkInfosForUniqueWorkLiveData(syncType);
                Intrinsics.d(workInfoListLiveData, "workManager.getWorkInfos\u2026queWorkLiveData(syncType)");
                // LiveData stops calling the observer once the activity is destroyed, so the
                // observation ends with the screen.
                workInfoListLiveData.observe(lifecycleOwner, new WorkInfoObserver(syncTaskScheduler, workInfoListLiveData, selectedClientSyncTaskInfo));
            } else {
                syncTaskScheduler.enqueueSyncTask(selectedClientSyncTaskInfo);
            }
        } catch (Throwable throwable) {
            // The throwable is rethrown unchanged, without wrapping, whether it is checked or
            // unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from Future.get() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without a
        // ClassCastException; the return type only lets callers write throw.
        throw (T) thrown;
    }

}
