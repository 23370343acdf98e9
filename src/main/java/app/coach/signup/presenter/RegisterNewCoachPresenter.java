/*
 * Runs coach registration in a chain of Rx calls. onCreateAccount collects the sign-up data and
 * signs in; SignUpResultAction then calls registerNewCoach, which updates the user profile and, on
 * success, sends the business and survey data as a coaching request handled by LoginResultAction
 * or ErrorHandlerAction. freemiumCoach is the shared state, written by onCreateAccount and read at
 * both stages of registerNewCoach. Every subscription is kept in subscriptions. Most failures
 * after sign-in log out, but an unsuccessful coaching response does not. SwitchClubTask ends the
 * flow through onSwitchClubFinished.
 */
package app.coach.signup.presenter;

import android.text.TextUtils;

import app.analytics.AnalyticsTracker;
import app.freemium.module.FreemiumCoachingModule;
import app.api.response.ResponseData;
import app.auth.AuthProvider;
import app.base3.LifecycleScopeHolder;
import velrato.android.virtuagym.presentation.screen.coach.register.flow.basicinfo.presenter.RegisterCoachBasicInfoPresenter;
import app.coach.register.model.FreemiumCoachSignUp;
import app.coach.feature.ClientCountRange;
import app.coach.feature.CoachingFeature;
import app.base2.BaseApplication;
import app.prefs.UserPreferences;
import auth.AuthenticationResult;
import app.coach.register.model.RegisterNewCoachInteractor;
import app.coach.register.model.TriggerSubjects;
import app.coach.selection.CoachSelectionPresenter;
import app.coach.sync.ClubSwitchCoordinator;
import app.core.util.Gender;
import app.core.view.ViewUtils;
import app.freemium.body.FreemiumCoachingBody;
import app.freemium.request.FreemiumCoachingRequest;
import app.measure.quantity.ProfileMapper;
import app.measure.quantity.UserProfile;
import app.sync.worker.SyncTaskScheduler;
import app.sync4.SyncBus;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import velrato.android.common.domain.api.user.requester.UserRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import o1.v.c.Intrinsics;

public final class RegisterNewCoachPresenter extends LifecycleScopeHolder {


    /**
     * Set by loadFreemiumCoach, replaced in full by onCreateAccount, and read by registerNewCoach
     * and its profile callback.
     */
    public FreemiumCoachSignUp freemiumCoach;
    public RegisterNewCoachInteractor registerNewCoachInteractor;
    public AuthProvider sessionHandler;
    /**
     * Used by SwitchClubTask when the highest coach club id differs from the current club.
     */
    public ClubSwitchCoordinator switchClubCoach;
    public SyncBus syncBus;
    /**
     * Receives the LOGIN_SYNC task once the coaching request succeeds.
     */
    public SyncTaskScheduler syncWorkerManager;
    /**
     * Holds the subscriptions this presenter and its actions start, the logout call included.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public RegisterCoachView view;
    public TriggerSubjects registerNewCoachBus;
    public AnalyticsTracker analyticsInteractor;

    /**
     * Read by SwitchClubTask for the coach's club ids and current club.
     */
    public UserProfileManager userDetails;

    public interface RegisterCoachView {
        RegisterCoachBasicInfoPresenter.RegisterCoachBasicInfoView getNavigator();

        void hideProgress();

        void showNetworkError();

        void showProgress();

        void showSuccess();

        void showErrorMessage(String str);

        String getEmail();

        String getPassword();

        CoachSelectionPresenter.CoachSelectionView getSurveyView();

    }
    /**
     * Starts the sign-up state with the e-mail and password the front page handed over; the
     * rest of the coach's data is added when the account is created.
     */
    public final void loadFreemiumCoach() {
        // Empty strings, MALE and an empty goals list fill the fields the constructor requires
        // until onCreateAccount builds the full object.
        freemiumCoach = new FreemiumCoachSignUp("", "", Gender.MALE, "", "", view.getEmail(), view.getPassword(), "",
                false, new ArrayList<String>());
    }

    /** The basic info is valid: the register card moves on to the survey. */
    public final void onNextStepRequested() {
        view.showSuccess();
    }

