/*
 * Drives an activity detail screen. It reads the timestamp, duration and flow settings the view
 * reports, fetches activity data, history and definition through interactors, and pushes the
 * results back through ActivityDetailView calls. loadData is the entry point. It must run before
 * updateActivityDetails, updateTitleAndNotes or showHistoryActivities, because those read lateinit
 * state that loadData fills. The editable data is captured once and kept across reloads, while the
 * definition and history are replaced on every load, and screen analytics fire only when the
 * definition is first set.
 */
package activity.detail.presenter

import activity.calories.ActivityInfo2
import activity.definition.ActivityDefinition
import activity.editable.ActivityEditableData
import activity.editable.FlowConfig
import activity.plan.Activity as Activity2
import app.activity.detail.adapter.EquipmentItem
import app.activity.detail.field.ActivityDetailInteractor
import app.activity.editor.presenter.StrengthEditorPresenter
import app.activity.history.ActivityHistoryInteractor
import app.activity.origin.ExternalOriginResources
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.base3.LifecycleScopeHolder
import app.intent.ResultCallback
import app.training.level.TrainingLevel
import app.userprofile.UserProfileManager

class ActivityDetailPresenter2 : LifecycleScopeHolder() {

    /**
     * Display contract the presenter drives; its three getters supply the timestamp, duration and
     * flow settings that every load and editor decision reads.
     */
    interface ActivityDetailView {
        fun getActivitySettings(): FlowConfig
        fun getTimestamp(): Long
        fun getDuration(): Long
        fun showWorkoutSteps(equipmentItems: List<EquipmentItem>)
        fun showNameHint()
        fun showNotesField()
        fun showCoachMark(trainingLevel: TrainingLevel)
        fun showPrivateIndicator()
        fun showActivityName(name: String)
        fun showEditableData(activityEditableData: ActivityEditableData)
        fun showReadOnlyData(activityEditableData: ActivityEditableData)
        fun showDeleteAction()
        fun showNotPublic()
        fun showFirstTimeHint()
        fun showRecordingHint()
        fun showFavorite()
        fun showNameText(activityDefinition: String)
        fun showActivityDefinition(activityDefinition: ActivityDefinition)
        fun hideNotes()
        fun clearError()
        fun hideActions()
        fun showEmptyView()
        fun hideTitleHint()
        fun showDefinitionDetails(activityDefinition: ActivityDefinition)
        fun showNotesHint()
        fun showCompletedHint()
        fun hideLoadingIndicator()
        fun showDataForRecording(activityEditableData: ActivityEditableData)
        fun showHistory(editableData: ActivityEditableData, activities: List<Activity2>)
        fun showActivityEditor(
            expandedRange: StrengthEditorPresenter.EditorField,
            position: Int,
            data: ActivityEditableData
        )

        fun showNotes(personalNote: String)
        fun hideNameText()
        fun hideNotesHint()
        fun hideDetails()
        fun hideHistory()
        fun showUnnamedHint()
        fun showPartialDetails()
        fun showStats(activityInfo: ActivityInfo2)
        fun showEmptyState()
        fun showRangeValues(iconResId: Int, nameResId: Int)
        fun showRestPeriod(restPeriod: Int)
    }

    lateinit var preferences: UserProfileManager
    lateinit var analyticsInteractor: AnalyticsTracker
    lateinit var activityInteractor: ActivityDetailInteractor
    lateinit var presenterHelper: ResultCallback
    /**
     * Every method reads or writes through this, so it must be assigned before any call, or Kotlin
     * throws on the lateinit access.
     */
    lateinit var view: ActivityDetailView

    /**
     * Within this class it is assigned only on the first successful loadData, so later reloads
     * keep the data already held rather than the freshly created copy.
     */
    lateinit var activityEditableData: ActivityEditableData
    lateinit var navigatorActivityUI: app.deeplink.Navigator
    lateinit var activityHistoryInteractor: ActivityHistoryInteractor
    lateinit var activityDefinition: ActivityDefinition
    /**
     * Stays unset until loadHistoryActivities completes, which showHistoryActivities checks before
     * using it.
     */
    lateinit var historyActivities: List<Activity2>

    /**
     * The default argument reads the stored activityEditableData, so that field must already be
     * initialized when no data is passed.
     */
    fun showActivity(
        expand: StrengthEditorPresenter.EditorField,
        position: Int = 0,
        activityEditableData: ActivityEditableData = this.activityEditableData
    ) {
        // A non-zero read-only message takes priority and blocks the editor entirely, passing that
        // value to showRestPeriod.
        if (view.getActivitySettings().readOnlyMessage != 0) {
            view.showRestPeriod(view.getActivitySettings().readOnlyMessage)
        } else if (this.activityEditableData.allSetsEmpty()) {
            view.showActivityEditor(expand, position, activityEditableData)
        } else {
            view.showActivityEditor(expand, -1, activityEditableData)
        }
    }

    /**
     * True for any timestamp of zero or below, e.g. 0 or -1, and false for 1 or more.
     */
    fun hasNoDuration(): Boolean {
        return view.getTimestamp() <= 0
    }

