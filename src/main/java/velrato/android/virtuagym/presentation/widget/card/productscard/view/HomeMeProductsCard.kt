/*
 * Lists the member's product credits in a RecyclerView inside an inflated card layout, with a
 * loader and an error view toggled around it. init wires a ProductCreditsPresenter from the view
 * component and sets the card as its view. refreshVisibility fetches the credits itself and routes
 * the result into the presenter's loaded and error actions, which lead to showProducts or
 * showError. The subscriptions are kept in presenter.subscriptions and cleared when the card
 * leaves the window.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.WelriNexHeaderComponent
import app.products.credits.presenter.FunctionActionAdapter
import app.products.credits.presenter.ProductCreditsPresenter
import app.products.credits.presenter.ProductsErrorAction
import app.products.credits.presenter.ProductsLoadedAction
import app.products.credits.view.ProductCreditsAdapter
import app.products.credits.view.ProductsCardClickAction
import club.milalin.ClubMilaLin
import velrato.android.virtuagym.pro.pft.R

/**
 * The "my products" card of the Me screen: the member's products in the club with their credits
 * (ProductCreditsPresenter: ProductsLoadedAction sorts and limits them), a tap opening the
 * products page (ProductsCardClickAction).
 */
class HomeMeProductsCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ProductCreditsPresenter.ProductCreditsView {

    val presenter = ProductCreditsPresenter()
    /**
     * The adapter starts with no items; showProducts swaps in each loaded list and redraws every
     * row.
     */
    private val adapter = ProductCreditsAdapter(null)

    init {
        View.inflate(context, R.layout.view_home_me_products_card, this)
        val list = findViewById<RecyclerView>(R.id.products_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        if (!isInEditMode) {
            val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
            // The card must be inflated with a context that is a LifecycleOwner, such as an
            // activity, or this cast throws ClassCastException.
            presenter.lifecycle = (context as LifecycleOwner).lifecycle
            presenter.deeplinkHandler = component.provideCoachInfoSource()
            presenter.clubContext = component.provideCoachContextFacade()
            presenter.productsUseCase = component.provideCoachFilter()
            presenter.view = this
            ViewUtils.setClickListener(findViewById(R.id.products_card), ProductsCardClickAction(this))
        }
    }

    /** Loads the member's products of the selected club each time the screen shows content. */
    fun refreshVisibility() {
        visibility = VISIBLE
        showLoader()
        // This depends on the wiring done in init, so it cannot work in edit mode. A second call
        // while a load is still running adds a second subscription next to the first.
        val credits = presenter.productsUseCase.getCredits(presenter.clubContext.clubId, presenter.clubContext.userId.toLong())
        presenter.subscriptions.add(ViewUtils.applySchedulers(credits)
            .subscribe(FunctionActionAdapter(ProductsLoadedAction(presenter)), ProductsErrorAction<Any>(presenter) as rx.functions.Action1<Throwable>))
    }

    override fun showLoader() {
        findViewById<View>(R.id.products_loader).visibility = VISIBLE
        findViewById<View>(R.id.products_error).visibility = GONE
    }

    /**
     * The error view is not touched here, because showLoader already hid it before the load
     * started.
     */
    override fun showProducts(list: List<ClubMilaLin>) {
        findViewById<View>(R.id.products_loader).visibility = GONE
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    override fun showError() {
        findViewById<View>(R.id.products_loader).visibility = GONE
        findViewById<View>(R.id.products_error).visibility = VISIBLE
    }

    override fun isActive(): Boolean = isAttachedToWindow

    override fun onDetachedFromWindow() {
        // Clearing before super unsubscribes any pending load, so no result reaches a detached
        // card.
        presenter.subscriptions.clear()
        super.onDetachedFromWindow()
    }
}
