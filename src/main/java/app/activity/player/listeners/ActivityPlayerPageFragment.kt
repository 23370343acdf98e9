/*
 * Shows one activity's page inside the player: its video, muscle groups, notes, cardio or strength
 * data, history and equipment. An ActivityDetailPresenter drives the page. Dependencies are
 * injected in onCreate, and onViewCreated makes the fragment the presenter's view and asks it to
 * load. The presenter then calls the view methods here, and each of them toggles or fills widgets.
 * Edits open ActivityEditorActivity through the host activity, and a returned result replaces the
 * presenter's data and redraws the page. The host is always cast to ActivityPlayerActivity to
 * reach its presenter, toolbar and current player fragment.
 */
package app.activity.player.listeners

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.activity.detail.adapter.EquipmentAdapter
import app.activity.detail.adapter.EquipmentItem
import app.activity.detail.field.ActivityDetailInteractor
import app.activity.editor.presenter.StrengthEditorPresenter
import app.core.di.support.ComponentFactory as ComponentInjector
import app.core.view.fadeIn
import app.core.view.fadeOut
import app.core.view.hide
import app.core.view.setOnClickCallback
import app.core.view.setOnClickListenerWithDelay
import app.core.view.setScrollViewToolbar
import app.core.view.show
import app.deeplink.Navigator as ActivityNavigator
import app.di.component.AppComponent
import app.intent.PageTransition
import app.training.level.TrainingLevel
import app.ui.becomepro.BecomeProHelper
import app.units.Weight
import app.video.view.VideoPlaybackView
import activity.calories.ActivityInfo2 as ActivityInfo
import activity.definition.ActivityDefinition
import activity.editable.ActivityEditableData
import activity.editable.FlowConfig
import activity.plan.Activity as Activity2
import activity.player.presenter.coroutine.ActivityDetailPresenter
import activity.weight.ExerciseUnit
import activity.weight.WeightedActivity
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.detail.view.StrengthSetCollectionView
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementActivity
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_activity_player.toolbar_holder
import kotlinx.android.synthetic.main.fragment_activity_player_page.*
import ui.dialog.DialogFactory
import javax.inject.Inject

/**
 * Fragment with content for a specific ActivityDefinition within the player
 */
class ActivityPlayerPageFragment : Fragment(), ActivityDetailPresenter.ActivityDetailView {

    /**
     * These are read lazily on first access. A missing key gives -1, and arguments!! throws if the
     * fragment was created without arguments.
     */
    private val activityLocalId: Long by lazy { arguments!!.getLong("extra_activity_local_id", -1L) }
    private val activityDefinitionRemoteId: Long by lazy { arguments!!.getLong("extra_activity_definition_remote_id", -1L) }
    /**
     * Casting a missing extra to the non-null FlowConfig throws, so the arguments must carry this
     * key before getActivityState is called.
     */
    private val flowConfig: FlowConfig by lazy { arguments!!.getSerializable("extra_activity_flow_config") as FlowConfig }

    @Inject
    lateinit var presenter: ActivityDetailPresenter

    @Inject
    lateinit var equipmentAdapter: EquipmentAdapter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var navigator: ActivityNavigator

