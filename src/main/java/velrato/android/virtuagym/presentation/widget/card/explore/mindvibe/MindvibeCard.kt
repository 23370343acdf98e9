package velrato.android.virtuagym.presentation.widget.card.explore.mindvibe

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.card.mindvibe.actions.MindvibeCardActions
import app.core.di.support.ComponentFactory
import app.deeplink.Navigator
import app.di.component.WelriNexHeaderComponent
import app.ui.becomepro.BecomeProHelper.BecomeProMessageType
import velrato.android.virtuagym.pro.pft.R

/**
 * Explore tab card for Mindvibe, shown while the club has it on (ClubFeatureFlags.isMindvibeEnabled).
 * A tap opens Mindvibe for a pro user; others get the become-pro flow, whose upgrade request
 * MindvibeCardActions hands to the navigator.
 */
class MindvibeCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    lateinit var navigator: Navigator

    init {
        setText(R.string.mindvibe_card_title)
        if (!isInEditMode) {
            val component = ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent
            navigator = component.provideCoachDetailsPresenter()
            visibility = if (component.provideCoachDataSource().isMindvibeEnabled) VISIBLE else GONE
            setOnClickListener {
                if (component.provideCoachContextFacade().isProUser()) {
                    navigator.openExternalUrl(context.getString(R.string.mindvibe_url), "Mindvibe")
                } else {
                    component.provideCoachHeaderSource().showBecomePro(BecomeProMessageType.MINDVIBE, MindvibeCardActions(this))
                }
            }
        }
    }
}
