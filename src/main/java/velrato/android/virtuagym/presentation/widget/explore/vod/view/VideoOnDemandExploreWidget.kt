package velrato.android.virtuagym.presentation.widget.explore.vod.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.plan.listener.VideoOnDemandCollectionView
import app.vod.options.VodItem
import app.plan.model.VideoCollection
import explore.vod.presenter.VideoOnDemandExplorePresenter

/**
 * Explore tab widget listing on-demand videos: the first-commit VideoOnDemandCollectionView (a
 * horizontal row, a tap opens the video's detail or the pro offer, "Show all" their overview) fed by explorePresenter. The
 * explore tab reloads it through explorePresenter and calls resume() when shown.
 */
class VideoOnDemandExploreWidget(
    context: Context,
    attrs: AttributeSet
) : VideoOnDemandCollectionView(context, attrs), VideoOnDemandExplorePresenter.View2 {

    val explorePresenter = VideoOnDemandExplorePresenter()

    init {
        (context as? LifecycleOwner)?.let { explorePresenter.lifecycle = it.lifecycle }
        explorePresenter.view = this
        if (!isInEditMode) {
            (ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent).inject(this)
        }
        // "Show all" opens the videos' overview.
        setListener(object : Listener {
            override fun onItemSelected(collection: VideoCollection, groupPosition: Int, position: Int) {}

            override fun onDismissed() = explorePresenter.settings.openVideoOnDemand(null)
        })
    }

    fun resume() {
        explorePresenter.isAttached = true
        explorePresenter.loadData()
    }

    override fun showVideoItems(videoItems: List<VodItem>) {
        visibility = if (videoItems.isEmpty()) View.GONE else View.VISIBLE
        setItems(videoItems)
    }
}
