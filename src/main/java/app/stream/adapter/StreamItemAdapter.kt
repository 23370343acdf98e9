/*
 * Builds and binds stream item cards with an optional image and an optional video preview.
 * createViewHolder records the parent's measured width, which every holder later uses to size its
 * image. bind takes its collaborators from a view component, lets the base holder bind, inflates
 * the content widget, then chooses the YouTube, Vimeo or hidden video path and updates the bottom
 * shadow from the itemCount lambda.
 */
package app.stream.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.image.loader.ImageQuality
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.ViewUtils
import app.core.view.applySchedulers
import app.core.view.subscribeWith
import app.deeplink.Navigator as ActivityNavigator
import app.stream.item.StreamItem
import app.res.ViewIds
import app.vimeo.VimeoRepository
import velrato.android.virtuagym.pro.pft.R
import rx.subscriptions.CompositeSubscription

class StreamItemAdapter(private val itemCount: () -> Int) : ListItemDelegate {

  /**
   * Width of the last parent seen in createViewHolder, shared by all holders; 0 if that parent was
   * not measured yet.
   */
  private var itemWidth: Int = 0

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val itemView = ViewUtils.inflate(parent, R.layout.view_holder_stream_item_base)
    itemWidth = parent.measuredWidth
    return VideoImageViewHolder(itemView)
  }

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
    (holder as StreamItemAdapter.VideoImageViewHolder).bind(item as StreamItem)
  }

  inner class VideoImageViewHolder(private val rootView: View) : app.feed.likes.view.StreamItemViewHolder(rootView) {

    lateinit var navigator: ActivityNavigator
    private lateinit var vimeoThumbnailRequester: VimeoRepository

    private val disposables = CompositeSubscription()

    /**
     * Collaborators are reassigned on every bind, before super.bind runs.
     */
    override fun bind(streamItem: StreamItem) {

      val component = ComponentFactory.createViewComponent(rootView) as WelriNexHeaderComponent

      linkUtils = component.provideCoachInfoSource()
      imageLoader = component.provideCoachImageLoader()
      userDetails = component.provideCoachContextFacade()
      clubFeatures = component.provideCoachDataSource()
      presenter = component.provideCoachTabs()
      accentColor = component.appComponent.accentColor()
      settings = component.provideCoachStatsAdapter()
      navigator = component.provideCoachDetailsPresenter()

      vimeoThumbnailRequester = VimeoRepository()
      component.provideCoachConfig()

      super.bind(streamItem)

      // Padding on the content frame is cleared so the inflated widget sits flush.
      itemView.findViewById<FrameLayout>(ViewIds.content).apply {

        setPadding(0, 0, 0, 0)
      }

      val content = View.inflate(itemView.context, R.layout.widget_stream_video_image_view, null)
      setContent(content)

      // An empty createdAt hides the image; otherwise it is loaded as the image source and resized
      // below.
      if (TextUtils.isEmpty(streamItem.rentaTor.createdAt)) {
        ViewUtils.hide(itemView.findViewById(ViewIds.image_thumbnail))
      } else {
        imageLoader.loadThumbnail(streamItem.rentaTor.createdAt, ImageQuality.GROUP_THUMB_600_600)
            .into(itemView.findViewById(ViewIds.image_thumbnail))
        itemView.findViewById<ImageView>(ViewIds.image_thumbnail).apply {
          val playParams = layoutParams as ConstraintLayout.LayoutParams
          playParams.width = itemWidth
          val height = playParams.width.toFloat()

          // Height is the width divided by commentTotal over reactionCount, or by 1.33 unless both
          // counts are above zero, capped at three widths. With itemWidth 900 and no counts, 900 /
          // 1.33 gives 676; with 1 and 4 the ratio 0.25 gives 3600, capped at 2700.
          var ratio = 1.33f
          val commentTotal = streamItem.rentaTor.commentTotal
          val reactionCount = streamItem.rentaTor.reactionCount
          if (commentTotal > 0 && reactionCount > 0) {
            ratio = commentTotal.toFloat() / reactionCount
          }
          val adjustedWidth = (height / ratio).toInt()
          playParams.height = adjustedWidth.coerceAtMost(itemWidth * 3)

          layoutParams = playParams
          setOnClickListener(ViewerClickListener(this@VideoImageViewHolder))
        }
      }


      // A YouTube id wins over a Vimeo id; its thumbnail URL is built straight from the id, while
      // Vimeo needs a metadata request first.
      if (streamItem.rentaTor.youtubeVideoId.isNotEmpty()) {
        val url = "https://img.youtube.com/vi/" + streamItem.rentaTor.youtubeVideoId + "/0.jpg"
        loadVideoThumbnail(url)
        itemView.findViewById<ImageView>(ViewIds.video_thumbnail).setOnClickListener(LikeClickListener(this@VideoImageViewHolder))

      } else if (streamItem.rentaTor.vimeoVideoId.isNotEmpty()) {
        val vimeoId = streamItem.rentaTor.vimeoVideoId
        // The subscription is held in disposables, and its result goes to VideoThumbBinder on the
        // schedulers set by applySchedulers.
        disposables.add(vimeoThumbnailRequester
            .getVideoMetaData(vimeoId)
            .applySchedulers()
            .subscribeWith(VideoThumbBinder(this@VideoImageViewHolder)))

      } else {
        hideVideoViews()
      }

      // itemCount is read at bind time, so the shadow follows the current list size.
      updateBottomShadow(itemCount.invoke())
    }

    /**
     * Taken when the item has neither video id, hiding both the thumbnail and the play button.
     */
    fun hideVideoViews() {
      ViewUtils.hide(itemView.findViewById(ViewIds.video_thumbnail))
      ViewUtils.hide(itemView.findViewById(ViewIds.button_play))
    }

    fun loadVideoThumbnail(url: String) {
      imageLoader.loadUrl(url)
          .centerCrop2()
          .into(itemView.findViewById(ViewIds.video_thumbnail))
    }
  }
}
