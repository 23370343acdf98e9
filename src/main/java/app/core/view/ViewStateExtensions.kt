/*
 * Sets a view's visibility directly; both invisible forms hide it but keep its layout space.
 */
package app.core.view

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}
