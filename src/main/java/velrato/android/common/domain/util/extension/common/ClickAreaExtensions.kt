package velrato.android.common.domain.util.extension.common

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * Lets a tap anywhere on the parent row reach this view (e.g. a checkbox at the row's end), once
 * the parent has been laid out.
 */
fun View.expandClickArea() {
    val row = parent as View
    row.post {
        row.touchDelegate = TouchDelegate(Rect(0, 0, row.width, row.height), this)
    }
}
