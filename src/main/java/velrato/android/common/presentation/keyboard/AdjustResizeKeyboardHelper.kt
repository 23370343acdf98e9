package velrato.android.common.presentation.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Screens drawn under transparent system bars don't get resized by the window when the soft
 * keyboard opens. This helper watches the part of the window left visible and pads the content's
 * bottom by the height the keyboard covers, so the focused field stays above it.
 */
class AdjustResizeKeyboardHelper {

    private var content: View? = null
    private var initialBottomPadding = 0
    private var lastKeyboardHeight = -1
    private val visibleFrame = Rect()

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustToKeyboard() }

    fun observeKeyboard(activity: Activity) {
        val contentView = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
            ?: activity.findViewById(android.R.id.content)
        content?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        content = contentView
        initialBottomPadding = contentView.paddingBottom
        lastKeyboardHeight = -1
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun adjustToKeyboard() {
        val view = content ?: return
        val root = view.rootView
        root.getWindowVisibleDisplayFrame(visibleFrame)
        val covered = root.height - visibleFrame.bottom
        // Less than a quarter of the screen is the navigation bar, not a keyboard.
        val keyboardHeight = if (covered > root.height / 4) covered else 0
        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, initialBottomPadding + keyboardHeight)
        }
    }
}
