package app.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Observable
import rx.Single
import rx.Subscription
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Kotlin forms of the helpers in [ViewUtils]; each hands on to it. */

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.gone() = ViewUtils.hide(this)

fun View.enable() = ViewUtils.enable(this)

@Suppress("UNUSED_PARAMETER")
fun View.disable(reason: Any? = null) = ViewUtils.disable(this)

fun View.fadeIn(duration: Long = 300L) = ViewUtils.fadeIn(this, duration)

fun View.fadeOut(duration: Long = 300L) = ViewUtils.fadeOut(this, duration)

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    ViewUtils.inflate(this, layoutId, attachToRoot)

fun ViewGroup.vhLayout(@LayoutRes layoutId: Int): View = ViewUtils.inflate(this, layoutId, false)

fun Int.dpToPx(context: Context): Int = ViewUtils.dpToPx(this, context)

fun Int.dp(context: Context): Int = ViewUtils.dpToPx(this, context)

fun View.onClick(action: (View) -> Unit) = ViewUtils.setClickListener(this, action)

/** Sets the text style (Typeface.NORMAL 0, BOLD 1, ITALIC 2, BOLD_ITALIC 3) on the current typeface. */
fun TextView.setTextStyle(style: Int) = setTypeface(typeface, style)

fun View.setOnClick(action: (View) -> Unit) = ViewUtils.setClickListener(this, action)

fun View.setOnClickCallback(action: (View) -> Unit) = ViewUtils.setClickListener(this, action)

fun Drawable.tint(color: Int) = ViewUtils.tint(this, color)

fun Drawable.applyTint(color: Int) = ViewUtils.tintDrawable(this, color)

fun Int.withAlpha(percent: Int): Int = ViewUtils.withAlpha(this, percent)

fun formatDecimal(value: Double): String = ViewUtils.formatDecimal(value)

fun showDialog(dialog: androidx.fragment.app.DialogFragment, view: View) = ViewUtils.showDialog(dialog, view)

fun getNavBarHeight(context: Context): Int = ViewUtils.getNavigationBarHeight(context)

fun getNavigationBarHeight(context: Context): Int = ViewUtils.getNavigationBarHeight(context)

/** Shows the text, or hides the view when the text is null or empty. */
fun TextView.setTextAndHideIfEmpty(text: CharSequence?) {
    this.text = text
    if (text.isNullOrEmpty()) hide() else show()
}

fun <T> Observable<T>.applySchedulers(): Observable<T> = ViewUtils.applySchedulers(this)

fun <T> Single<T>.applySchedulers(): Single<T> = ViewUtils.applySchedulers(this)

fun <T> Observable<T>.subscribeWith(onNext: (T) -> Unit): Subscription = ViewUtils.subscribe(this, onNext)

fun <T> Single<T>.subscribeWith(onSuccess: (T) -> Unit): Subscription = ViewUtils.subscribe(this, onSuccess)

/** Waits for the single's value without blocking the coroutine's thread. */
suspend fun <T> Single<T>.await(): T = suspendCancellableCoroutine { continuation ->
    val subscription = subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
    continuation.invokeOnCancellation { subscription.unsubscribe() }
}

suspend fun <T> Single<T>.awaitSingle(): T = await()

suspend fun <T> Single<T>.awaitResult(): T = await()

/** Waits for the observable's first value. */
suspend fun <T> Observable<T>.awaitFirst(): T = first().toSingle().await()

suspend fun <T> Observable<T>.await(): T = awaitFirst()

// ---- Rx helpers in their Kotlin forms (the callers import them under app.core.view; Single.subscribeOnSuccess
// and CompositeSubscription.subscribeAndAdd are in UiExtensions.kt) ----

fun <T> Observable<T>.subscribeOnSuccess(onNext: (T) -> Unit): Subscription = ViewUtils.subscribe(this, onNext)

fun <T> Single<T>.subscribeWithAction(action: (T) -> Unit): Subscription = ViewUtils.subscribe(this, action)

fun <T> Observable<T>.subscribeWithAction(action: (T) -> Unit): Subscription = ViewUtils.subscribe(this, action)

/** Subscribes with a Java action; errors are logged. */
fun <T> subscribeWithAction(observable: Observable<T>, action: rx.functions.Action1<in T>): Subscription =
    ViewUtils.subscribe(observable) { value: T -> action.call(value) }

fun <T> subscribeWithAction(single: Single<T>, action: rx.functions.Action1<in T>): Subscription =
    ViewUtils.subscribe(single) { value: T -> action.call(value) }

fun <T> subscribeSingle(single: Single<T>, onSuccess: (T) -> Unit): Subscription = ViewUtils.subscribe(single, onSuccess)

fun <T> subscribe(single: Single<T>, onSuccess: (T) -> Unit): Subscription = ViewUtils.subscribe(single, onSuccess)

/** Runs the single on the io scheduler and delivers on the main thread. */
fun <T> wrap(single: Single<T>): Single<T> = ViewUtils.applySchedulers(single)

fun <T> Single<T>.runOnBackground(): Single<T> = ViewUtils.applySchedulers(this)

fun <T> Observable<T>.runOnBackground(): Observable<T> = ViewUtils.applySchedulers(this)

fun <T> Observable<T>.applyDefaults(): Observable<T> = ViewUtils.applySchedulers(this)

fun <T> Single<T>.applyDefaults(): Single<T> = ViewUtils.applySchedulers(this)

/** Runs all singles at once on the io scheduler; the results come on the main thread as one list. */
fun <T> List<Single<out T>>.runParallelOnBackground(): Single<List<T>> =
    ViewUtils.applySchedulers(ViewUtils.zipSingles(map { it.subscribeOn(rx.schedulers.Schedulers.io()) }))

fun <T> zipAll(singles: List<Single<out T>>): Single<List<T>> = ViewUtils.zipSingles(singles)

fun <T> Single<T>.subscribeIgnoringResult(): Subscription = ViewUtils.subscribeDisposable(this)

fun <T> Observable<T>.subscribeIgnoringResult(): Subscription = ViewUtils.subscribeDisposable(this)

fun <T> rx.subscriptions.CompositeSubscription.addSingle(single: Single<T>) {
    add(ViewUtils.subscribeDisposable(single))
}

/** Runs the action on the main thread after the delay, unless the returned subscription is cancelled first. */
fun postDelayed(action: () -> Unit, delayMillis: Long): Subscription =
    Observable.timer(delayMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe({ action() }, { error -> android.util.Log.w("ViewExtensions", "Rx error", error) })

fun postDelayed(action: rx.functions.Action0, delayMillis: Long): Subscription = postDelayed({ action.call() }, delayMillis)

suspend fun <T> awaitObservable(single: Single<T>): T = single.await()

suspend fun <T> awaitObservable(observable: Observable<T>): T = observable.awaitFirst()

@JvmName("awaitSingleResult")
suspend fun <T> awaitResult(single: Single<T>): T = single.await()

/** A click runs [action] at most once in [delayMillis]: taps that follow within it are dropped. */
fun View.setOnClickListenerWithDelay(action: () -> Unit, delayMillis: Long) =
    ViewUtils.setThrottledClickListener(this, { action() }, delayMillis.toInt())

/** The toolbar above this scroll view is raised while the view is scrolled away from its top. */
fun View.setScrollViewToolbar(toolbar: View) {
    setOnScrollChangeListener { _, _, scrollY, _, _ ->
        toolbar.elevation = if (scrollY > 0) 4.dpToPx(context).toFloat() else 0f
    }
}
