/*
 * Shows video-on-demand items in a horizontal list inside a content layout, and puts pro items
 * behind an upgrade prompt. setupViews fills the presenter, user profile and feature-flag fields
 * by hand from the view's subcomponent. onContentReady inflates the layout, wires the list,
 * adapter and load-more state, and attaches the presenter, so it relies on setupViews having run
 * first. Title and items can arrive before or after the content is built: both are kept in fields
 * and reach the adapter only once it exists. Item clicks go through the presenter's pro check or
 * its navigator, and "show all" notifies the listener.
 */
package app.plan.listener

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.club.mapper.ClubFeatureFlags
import app.core.view.ViewUtils
import app.filter.decoration.SpacingDecoration
import app.plan.model.VideoCollection
import app.plan.presenter.BecomeProCallback
import app.plan.presenter.ProMessagePresenter
import app.res.ids.R
import app.sleep.service.ComponentFactory
import app.ui.becomepro.BecomeProHelper
import app.userprofile.UserProfileManager
import app.vod.di.VodSubcomponent
import app.vod.navigation.VodDetailNavigator
import app.vod.options.VodItem
import app.vod.overview.adapter.VodItemAdapter
import app.vod.overview.adapter.VodItemViewHolder
import javax.inject.Inject
import ui.dialog.DialogFactory
import ui.scaffold.BaseContentLayout
import ui.scroll.EndlessScrollListener
import ui.scroll.LoadMoreState.OnLoadMoreListener as LoadMoreListener
import ui.scroll.LoadMoreState

open class VideoOnDemandCollectionView : BaseContentLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @Inject
    lateinit var presenter: ProMessagePresenter

    @Inject
    lateinit var userDetails: UserProfileManager

    @Inject
    lateinit var clubFeatures: ClubFeatureFlags

    /**
     * Created only in onContentReady, so setWidgetTitle and setItems check isInitialized before
     * using it.
     */
    lateinit var adapter: VodItemAdapter
    private lateinit var scrollPaginator: LoadMoreState

    private var listener: Listener? = null

    private var selectedCard: VideoCollection? = null
    /**
     * Holds the latest list so that items set before the adapter exists are submitted once
     * onContentReady creates it.
     */
    private var items: List<VodItem> = emptyList()

    private var widgetTitle: String? = null

    /**
     * If the content is not built yet, the title is only stored, and onContentReady applies it
     * later.
     */
    fun setWidgetTitle(title: String) {
        widgetTitle = title
        if (::adapter.isInitialized) {
            setTitle(title)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * The cast throws ClassCastException if the component found for this view is not a
     * VodSubcomponent.
     */
    override fun setupViews() {
        val component = ComponentFactory.viewComponent(this) as VodSubcomponent

        accentColor = component.appComponent.colorItem()

        val videoPresenter = ProMessagePresenter()
        videoPresenter.userDetails = component.createUserDetails()
        val navigator = VodDetailNavigator()
        navigator.activity = ViewUtils.getActivity(component.repositoryModule)
        videoPresenter.navigator = navigator
        videoPresenter.proNavigator = ViewUtils.provideProNavigator(component.contextProvider)
        val becomeProHelper = BecomeProHelper()
        // Result is not kept
        ViewUtils.getActivity(component.repositoryModule)
        becomeProHelper.resourceRetriever = component.appComponent.resourceResolver()
        val dialogFactory = DialogFactory()
        dialogFactory.activity = ViewUtils.getActivity(component.repositoryModule)
        dialogFactory.accentColor = component.appComponent.colorItem()
        becomeProHelper.dialogFactory = dialogFactory
        becomeProHelper.userDetails = component.createUserDetails()
        videoPresenter.becomeProController = becomeProHelper
        // onContentReady's attach call and onItemClicked both read this presenter, so it must be
        // assigned before either runs.
        presenter = videoPresenter
        userDetails = component.createUserDetails()

        val features = ClubFeatureFlags()
        features.context = component.appComponent.applicationContext()
        features.userDetails = component.createUserDetails()
        clubFeatures = features
    }

    override fun onContentReady() {
        val view = inflate(context, R.layout.widget_video_collection_view, null)
        setContentView(view)

        // No padding.
        resetContentPadding()

        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val padding = resources.getDimensionPixelSize(R.dimen.content_spacing)
        list.addItemDecoration(SpacingDecoration(padding))

        adapter = VodItemAdapter(VodItemAdapter.ItemSize.COMPACT, ItemListener())
        // The cast cannot fail, because the layout manager was set to a LinearLayoutManager a few
        // lines above.
        scrollPaginator = LoadMoreState(
            list,
            list.layoutManager as LinearLayoutManager,
            10
        )
        scrollPaginator.loadMoreListener = ItemPositionListener()
        val attacher = EndlessScrollListener(scrollPaginator)
        scrollPaginator.recyclerView.setOnScrollListener(attacher)
        list.adapter = adapter

        // Pushes any items stored by an earlier setItems call, which could not reach the adapter
        // then.
        adapter.submitList(items)

        // This may run inside the super constructor, before field initializers; no title until set.
        widgetTitle?.let { setTitle(it) }

        showTopActionResource(R.string.show_all, ClickListener())

        // Attaches last, after the list, adapter and title are in place.
        presenter.attach(this)
    }


    override fun onContentVisible() {
        // NoOp
    }

    override fun shouldDisplay(): Boolean {

        // If user requires features, but its not enabled exclude it.
        if (userDetails.hasMetricWeightPref() && !clubFeatures.isFitnessOnDemandEnabled()) return false

        // The widget is shown in the other three combinations of the metric-weight preference and
        // the fitness-on-demand flag.
        return true
    }

    open fun onShowAllClicked() {
        listener?.onDismissed()
    }

    /**
     * A pro item clicked by a non-pro user opens the become-pro prompt and returns without
     * navigating. Any other click opens the detail screen by item id; for example, a free item
     * opens for every user.
     */
    open fun onItemClicked(item: VodItem) {
        if (item.isPro) {
            if (!presenter.userDetails.isProUser()) {
                presenter.becomeProController.showBecomePro(
                    BecomeProHelper.BecomeProMessageType.VIDEO_ON_DEMAND,
                    BecomeProCallback(
                        presenter
                    )
                )
                return
            }
        }

        presenter.navigator.openVideoDetail(item.id)
    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            onShowAllClicked()
        }
    }

    private inner class ItemPositionListener : LoadMoreListener {
        override fun onLoadMore(page: Int) {
            // NoOp
        }
    }

    private inner class ItemListener : VodItemViewHolder.OnItemClickListener {

        override fun onItemClick(item: VodItem) {
            onItemClicked(item)
        }
    }

    /**
     * Always replaces the stored list, but submits it only when the adapter exists.
     */
    fun setItems(items: List<VodItem>) {
        this.items = items
        if (::adapter.isInitialized) {
            adapter.submitList(items)
        }
    }

    /**
     * Only onDismissed is called here, from the "show all" action.
     */
    interface Listener {
        fun onItemSelected(collection: VideoCollection, groupPosition: Int, position: Int)

        fun onDismissed()
    }

    companion object
}