    /**
     * Collects the basic info and the survey answers, signs the new coach in with the e-mail and
     * password and then registers the coach's profile and club (registerNewCoach).
     */
    public final void onCreateAccount() {
        RegisterCoachBasicInfoPresenter.RegisterCoachBasicInfoView info = view.getNavigator();
        CoachSelectionPresenter.CoachSelectionView survey = view.getSurveyView();
        // Goals are the technical values of the selected coaching features, in the order the
        // survey returns them.
        List<String> goals = new ArrayList<>();
        for (CoachingFeature feature : survey.getSelectedFeatures()) {
            goals.add(feature.getTechnicalValue());
        }
        ClientCountRange range = survey.getClientRange();
        String email = view.getEmail();
        String password = view.getPassword();
        // Names, business name and phone are trimmed; a missing client range becomes an empty
        // string, and the confirmation counts only when it is exactly TRUE, so null reads as
        // false.
        freemiumCoach = new FreemiumCoachSignUp(info.getFirstName().trim(), info.getLastName().trim(), info.getGender(),
                info.getBusinessName().trim(), info.getPhone().trim(), email, password,
                range != null ? range.technicalValue : "", Boolean.TRUE.equals(survey.getConfirmed()), goals);
        view.showProgress();
        // The auth type, e-mail and password are written to the app preferences before the login
        // request starts, so they are stored even if it fails.
        BaseApplication.appPrefs.setString("profile.authtype", UserPreferences.BASIC_AUTH_TYPE);
        BaseApplication.appPrefs.setEmail(email);
        BaseApplication.appPrefs.setPassword(password);
        // SignUpResultAction handles the login result, while a thrown error hides progress and
        // shows the network error.
        subscriptions.add(ViewUtils.applySchedulers(registerNewCoachInteractor.coachRepository.loginWithEmailAndIp(email, password, Boolean.FALSE))
                .subscribe(new SignUpResultAction<AuthenticationResult>(this), new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        view.hideProgress();
                        view.showNetworkError();
                    }
                }));
    }

    /** A failed sync ends the progress and offers to try the registration again. */
    public final void onSyncError() {
        view.hideProgress();
        view.showNetworkError();
    }

    /**
     * Starts the session logout in the background and keeps its subscription; the method returns
     * without waiting for it and needs sessionHandler set.
     */
    public final void logout() {
        rx.subscriptions.CompositeSubscription compositeSubscription = this.subscriptions;
        AuthProvider authProvider = this.sessionHandler;
        if (authProvider != null) {
            rx.Single logoutSingle = authProvider.logout();
            Intrinsics.d(logoutSingle, "sessionHandler.logout()");
            compositeSubscription.add(ViewUtils.subscribeInBackground(logoutSingle));
            return;
        }
        Intrinsics.m("sessionHandler");
        throw null;
    }

    /**
     * Called by SwitchClubTask whether the club switch succeeds or fails: progress is hidden and
     * the static sAccountCreated subject emits. registerNewCoachBus must still be set, or the call
     * throws.
     */
    public static final void onSwitchClubFinished(RegisterNewCoachPresenter registerNewCoachPresenter) {
        RegisterCoachView view = registerNewCoachPresenter.view;
        if (view != null) {
            view.hideProgress();
            TriggerSubjects triggerSubjects = registerNewCoachPresenter.registerNewCoachBus;
            if (triggerSubjects != null) {
                TriggerSubjects.sAccountCreated.onNext(null);
            } else {
                Intrinsics.m("registerNewCoachBus");
                throw null;
            }
        }
      else {
            Intrinsics.m("view");
            throw null;
        }
    }

    public final void showError(String str) {
        RegisterCoachView view = this.view;
        if (view != null) {
            view.hideProgress();
            // TextUtils.isEmpty is true for null and for zero-length text, so both reach
            // showErrorMessage as null.
            if (TextUtils.isEmpty(str)) {
                str = null;
            }
            RegisterCoachView view2 = this.view;
            if (view2 != null) {
                view2.showErrorMessage(str);
            } else {
                Intrinsics.m("view");
                throw null;
            }
        } else {
            Intrinsics.m("view");
            throw null;
        }
    }

    /**
     * Second stage of registration, run by SignUpResultAction after a successful sign-in: loads
     * the current profile, writes first name, last name and gender from freemiumCoach into it and
     * pushes it with updateUser.
     */
    public final void registerNewCoach() {
        RegisterNewCoachInteractor registerNewCoachInteractor2 = this.registerNewCoachInteractor;
        if (registerNewCoachInteractor2 != null) {
            FreemiumCoachSignUp freemiumCoachSignUp = this.freemiumCoach;
            if (freemiumCoachSignUp != null) {
                String str = freemiumCoachSignUp.firstName;
                if (freemiumCoachSignUp != null) {
                    String str2 = freemiumCoachSignUp.lastName;
                    if (freemiumCoachSignUp != null) {
                        Gender gender = freemiumCoachSignUp.gender;
                        if (registerNewCoachInteractor2 != null) {
                            Intrinsics.e(str, "firstName");
                            Intrinsics.e(str2, "lastName");
                            Intrinsics.e(gender, "gender");
                            ProfileMapper profileMapper = registerNewCoachInteractor2.userSession;
                            if (profileMapper != null) {
                                UserProfile user = profileMapper.loadCurrentProfile();
                                Intrinsics.d(user, "user");
                                user.firstName = str;
                                user.getLastModified();
                                user.lastName = str2;
                                user.getLastModified();
                                user.gender = gender;
                                user.getLastModified();
                                // lastModified is set to now plus 30 seconds; e.g. a current time
                                // of 1000 s gives a stamp of 1030 s.
                                user.lastModified = new Timestamp(Timestamp.Companion.now().getSeconds() + 30, TimeUnit.SECONDS);
                                UserRepository userRepository = registerNewCoachInteractor2.coachApi;
                                if (userRepository != null) {
                                    rx.Subscription subscription = ViewUtils.applySchedulers(userRepository.updateUser(user)).subscribe(new rx.functions.Action1() {
                                        @Override
                                        public void call(Object o) {
                                            ResponseData response = (ResponseData) o;
                                            RegisterNewCoachPresenter presenter = RegisterNewCoachPresenter.this;
                                            // Only a successful profile response moves on to the
                                            // coaching request; a null or unsuccessful one logs
                                            // out and shows a generic error.
                                            if (response != null && response.isSuccess()) {
                                                RegisterNewCoachInteractor interactor = presenter.registerNewCoachInteractor;
                                                if (interactor == null) {
                                                    Intrinsics.m("registerNewCoachInteractor");
                                                    throw null;
                                                }
                                                FreemiumCoachSignUp coach = presenter.freemiumCoach;
                                                if (coach == null) {
                                                    Intrinsics.m("freemiumCoach");
                                                    throw null;
                                                }
                                                // Business name, phone and the three survey answers
                                                // form the coaching body; names and gender already
                                                // went into the profile.
                                                String clubName = coach.businessName;
                                                String phoneNumber = coach.businessPhone;
                                                String surveyClientAmount = coach.surveyClientAmount;
                                                boolean hasPhysicalLocation = coach.surveyHasPhysicalLocation;
                                                List<String> surveyGoals = coach.surveyGoals;
                                                Intrinsics.e(clubName, "clubName");
                                                Intrinsics.e(phoneNumber, "phoneNumber");
                                                Intrinsics.e(surveyClientAmount, "surveyClientAmount");
                                                Intrinsics.e(surveyGoals, "surveyGoals");
                                                FreemiumCoachingModule portalRequester = interactor.assetStore;
                                                if (portalRequester == null) {
                                                    Intrinsics.m("portalRequester");
                                                    throw null;
                                                }
                                                Intrinsics.e(clubName, "clubName");
                                                Intrinsics.e(phoneNumber, "phoneNumber");
                                                Intrinsics.e(surveyClientAmount, "surveyClientAmount");
                                                Intrinsics.e(surveyGoals, "surveyGoals");
                                                FreemiumCoachingBody body = new FreemiumCoachingBody(clubName, phoneNumber, surveyClientAmount, hasPhysicalLocation, surveyGoals);
                                                FreemiumCoachingRequest request = new FreemiumCoachingRequest(body);
                                                rx.Single<ResponseData> apiRequest = portalRequester.executeApiRequest(request);
                                                Intrinsics.d(apiRequest, "executeApiRequest(request)");
                                                // LoginResultAction handles the response and
                                                // ErrorHandlerAction a thrown error; the
                                                // subscription joins the others in subscriptions.
                                                rx.Subscription portalSubscription = ViewUtils.applySchedulers(apiRequest).subscribe(new LoginResultAction<>(presenter), new ErrorHandlerAction<>(presenter));
                                                presenter.subscriptions.add(portalSubscription);
                                            } else {
                                                presenter.logout();
                                                presenter.showError(null);
                                            }
                                        }
                                    }, new rx.functions.Action1() {
                                        @Override
                                        public void call(Object o) {
                                            // A thrown profile-update error logs out and shows
                                            // that error's message.
                                            Throwable error = (Throwable) o;
                                            RegisterNewCoachPresenter.this.logout();
                                            RegisterNewCoachPresenter.this.showError(error.getMessage());
                                        }
                                    });
                                    this.subscriptions.add(subscription);
                                    return;
                                }
                                Intrinsics.m("userRequester");
                                throw null;
                            }
                            Intrinsics.m("userMapper");
                            throw null;
                        }
                        throw null;
                    }
                    Intrinsics.m("freemiumCoach");
                    throw null;
                }
                Intrinsics.m("freemiumCoach");
                throw null;
            }
            Intrinsics.m("freemiumCoach");
            throw null;
        }
        Intrinsics.m("registerNewCoachInteractor");
        throw null;
    }
}
