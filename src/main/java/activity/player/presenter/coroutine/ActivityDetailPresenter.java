/*
 * Drives the activity detail screen by pushing data from its public fields into an
 * ActivityDetailView. The editable data, its definition, the related activity items and the user's
 * pro status decide which view calls are made. Each method reads the presenter's fields and only
 * calls the view, so view, activityEditableData and activityDefinition must be assigned before
 * these methods run. The showDetail overloads all pass through showDetail$default, which fills in
 * omitted arguments from a bit mask. Loading is started by loadEditableData, which hands the
 * presenter to a coroutine launcher.
 */
package activity.player.presenter.coroutine;

import app.deeplink.Navigator;
import app.activity.detail.adapter.EquipmentItem;
import app.activity.detail.field.ActivityDetailInteractor;
import app.activity.editor.presenter.StrengthEditorPresenter;
import app.activity.history.ActivityHistoryInteractor;
import app.base3.LifecycleScopeHolder;
import app.intent.ResultCallback;
import app.training.level.TrainingLevel;
import app.userprofile.UserProfileManager;
import activity.calories.ActivityInfo2;
import activity.definition.ActivityDefinition;
import activity.editable.ActivityEditableData;
import activity.editable.FlowConfig;
import activity.plan.Activity;
import kotlin.collections.EmptyList;

import java.util.List;

/**
 * Presents activity detail information.
 */
public final class ActivityDetailPresenter extends LifecycleScopeHolder
{

    // region Dependencies

    public Navigator navigator;
    public ActivityHistoryInteractor activityHistoryInteractor;
    public ActivityDetailInteractor activityInteractor;
    public UserProfileManager userDetails;
    // endregion

    // region Data models
    public ActivityDetailView view;
    public ActivityEditableData activityEditableData;
    /**
     * Starts as the shared empty list, so showActivityItems shows the empty state until items are
     * assigned.
     */
    public List<Activity> items = (List) EmptyList.INSTANCE;
    public ResultCallback proNavigator;
    /**
     * isAccessAllowed and reloadActivity both dereference this without a check, so it must be set
     * before either is called.
     */
    public ActivityDefinition activityDefinition;
    // endregion

    // region Implementation

    public static final ActivityDefinition accessActivityDefinition(ActivityDetailPresenter presenter) {
        return presenter.activityDefinition;
    }

    public static final ActivityDetailView accessView(ActivityDetailPresenter presenter) {
        return presenter.view;
    }

    // Bit 2 of defaultsMask selects set 0, bit 4 selects the presenter's own editable data.
    public static void showDetail$default(ActivityDetailPresenter presenter, StrengthEditorPresenter.EditorField editorField, int set, ActivityEditableData editableData, int defaultsMask) {
        // Example: showDetail(field) passes mask 6, so both bits apply: set becomes 0 and data
        // becomes activityEditableData. showDetail(field, set) passes 4, so the caller's set is
        // kept.
        if ((defaultsMask & 2) != 0) {
            set = 0;
        }
        ActivityEditableData data = editableData;
        if ((defaultsMask & 4) != 0) {
            data = presenter.activityEditableData;
        }
        presenter.showDetail(editorField, set, data);
    }

    public final void showDetail(StrengthEditorPresenter.EditorField editorField, int set, ActivityEditableData editableData) {
        // A non-zero read-only message from the view's state takes priority: the dialog shows that
        // message resource and no page opens.
        if (view.getActivityState().getReadOnlyMessage() != 0) {
            view.showResourceDialog(view.getActivityState().getReadOnlyMessage());
        } else if (activityEditableData.getDefinition().isStrength()) {
            view.showActivityPage(editorField, set, editableData);
        } else {
            view.showActivityPage(editorField, -1, editableData);
        }

    }

    public final boolean isAccessAllowed() {
        boolean allowed;
        // Activities that are not pro-only are open to everyone; pro-only ones need userDetails to
        // report a pro user.
        if (activityDefinition.isProOnly()) {
            allowed = userDetails.isProUser();
        } else {
            allowed = true;
        }
        return allowed;
    }

    public final void reloadActivity() {
        // Progress, premium state and content are set in one synchronous pass, so the content
        // replaces the progress state straight away.
        view.showProgress();
        showPremiumState(activityDefinition.isProOnly());
        view.showContent();
    }

    public final void showActivityItems() {
        // Items are listed only when the view's state is not read-only and the list has entries. A
        // read-only screen shows the empty state even when items exist.
        if (!view.getActivityState().getReadOnly() && !items.isEmpty()) {
            view.showItemList(activityEditableData, items);
        } else {
            view.showEmptyState();
        }

    }

    public final void showActivityData() {
        // Strength activities get the editable layout; every other kind is shown read-only.
        if (activityEditableData.getDefinition().isStrength()) {
            view.showEditableDataWithEdit(activityEditableData);
        } else {
            view.showReadOnlyData(activityEditableData);
        }

    }

