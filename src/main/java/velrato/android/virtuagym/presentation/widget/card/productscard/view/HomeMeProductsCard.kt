package velrato.android.virtuagym.presentation.widget.card.productscard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import rx.subscriptions.CompositeSubscription

/**
 * The "my products" card of the Me screen. Its presenter holds the card's subscriptions, which the
 * host clears when it pauses.
 *
 * TODO(cycle): ProductsCardClickAction (left out) reads getPresenter() as a ProductCreditsPresenter;
 * switch [presenter] to that class once app/products/credits/presenter is in the build.
 */
class HomeMeProductsCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Holds the running loads, so a paused host can drop them. */
    class Presenter {
        @JvmField
        val subscriptions = CompositeSubscription()
    }

    val presenter = Presenter()

    /** The card is shown while the screen shows content. */
    fun refreshVisibility() {
        visibility = VISIBLE
    }

    override fun onDetachedFromWindow() {
        presenter.subscriptions.clear()
        super.onDetachedFromWindow()
    }
}
