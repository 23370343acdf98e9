/*
 * Coordinates the activity player's playlist. It loads info for every playlist entry through the
 * player controls presenter, tracks which activity is selected, and decides how the player and its
 * controls appear for that activity. Selecting an activity stores its editable data and
 * definition, records an analytics screen event, updates the view and launches follow-up coroutine
 * work. Edited data is saved through a separate launcher. showPlayerForActivity reads
 * selectedActivityEditableData directly, so a selected activity must have been loaded first.
 */
package activity.player.presenter.coroutine;

import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity;
import app.activity.origin.ActivityEditor;
import app.data.result.ElapsedLogCollector;
import app.data.result.TimedQuery;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.base3.LifecycleScopeHolder;
import app.plan.range.IdPair;
import app.core.view.ViewUtils;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import activity.calories.ActivityInfoLoader;
import activity.definition.ActivityDefinition;
import activity.editable.ActivityEditableData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the activity player playlist.
 */
public final class ActivityPlaylistPresenter extends LifecycleScopeHolder
{


    public AnalyticsTracker analyticsInteractor;

    public ActivityEditor playerRepository;

    public ActivityPlayerControlsPresenter playerPresenter;
    public PlaylistView view;
    public UserProfileManager userDetails;
    public ActivityEditableData selectedActivityEditableData;
    public ActivityDefinition selectedActivityDefinition;
    public boolean isAutoPlay;


    public static final ActivityEditableData accessSelectedActivityEditableData(ActivityPlaylistPresenter presenter) {
        return presenter.selectedActivityEditableData;
    }

    // Retrieves the info of every player item at once and hands the result, with the current position, to the player controls.
    public final void loadPlayerItems() {
        // The position is captured now and handed to the callback, so the result is applied at the
        // position the player had when loading started.
        int position = view.getPlayerState().position;
        ActivityPlayerControlsPresenter presenter = playerPresenter;
        List<IdPair> playerItems = view.getPlayerItems();
        PlaylistLoadCallback listener = new PlaylistLoadCallback<>(presenter, position);
        TimedQuery interactor = presenter.mediaSource;
        // The start time is stored on the controls presenter's query before the requests are
        // built; the same query object is handed to the collector below.
        interactor.startTime = System.currentTimeMillis();
        ArrayList singles = new ArrayList<>();
        for (IdPair item : playerItems) {
            ActivityInfoLoader repository = interactor.source;
            // One request is built per entry from its start and end ids, in playlist order.
            singles.add(repository.loadActivityInfoWithDefinition(item.startId, item.endId));
        }
        // zip waits for every request and passes the combined results to the collector in list
        // order. If any request fails, the zipped Single fails.
        rx.Single zipped = rx.Single.zip(singles, new ElapsedLogCollector<>(interactor));
        rx.Subscription subscription = ViewUtils.applySchedulers(zipped).subscribe(listener);
        // The subscription is added to the controls presenter's subscriptions, not to this
        // presenter's scope.
        presenter.subscriptions.add(subscription);
    }

    public final void trackActivityDetail() {
        EventParameters parameters;
        // Nothing is tracked while no definition is selected. The remote id is sent as its decimal
        // string.
        if (selectedActivityDefinition != null) {
            parameters = new EventParameters();
            parameters.put(AnalyticsParameter.CONTENT_TYPE, selectedActivityDefinition.getMediaSource());
            parameters.put(AnalyticsParameter.CONTENT_ID, String.valueOf(selectedActivityDefinition.getRemoteId()));
            parameters.put(AnalyticsParameter.CONTENT_NAME, selectedActivityDefinition.getName());
            analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.ACTIVITY_DETAIL, parameters);
        }

    }

    public final void showPlayerForActivity(boolean confirmOnEnd, Function0<Unit> callback) {
        ActivityEditableData.ActivityInfo2 activity = selectedActivityEditableData.getActivity();
        // A finished activity asks for confirmation, passing confirmOnEnd and the callback along;
        // an unfinished one hides the player.
        if (selectedActivityEditableData.isDone())  {
            view.showConfirmation(confirmOnEnd, callback);
        } else {
            view.hidePlayer();
        }

        boolean isPlanned;
        // The activity counts as planned only when its date falls after the start of today: any
        // time today after midnight counts, but yesterday does not.
        if (activity.getPlannedFor() != null && activity.getPlannedFor().isAfter(Timestamp.Companion.now().getStartOfDay())) {
            isPlanned = true;
        } else {
            isPlanned = false;
        }

        // Controls are shown for planned or externally originated activities; otherwise this
        // method leaves them unchanged.
        if (isPlanned || activity.getExternalOrigin() != null) {
            view.showPlayerControls();
        }

    }

    /** The page of the selected activity loaded its data: it becomes the selected one, and the player goes on with it. */
    public final void onSelectedActivityDataLoaded(app.activity.detail.field.ActivityDetailInteractor.ActivityDetailData data) {
        // Both fields are set before tracking, because trackActivityDetail reads the definition
        // and does nothing while it is null.
        selectedActivityEditableData = data.getActivityEditableData();
        selectedActivityDefinition = data.getActivityDefinition();
        trackActivityDetail();
        view.showActivityDefinition(selectedActivityDefinition);
        PlayerPageCoroutinesKt.launchSelectedActivityDataLoaded(this);
    }

    /** An activity edited from its page (the editor's result) is stored (EditableDataChangedContinuation). */
    public final void onEditableDataChanged(ActivityEditableData editableData) {
        PlayerPageCoroutinesKt.launchSaveEditableData(this, editableData);
    }

    /**
     * Adds playlist operations to the controls view; getPlayerState and getPlayerItems supply the
     * inputs for loadPlayerItems.
     */
    public interface PlaylistView extends ActivityPlayerControlsPresenter.PlayerView2
    {
        void showLoading();

        void hideLoading();

        void showPosition(int message);


        void showPlayerTitle(String title);
        void showActivityDefinition(ActivityDefinition definition);

        void showPlayerControls();

        void hidePlayer();


        void showConfirmation(boolean showCompulsorily, Function0<Unit> actionSelected);

        ActivityPlayerActivity.PlayerState getPlayerState();

        List<IdPair> getPlayerItems();

        boolean isPlaying();

        void hideDialog();

        void seekTo(int position);

    }

}
