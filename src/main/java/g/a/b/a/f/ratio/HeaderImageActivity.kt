/*
 * Base activity for screens that show a cover image above a scrolling list. onCreate inflates the
 * shared layout and assigns the image loader and profile manager from the activity component. It
 * then runs the subclass hooks in a fixed order: initLayout, setupViews, getCoverRatio, then
 * setupPresenter. Scroll listeners feed updateTitleAlpha, which adds each scroll value to
 * scrollOffset and cross-fades the image title and the toolbar title. Swipe-to-refresh starts
 * disabled, and subclasses must enable it.
 */
package g.a.b.a.f.ratio

import android.os.Bundle
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.userprofile.UserProfileManager
import app.core.view.ViewUtils
import app.core.view.show
import app.base3.SystemUiActivity
import app.base3.SystemUiActivity.SystemUiDisplayOption.TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

abstract class HeaderImageActivity : SystemUiActivity() {

    @Inject
    lateinit var imageLoader: ThumbnailLoader

    @Inject
    lateinit var userDetails: UserProfileManager

    /**
     * Running sum of every scrollY passed to updateTitleAlpha. A value above zero means the titles
     * are faded from their initial state.
     */
    private var scrollOffset = 0f

    open fun onLayoutReady() {
        // override for additional post-layout actions
    }

    open fun initLayout() {
        // override if custom view XML needs to be inflated
    }

    abstract fun setupPresenter()

    abstract fun setupViews()

    /**
     * The returned ratio is set as the cover image's ConstraintLayout dimensionRatio in onCreate,
     * after setupViews has run.
     */
    abstract fun getCoverRatio(): AspectRatio

    fun setToolbarTitle(title: String) {
        findViewById<TextView>(R.id.toolbar_title).text = title
    }

    /**
     * Makes the list visible as a side effect of fetching it.
     */
    fun getRecyclerView(): RecyclerView {
        val recyclerView = findViewById<RecyclerView>(R.id.list)
        recyclerView.show()
        return recyclerView
    }

    /**
     * Loads the 1280x720 thumbnail center-cropped, with defaultRes as the error image when it is
     * not null. The overlay is shown whether or not loading succeeds.
     */
    fun loadCoverImage(imageId: String, defaultRes: Int?) {
        imageLoader.loadThumbnail(imageId, ImageQuality.IMAGE_1280_720).apply {
            centerCrop2()
            defaultRes?.let { error(it) }
        }.into(findViewById(R.id.cover_image))
        findViewById<ImageView>(R.id.picture_overlay).show()
    }

    fun inflateButtonStub(layoutId: Int) {
        // layoutResource has to be set before inflate() so that the chosen layout is the one
        // inflated.
        findViewById<ViewStub>(R.id.button_stub).layoutResource = layoutId
        findViewById<ViewStub>(R.id.button_stub).inflate()
    }

    fun setCoverImage(defaultRes: Int) {
        findViewById<ImageView>(R.id.cover_image).setImageResource(defaultRes)
        findViewById<ImageView>(R.id.picture_overlay).show()
    }

    fun setImageTitle(title: String) {
        findViewById<TextView>(R.id.image_title).text = title
    }

    fun stopRefreshing() {
        findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)
            .isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.header_image_view_layout)

        (ComponentFactory.createActivityComponent(this) as AccessComponentImpl).run {
            imageLoader = createFileStorage()
            userDetails = createConfigProvider()
        }

        val swipeRefreshLayout = findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)
        // the view starts with swiping disabled, the inheriting class must manually enable this feature.
        swipeRefreshLayout.isEnabled = false

        // Runs before the toolbar and setupViews, so any views it inflates exist for them.
        initLayout()

        setSupportActionBar(findViewById(R.id.toolbar))
        displayBackArrow(findViewById(R.id.toolbar))

        ViewUtils.applyStatusBarPadding(findViewById(R.id.toolbar))
        setSystemUI(TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        val startOffset: Int = swipeRefreshLayout.progressViewStartOffset
        swipeRefreshLayout.setProgressViewOffset(false, startOffset, swipeRefreshLayout.progressViewEndOffset)
        swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))

        setupViews()

        // the scroll offset will determine what top action bar should look like
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(ScrollOffsetListener(this))
        findViewById<RecyclerView>(R.id.list).addOnScrollListener(RecyclerScrollListener(this))

        // apply the cover aspect ratio to the cover image.
        findViewById<ImageView>(R.id.cover_image).apply {
            // This cast needs the cover image's parent to be a ConstraintLayout, or it throws
            // ClassCastException. Assigning the params back applies the new ratio.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = getCoverRatio().getRatio()
            layoutParams = params
        }

        // Posting delays the adjuster until the cover image has been laid out.
        findViewById<ImageView>(R.id.cover_image).post(ListPaddingAdjuster(this))

        // Runs last, after all views, listeners and the cover ratio are in place.
        setupPresenter()
    }
    companion object {

        /*
        This method calculates the offsets which fade the toolbar title and image title in or out.
        It also handles the switch from using image title text to toolbar text.
         */
        @JvmStatic
        fun updateTitleAlpha(view: HeaderImageActivity,  scrollY : Int) {
            // Each value is added to the total, so the fade follows the accumulated scroll rather
            // than a single event.
            view.scrollOffset += scrollY

            // With an image title 100 px tall, an offset of 40 gives the toolbar title 0.4 and the
            // image title 0.6. An offset of 150 clamps them to 1 and 0. Without image title text,
            // the toolbar title fades over the cover height instead: a 600 px cover at offset 300
            // gives 0.5. An offset of zero or less restores the image title and hides the toolbar
            // title.
            if (view.scrollOffset > 0) {

                if (!view.findViewById<TextView>(R.id.image_title).text.isNullOrBlank()) {
                    view.findViewById<TextView>(R.id.toolbar_title).alpha = min(1f, view.scrollOffset /
                            view.findViewById<TextView>(R.id.image_title).height)
                    view.findViewById<TextView>(R.id.image_title).alpha = max(0f,
                        1f - view.scrollOffset / view.findViewById<TextView>(R.id.image_title).height)

                } else {
                    view.findViewById<TextView>(R.id.toolbar_title).alpha = min(1f, view.scrollOffset /
                            view.findViewById<ImageView>(R.id.cover_image).height)
                }

            } else {
                view.findViewById<TextView>(R.id.image_title).alpha = 1f
                view.findViewById<TextView>(R.id.toolbar_title).alpha = 0f
            }
        }
    }

}