    /**
     * The scroll view's touch listener returns this value. While it is true, touches are consumed
     * and the user cannot drag the page. Only resetScroll sets it.
     */
    private var scrollLocked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs here, before onViewCreated uses presenter and equipmentAdapter. The cast
        // throws ClassCastException if the factory returns another component type.
        val component = ComponentInjector.createFragmentComponent(this) as AppComponent
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_activity_player_page, container, false)
    }

    override fun onPause() {
        super.onPause()

        // Clearing autoPlay before onPause keeps the video from resuming by itself when the
        // view comes back.
        val videoPresenter = video.presenter
        videoPresenter.autoPlay = false

        // This passes the pause on to the video view after its presenter stops auto-playing.
        video.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Auto-start is switched off on every resume, so the video waits for a click instead of
        // starting itself.
        val presenter = video.presenter
        presenter.isAutoStart = false

        // A new listener is set on each resume. It sends the translation of a pro-upsell message
        // type to the presenter's proNavigator.
        video.listener = object : VideoPlaybackView.Listener {
            override fun onResult(messageType: BecomeProHelper.BecomeProMessageType) {
                this@ActivityPlayerPageFragment.presenter.proNavigator.onResult(messageType.translation)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning true from a touch listener consumes the event, so scrollLocked decides whether
        // finger scrolling reaches the scroll view.
        with(scroll_view) {
            setOnTouchListener { _, _ -> scrollLocked }
        }

        video.isOverlayDisabled = true

        with(equipment_list) {
            // Equipment is laid out two items per row.
            layoutManager = GridLayoutManager(activity, 2)
            adapter = equipmentAdapter
        }

        add_note_container.setOnClickListener(NoteClickListener(this))
        pro_only_overlay.setOnClickCallback(EmptyViewClickHandler.INSTANCE)
        pro_only_overlay_button.setOnClickCallback(PlayerFragmentClickLambda(this))
        // The toolbar comes from the host activity. The cast throws if the fragment is hosted by
        // any other activity.
        scroll_view.setScrollViewToolbar((activity as ActivityPlayerActivity).toolbar_holder)

        // The view is assigned before loadEditableData, so the presenter can call back into this
        // page. showRetry wires the video click overlay before any data arrives.
        presenter.view = this
        showRetry()
        presenter.loadEditableData()
    }

    override fun showEditableData(activityEditableData: ActivityEditableData) {
        val player = activity as ActivityPlayerActivity
        // This hands the loaded item to the host's player by local id. The !! throws if the
        // activity has no local id yet.
        player.presenter.playerPresenter.playItemById(activityEditableData.activity.activityLocalId!!)
    }

    override fun showDefinition(activityDefinition: ActivityDefinition) {
        with(muscles_widget) {
            showMuscleGroupsForActivityDefinition(activityDefinition)
        }

        primary_muscle_groups.text = activityDefinition.primaryMuscleGroups

        // With no secondary groups, both secondary views are hidden and the primary title switches
        // to the generic muscle groups title.
        if (activityDefinition.secondaryMuscleGroups.isNullOrEmpty()) {
            secondary_muscle_title.hide()
            secondary_muscle_groups.hide()
            primary_muscle_title.text = resources.getString(R.string.muscle_groups_title)
        } else {
            secondary_muscle_groups.text = activityDefinition.secondaryMuscleGroups
        }

    }

    /**
     * This scrolls to the top and then posts the rest, so it runs after the scroll is queued. The
     * page stays locked afterwards. ActivityInfo is built from the presenter's definition with a
     * null first argument. Allowed users get the overlay faded in and the video bound; others get
     * the overlay faded out.
     */
    fun resetScroll() {
        scroll_view.smoothScrollTo(0, 0)

        scroll_view.post {
            scrollLocked = true
            val presenter = presenter
            val activityDefinition = presenter.activityDefinition
            val activityInfo = ActivityInfo(null, activityDefinition)

            if (presenter.isAccessAllowed()) {
                presenter.view.hideStartButton()
                presenter.view.showProgress()
                presenter.view.showResourceInfo(activityInfo)
            } else {
                presenter.view.hideStartButton()
                presenter.view.hideDescription()
            }
        }
    }

    override fun showRatingResult(difficulty: TrainingLevel) {
        // The difficulty supplies the string resource for the level label.
        level_value.text = resources.getText(difficulty.titleResId)
    }

    /**
     * These view callbacks and the ones below each toggle one note or label view. Check which
     * widget a callback touches rather than going by its name.
     */
    override fun showFeatured() {
        workout_note_edit.show()
        // Tapping the workout note opens the editor on the WORKOUT_NOTE field.
        workout_note_container.setOnClickListener {
            presenter.showDetail(StrengthEditorPresenter.EditorField.WORKOUT_NOTE)
        }
    }

    override fun hideTitleDecor() {
        workout_note_edit.hide()
    }

    override fun hideFavoriteButton() {
        personal_note_edit.hide()
    }

    override fun clearTitle() {
        workout_note_container.show()
    }

    override fun hideContent() {
        workout_note_container.hide()
    }

    override fun showTitle(title: String) {
        workout_note_text.text = title
    }

    override fun hideSubtitle() {
        personal_note_container.hide()
    }

    override fun showSubtitle() {
        personal_note_edit.show()
        // Tapping the personal note opens the editor on the PERSONAL_NOTE field.
        personal_note_container.setOnClickListener {
            presenter.showDetail(StrengthEditorPresenter.EditorField.PERSONAL_NOTE)
        }
    }

    override fun showFavoriteButton() {
        pro_only_label.show()
    }

    override fun hideStartButton() {
        pro_only_label.hide()
    }

    override fun clearSubtitle() {
        personal_note_container.show()
    }

    /**
     * Both resource ids are used as given, and the image and name are shown together.
     */
    override fun setProgress(imageResId: Int, textResId: Int) {
        external_source_image.apply {
            setImageResource(imageResId)
            show()
        }
        external_source_name.apply {
            setText(textResId)
            show()
        }
    }

    override fun showWarning() {
        add_note_container.show()
    }

    override fun showDescription(description: String) {
        personal_note_text.text = description
    }

    override fun showEmptyState() {
        history_divider.hide()
        history_widget.hide()
    }

    override fun hideWarning() {
        add_note_container.hide()
    }

    override fun hideDescription() {
        // This fades the pro-only overlay out over 200 ms. showProgress is its fade-in
        // counterpart.
        pro_only_overlay.fadeOut(200L)
    }

    override fun showRetry() {
        // Only reacts once the editable data has been loaded
        video_click_overlay_override.setOnClickCallback {
            presenter.onVideoClicked()
        }
    }

    /**
     * This shows the heart-rate icon. Its click, wired with a 1500 delay argument, routes through
     * presenter.view to setActivityId with the current local id, and !! throws if that id is null.
     */
    override fun showError() {
        val imageView = heart_rate_image

        imageView.show()
        heart_rate_image.setOnClickListenerWithDelay({
            val presenter = presenter
            val editableData = presenter.activityEditableData
            presenter.view.setActivityId(editableData.activity.activityLocalId!!)
        }, 1500)
    }

    override fun restartVideo() {
        video.presenter.play2DVideo()
    }

    override fun showContent() {
        // The video is stopped, and then its presenter is told to pause with the flag set to true.
        video.stop()

        val videoPresenter = video.presenter
        videoPresenter.pauseVideo(true)
    }

    override fun showResource(activityInfo: ActivityInfo) {
        val videoPresenter = video.presenter
        // The three true flags are passed to the video presenter unchanged.
        videoPresenter.prepareActivityInfo(activityInfo, true, true, true)
    }

    override fun showResourceInfo(activityInfo: ActivityInfo) {
        video.bindActivityInfo(activityInfo, isDarkTheme = true)
    }

    override fun showProgress() {
        pro_only_overlay.fadeIn(200L)
    }

    override fun showResourceDialog(resId: Int) {
        dialogFactory.createResourceDialog(resId).show()
    }

    /**
     * This opens heart-rate measurement for the given local id, using the same extra key that this
     * page reads from its own arguments, and pushes it in from the right.
     */
    override fun setActivityId(editableId: Long) {
        val intent = Intent(navigator.activity, HeartRateMeasurementActivity::class.java)

        intent.putExtra("extra_activity_local_id", editableId)
        navigator.startActivityAnimated(intent, PageTransition.PUSH_IN_FROM_RIGHT)
    }

    override fun showReadOnlyData(data: ActivityEditableData) {
        cardio_data_collection.show()

        // The update is posted so it runs after the view is shown. The ?. skips it if the
        // synthetic lookup gives null by the time the post runs. Each cardio field click opens the
        // editor on the matching field.
        cardio_data_collection.post {
            cardio_data_collection?.updateData(data, object : CardioDataCollectionView.Listener {
                override fun onDurationClick() {
                    presenter.showDetail(StrengthEditorPresenter.EditorField.DURATION)
                }

                override fun onDistanceClick() {
                    presenter.showDetail(StrengthEditorPresenter.EditorField.DISTANCE)
                }

                override fun onSpeedClick() {
                    presenter.showDetail(StrengthEditorPresenter.EditorField.SPEED)
                }

                override fun onRestClick() {
                    presenter.showDetail(StrengthEditorPresenter.EditorField.REST)
                }
            })
        }
    }

    override fun showEditableDataWithEdit(data: ActivityEditableData) {
        strength_data_collection.show()

        strength_data_collection.post {
            strength_data_collection?.updateData(data, object : StrengthSetCollectionView.Listener {
                override fun onAddClicked() {
                    // The new set is added to a copy of the list. For example, with three sets the
                    // copy holds four and setIndex is 3. With no sets, the default (12, a weight
                    // of 0 in the user's weight unit, REPS, 30) becomes index 0. The presenter's
                    // own data is left unchanged, and only the copied data goes to the editor.
                    val presenter = presenter
                    // A new set copies the last one, or starts from a default set
                    val lastSet = presenter.activityEditableData.sets.lastOrNull()
                    val newSet = lastSet?.copy()
                        ?: WeightedActivity(12, Weight(0.0f, presenter.userDetails.userWeight.unit), ExerciseUnit.REPS, 30)
                    val sets = ArrayList<WeightedActivity>()
                    sets.addAll(presenter.activityEditableData.sets)
                    sets.add(newSet)
                    val setIndex = Math.max(0, sets.size - 1)
                    val editableData = presenter.activityEditableData.copy(sets = sets)
                    presenter.showDetail(StrengthEditorPresenter.EditorField.SET, setIndex, editableData)
                }

                override fun onSetClicked(setIndex: Int) {
                    // Existing sets and their rests open the editor at the tapped index, on the
                    // presenter's current data.
                    presenter.showDetail(StrengthEditorPresenter.EditorField.SET, setIndex)
                }

                override fun onRestClicked(setIndex: Int) {
                    presenter.showDetail(StrengthEditorPresenter.EditorField.REST, setIndex)
                }
            })
        }
    }

    override fun showItemList(activityEditableData: ActivityEditableData, historyActivities: List<Activity2>) {
        history_divider.show()
        history_widget.show()
        // The history widget gets both the current data and the past activities. showEmptyState
        // hides the same two views.
        history_widget.setHistoryActivities(activityEditableData, historyActivities)
    }

    override fun showActivityPage(selectedInputFieldType: StrengthEditorPresenter.EditorField, requestId: Int, data: ActivityEditableData) {
        val player = activity as ActivityPlayerActivity
        // The editor is started by the host activity, with REQUEST_EDIT_ITEM and the selected
        // field, request id and data.
        val intent = ActivityEditorActivity.createIntent(player, selectedInputFieldType, requestId, data)
        player.startActivityForResult(intent, REQUEST_EDIT_ITEM)
    }

    override fun showRelatedItems(equipmentItems: List<EquipmentItem>) {
        // The divider is shown only when there is at least one equipment item. The adapter gets
        // the list in either case.
        if (equipmentItems.isEmpty()) {
            equipment_divider.hide()
        } else {
            equipment_divider.show()
        }

        equipmentAdapter.submitList(equipmentItems)
    }

    override fun showActivityImage(result: ActivityDetailInteractor.ActivityDetailData) {
        val player = activity as ActivityPlayerActivity

        val activityEditableDataId = result.activityEditableData.activity.activityLocalId
        val playerFragment = player.getPlayerFragment()

        // Pages load in parallel, so only the page whose local id matches the host's current
        // player fragment forwards its data. If getPlayerFragment() returns null, the right side
        // is null and the data passes only if its local id is also null.
        if (activityEditableDataId == playerFragment?.getEditableId()) {
            player.presenter.onSelectedActivityDataLoaded(result)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_EDIT_ITEM -> {
                // A cancelled edit or a null intent leaves the presenter's data and the page as
                // they were.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    val activityEditableData: ActivityEditableData = data.getSerializableExtra("extra_editable_data") as ActivityEditableData
                    // The editor's serialized result replaces the presenter's data before the
                    // three refresh calls, so each of them draws from the edited copy.
                    presenter.activityEditableData = activityEditableData

                    presenter.showActivityData()
                    presenter.showActivityDetails()
                    presenter.showActivityItems()
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** The page's view with the given id (as the listeners of the page look views up). */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * These three getters return the lazily read arguments, so the first call triggers the read
     * and its failure cases.
     */
    override fun getEditableId(): Long {
        return activityLocalId
    }

    override fun getDefinitionId(): Long {
        return activityDefinitionRemoteId
    }

    override fun getActivityState(): FlowConfig {
        return flowConfig
    }

    companion object {
        /**
         * This request code links the editor launch in showActivityPage to its branch in
         * onActivityResult.
         */
        private const val REQUEST_EDIT_ITEM = 29
    }

}
