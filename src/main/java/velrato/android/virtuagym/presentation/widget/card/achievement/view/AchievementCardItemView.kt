package velrato.android.virtuagym.presentation.widget.card.achievement.view

import achievement.model.Achievement
import android.content.Context
import android.widget.TextView
import app.achievement.card.presenter.AchievementCardBus
import app.achievement.card.view.AchievementCardClickListener

/** One achievement on the achievement card (its name); a click goes to the card's bus (AchievementCardClickListener). */
class AchievementCardItemView(context: Context, val achievement: Achievement) : TextView(context) {

    val bus = AchievementCardBus()

    init {
        text = achievement.name
        setOnClickListener(AchievementCardClickListener(this))
    }
}
