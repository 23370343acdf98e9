/*
 * Shows fixed text in a confirm dialog, with constructors that take the text as a resource id or a
 * ready string, an optional title and optional button labels. Each constructor stores the text and
 * whatever title and labels it was given, and setupContent then writes the text into the text view
 * of the layout.
 */
package app.feedback.dialog.textres

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.view.setTextAndHideIfEmpty
import app.ui.dialog3.ConfirmDialog
import res.IdResources
import res.LayoutResources

open class TextResDialog : ConfirmDialog {

    private val text: String

    constructor(context: Context, titleResId: Int?, textRes: String, positiveTextResId: Int, negativeTextResId: Int) : super(context) {
        if (titleResId != null) {
            setTitle(titleResId)
        }
        text = textRes
        positiveText = context.getString(positiveTextResId)
        negativeText = context.getString(negativeTextResId)
    }

    /**
     * Sets only the positive label; negativeText keeps whatever value the base class holds.
     */
    constructor(context: Context, titleResId: Int?, textRes: String, positiveTextResId: Int) : super(context) {
        if (titleResId != null) {
            setTitle(titleResId)
        }
        text = textRes
        positiveText = context.getString(positiveTextResId)
    }

    constructor(context: Context, titleResId: Int?, textResId: Int, positiveTextResId: Int) : super(context) {
        if (titleResId != null) {
            setTitle(titleResId)
        }
        text = context.getString(textResId)
        positiveText = context.getString(positiveTextResId)
    }

    constructor(context: Context, titleResId: Int, textResId: Int) : super(context) {
        // Reads the title with getText, which returns a CharSequence, instead of calling setTitle
        // as the nullable-id constructors do.
        title = this.context.getText(titleResId)
        text = context.getString(textResId)
    }

    constructor(context: Context, titleResId: Int, text: String) : super(context) {
        title = this.context.getText(titleResId)
        this.text = text
    }

    /**
     * Leaves the title and both button labels as the base class sets them.
     */
    constructor(context: Context, text: String) : super(context) {
        this.text = text
    }

    override fun getInnerLayoutId(): Int =
            LayoutResources.dialog_content_text

    override fun setupContent() {
        val textView = findViewById<View>(IdResources.text) as TextView
        textView.setTextAndHideIfEmpty(text)
    }
}