    public final void showActivityDetails() {
        int canReorder;

        int canRemoveSets;
        // Each flag is 1 only when the flow config allows that action and is not read-only, so a
        // read-only config turns both off.
        if (activityEditableData.getFlowConfig().getCanReorder() && !activityEditableData.getFlowConfig().getReadOnly()) {
            canReorder = 1;
        } else {
            canReorder = 0;
        }

        if (activityEditableData.getFlowConfig().getCanRemoveSets() && !activityEditableData.getFlowConfig().getReadOnly()) {
            canRemoveSets = 1;
        } else {
            canRemoveSets = 0;
        }

        String note = activityEditableData.getPersonalNote();
        String workoutNote = activityEditableData.getWorkoutNote();
        // After the XOR below, hasNote is 1 for a non-null, non-empty note and 0 for null or empty
        // text. hasWorkoutNote follows the same pattern.
        int hasNote = note != null && note.length() != 0 ? 0 : 1;
        hasNote ^= 1;
        int hasWorkoutNote;
        if (workoutNote != null && workoutNote.length() != 0) {
            hasWorkoutNote = 0;
        } else {
            hasWorkoutNote = 1;
        }

        hasWorkoutNote ^= 1;
        // The workout note becomes the title. Its decoration shows only when sets can be removed,
        // and with no workout note hideContent is called.
        if (hasWorkoutNote != 0) {
            view.clearTitle();
            view.showTitle(workoutNote);
            if (canRemoveSets != 0) {
                view.showFeatured();
            } else {
                view.hideTitleDecor();
            }
        } else {
            view.hideContent();
        }

        // The personal note becomes the description, and the subtitle is shown only when
        // reordering is allowed.
        if (hasNote != 0) {
            view.clearSubtitle();
            view.showDescription(note);
            if (canReorder != 0) {
                view.showSubtitle();
            } else {
                view.hideFavoriteButton();
            }
        } else {
            view.hideSubtitle();
        }

        // The warning shows when an enabled action has no matching note. For example, a missing
        // personal note with canReorder 1, or a missing workout note with canRemoveSets 1, shows
        // it; with both notes present it is hidden.
        if (!(hasNote == 0 && canReorder != 0) && !(hasWorkoutNote == 0 && canRemoveSets != 0)) {
            view.hideWarning();
        } else {
            view.showWarning();
        }

    }

    /** Loads the page's activity, its definition and history (PlayerLoadDataContinuation) in the presenter's scope. */
    public final void loadEditableData() {
        PlayerPageCoroutinesKt.launchLoadPlayerData(this);
    }

    /** A tap on the page's video plays it again from its start. */
    public final void onVideoClicked() {
        view.restartVideo();
    }

    public final void showDetail(StrengthEditorPresenter.EditorField editorField) {
        showDetail$default(this, editorField, 0, null, 6);
    }

    public final void showDetail(StrengthEditorPresenter.EditorField editorField, int set) {
        showDetail$default(this, editorField, set, null, 4);
    }

    /**
     * True shows the favorite button and false hides the start button; neither branch reverses the
     * other branch's call.
     */
    public final void showPremiumState(boolean requiresPro) {
        if (requiresPro) {
            view.showFavoriteButton();
        } else {
            view.hideStartButton();
        }

    }
    // endregion

    // region Child types

    /**
     * View of the activity detail screen.
     */
    public interface ActivityDetailView
    {
        long getDefinitionId();

        long getEditableId();

        void showContent();

        void hideContent();

        void showProgress();

        void hideDescription();

        void showRetry();

        void showError();

        void restartVideo();

        void setProgress(int progress, int max);

        void showResource(ActivityInfo2 info);

        void showResourceInfo(ActivityInfo2 info);

        void showRatingResult(TrainingLevel level);

        void showTitle(String title);

        void showFeatured();

        void clearTitle();

        void hideTitleDecor();

        void showDescription(String description);

        void showWarning();

        void hideWarning();

        void showRelatedItems(List<EquipmentItem> items);

        void showActivityImage(ActivityDetailInteractor.ActivityDetailData data);

        void setActivityId(long activityId);

        void showReadOnlyData(ActivityEditableData editableData);

        void showEditableData(ActivityEditableData editableData);

        void showEditableDataWithEdit(ActivityEditableData editableData);

        void showItemList(ActivityEditableData editableData, List<Activity> items);

        void showEmptyState();

        void showDefinition(ActivityDefinition definition);

        void showResourceDialog(int message);

        void showFavoriteButton();

        void hideFavoriteButton();

        void showSubtitle();

        void hideSubtitle();

        /**
         * Its read-only message and read-only flag control the outcome of showDetail and
         * showActivityItems.
         */
        FlowConfig getActivityState();

        /**
         * selectedSet is -1 for non-strength activities, as showDetail passes it.
         */
        void showActivityPage(StrengthEditorPresenter.EditorField selectedField, int selectedSet, ActivityEditableData activityEditableData);

        void hideStartButton();

        void clearSubtitle();
    }

    // endregion

}
