package velrato.android.virtuagym.presentation.widget.card.searchbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import velrato.android.virtuagym.pro.pft.R

/**
 * The explore tab's search bar: a card showing what can be searched (the hint); tapping it opens
 * the explore search screen (the click listener is set by the explore tab).
 */
class SearchBarCard(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    private val hint: TextView

    init {
        View.inflate(context, R.layout.widget_search_bar_card, this)
        hint = findViewById(R.id.search_bar_hint)
    }

    fun setHint(text: String) {
        hint.text = text
    }
}
