/*
 * A card that shows itself only when its presenter delivers a non-empty activity list. It ties the
 * presenter's lifecycle to the hosting context when that context is a LifecycleOwner, and it is
 * injected from a view component outside the layout editor. resume marks the presenter attached
 * and reloads; pause only detaches it.
 */
package velrato.android.virtuagym.presentation.widget.activity.explore.view

import activity.diary.day.list.ActivityListItem
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.activities.presenter.ActivitiesExploreCardPresenter

/**
 * Explore tab card listing activities. The explore tab reloads it through cardPresenter and
 * drives it with resume()/pause(). The presenter's collaborators are set by whoever builds it.
 */
class ActivitiesExploreCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ActivitiesExploreCardPresenter.ItemsView {

    val cardPresenter = ActivitiesExploreCardPresenter()

    init {
        (context as? LifecycleOwner)?.let { cardPresenter.lifecycle = it.lifecycle }
        cardPresenter.view = this
        // In the layout editor, injection is skipped and the card stays empty.
        if (!isInEditMode) {
            (ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent).inject(this)
        }
    }

    fun resume() {
        // The presenter is marked attached before loading, so the loaded items can reach the view.
        cardPresenter.isAttached = true
        cardPresenter.loadData()
    }

    fun pause() {
        cardPresenter.isAttached = false
    }

    override fun showItems(items: List<ActivityListItem>) {
        // An empty list hides the whole card. Any items make it visible again.
        visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }
}
