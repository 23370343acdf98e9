package velrato.android.virtuagym.presentation.widget.card.coach.tabtip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import app.tipcard.listeners.TipCardDismissClickListener
import velrato.android.virtuagym.pro.pft.R

/**
 * A dismissable tip shown on top of a tab: a title, an explanation, a close icon and the tab's
 * place among the tabs that have tips ("2/5"). Closing it tells the [listener] (which stores that
 * the tip stays closed) and fades the card out.
 */
class TipCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onDismiss()
    }

    @JvmField
    var listener: Listener? = null

    init {
        inflate(context, R.layout.widget_tip_card, this)
        findViewById<ImageButton>(R.id.close_icon).setOnClickListener(TipCardDismissClickListener(this))
    }

    fun findChildViewById(id: Int): View? = findViewById(id)

    /** Sets the texts and the listener told when the tip is closed. */
    fun setContent(title: String, explanation: String, listener: Listener) {
        findViewById<TextView>(R.id.tip_title).text = title
        findViewById<TextView>(R.id.tip_explanation).text = explanation
        this.listener = listener
        findViewById<ImageButton>(R.id.close_icon).isClickable = true
    }

    /** Shows the card with its place among the tips, e.g. 2 of 5 reads "2/5". */
    fun show(position: Int, count: Int) {
        findViewById<TextView>(R.id.tip_indicator).text = "$position/$count"
        findViewById<View>(R.id.card_holder).clearAnimation()
        visibility = View.VISIBLE
    }

    /** Visibility (View.VISIBLE, GONE ...) of the pointer icon and of the "2/5" indicator. */
    fun setVisibilities(pointerVisibility: Int, indicatorVisibility: Int) {
        findViewById<View>(R.id.pointer_icon).visibility = pointerVisibility
        findViewById<View>(R.id.tip_indicator).visibility = indicatorVisibility
    }
}
