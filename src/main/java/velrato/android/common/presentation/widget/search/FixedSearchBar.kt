/*
 * Inflates a fixed search field into this layout, raises it with an elevation from resources and
 * adds the status bar height to its top padding. Each edit of the text field goes through
 * afterTextChanged to the single Listener as a whole string. The listener field is lateinit, so
 * setListener must be called before any text change, including setText and the clear icon. The
 * editor action and loseFocus hide the keyboard, while showKeyboard and the clear icon focus the
 * field and show it. enableLightUiStyle recolors the background, icons, hint and text.
 */
package velrato.android.common.presentation.widget.search

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.core.view.ViewUtils
import res.ColorResources
import res.DimenIds
import res.IdResources
import res.LayoutResources

/**
 * To add this search bar to a layout, use <velrato.android.common.presentation.widget.search.FixedSearchBar/>.
 */
class FixedSearchBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    interface Listener {
        fun onSearchTextChanged(newInput: String)
    }

    init {
        inflate(context, LayoutResources.widget_fixed_search_bar, this)

        elevation = resources.getDimension(DimenIds.searchbar_elevation)

        // Add the status bar height to the top padding so the bar reaches up to the status bar
        findViewById<View>(IdResources.search_bar_root).setPadding(
                findViewById<View>(IdResources.search_bar_root).paddingLeft,
                findViewById<View>(IdResources.search_bar_root).paddingTop + ViewUtils.getStatusBarHeight(context),
                findViewById<View>(IdResources.search_bar_root).paddingRight,
                findViewById<View>(IdResources.search_bar_root).paddingBottom
        )

        // Set up the hide keyboard when clicking the search button listener
        findViewById<EditText>(IdResources.search).setOnEditorActionListener { _, _, _ ->
            hideKeyboard()
            // Returning true marks the editor action as handled, so the input method does not also
            // run its own default action.
            true
        }
        // Add a TextWatcher
        findViewById<EditText>(IdResources.search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Also fires for programmatic changes from setText and onClearIconClicked; an
                // empty field is reported as an empty string.
                listener.onSearchTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Set up a listener that clears the search text when the clear button is clicked
        findViewById<ImageView>(IdResources.clear_icon).setOnClickListener { onClearIconClicked() }
    }

    private lateinit var listener: Listener

    /**
     * Reads the current text straight from the field each time, so nothing is cached in this
     * class.
     */
    fun getInput(): String = findViewById<EditText>(IdResources.search).text.toString()

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Only applies the light colors; nothing here restores the earlier ones. The hint uses the
     * same grey as the search icon, and the typed text uses the same dark color as the clear icon.
     */
    fun enableLightUiStyle() {
        val colorState = ColorStateList.valueOf(ContextCompat.getColor(context, ColorResources.off_white))
        val greyColor = ContextCompat.getColor(context, ColorResources.medium_grey)
        val darkColor = ContextCompat.getColor(context, ColorResources.fg_text_primary)
        findViewById<ConstraintLayout>(IdResources.search_background).backgroundTintList = colorState
        findViewById<ImageView>(IdResources.search_icon).setColorFilter(greyColor)
        findViewById<ImageView>(IdResources.clear_icon).setColorFilter(darkColor)
        findViewById<EditText>(IdResources.search).setHintTextColor(greyColor)
        findViewById<EditText>(IdResources.search).setTextColor(darkColor)
    }

    fun setHint(text: String) {
        findViewById<EditText>(IdResources.search).setHint(text)
    }

    fun setHint(@StringRes textId: Int) {
        findViewById<EditText>(IdResources.search).setHint(textId)
    }

    fun setText(text: String) {
        findViewById<EditText>(IdResources.search).setText(text)
    }

    private fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Focus is requested first so the field is the view the input method serves when showSoftInput
     * runs.
     */
    fun showKeyboard() {
        findViewById<EditText>(IdResources.search).requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(findViewById<EditText>(IdResources.search), 0)
    }

    fun loseFocus() {
        findViewById<EditText>(IdResources.search).clearFocus()
        hideKeyboard()
    }

    /**
     * Clearing reports an empty string to the listener through the TextWatcher, then reopens the
     * keyboard for a new query.
     */
    private fun onClearIconClicked() {
        findViewById<EditText>(IdResources.search).setText("")
        showKeyboard()
    }
}
