package velrato.android.virtuagym.presentation.widget.card.achievement.view

import achievement.model.Achievement
import achievements.dialog.AchievementDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.achievement.card.presenter.AchievementCardBus
import app.achievement.card.presenter.action.AchievementReloadTask
import app.achievement.card.presenter.action.AchievementSelectedSubscriber
import app.achievement.card.view.AchievementCardView
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.widget.card.achievement.presenter.AchievementCardPresenter

/**
 * The achievements card of the Me screen, driven by the first-commit AchievementCardPresenter
 * (WelriNexHeaderComponent wires it): its title with the achieved count and up to four achievements;
 * one clicked goes through AchievementCardBus to AchievementSelectedSubscriber (a new one marked
 * seen, its dialog shown). The Me screen's refresh reloads it (AchievementReloadTask).
 */
class AchievementCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), AchievementCardView {

    val presenter = AchievementCardPresenter()

    private val title = TextView(context)
    private val rows = LinearLayout(context)
    private var clicks: rx.Subscription? = null

    init {
        orientation = VERTICAL
        rows.orientation = VERTICAL
        addView(title)
        addView(rows)
        (context as? LifecycleOwner)?.let { presenter.lifecycle = it.lifecycle }
        presenter.view = this
        if (!isInEditMode) {
            (ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent).inject(this)
        }
    }

    /** The card is shown while the screen shows content, with its achievements reloaded. */
    fun refreshVisibility() {
        visibility = VISIBLE
        if (clicks == null) {
            clicks = AchievementCardBus.achievementSubject.subscribe(AchievementSelectedSubscriber<Achievement>(presenter))
        }
        AchievementReloadTask(presenter).onSyncFinished()
    }

    override fun onDetachedFromWindow() {
        clicks?.unsubscribe()
        clicks = null
        super.onDetachedFromWindow()
    }

    override fun hide() {
        visibility = GONE
    }

    override fun setAchievements(list: List<Achievement>) {
        rows.removeAllViews()
        list.forEach { rows.addView(AchievementCardItemView(context, it)) }
    }

    override fun setCardTitle(str: String) {
        title.text = str
    }

    override fun showAchievement(achievement: Achievement) {
        AchievementDialog(context, achievement).show()
    }
}
