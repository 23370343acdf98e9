package velrato.android.common.presentation.component.selection

import android.content.Context
import app.ui.dialog3.RadioListDialog

/**
 * A titled list of options with one radio button each; the option at [selectedIndex] starts
 * checked and a tap on any option reports its index to [selectionListener] and closes the dialog.
 */
class SelectionDialog(
    context: Context,
    title: String,
    options: List<String>,
    selectionListener: SelectionListener,
    private val selectedIndex: Int
) : RadioListDialog(context) {

    init {
        setTitle(title)
        items = options
        listener = selectionListener
    }

    override fun setupContent() {
        super.setupContent()
        checkItem(selectedIndex)
    }
}
