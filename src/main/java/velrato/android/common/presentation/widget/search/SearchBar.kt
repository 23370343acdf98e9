/*
 * Implements a card-style search field that is shown and hidden with a circular reveal centered 72
 * dp from its left edge. Construction inflates the layout, reads a brand color and a pixel
 * converter from a view component, and tints mutated copies of the clear and search icons with
 * that color. Text edits go through a TextWatcher to the lateinit OnQueryTextChangedListener,
 * which must be set before any text change. The clear icon empties the field and calls
 * reveal(false), which hides the card once the animation ends and only then calls the optional
 * SearchBarClosedListener.
 */
package velrato.android.common.presentation.widget.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.di.component.WelriNexHeaderComponent
import app.common.domain.branding.ColorLabel
import app.units2.PixelConverter
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import res.DrawableResources
import res.IdResources
import res.LayoutResources

/**
 * This is the animated search bar on top of the screen. It is revealed and hidden with a circular animation.
 */
class SearchBar constructor(context: Context, attrs: AttributeSet) : CardView(context, attrs), View.OnClickListener {

    /**
     * Both are filled in init from the view component and are then used by the icon tinting, the
     * elevation and the reveal animation.
     */
    lateinit var primaryColor : ColorLabel
    lateinit var dimensionConverter : PixelConverter

    private lateinit var queryTextChangedListener: OnQueryTextChangedListener
    private lateinit var searchBarClosedListener: SearchBarClosedListener

    interface OnQueryTextChangedListener {
        fun onQueryTextChanged(newQuery: String)
    }

    interface SearchBarClosedListener {
        fun onSearchBarClosed()
    }

    init {
        LayoutInflater.from(context).inflate(LayoutResources.widget_search_bar, this)

        (ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent).let{
            primaryColor = it.appComponent.colorLabel()
            dimensionConverter = it.appComponent.pixelConverter()
        }

        val closeIcon = ContextCompat.getDrawable(context, DrawableResources.ic_clear_white_24dp)!!
        val searchIcon = ContextCompat.getDrawable(context, DrawableResources.ic_search_24dp)!!

        // Ensure these Drawables are not shared instances before tinting them.
        closeIcon.mutate()
        searchIcon.mutate()

        findViewById<ImageView>(IdResources.cancel_search).setImageDrawable(closeIcon)
        findViewById<ImageView>(IdResources.start_search).setImageDrawable(searchIcon)

        // Tint the icons
        ViewUtils.tintDrawable(findViewById<ImageView>(IdResources.cancel_search).getDrawable(), primaryColor.color)
        ViewUtils.tintDrawable(findViewById<ImageView>(IdResources.start_search).getDrawable(), primaryColor.color)

        // Set elevation (requires API level 21+)
        elevation = dimensionConverter.dpToPx(5f).toFloat()

        // Set up the hide keyboard when clicking the search button listener
        findViewById<EditText>(IdResources.search).setOnEditorActionListener { _, _, _ ->
            hideKeyboard()
            true
        }
        // Add a keyboard listener so that when people press back, the keyboard is hidden as well
        findViewById<EditText>(IdResources.search).setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                hideKeyboard()
            }
            // Returning false leaves the key event unconsumed, so the usual back handling still
            // runs after the keyboard is hidden.
            false
        }
        // Add a TextWatcher
        findViewById<EditText>(IdResources.search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Fires for programmatic changes too, so the text reset in onClick reports an
                // empty query before the bar closes.
                queryTextChangedListener.onQueryTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<ImageView>(IdResources.cancel_search).setOnClickListener(this)
    }

    fun setOnQueryTextChangedListener(queryTextChangedListener: OnQueryTextChangedListener) {
        this.queryTextChangedListener = queryTextChangedListener
    }

    fun setSearchBarClosedListener(searchBarClosedListener: velrato.android.common.presentation.widget.search.SearchBar.SearchBarClosedListener) {
        this.searchBarClosedListener = searchBarClosedListener
    }

    private fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Only reveal(true) on a bar that is already visible skips the animation; every other call
     * animates.
     */
    fun reveal(show: Boolean) {
        if (show && visibility == View.VISIBLE) {
            findViewById<EditText>(IdResources.search).requestFocus()
            showKeyboard()
            // Already visible: only focus the input, no animation
            return
        }

        // Get the center for the clipping circle
        val cy = height / 2
        // Execute the appear/disappear animation
        val width = width
        // The radius grows from 0 to the view width when showing and shrinks from the width to 0
        // when hiding. For example, with a width of 1080 px, showing animates the radius from 0 to
        // 1080 around the point (72 dp, height / 2).
        val animator = ViewAnimationUtils.createCircularReveal(this, dimensionConverter.dpToPx(72f), cy,
                if (show) 0f else width.toFloat(), if (show) width.toFloat() else 0f)

        if (show) {
            // The bar is made visible before the animation starts, so the growing circle has
            // something to draw.
            visibility = View.VISIBLE
        } else if (animator != null) {
            // When hiding, the view stays visible until the animation ends so the shrinking circle
            // can be seen. The closed listener is called only if it has been set.
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                    if (::searchBarClosedListener.isInitialized) {
                        searchBarClosedListener.onSearchBarClosed()
                    }
                }
            })
        } else {
            // With no animator, the bar is hidden at once and the closed listener is not called.
            visibility = View.GONE
        }

        animator?.start()

        if (show) {
            findViewById<EditText>(IdResources.search).requestFocus()
            showKeyboard()
        } else {
            hideKeyboard()
        }
    }

    /**
     * This passes no view to the input method, so callers request focus on the search field first,
     * as reveal does.
     */
    private fun showKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onClick(view: View) {
        if (view === findViewById<ImageView>(IdResources.cancel_search)) {
            findViewById<EditText>(IdResources.search).setText("")
            reveal(false)
        }
    }

    /**
     * Shows the bar with no animation and no keyboard. Setting the text notifies the query
     * listener, so that listener must be set first.
     */
    fun setInitialSearchQueryState(searchQuery: String) {
        visibility = View.VISIBLE
        findViewById<EditText>(IdResources.search).setText(searchQuery)
    }
}
