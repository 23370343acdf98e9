package app.extensions

import android.view.View

/** Adds the parent's bottom window inset to this view's bottom margin, once. */
fun View.addTappableBottomMarginFromParent(parent: View) {
    parent.setOnApplyWindowInsetsListener(ParentBottomMarginInsetsListener(this))
}
