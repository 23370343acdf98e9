package velrato.android.common.structure.ui.extensions.util

import android.view.View

/** Keeps this view's content below the top bar: its top padding becomes the bar's height once laid out. */
fun View.setAvailableCanvasBelowTopBar(topBar: View) {
    topBar.post { setPadding(paddingLeft, topBar.height, paddingRight, paddingBottom) }
}
