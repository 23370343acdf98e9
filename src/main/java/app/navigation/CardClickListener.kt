package app.navigation

import android.view.View

/** A tap on a navigation card: tracks it and hands the card's tab to the cards' listener. */
class CardClickListener(private val view: NavigationItemView) : View.OnClickListener {

    override fun onClick(clicked: View) {
        NavigationItemView.trackItemClick(view)
        view.listener.onCardClick(view.item)
    }
}
