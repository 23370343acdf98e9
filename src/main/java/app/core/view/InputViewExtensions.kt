package app.core.view

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes

/** Inflates the layout into the parent (the editor's set rows inflate into themselves). */
fun inflateLayout(parent: ViewGroup, @LayoutRes layoutId: Int, attachToRoot: Boolean): View =
    ViewUtils.inflate(parent, layoutId, attachToRoot)

/** A number field: digits and a decimal point (reps and weights). */
fun EditText.setupNumberInput() {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
}

/** Runs the callback after every layout pass of the view, with the listener's arguments. */
fun View.setOnLayoutCallback(callback: (View, Int, Int, Int, Int, Int, Int, Int, Int) -> Unit) =
    addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        callback(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }
