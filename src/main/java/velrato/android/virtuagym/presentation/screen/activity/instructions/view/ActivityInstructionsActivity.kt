/*
 * Shows an exercise's instructions screen, with a video of the activity above a vertical list of
 * instruction steps. In onCreate it reads the ActivityDefinition from the launching intent and
 * builds the presenter with an analytics store from an activity-scoped component. It then sets up
 * the toolbar and system-bar padding, binds the video and fills the list. onResume reports the
 * screen to analytics and resumes playback, and onPause pauses it.
 */
package velrato.android.virtuagym.presentation.screen.activity.instructions.view

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.core.view.ViewUtils
import app.res.ViewIds
import app.ui.becomepro.BecomeProHelper
import app.video.view.VideoPlaybackView
import activity.definition.ActivityDefinition
import activity.calories.ActivityInfo2 as ActivityInfo
import app.plan.description.Description as ActivityInstruction
import app.activityinstruction.adapter.InstructionAdapter as ActivityInstructionAdapter
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.ui.activity.presentation.screen.activity.instructions.presenter.ActivityInstructionsPresenter
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView
import velrato.android.virtuagym.pro.pft.R

class ActivityInstructionsActivity : SystemUiActivity(), ActivityInstructionsPresenter.View {

    companion object;

    private lateinit var adapter: ActivityInstructionAdapter
    lateinit var presenter: ActivityInstructionsPresenter

    /**
     * The exit animation is set after finishing, so closing the screen slides it out to the right.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.push_in_from_background_right,
            R.anim.push_out_to_right,
        )
    }

    /**
     * Lazy, so the intent is read only on first access, which is in onCreate; a missing extra or
     * one of another type makes the cast throw.
     */
    override val activityDefinition: ActivityDefinition by lazy {
        val extraActivityDefinition = intent.getSerializableExtra("extra_activity_definition") as ActivityDefinition

        extraActivityDefinition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_instructions)

        // presenter is lateinit and onResume reads its analyticsInteractor, so it must be assigned
        // here first.
        val accessComponent = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        presenter = ActivityInstructionsPresenter().apply {
            analyticsInteractor = accessComponent.createPreferenceStore()
        }
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        val screenContainer = findViewById<ConstraintLayout>(ViewIds.screen_container)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screenContainer)

        setSupportActionBar(findViewById<BrandAwareToolbar>(ViewIds.toolbar))
        displayBackArrow(findViewById<BrandAwareToolbar>(ViewIds.toolbar))
        findViewById<BrandAwareToolbar>(ViewIds.toolbar).setTitle(R.string.dialog_activity_info_instructions_header)

        // The toolbar is padded by the status bar height so it sits below the transparent status
        // bar; the list gets the same treatment for the navigation bar.
        ViewUtils.applyStatusBarPadding(findViewById<BrandAwareToolbar>(ViewIds.toolbar))

        adapter = ActivityInstructionAdapter()
        val instructionsList = findViewById<RecyclerView>(ViewIds.instructions_list)
        instructionsList.layoutManager = LinearLayoutManager(this)
        // The adapter must be attached before setInstructions below writes to it.
        instructionsList.adapter = adapter

        ViewUtils.applyNavigationBarPadding(instructionsList)

        var definition = activityDefinition
        // The video is bound from the definition alone, passing null as the first ActivityInfo
        // argument.
        playActivityInfo(ActivityInfo(null, definition))
        setInstructions(definition.instructions)
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused while the screen is hidden and picked up again in onResume.
        findViewById<ActivityVideoView>(ViewIds.video).pause()
    }

    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.ACTIVITY_INSTRUCTIONS)
        findViewById<ActivityVideoView>(ViewIds.video).resume(object : VideoPlaybackView.Listener {
            // The listener is empty, so any become-pro result from the video is dropped.
            override fun onResult(messageType: BecomeProHelper.BecomeProMessageType) {
            }
        })
    }

    override fun playActivityInfo(activityInfo: ActivityInfo) {
        findViewById<ActivityVideoView>(ViewIds.video).bindActivityInfo(activityInfo, true)
    }

    override fun setInstructions(instructions: List<ActivityInstruction>) {
        adapter.items = instructions
        // The whole list is replaced with no diff, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }
}
