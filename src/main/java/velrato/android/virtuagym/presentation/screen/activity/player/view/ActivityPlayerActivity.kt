package velrato.android.virtuagym.presentation.screen.activity.player.view

import activity.editable.FlowConfig
import activity.model.ActivityIdentifier
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/**
 * The activity player: plays the activities of a playlist one after the other, starting at
 * [ActivityPlayerFlowConfig.index]. Its pages (ActivityPlayerPageFragment) and controls
 * (ActivityPlaylistPresenter) are left out of the build so far; this holds what the screen is
 * started with (playlist, position, plan name, the activities' flow config, auto play).
 */
class ActivityPlayerActivity : AppCompatActivity() {

    /** The playlist: the activities to play, where to start (-1: none of them), the plan's name. */
    data class ActivityPlayerFlowConfig(
        val activities: List<ActivityIdentifier>,
        val index: Int,
        val planName: String
    ) : Serializable

    /** The player's position in the playlist. */
    class PlayerState(@JvmField var position: Int) : Serializable

    lateinit var playerFlowConfig: ActivityPlayerFlowConfig
    lateinit var flowConfig: FlowConfig
    lateinit var playerState: PlayerState
    var isAutoPlay = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerFlowConfig = intent.getSerializableExtra(EXTRA_PLAYER_FLOW_CONFIG) as ActivityPlayerFlowConfig
        flowConfig = intent.getSerializableExtra(EXTRA_ACTIVITY_FLOW_CONFIG) as FlowConfig
        isAutoPlay = intent.getBooleanExtra(EXTRA_AUTO_PLAY, false)
        // A restored screen keeps the position it had reached.
        playerState = savedInstanceState?.getSerializable(STATE_PLAYER) as PlayerState?
            ?: PlayerState(maxOf(playerFlowConfig.index, 0))
        title = playerFlowConfig.planName
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(STATE_PLAYER, playerState)
    }

    companion object {
        const val EXTRA_PLAYER_FLOW_CONFIG = "extra_player_flow_config"
        const val EXTRA_ACTIVITY_FLOW_CONFIG = "extra_activity_flow_config"
        const val EXTRA_AUTO_PLAY = "extra_auto_play"
        private const val STATE_PLAYER = "state_player"

        @JvmStatic
        fun intent(context: Context, playerFlowConfig: ActivityPlayerFlowConfig, flowConfig: FlowConfig, autoPlay: Boolean): Intent =
            Intent(context, ActivityPlayerActivity::class.java)
                .putExtra(EXTRA_PLAYER_FLOW_CONFIG, playerFlowConfig)
                .putExtra(EXTRA_ACTIVITY_FLOW_CONFIG, flowConfig)
                .putExtra(EXTRA_AUTO_PLAY, autoPlay)
    }
}
