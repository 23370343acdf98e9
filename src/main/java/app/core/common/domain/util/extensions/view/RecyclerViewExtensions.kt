/*
 * Turns on nested scrolling for a RecyclerView, so it can share its scrolls with a scrolling
 * parent.
 */
package app.core.common.domain.util.extensions.view

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.enableNestedScrolling() {
    isNestedScrollingEnabled = true
}
