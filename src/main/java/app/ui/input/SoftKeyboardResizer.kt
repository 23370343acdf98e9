/*
 * Listens for global layout passes on the first child of the activity's content frame and sets
 * that child's height to follow the bottom of the visible window frame. The content shrinks when
 * the lower part of the window is covered, for example by a soft keyboard, and grows back when it
 * is uncovered.
 */
package app.ui.input

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class SoftKeyboardResizer {
    lateinit var frameLayoutParams: FrameLayout.LayoutParams
    lateinit var childOfContent: View
    /**
     * Starts at 0, so the first layout pass with a nonzero visible bottom always sets a height.
     */
    var lastVisibleBottom: Int = 0

    fun observeKeyboard(activity: Activity) {
        // Call this after the content view is set; both this cast and the layout-params cast below
        // throw if the views are of other types.
        val content = activity.findViewById(android.R.id.content) as FrameLayout

        childOfContent = content.getChildAt(0)
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                childOfContent.getWindowVisibleDisplayFrame(r)
                val visibleBottom = r.bottom

                // Only continue when there is a delta in the visible bottom.
                // Otherwise we might unnecessarily set the layout height.
                if (visibleBottom == lastVisibleBottom) {
                    return
                }

                val rootView = childOfContent.rootView
                val fullHeight = rootView.height
                val heightDifference = fullHeight - visibleBottom

                // For example, with full height 2000 and visible bottom 1200, the difference 800
                // exceeds 500, so the height becomes 1200. With visible bottom 1900, the
                // difference of 100 takes the else branch and gives 1900.
                if (heightDifference > fullHeight / 4) {
                    frameLayoutParams.height = (fullHeight - heightDifference)
                } else {
                    frameLayoutParams.height = (visibleBottom)
                }
                childOfContent.requestLayout()

                lastVisibleBottom = visibleBottom
            }
        })
        // Assigned after the listener is registered; this works because the listener only runs on
        // a later layout pass.
        frameLayoutParams = childOfContent.layoutParams as FrameLayout.LayoutParams
    }
}
