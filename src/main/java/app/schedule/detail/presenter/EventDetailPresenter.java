/*
 * Drives a schedule event detail screen. loadEvent fetches one event by the view's guid and club
 * id, stores it in event, and pushes its parts to the EventDetailView, choosing which booking
 * controls to show. Booking and waitlist actions go through runEventAction or
 * runWaitingListAction. Each runs an Rx request, tracks analytics on success, and then notifies
 * the view or reloads; failures reload the event and show the error. Every subscription is
 * collected in disposables, and view and the collaborator fields must be assigned before any
 * method runs, since they are dereferenced without checks.
 */
package app.schedule.detail.presenter;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;

import app.activity.history.result.BookingEvent;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.api.response.ResponseData;
import app.base3.LifecycleScopeActivity;
import app.club.mapper.ClubFeatureFlags;
import kotlin.collections.CollectionsKt;
import velrato.android.common.domain.club.repository.ClubRepositoryImpl;
import app.calratix.sync.IxbeDorSyncTask;
import app.database.club.ClubQuery;
import app.intent.IntentLauncher;
import app.intent.PageTransition;
import app.network.NetworkDetector;
import app.schedule.BookingStatus;
import app.schedule.ScheduleEvent;
import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;
import app.training.level.TrainingLevel;
import app.units.Timestamp;
import app.units2.Duration;
import app.userprofile.UserProfileManager;
import activity.calories.ActivityCalorieCalculator;
import club.rentarex.ClubRequest;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.CovidConfirmationActivity;
import java.util.List;
import kotlin.jvm.functions.Function1;
import schedule.activity.mapping.ScheduleSyncDependencies;

import static app.rx.extensions.RxExtensionsKt.asyncObservable;
import static app.core.view.UiExtensionsKt.subscribeOnSuccess;

public final class EventDetailPresenter extends LifecycleScopeActivity {

    /**
     * Holds every subscription made here, including the club lookups that loadEvent starts from
     * inside its own subscriber.
     */
    public final rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();
    /**
     * When true, loadEvent calls bookEvent once rendering finishes, and bookEvent then skips the
     * confirmation screen and resets the flag, so the load-then-book cycle runs at most once.
     */
    public boolean bookOnLoad;
    /**
     * Set only in loadEvent and only for users without coaching features; runWaitingListAction
     * reads it, so it holds the state from the last load, not from the reload that action
     * triggers.
     */
    public BookingStatus eventState;
    public ScheduleSyncDependencies scheduleEventRetrieveInteractor;
    public UserProfileManager userDetails;
    public ClubFeatureFlags clubFeatures;
    /**
     * Null until the first successful loadEvent; bookEvent does nothing while it is null.
     */
    public ScheduleEvent event;
    public SyncTaskScheduler syncWorkerManager;
    public IxbeDorSyncTask ixbeDorSync;
    public IntentLauncher eventRouter;
    public Navigator navigator;
    public ClubQuery clubRepository;
    public ClubRepositoryImpl clubRequester;
    public NetworkDetector reminderScheduler;
    public EventDetailView view;
    public ActivityCalorieCalculator activityCalorieCalculator;
    public AnalyticsTracker analyticsInteractor;

    public interface EventDetailView {
        ScheduleEvent getEvent();
        String getEventGuid();
        long getClubId();
        String getCurrentTabName();
        void setSelectedTab(String tabName);
        void setTitle(String title);
        void showLoader();
        void hideLoader();
        void showContent();
        void hideContent();
        void hideContentOnError();
        void showProgress();
        void hideProgress();
        void showError(String errorMessage);
        void showInstructor(String instructor);
        void showDetails();
        void showCalories(int calories);
        void showInstructors(List<ScheduleEvent.Instructor> instructors);
        void showBadge(TrainingLevel trainingLevel);
        void showSchedule(Timestamp startTimestamp, Duration duration);
        void showLocation(String location);
        void showNotes(String notes);
        void showBookingStatus(ScheduleEvent Event);
        void showBookingMessage(String message);
        void showWaitingListMessage(String message);
        void showCancelled();
        void showEmptyState();
        void showRefresh();
        void showSpotsLeft(int maxAttendees, int spotsLeft);
        void showWaitlistPosition(int waitListPosition, String cancelNotes);
        void hideWaitingInfo();
        void hideDescription();
        void onEventBooked(BookingEvent eventType, ScheduleEvent event);
        void showBookButton();
        void showCancelButton();
        void showEventDetails(ScheduleEvent event);
        void onContentShown();
        void onDataLoaded();
        void finish();
    }

