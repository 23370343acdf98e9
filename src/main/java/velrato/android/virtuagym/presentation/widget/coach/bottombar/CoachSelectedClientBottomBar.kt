/*
 * Inflates the bar's layout into itself, then creates a view component for it and fills the
 * presenter from that component: the host activity's lifecycle, a navigator, a dependency, and
 * this view as the label view. Taps go to a BottomBarNavigatorClickListener built around this
 * view. If the dependency's hasElriTec() is true, the label is filled from the stored
 * "selected_coach_client.name" preference. Otherwise the whole bar is hidden.
 */
package velrato.android.virtuagym.presentation.widget.coach.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.base2.BaseApplication
import app.coach.bottombar.BottomBarNavigatorClickListener
import app.coach.bottombar.CoachSelectedClientPresenter
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.WelriNexHeaderComponent
import velrato.android.virtuagym.pro.pft.R

/**
 * The bar above the coach's bottom navigation naming the selected client; a tap goes back to that client's detail
 * (BottomBarNavigatorClickListener). Without a selected client the bar is gone.
 */
class CoachSelectedClientBottomBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    CoachSelectedClientPresenter.LabelView {

    val presenter = CoachSelectedClientPresenter()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_coach_client_bottom_bar, this, true)
        val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
        presenter.lifecycle = ViewUtils.getActivity(component.module).lifecycle
        presenter.navigator = component.provideCoachDetailsPresenter()
        presenter.dependency = component.provideCoachContextFacade()
        // Must be set before the label is set below, because that call goes through
        // presenter.listener.
        presenter.listener = this
        setOnClickListener(BottomBarNavigatorClickListener(this))
        if (presenter.dependency.hasElriTec()) {
            // The stored name may be absent, so the default null can reach setLabelText, which
            // then uses the your_client string instead.
            presenter.listener.setLabelText(BaseApplication.appPrefs.getString("selected_coach_client.name", null))
        } else {
            ViewUtils.hide(this)
        }
    }

    override fun setLabelText(str: String?) {
        // The name, or its fallback, is the format argument of coach_selected_client_bar.
        findViewById<TextView>(R.id.coach_selected_client_label).text =
            resources.getString(R.string.coach_selected_client_bar, str ?: resources.getString(R.string.your_client))
    }
}
