package app.core.view

import android.util.AttributeSet
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import rx.Single
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * The layout helpers for screens drawn under a transparent status bar and navigation bar: each
 * pads or offsets a view by the system bar it sits next to, or by the toolbar laid over it.
 */

private const val TOOLBAR_ELEVATION_DP = 4

/** Pads the view's top by the status bar height, so its content starts below the bar. */
fun View.applyStatusBarPadding() {
    setPadding(paddingLeft, paddingTop + ViewUtils.getStatusBarHeight(context), paddingRight, paddingBottom)
}

fun View.applyStatusBarInset() = applyStatusBarPadding()

/** Toolbars of the edge-to-edge screens sit under the status bar. */
fun View.setupToolbar() = applyStatusBarPadding()

/** Pads the view's bottom by the navigation bar height; a scrolling view keeps drawing there. */
fun View.applyNavigationBarPadding() {
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + ViewUtils.getNavigationBarHeight(context))
    if (this is ViewGroup) clipToPadding = false
}

fun View.applyNavigationBarInset() = applyNavigationBarPadding()

fun View.setupScrollView() = applyNavigationBarPadding()

fun RecyclerView.setupRecyclerView() = applyNavigationBarPadding()

fun View.setRevealBottomMenuBoxScrollView() = applyNavigationBarPadding()

/** Moves the view down by the status bar height. */
fun View.applyStatusBarMargin() {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin += ViewUtils.getStatusBarHeight(context)
    layoutParams = params
}

/** Moves the view up by the navigation bar height. */
fun addNavigationBarMargin(view: View) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin += ViewUtils.getNavigationBarHeight(view.context)
    view.layoutParams = params
}

fun View.setupFab() = addNavigationBarMargin(this)

/**
 * Starts the scrolling content below the toolbar laid over it: once the toolbar is measured, the
 * view's top padding grows by the toolbar's height and the content scrolls under the toolbar.
 */
fun View.addToolbarOffset(toolbar: View) {
    val initialTop = paddingTop
    if (this is ViewGroup) clipToPadding = false
    toolbar.post { setPadding(paddingLeft, initialTop + toolbar.height, paddingRight, paddingBottom) }
}

fun View.setupScrollInset(toolbar: View) = addToolbarOffset(toolbar)

fun View.setPaddingAndClipping(toolbar: View) = addToolbarOffset(toolbar)

fun View.enqueueToBeApplyStatusBarInset(toolbar: View) = addToolbarOffset(toolbar)

/** Raises the view (a toolbar) above the content below it. */
fun View.elevate() {
    elevation = ViewUtils.dpToPx(TOOLBAR_ELEVATION_DP, context).toFloat()
}

private fun View.elevateWhen(scrolled: Boolean) {
    elevation = if (scrolled) ViewUtils.dpToPx(TOOLBAR_ELEVATION_DP, context).toFloat() else 0f
}

/** The toolbar casts a shadow while the list is scrolled away from its top. */
fun RecyclerView.attachToolbarScrolling(toolbar: View) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            toolbar.elevateWhen(recyclerView.canScrollVertically(-1))
        }
    })
}

/** The toolbar casts a shadow while the scroll view is scrolled away from its top. */
fun View.elevateToolbarOnScroll(toolbar: View) {
    when (this) {
        is NestedScrollView -> setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            toolbar.elevateWhen(scrollY > 0)
        })
        is ScrollView -> viewTreeObserver.addOnScrollChangedListener { toolbar.elevateWhen(scrollY > 0) }
        is RecyclerView -> attachToolbarScrolling(toolbar)
        else -> setOnScrollChangeListener { _, _, scrollY, _, _ -> toolbar.elevateWhen(scrollY > 0) }
    }
}

/** Dragging the list closes the soft keyboard; the toolbar casts a shadow while scrolled. */
fun RecyclerView.setKeyboardAwareness(toolbar: View) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) ViewUtils.hideKeyboard(recyclerView)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            toolbar.elevateWhen(recyclerView.canScrollVertically(-1))
        }
    })
}

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

fun View.makeGone() = ViewUtils.gone(this)

fun View.setClickHandler(action: (View) -> Unit) = ViewUtils.setOnClick(this, action)

fun TextView.setTextOrHide(text: CharSequence?) = setTextAndHideIfEmpty(text)

/** Shows the text, or hides the view when there is none. */
fun TextView.applyText(text: CharSequence?) = setTextAndHideIfEmpty(text)

fun show(view: View) = ViewUtils.show(view)

fun hide(view: View) = ViewUtils.hide(view)

fun applyColor(drawable: Drawable, color: Int) = ViewUtils.applyTint(drawable, color)

fun Resources.getStatusBarHeight(): Int {
    val id = getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) getDimensionPixelSize(id) else 0
}

/** Reads the styled attributes of a custom view and recycles them after the block. */
fun AttributeSet?.readAttributes(context: Context, styleable: IntArray, block: (TypedArray) -> Unit) {
    val attributes = context.obtainStyledAttributes(this, styleable)
    try {
        block(attributes)
    } finally {
        attributes.recycle()
    }
}

/** Runs the single off the main thread and delivers its value on the main thread. */
fun <T> Single<T>.combined(): Single<T> = ViewUtils.applySchedulers(this)

fun <T> Single<T>.subscribe(onSuccess: (T) -> Unit): Subscription = ViewUtils.subscribe(this, onSuccess)

fun <T> Single<T>.subscribeOnSuccess(onSuccess: (T) -> Unit): Subscription = ViewUtils.subscribeOnSuccess(this, onSuccess)

fun <T> Single<T>.subscribeWithDefaults(onSuccess: (T) -> Unit): Subscription =
    ViewUtils.subscribe(ViewUtils.applySchedulers(this), onSuccess)

fun <T> Single<T>.subscribeWithCallback(onSuccess: (T) -> Unit): Subscription =
    ViewUtils.subscribe(ViewUtils.applySchedulers(this), onSuccess)

/** Subscribes to the single on the default schedulers and keeps the subscription here. */
fun <T> CompositeSubscription.subscribeAndAdd(single: Single<T>, onSuccess: (T) -> Unit) {
    add(single.subscribeWithDefaults(onSuccess))
}

/** Shows the toolbar's up icon in its own colours, without the theme's tint. */
fun androidx.appcompat.widget.Toolbar.deactivateUpTint() {
    navigationIcon = navigationIcon?.mutate()?.apply {
        clearColorFilter()
        setTintList(null)
    }
}
