/*
 * Shows one stream item with its comments and a comment input box, and serves as the view that the
 * injected presenter drives. onCreate injects dependencies, wires the toolbar, pull-to-refresh,
 * list and send button, and then attaches itself to the presenter. The presenter reads the item's
 * data from intent extras through the getters and updates the screen through the show and hide
 * callbacks. finish is overridden to go through the presenter, and showLatestItem is the one place
 * that calls the superclass finish, returning the item to the caller.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import app.core.mobile.ui.screen.social.stream.bus.StreamItemDetailBus
import android.text.TextUtils
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import app.core.list.ListItem
import app.base3.SystemUiActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import app.ui.input.KeyboardHelper
import app.filter.decoration.BottomSpacingDecoration
import app.core.view.ViewUtils
import app.core.view.ViewUtils.applyStatusBarPadding
import app.core.view.ViewUtils.attachToolbarScroll
import app.core.view.ViewUtils.withAlpha
import app.core.di.support.ComponentFactory
import app.feed.presenter.StreamPresenter as StreamItemDetailPresenter
import app.comment.list.CommentDelegateManager as StreamItemDetailAdapter
import app.comment.list.CommentActionListener
import app.comment.list.SendCommentClickListener
import app.comment.list.SwipeRefreshListener
import app.di.component.AccessComponentImpl
import app.stream.item.StreamItem
import velrato.android.virtuagym.pro.pft.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_stream_item_detail.*

class StreamItemDetailActivity : SystemUiActivity(), StreamItemDetailPresenter.StreamView {

    @Inject
    lateinit var presenter: StreamItemDetailPresenter

    @Inject
    lateinit var softKeyboardController: KeyboardHelper

    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    private lateinit var adapter: StreamItemDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stream_item_detail)
        // Injection has to run before keyboardHelper is used below and before presenter is
        // assigned. Touching an unset lateinit field throws.
        ComponentFactory.createActivityComponent<AccessComponentImpl>(this).inject(this)

        keyboardHelper.observeKeyboard(this)

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        displayBackArrow(toolbar)
        applyStatusBarPadding(toolbar)
        attachToolbarScroll(list, toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // The refresh and click listeners take this activity, so it is the view that receives what
        // those gestures trigger.
        swipe_refresh.setOnRefreshListener(SwipeRefreshListener(this))

        list.layoutManager = LinearLayoutManager(this)

        val communityPostItemSpacing = resources.getDimension(R.dimen.community_comment_item_spacing).toInt()
        list.addItemDecoration(BottomSpacingDecoration(communityPostItemSpacing))

        adapter = StreamItemDetailAdapter(CommentActionListener(this))
        list.adapter = adapter
        send_comment_button.setOnClickListener(SendCommentClickListener(this))

        // This comes last so that adapter is already set when the presenter starts calling view
        // methods such as showItems.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // Avatar and name taps in the comment rows open the author's profile (cleared in onPause).
        presenter.subscriptions.add(StreamItemDetailBus.itemClicks.userIds.subscribe { presenter.scheduleInteractor.openUserProfile(it) })
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun getSelectedItem(): StreamItem? {
        // Returns null when the extra is missing or empty. Malformed JSON makes Gson throw
        // instead.
        val itemJson = this.intent.getStringExtra(EXTRA_ENTITY_JSON)
        if (!TextUtils.isEmpty(itemJson)) {
            return Gson().fromJson(itemJson, StreamItem::class.java)
        }
        return null
    }

    override fun getItemCount(): Int {
        // Reads the int stored under EXTRA_ENTITY_ID, and returns 0 when that extra is absent.
        return this.intent.getIntExtra(EXTRA_ENTITY_ID, 0)
    }

    override fun getItemType(): StreamItem.ItemType {
        // The extra must be present. A missing value gives null, and the cast to the non-null type
        // then fails.
        return this.intent.getSerializableExtra(EXTRA_ENTITY_TYPE) as StreamItem.ItemType
    }

    override fun showItems(listItems: List<ListItem>) {
        adapter.setItems(listItems)
    }

    override fun getCommentInputText(): String {
        return send_comment_text.text.toString()
    }

    override fun showRetry() {
        Toast.makeText(this, R.string.error_action_requires_network, Toast.LENGTH_SHORT).show()
    }

    override fun showError() {
        Toast.makeText(this, getString(R.string.social_error_cant_comment), Toast.LENGTH_SHORT).show()
    }

    override fun hideProgressBar() {
        send_comment_button.isClickable = true
        // Full accent colour together with clickable=true restores the send button. showEmpty sets
        // the dimmed, non-clickable counterpart.
        send_comment_button.setColorFilter(ComponentFactory.createActivityComponent<AccessComponentImpl>(this).parentComponent.provideAccentColor().getColor(), PorterDuff.Mode.SRC_ATOP)
    }

    override fun hideLoadingState() {
        swipe_refresh.isRefreshing = false
    }

    override fun showEmptyState() {
        ViewUtils.hide(send_comment_container)
    }

    override fun showContent() {
        ViewUtils.show(send_comment_container)
    }

    override fun showEmpty() {
        send_comment_button.isClickable = false
        // Tints the same accent colour through withAlpha with 75, so the disabled button looks
        // faded rather than changing hue.
        send_comment_button.setColorFilter(withAlpha(ComponentFactory.createActivityComponent<AccessComponentImpl>(this).parentComponent.provideAccentColor().getColor(), 75), PorterDuff.Mode.SRC_ATOP)
    }

    override fun onActionSuccess() {
        // Hides the soft keyboard using the input field's window token, once an action has
        // succeeded.
        softKeyboardController.hideKeyboard(send_comment_text.windowToken)
    }

    override fun showRefreshed() {
        // Clears the typed comment so the box is empty after a refresh.
        send_comment_text.setText("")
    }

    override fun showUpdatedItem() {
        // Jumps to the last adapter row so the newest entry is visible.
        list.scrollToPosition(adapter.itemCount - 1)
    }

    override fun showLatestItem(streamItem: StreamItem?) {
        // Writes the item, possibly null, into the same intent that is returned as the result
        // under EXTRA_STREAM_ITEM. super.finish is called because this class's own finish only
        // asks the presenter.
        this.intent.putExtra(EXTRA_STREAM_ITEM, streamItem)
        this.setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    // Closing is routed through the presenter.
    override fun finish() {
        // No super call is made here. The back arrow or any other finish call closes nothing until
        // the presenter leads to showLatestItem.
        this.presenter.showLatestStreamItem()
    }

    companion object {
        /**
         * These are the intent keys that a caller fills and the getters above read.
         * EXTRA_STREAM_ITEM goes the other way and carries the result back.
         */
        const val EXTRA_ENTITY_ID = "extra_entity_id"
        const val EXTRA_ENTITY_TYPE = "extra_entity_type"
        const val EXTRA_ENTITY_JSON = "extra_entity_json"
        const val EXTRA_STREAM_ITEM = "extra_stream_item"
    }
}
