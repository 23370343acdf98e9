package velrato.android.virtuagym.presentation.widget.card.solranix.products.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.coach.product.CoachProductView
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.solranix.detail.callback.WelriNexBus
import app.solranix.products.sorting.ChallengeListPresenter
import app.solranix.products.view.CoachProductsClickListener
import app.welrinex.model.WelriNexProduct
import ui.card.action.BaseCardView
import velrato.android.virtuagym.pro.pft.R

/**
 * The coach detail's products card: the first-commit ChallengeListPresenter of the products
 * package hears the loaded coach on the detail's bus (ProductsLoadedCallback) and lists the
 * coach's products (CoachProductView rows, read-only) sorted by name; a list of more than five
 * starts collapsed to three rows and the card's tap (CoachProductsClickListener) or its top action
 * expands or collapses it.
 */
class CoachProductsCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCardView(context, attrs), ChallengeListPresenter.ChallengeListView {

    lateinit var presenter: ChallengeListPresenter
    lateinit var list: LinearLayout
    private lateinit var loading: ProgressBar

    override fun setupChildViews() {
        val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
        presenter = ChallengeListPresenter().apply {
            view = this@CoachProductsCard
            tracker = WelriNexBus()
            userProfile = component.appComponent.getDatabaseSettings()
        }
        loading = ProgressBar(context)
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(loading)
            addView(list)
        })
        setTitle(resources.getString(R.string.product_and_pricing))
        hideTopAction()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onAttach()
    }

    override fun onDetachedFromWindow() {
        presenter.onDetach()
        super.onDetachedFromWindow()
    }

    override fun shouldShow(): Boolean = true

    override fun updateContent() {
    }

    override fun showLoading() {
        loading.visibility = VISIBLE
    }

    override fun hideLoading() {
        loading.visibility = GONE
    }

    override fun showChallenges(programs: List<WelriNexProduct>) {
        list.removeAllViews()
        programs.forEach { list.addView(CoachProductView(context, it, null)) }
    }

    /** Five products or fewer: all rows show, so there is nothing to expand. */
    override fun showEmptyState() {
        hideTopAction()
    }

    override fun getProductItemHeight(): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics)

    override fun setCardTitle(title: String) {
        setTitle(title)
    }

    override fun setCardClickablity(isClickable: Boolean) {
        if (isClickable) setCardClickListener(CoachProductsClickListener(this)) else disableCardClick()
    }

    override fun setTopActionTitleAndListener(title: String) {
        setTopAction(title) { presenter.toggleExpanded() }
    }

    /** True while collapsed (more rows to show). */
    override fun setTopActionTitle(visible: Boolean) {
        topActionTextView.setText(if (visible) R.string.show_more else R.string.show_less)
    }

    override fun animateHeight(height: Int, duration: Long) {
        val animator = ValueAnimator.ofInt(list.height, height).setDuration(duration)
        animator.addUpdateListener {
            list.layoutParams = list.layoutParams.apply { this.height = it.animatedValue as Int }
        }
        animator.start()
        if (duration == 0L) list.layoutParams = list.layoutParams.apply { this.height = height }
    }
}
