/*
 * Shows fixed text in an OK-button dialog: a constructor resolves and stores the text once, and
 * setupContent later writes it into the view of the layout from getInnerLayoutId.
 */
package app.feedback.dialog.text

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.view.setTextAndHideIfEmpty
import app.ui.dialog3.OkButtonDialog
import res.IdResources
import res.LayoutResources

class TextDialog : OkButtonDialog {

    private val text: String

    constructor(context: Context, titleResId: Int?, textResId: Int) : super(context) {
        if (titleResId != null) {
            setTitle(titleResId)
        }
        text = context.getString(textResId)
    }

    constructor(context: Context, title: String?, text: String) : super(context) {
        this.title = title
        this.text = text
    }

    override fun getInnerLayoutId(): Int =
            LayoutResources.dialog_content_text

    override fun setupContent() {
        // The layout must hold a TextView under IdResources.text, or the cast throws.
        val textView = findViewById<View>(IdResources.text) as TextView
        textView.setTextAndHideIfEmpty(text)
    }
}