    /**
     * Online events not flagged bookOnLoad open CovidConfirmationActivity with request code 33 and
     * book nothing yet; every other event clears bookOnLoad and joins through runEventAction with
     * the view's club id.
     */
    public void bookEvent() {
        if(null!=event) {
            if (event.isOnline() && !bookOnLoad) {
                Activity activity = navigator.activity;
                navigator.startActivityForResultAnimated(new Intent(activity, CovidConfirmationActivity.class), 33,
                        PageTransition.PUSH_IN_FROM_RIGHT);
            } else {
                // Cleared first so that the reload onError performs after a failed join does not
                // call bookEvent again.
                bookOnLoad = false;
                runEventAction(BookingEvent.EVENT_BOOKED,
                        eventGuid -> getScheduleInteractor().joinEvent(eventGuid, view.getClubId()));
            }
        }
    }

    /**
     * Main method for booking actions on an event.
     * <p>
     * Runs the given action for the event guid, then syncs the club events.
     *
     * @param bookingEvent type of booking action
     * @param action       booking action to be executed
     */
    public void runEventAction(final BookingEvent bookingEvent,
                                final Function1<? super String, ? extends rx.Single<ResponseData>> action) {
        view.showProgress();
        // The action's response is discarded; flatMap chains syncCalraTix, so success fires only
        // after both the booking call and the sync complete, and a failure in either reaches
        // onError.
        rx.Single<? extends Number> observable = action.invoke(view.getEventGuid())
                .flatMap(response ->
                        ixbeDorSync.syncCalraTix()
                );
        disposables.add(asyncObservable(observable)
                .subscribe(clubs -> {
                    view.hideProgress();
                    // Queued after every successful action, not only joins.
                    syncWorkerManager.enqueueSyncTask(FitnessSyncType.ACTIVITY_SYNC.getType());
                    // Only joins are tracked; other BookingEvent types skip analytics but still
                    // reach onEventBooked.
                    if (bookingEvent == BookingEvent.EVENT_BOOKED) {
                        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_JOIN_CLASS, buildEventParams());
                    }
                    view.onEventBooked(bookingEvent, event);
                }, throwable ->
                        onError(throwable)));
    }

    /**
     * Main method for waitlist actions.
     *
     * @param action API call to be executed
     */
    public void runWaitingListAction(final Function1<? super String, ? extends rx.Single<ResponseData>> action) {
        view.showProgress();
        // Unlike runEventAction, no sync follows; success reloads the event so the view shows the
        // new waitlist state.
        disposables.add(asyncObservable(action.invoke(view.getEventGuid()))
                .subscribe(clubs -> {
                    view.hideProgress();
                    // Compares the state from the previous load, so joining the waitlist of a full
                    // event is tracked while other waitlist actions are not.
                    if (eventState == BookingStatus.FULL) {
                        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_JOIN_WAITINGLIST_CLASS, buildEventParams());
                    }
                    loadEvent();
                }, throwable ->
                        onError(throwable)));
    }

    /**
     * Needs a loaded event: event is dereferenced without a null check. When there are
     * instructors, the id is taken from the element that CollectionsKt.first returns from the list.
     */
    public EventParameters buildEventParams() {
        EventParameters params = new EventParameters();
        // A null activity name is sent as "undefined".
        params.put(AnalyticsParameter.CONTENT_NAME, event.getActivityName() == null ? "undefined" : event.getActivityName());
        params.put(AnalyticsParameter.CONTENT_ID, event.getEventId());
        if (!event.getInstructors().isEmpty()) {
            long st = CollectionsKt.first(event.getInstructors()).getInstructorId();
            // Example: instructors with ids 7 and 12 give INSTRUCTOR_ID "7"; an empty list leaves
            // the key out.
            params.put(AnalyticsParameter.INSTRUCTOR_ID, String.valueOf(st));
        }
        return params;
    }

    /**
     * Renders in a fixed order: header, fitness details, schedule, link message, location,
     * capacity, instructors, booking controls, then tab, analytics and any pending booking.
     */
    public void loadEvent() {
        view.showLoader();

        ScheduleSyncDependencies scheduleRequester = getScheduleInteractor();
        long clubId = view.getClubId();

        rx.Single<ScheduleEvent> observable = scheduleRequester.getEventFromGuid(view.getEventGuid(), clubId);

        disposables.add(asyncObservable(observable).subscribe(event -> {
            // Stored before rendering so that bookEvent and buildEventParams see the new event.
            this.event = event;
            view.hideLoader();
            view.onDataLoaded();
            showEventHeader(event);

            // Badge and calories appear only for fitness clubs.
            if (!clubFeatures.isNonFitnessClub()) {
                view.showDetails();

                /* Training level */
                TrainingLevel trainingLevel = event.getActivityDetails();
                if (trainingLevel != null) {
                    view.showBadge(trainingLevel);
                }

                /* Calories */
                if (event.getActivityDefinition() != null) {
                    // Uses the user's active weight, the event duration in seconds and the
                    // activity definition's MET value.
                    int caloriesBurned = activityCalorieCalculator.computeCalories(
                            userDetails.getActiveWeight().value,
                            event.getDuration().totalSeconds(),
                            event.getActivityDefinition().getMet()
                    );
                    view.showCalories(caloriesBurned);
                }
            }

            view.hideContent();
            view.showSchedule(event.getEventStart(), event.getDuration());

            // External links or a booked event show the link title as a booking message, other
            // links show it as a waiting-list message, and no link hides the waiting info.
            if (event.getEventLink() != null) {
                if (event.getEventLink().isExternal() || event.isBooked()) {
                    view.showBookingMessage(event.getEventLink().getTitle());
                } else {
                    view.showWaitingListMessage(event.getEventLink().getTitle());
                }
            } else {
                view.hideWaitingInfo();
            }

            // Location falls back in order: the event's own non-empty location, then the club
            // found locally by id when the user is a member, otherwise the club requested from the
            // API; the latter two are separate subscriptions that may finish after onContentShown.
            if (!(event.getLocation() == null || (0 == event.getLocation().length()))) {
                view.showLocation(event.getLocation());
            } else if (userDetails.isMemberOfClub(view.getClubId())) {
                disposables.add(subscribeOnSuccess(asyncObservable(clubRepository.findNameById(view.getClubId())), new ShowEventErrorFunction(this)));
            } else {
                // Not a member: fetch the club from the API.
                disposables.add(subscribeOnSuccess(asyncObservable(clubRequester.request(new ClubRequest(view.getClubId()))), new ForwardEventMessageFunction(this)));

            }

            if (event.hasWaitlistSpots()) {
                view.showSpotsLeft(event.getMaxAttendees(), event.getSpotsLeft());
            }
            if (event.getWaitlistSize() != null) {
                // The null check must come first because the Integer is unboxed here; for example
                // 3 shows position 3 with the cancel note, while 0 or less shows nothing.
                int waitlistPosition = event.getWaitlistSize();
                if (waitlistPosition > 0) {
                    view.showWaitlistPosition(waitlistPosition, event.getCancelNote());
                }
            }
            if (!event.getInstructors().isEmpty()) {
                view.showInstructors(event.getInstructors());
            }
            // A non-empty instructor name is passed to showNotes.
            if (!(event.getInstructorName() == null || (0 == event.getInstructorName().length()))) {
                view.showNotes(event.getInstructorName());
            }

            view.onContentShown();

            // Users with coaching features get no booking status or buttons, and eventState keeps
            // its earlier value.
            if (!userDetails.hasCoachingFeatures()) {
                /* Booking Status */
                eventState = event.getBookingStatus(userDetails.hasCoachingFeatures());
                switch (eventState) {
                    // NOT_BOOKABLE shows neither status nor buttons.
                    case NOT_BOOKABLE:

                        break;
                    default:
                        // BOOKABLE shows only buttons; each other state reaching here also shows
                        // its status.
                        if (eventState != BookingStatus.BOOKABLE) {
                            view.showBookingStatus(event);
                        }
                        boolean isMember = false;
                        // in these states the book button is shown
                        switch (eventState.ordinal()) {
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                                break;
                            default:
                                isMember = userDetails.isMemberOfClub(view.getClubId());
                        }

                        if (isMember){
                            view.showCancelButton();
                        } else {
                            view.showBookButton();
                        }
                        view.showEventDetails(event);
                }
            }

            view.setSelectedTab(view.getCurrentTabName());
            if(event!=null) {
                EventParameters params = buildEventParams();
                analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.SCHEDULE_EVENT_DETAIL, params);
            }

            // Because bookOnLoad is still true, bookEvent joins directly here and clears the flag.
            if (bookOnLoad) {
                bookEvent();
            }
        }, throwable -> {
                // Load failures hide content and loader but show no message; onError shows the
                // message itself after calling this method.
                view.hideContentOnError();
                view.hideLoader();
                view.onDataLoaded();
            })
        );
    }

    /**
     * Sets the title, and shows the cancelled state when the activity definition reports a missing
     * YouTube id. The activity image URL goes to showInstructor, or the description is hidden when
     * that URL is null or empty.
     */
    public void showEventHeader(ScheduleEvent event) {
        view.setTitle(event.getActivityName());

        if (event.getActivityDefinition() != null && event.getActivityDefinition().hasMissingYoutubeId()) {
            view.showCancelled();
        }

        if (event.getActivityImageUrl() == null || (0 == event.getActivityImageUrl().length())) {
            view.hideDescription();
        } else {
            view.showInstructor(event.getActivityImageUrl());
        }
    }

    /**
     * Reloads so the view reflects the server state after a failed action, then shows the
     * throwable's message.
     */
    private void onError(Throwable error) {
        loadEvent();
        view.showError(error.getMessage());
    }

    /**
     * JoinWithReasonFunction reads the interactor through this getter as well.
     */
    public ScheduleSyncDependencies getScheduleInteractor() {
        return scheduleEventRetrieveInteractor;
    }
}