    /**
     * Order matters here: editable data is set before history and the definition, and the update
     * calls at the end depend on both being initialized.
     */
    suspend fun loadData() {
        val data = activityInteractor.createActivityData(
            view.getTimestamp(),
            view.getDuration(),
            view.getActivitySettings()
        )
        // A null result shows the empty view and stops, leaving all lateinit state as it was.
        if (data == null) {
            view.showEmptyView()
            return
        }
        // Only the first successful load adopts the new editable data and shows the external
        // origin's icon and name; later loads skip both.
        if (!this::activityEditableData.isInitialized) {
            activityEditableData = data.activityEditableData
            val source = activityEditableData.activity.externalOrigin
            if (source != null) {
                view.showRangeValues(
                    ExternalOriginResources.iconResFor(source),
                    ExternalOriginResources.nameResFor(source)
                )
            }
        }
        loadHistoryActivities()
        // Both branches assign the definition, but only the first assignment also sends analytics,
        // because sendAnalytics ignores an uninitialized definition.
        if (this::activityDefinition.isInitialized) {
            activityDefinition = data.activityDefinition
        } else {
            activityDefinition = data.activityDefinition
            sendAnalytics()
        }

        view.showWorkoutSteps(data.equipmentItems)
        view.showActivityName(activityDefinition.name)
        if (activityDefinition.hasInstructions) {
            view.showFavorite()
        } else {
            view.showNotPublic()
        }

        // Reuses hasNoDuration, which tests the timestamp, to decide whether to show the
        // first-time hint.
        if (hasNoDuration()) {
            view.showFirstTimeHint()
        }
        if (view.getActivitySettings().canAddSets) {
            view.showRecordingHint()
        }
        val info = ActivityInfo2(
            null,
            activityDefinition
        )
        view.showStats(info)
        view.showActivityDefinition(activityDefinition)
        view.showCoachMark(activityDefinition.difficulty)
        if (activityDefinition.isProOnly) {
            view.showDeleteAction()
        } else {
            view.showPrivateIndicator()
        }
        // These three refreshes are the same ones ActivityDataModifiedAction runs after reloading
        // history.
        updateActivityDetails()
        updateTitleAndNotes()
        showHistoryActivities()
    }

    /**
     * Passes duration first and timestamp second; the history list is replaced on every call.
     */
    suspend fun loadHistoryActivities() {
        historyActivities =
            activityHistoryInteractor.getActivities(view.getDuration(), view.getTimestamp())
                .toList()
    }

    /**
     * Sends the screen event only once the definition exists, with its media source, remote id as
     * text, and name as parameters.
     */
    fun sendAnalytics() {
        if (this::activityDefinition.isInitialized) {
            val parameters = EventParameters()
            parameters.put(AnalyticsParameter.CONTENT_TYPE, activityDefinition.mediaSource)
            parameters.put(AnalyticsParameter.CONTENT_ID, activityDefinition.remoteId.toString())
            parameters.put(AnalyticsParameter.CONTENT_NAME, activityDefinition.name)
            analyticsInteractor.trackScreenWithParameters(
                AnalyticsScreen.ACTIVITY_DETAIL,
                parameters
            )
        }
    }

    /**
     * Does nothing before history has loaded. Otherwise history is shown only when the flow is not
     * read-only and at least one activity exists, and hidden in all other cases.
     */
    fun showHistoryActivities() {
        if (this::historyActivities.isInitialized) {
            if (!view.getActivitySettings().readOnly && historyActivities.isNotEmpty()) {
                view.showHistory(activityEditableData, historyActivities)
            } else {
                view.hideHistory()
            }
        }
    }

    /**
     * Empty sets get the editable layout; any recorded set switches to the read-only layout.
     */
    fun updateActivityDetails() {
        if (activityEditableData.allSetsEmpty()) {
            view.showEditableData(activityEditableData)
        } else {
            view.showReadOnlyData(activityEditableData)
        }
    }

    /**
     * The two flags decide whether the note hints appear. A read-only flow turns both flags off
     * whatever the reorder or remove settings are.
     */
    fun updateTitleAndNotes() {
        val editable =
            activityEditableData.flowConfig.canReorder && !activityEditableData.flowConfig.readOnly
        val canChangeSets =
            activityEditableData.flowConfig.canRemoveSets && !activityEditableData.flowConfig.readOnly

        //PersonalNote
        val personalNote = activityEditableData.personalNote
        //WorkoutNote
        val workoutNote = activityEditableData.workoutNote

        //Show Workout Note
        if (!workoutNote.isNullOrEmpty()) {
            view.showNotesField()
            view.showNotes(workoutNote)
            if (canChangeSets) {
                view.showNotesHint()
            } else {
                view.hideNotesHint()
            }
        } else {
            view.hideNameText()
        }

        //Show Personal Note
        if (!personalNote.isNullOrEmpty()) {
            view.showNameHint()
            view.showNameText(personalNote)
            if (editable) {
                view.showCompletedHint()
            } else {
                view.showUnnamedHint()
            }
        } else {
            view.hideNotes()
        }

        // Shows partial details when a missing note could still be added. For example, a null
        // personal note with canReorder true and readOnly false gives editable true, so this
        // branch runs; with readOnly true both flags are false and the title hint is hidden.
        if ((personalNote.isNullOrEmpty() && editable) || (workoutNote.isNullOrEmpty() && canChangeSets)) {
            view.showPartialDetails()
        } else {
            view.hideTitleHint()
        }
    }
}
