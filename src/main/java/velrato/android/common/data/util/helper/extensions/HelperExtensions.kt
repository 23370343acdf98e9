package velrato.android.common.data.util.helper.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import rx.Single
import rx.schedulers.Schedulers

/** Runs the single's work on the io scheduler. */
fun <T> runOnIo(single: Single<T>): Single<T> = single.subscribeOn(Schedulers.io())

/** Lets the scroll view take part in nested scrolling with its parent (e.g. a coordinator layout). */
fun setupNestedScroll(scrollView: View) {
    ViewCompat.setNestedScrollingEnabled(scrollView, true)
}

/** Gives the view the focus and opens the soft keyboard for it. */
fun focusAndShowKeyboard(view: View) {
    view.requestFocus()
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
