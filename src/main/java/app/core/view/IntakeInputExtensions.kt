package app.core.view

import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.ViewCompat

/** Input helpers of the onboarding's steps. */

/** Runs the action each time the view gains the focus (after any focus listener set before). */
fun View.setOnFocusGained(action: () -> Unit) = onFocusChange(true, action)

/** Runs the action each time the view loses the focus (after any focus listener set before). */
fun View.setOnFocusLost(action: () -> Unit) = onFocusChange(false, action)

private fun View.onFocusChange(focused: Boolean, action: () -> Unit) {
    val before = onFocusChangeListener
    setOnFocusChangeListener { view, hasFocus ->
        before?.onFocusChange(view, hasFocus)
        if (hasFocus == focused) action()
    }
}

/** Runs the action on the keyboard's done action of the text view (the action is then handled). */
fun setOnDoneListener(textView: TextView, action: () -> Unit) = textView.setOnEditorActionListener { _, actionId, _ ->
    if (actionId == EditorInfo.IME_ACTION_DONE) action()
    actionId == EditorInfo.IME_ACTION_DONE
}

/** Enables the view and tints its background with the colour (a step's primary button once its input is valid). */
fun View.tint(color: Int) {
    enable()
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

/** Waits for the observable's one item (a save's count). */
suspend fun <T> rx.Observable<T>.awaitResult(): T = toSingle().awaitResult()

/** Runs the action with the new focus state each time the view gains or loses the focus. */
fun View.setFocusAction(action: (Boolean) -> Unit) = setOnFocusChangeListener { _, hasFocus -> action(hasFocus) }

/** Runs the action with the whole text after each change of the text view's text. */
fun TextView.setTextAction(action: (String) -> Unit) = addTextChangedListener(object : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: android.text.Editable?) = action(s.toString())
})

/** A list adapter's item callback: the same item by [sameItem], the same content by equals. */
fun <T : Any> createItemCallback(sameItem: (T, T) -> Boolean) = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = sameItem(oldItem, newItem)

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
