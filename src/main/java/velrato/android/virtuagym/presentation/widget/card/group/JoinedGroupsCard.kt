package velrato.android.virtuagym.presentation.widget.card.group

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.card.groups.click.JoinedGroupsClickListener
import app.community.groups.adapter.card.HomeFeedAdapter
import app.core.di.support.ComponentFactory
import app.core.list.BaseItemAdapter
import app.deeplink.Navigator
import app.di.component.WelriNexHeaderComponent
import velrato.android.virtuagym.pro.pft.R

/**
 * The community tab's card of the groups the user joined: a horizontal row of group cards (the
 * items JoinedGroupsDelegate puts in its adapter). Tapping the card's title opens the groups
 * overview.
 */
class JoinedGroupsCard(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    lateinit var adapter: BaseItemAdapter

    lateinit var navigator: Navigator

    init {
        View.inflate(context, R.layout.widget_joined_groups_card, this)
        adapter = HomeFeedAdapter()
        val list = findViewById<RecyclerView>(R.id.joined_groups_list)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        findViewById<TextView>(R.id.joined_groups_title).setOnClickListener(JoinedGroupsClickListener(this))
        if (!isInEditMode) {
            navigator = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this).provideCoachDetailsPresenter()
        }
    }
}
