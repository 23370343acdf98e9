package velrato.android.virtuagym.presentation.widget.card.achievement.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The achievements card of the Me screen. The Me screen only asks it to refresh its visibility.
 *
 * TODO(cycle): wire app.widget.card.achievement.presenter.AchievementCardPresenter and implement
 * app.achievement.card.view.AchievementCardView once both are in the build.
 */
class AchievementCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** The card is shown while the screen shows content. */
    fun refreshVisibility() {
        visibility = VISIBLE
    }
}
