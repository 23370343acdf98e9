package app.core.view

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import rx.Single
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Kotlin forms of the edge-to-edge layout helpers in [ViewUtils] (system bar insets, toolbars
 * over scrolling content) and of a few view and Rx helpers; each hands on to ViewUtils.
 */

fun View.applyStatusBarPadding() = ViewUtils.applyStatusBarPadding(this)

fun View.applyStatusBarInset() = ViewUtils.applyStatusBarPadding(this)

fun View.setupToolbar() = ViewUtils.applyStatusBarPadding(this)

fun View.applyNavigationBarPadding() = ViewUtils.applyNavigationBarPadding(this)

fun View.applyNavigationBarInset() = ViewUtils.applyNavigationBarPadding(this)

fun View.setupScrollView() = ViewUtils.applyNavigationBarPadding(this)

fun View.configureScrollView() = ViewUtils.applyNavigationBarPadding(this)

fun RecyclerView.setupRecyclerView() = ViewUtils.applyNavigationBarPadding(this)

fun View.setRevealBottomMenuBoxScrollView() = ViewUtils.applyNavigationBarPadding(this)

fun View.applyStatusBarMargin() = ViewUtils.applyTopInsetMargin(this)

fun addNavigationBarMargin(view: View) = ViewUtils.applyBottomInsetMargin(view)

fun View.setupFab() = ViewUtils.applyBottomInsetMargin(this)

fun View.addToolbarOffset(toolbar: View) = ViewUtils.addToolbarOffset(this, toolbar)

fun View.setupScrollInset(toolbar: View) = ViewUtils.addToolbarOffset(this, toolbar)

fun View.setPaddingAndClipping(toolbar: View) = ViewUtils.addToolbarOffset(this, toolbar)

fun View.enqueueToBeApplyStatusBarInset(toolbar: View) = ViewUtils.addToolbarOffset(this, toolbar)

fun View.elevate() = ViewUtils.elevate(this)

fun RecyclerView.attachToolbarScrolling(toolbar: View) = ViewUtils.attachToolbarScroll(this, toolbar)

fun View.elevateToolbarOnScroll(toolbar: View) = ViewUtils.attachToolbarScroll(this, toolbar)

/** Dragging the list closes the soft keyboard; the toolbar casts a shadow while scrolled. */
fun RecyclerView.setKeyboardAwareness(toolbar: View) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) ViewUtils.hideKeyboard(recyclerView)
        }
    })
    ViewUtils.attachToolbarScroll(this, toolbar)
}

/** Shows the toolbar's up icon in its own colours, without the theme's tint. */
fun Toolbar.deactivateUpTint() {
    navigationIcon = navigationIcon?.mutate()?.apply {
        clearColorFilter()
        setTintList(null)
    }
}

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

fun View.setOnClickAction(action: (View) -> Unit) = ViewUtils.setClickListener(this, action)

fun Drawable.applyColorFilter(color: Int) = ViewUtils.tintDrawable(this, color)

/** Hides the floating action button with its shrinking animation. */
fun FloatingActionButton.hideFab() = hide()

fun View.makeGone() = ViewUtils.hide(this)

fun View.setClickHandler(action: (View) -> Unit) = ViewUtils.setClickListener(this, action)

fun TextView.setTextOrHide(text: CharSequence?) = setTextAndHideIfEmpty(text)

/** Shows the text, or hides the view when there is none. */
fun TextView.applyText(text: CharSequence?) = setTextAndHideIfEmpty(text)

fun show(view: View) = ViewUtils.show(view)

fun hide(view: View) = ViewUtils.hide(view)

fun applyColor(drawable: Drawable, color: Int) = ViewUtils.tintDrawable(drawable, color)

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

fun <T> Single<T>.subscribeOnSuccess(onSuccess: (T) -> Unit): Subscription = ViewUtils.subscribe(this, onSuccess)

fun <T> Single<T>.subscribeWithDefaults(onSuccess: (T) -> Unit): Subscription =
    ViewUtils.subscribe(ViewUtils.applySchedulers(this), onSuccess)

fun <T> Single<T>.subscribeWithCallback(onSuccess: (T) -> Unit): Subscription =
    ViewUtils.subscribe(ViewUtils.applySchedulers(this), onSuccess)

/** Subscribes to the single on the default schedulers and keeps the subscription here. */
fun <T> CompositeSubscription.subscribeAndAdd(single: Single<T>, onSuccess: (T) -> Unit) {
    add(single.subscribeWithDefaults(onSuccess))
}
