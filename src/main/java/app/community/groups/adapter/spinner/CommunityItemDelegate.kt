/*
 * Builds the compose row at the top of the community stream: the user's avatar, a tappable card,
 * and a spinner that chooses the stream's content filter. Each holder gets a SpinnerPresenter and
 * an image loader from a view component. It fills the spinner from a string array. When the user
 * picks an entry, the spinner index is mapped onto UpdateFeedRepository.ContentFilter and pushed
 * to CommunityEvents.streamChanged. bindViewHolder sets the selection through setSelectedPosition,
 * which updates selectedPosition so that selections made in code emit nothing.
 */
package app.community.groups.adapter.spinner

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.common.domain.branding.ColorItem
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.community.groups.adapter.contenttype.ContentTypeItem
import app.community.groups.adapter.presenter.SpinnerPresenter
import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.inflate
import app.core.view.tint
import app.di.component.WelriNexHeaderComponent
import app.res.ViewIds
import community.events.CommunityEvents
import velrato.android.common.domain.update.feed.UpdateFeedRepository
import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.virtuagym.pro.pft.R

/**
 * Delegate for the compose item on the community stream, with the content type selector.
 */
class CommunityItemDelegate : ListItemDelegate {
    inner class CommunityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var presenter: SpinnerPresenter
        lateinit var imageLoader: ThumbnailLoader
        private lateinit var accentColor: ColorItem

        /**
         * Last index known to be shown. Callbacks for this same index are dropped, so starting at
         * 0 means the spinner's initial report of row 0 sends no event.
         */
        private var selectedPosition = 0

        init {
            val welriNexHeaderComponent = ComponentFactory.createViewComponent(itemView) as WelriNexHeaderComponent

            presenter = SpinnerPresenter()
            presenter.userDetails = welriNexHeaderComponent.provideCoachContextFacade()
            presenter.navigator = welriNexHeaderComponent.provideCoachDetailsPresenter()
            presenter.streamPresenter = CommunityEvents()

            imageLoader = welriNexHeaderComponent.provideCoachImageLoader()
            accentColor = welriNexHeaderComponent.appComponent.provideAccentColor()

            val spinner = itemView.findViewById<AppCompatSpinner>(ViewIds.content_type_selector)
            val drawable = spinner.background
            drawable.tint(accentColor.color)

            spinner.onItemSelectedListener = null

            // Spinner rows are matched to ContentFilter.values() purely by index. The array order
            // must therefore follow the enum order, and any extra row would throw when selected.
            val options = itemView.resources.getStringArray(R.array.view_holder_home_community_stream_filter_options)
            val spinnerArrayAdapter = ArrayAdapter(itemView.context, R.layout.view_holder_spinner_item_right, options)
            spinner.adapter = spinnerArrayAdapter
            setupSpinnerListener()

            itemView.findViewById<TextView>(ViewIds.stream_title).setOnClickListener(SpinnerClickListener(this))
        }

        /**
         * Clears the listener, selects the row and records it before reattaching. Any callback
         * that still arrives for this row matches selectedPosition and is ignored. For example,
         * binding filter index 2 sets selectedPosition to 2, so a later onItemSelected(2) does
         * nothing.
         */
        fun setSelectedPosition(position: Int) {
            val spinner = itemView.findViewById<AppCompatSpinner>(ViewIds.content_type_selector)
            spinner.onItemSelectedListener = null
            itemView.findViewById<AppCompatSpinner>(ViewIds.content_type_selector).setSelection(position)
            selectedPosition = position
            setupSpinnerListener()
        }

        fun setupSpinnerListener() {
            // The listener is attached in a posted runnable, so it runs on a later pass of the
            // view's message queue rather than immediately.
            itemView.findViewById<AppCompatSpinner>(ViewIds.content_type_selector).post {
                itemView.findViewById<AppCompatSpinner>(ViewIds.content_type_selector).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        if (selectedPosition != position) {
                            // If the user picks row 1, values()[1] is emitted and selectedPosition
                            // becomes 1, so a repeated report for row 1 is ignored.
                            val newStream = UpdateFeedRepository.ContentFilter.values()[position]
                            CommunityEvents.streamChanged.onNext(newStream)
                            selectedPosition = position
                        }
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // noop
                    }
                }
            }
        }

        fun loadImage(imageId: String) {
            // The avatar is always fetched at the fixed community thumbnail quality and
            // center-cropped into the rounded view.
            imageLoader.loadThumbnail(imageId, ImageQuality.COMMUNITY_THUMB_220_220)
                    .centerCrop2()
                    .into(itemView.findViewById<RoundedImageView>(ViewIds.write_post_user_picture))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_home_community_compose)
        return CommunityViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val communityViewHolder = holder as CommunityViewHolder
        val contentTypeItem = item as ContentTypeItem

        // Reassigned on every bind, so the card keeps only one listener tied to this holder.
        communityViewHolder.itemView.findViewById<CardView>(ViewIds.card).setOnClickListener(NavigateClickListener(communityViewHolder))

        // The avatar comes from the presenter's user details, not from the bound item.
        val user = communityViewHolder.presenter.userDetails
        communityViewHolder.loadImage(user.avatarUrl)

        // updates content type selection
        val contentType = contentTypeItem.contentType
        // Linear scan over the enum. Only a matching filter updates the spinner. If nothing
        // matches, a recycled holder keeps whatever selection it showed before.
        UpdateFeedRepository.ContentFilter.values().forEachIndexed { i, contentFilter ->
            if (contentFilter == contentType) {
                communityViewHolder.setSelectedPosition(i)
            }
        }
    }
}
