/*
 * Shows one banner item, passed as JSON in the fragment arguments, as a title text and a clickable
 * image. onCreate takes the image loader and presenter from a fragment component. onViewCreated
 * then decodes the item, gives the presenter this fragment and the item, and sets the title's
 * visibility and text, the image, and whether the image can be clicked. openLink and
 * openInsideBanner start view intents for a given link or a stored preference link.
 */
package app.club.home.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base2.BaseApplication
import app.club.home.presenter.HomePresenter
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.res.ViewIds
import app.core.di.support.ComponentFactory as ComponentInjector
import app.di.component.AppComponent
import app.home.tiles.Banner
import com.google.gson.Gson
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.pro.pft.R

class ClubBannerFragment : Fragment(), HomePresenter.HomeView {

    /**
     * Set in onCreate; onViewCreated assigns its view and item, so it must not be used before
     * onCreate.
     */
    lateinit var presenter: HomePresenter
    lateinit var imageLoader: ThumbnailLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationComponent = ComponentInjector.createFragmentComponent<AppComponent>(this)
        imageLoader = applicationComponent.thumbnailLoader()

        presenter = applicationComponent.clubPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.view_holder_banner_item, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(ViewIds.banner_img).setOnClickListener(CtaClickListener(this))

        // Decoded again from the arguments on each call, so later getItem calls return a new
        // Banner, not this instance.
        val currentItem = getItem()
        presenter.view = this
        presenter.item = currentItem
        // An empty title hides the title view, and a non-empty one shows it; for example, a title
        // of "" sets it to GONE before the empty text is set.
        if (TextUtils.isEmpty(currentItem.title)) {
            showProgress()
        } else {
            showEmptyState()
        }
        setTitle(currentItem.title)
        // The description is used as the image id for the thumbnail loader, not as text.
        showMessage(currentItem.description)

        // The image is disabled only when both imageUrl and url are empty; if either is set, for
        // example url "x", it stays enabled.
        if (TextUtils.isEmpty(currentItem.imageUrl) && TextUtils.isEmpty(currentItem.url)) {
            showErrorState()
        } else {
            hideProgress()
        }
    }

    override fun getItem(): Banner {
        return Gson().fromJson(arguments?.getString(EXTRA_ITEM_JSON), Banner::class.java)
    }

    override fun showProgress() {
        // These view lookups use view!!, so they are valid only between onCreateView and
        // onDestroyView.
        view!!.findViewById<TextView>(ViewIds.banner_title).visibility = View.GONE
    }

    override fun hideProgress() {
        view!!.findViewById<ImageView>(ViewIds.banner_img).isEnabled = true
    }

    override fun setTitle(title: String) {
        view!!.findViewById<TextView>(ViewIds.banner_title).text = title
    }

    override fun showEmptyState() {
        view!!.findViewById<TextView>(ViewIds.banner_title).visibility = View.VISIBLE
    }

    override fun showMessage(imageId: String) {
        imageLoader.loadThumbnail(imageId, ImageQuality.CLUB_BANNER_WIDGET_THUMB_640_300)
                .centerInside()
                .resizeInPixels(resources.displayMetrics.widthPixels, resources.getDimensionPixelSize(R.dimen.banner_height))
                .into(view!!.findViewById(ViewIds.banner_img))
    }

    override fun showErrorState() {
        //not enough details for banner to display
        view!!.findViewById<ImageView>(ViewIds.banner_img).isEnabled = false
    }

    override fun openLink(link: String) {
        val webpage = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
    }

    override fun openInsideBanner() {
        val codeView = (BaseApplication.instance as Virtuagym)
        val activity = activity
        // The preferences are loaded before the read; if the key is absent, nothing is opened.
        BaseApplication.getAppPrefs().ensureLoaded()
        val link = BaseApplication.getAppPrefs().getString("primary_club.facebook_url", null)
        if (link != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            activity!!.startActivity(intent)

        }
    }

    companion object {
        /**
         * Argument key under which the creator must store the banner JSON that getItem reads.
         */
        val EXTRA_ITEM_JSON = "extra_item_json"
    }
}
