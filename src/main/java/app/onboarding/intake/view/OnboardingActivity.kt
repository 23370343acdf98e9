/*
 * Runs a paged intake flow. A subclass supplies a list of BreadCrumbFragment classes, which
 * onCreate copies and feeds to a ViewPager2 through PageAdapter, with swiping turned off. Button
 * clicks go to ScreenStatePresenter, which calls back into this activity through presenter.view,
 * set in onCreate. The page index and the fragment count decide each forward or back move, the
 * last-page check and the step count. Analytics events are sent at start, pause, skip exit and
 * completion, and completion reports the milliseconds since onCreate.
 */
package app.onboarding.intake.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.account.data.CursorUtils
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsScreen
import app.analytics.EventParameters
import app.base3.SystemUiActivity
import app.bread.crumb.BreadCrumbFragment
import app.cleanup.jobs.ViewExtensionsKt.findCurrentFragment
import app.common.domain.branding.ColorItem
import app.core.di.support.ComponentFactory
import app.core.view.disable
import app.core.view.gone
import app.core.view.hide
import app.core.view.onClick
import app.core.view.show
import app.core.view.tint
import app.di.component.AccessComponentImpl
import app.onboarding.flow.ScreenStatePresenter
import app.units.Timestamp
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_onboarding.*
import ui.dialog.DialogFactory
import app.ui.dialog3.ConfirmDialog.ConfirmListener

/**
 * Subclasses override getFragmentClasses to define the pages; with no override the flow has no
 * pages and closes at once.
 */
@SuppressLint("Registered")
open class OnboardingActivity : SystemUiActivity(), ScreenStatePresenter.View, BreadCrumbFragment.PageActions {

    /**
     * Assigned in injectDependencies; every button and back press is routed through it.
     */
    lateinit var presenter: ScreenStatePresenter
    lateinit var accentColor: ColorItem
    lateinit var dialogFactory: DialogFactory

    lateinit var adapter: PageAdapter
    /**
     * Filled once in onCreate. Its size is the adapter's item count, the progress step count, the
     * page count and the bound for isLastPage.
     */
    private val fragmentClasses: MutableList<Class<out BreadCrumbFragment>> = ArrayList()

    /**
     * An empty list makes onCreate open home and finish the activity.
     */
    open fun getFragmentClasses(): List<Class<out BreadCrumbFragment>> {
        return emptyList()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // Must run before anything touches presenter, since an unset lateinit property throws when
        // read.
        injectDependencies()

        for (fragment in getFragmentClasses()) {
            fragmentClasses.add(fragment)
        }

        adapter = PageAdapter()
        view_pager.adapter = adapter
        // With user input off, pages change only through setCurrentItem in nextPage and
        // showPreviousButton.
        view_pager.isUserInputEnabled = false
        view_pager.registerOnPageChangeCallback(StepPageChangeCallback(this))
        progress.apply {
            // For example, three fragment classes give a three-step progress indicator.
            amountOfSteps = fragmentClasses.size
        }

        primary_button.onClick {
            presenter.performPrimaryButtonAction()
        }

        secondary_button.onClick {
            presenter.performSecondaryButtonAction()
        }

        back_button.onClick {
            presenter.performBackAction()
        }

        empty_spacing.hide()
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)

        // Set before the page-count checks below, because they call through presenter.view.
        presenter.view = this

        if (getPageCount() == 0) {
            presenter.navigator.openHome()
            presenter.view.finish()
        } else {
            // Do not show page-based progress-indicator for one-page flow, only render loading indicator
            if (presenter.view.getPageCount() == 1) {
                // showLoading sets the progress indicator to gone, so a single page shows no step
                // progress.
                presenter.view.showLoading()
            }
        }

        // Read back in onClose to compute the completion duration.
        presenter.startTime = Timestamp.now().millis

        val eventParameters = EventParameters()
        // The page count is sent as text, for example "3" for three pages.
        eventParameters.put(AnalyticsParameter.VIEW_MODE, presenter.view.getPageCount().toString())
        presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_INTAKE_START, eventParameters)
    }

    open fun injectDependencies() {
        // The `as` cast throws ClassCastException if the factory returns any other component type.
        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        presenter = component.createDataSyncManager()
        component.parentComponent.baseDependency()
        accentColor = component.parentComponent.accentColor()
        dialogFactory = component.createAuthInterceptor()
    }

    override fun onBackPressed2() {
        // Between two pages (a step's field losing the focus as the pager moves on) there is no page to check.
        val currentFragment = presenter.view.getCurrentFragment() ?: return

        // Fragments that show an up button get a tinted primary button; all others get it
        // disabled.
        if (currentFragment.showsUpButton()) {
            presenter.view.tintPrimaryButton()
        } else {
            presenter.view.showPrimaryButton()
        }
    }

    override fun onBackPressed() {
        // super is not called, so the default back behaviour never runs; the presenter decides
        // what back does.
        presenter.updateActionState()
    }

    override fun showLoading() {
        progress.gone()
    }

    override fun showPrimaryButton() {
        // Despite its name, this disables the primary button.
        primary_button.disable()
    }

    override fun showPreviousButton() {
        try {
            // Moves back one page with animation. An IndexOutOfBoundsException is logged as a
            // breadcrumb and not rethrown.
            view_pager.setCurrentItem(view_pager.currentItem - 1, true)
        } catch (e: IndexOutOfBoundsException) {
            CursorUtils.logBreadcrumb(e.message)
        }
    }

    override fun showBackButton() {
        back_button.show()
    }

    override fun showNextStep() {
        back_button.gone()
    }

    override fun hidePreviousButton() {
        // Despite its name, this asks whether to skip onboarding and only acts if the user
        // confirms.
        dialogFactory
            .createTitledButtonDialog(R.string.skip_onboarding, getString(R.string.onboarding_not_finished), R.string.skip)
            .apply {
                listener = object: ConfirmListener {
                    override fun onConfirm(dialog: Dialog?) {
                        dialog?.dismiss()
                        // On confirm it tracks the exit, lets the current page load its data,
                        // opens home and finishes.
                        presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_INTAKE_EXIT)
                        presenter.view.getCurrentFragment()?.loadData()
                        presenter.navigator.openHome()
                        presenter.view.finish()
                    }
                    override fun onCancel(dialog: Dialog?) {
                        dialog?.dismiss()
                    }
                }
                show()
            }

    }

    override fun onClose() {
        // On the last page, finishing the step ends the flow. Otherwise the flow moves forward one
        // page.
        if (presenter.view.isLastPage()) {
            presenter.navigator.startFinalLoading()
            presenter.view.finish()

            // Elapsed time in milliseconds, counted from the start time set in onCreate.
            val elapsed = Timestamp.now().millis - presenter.startTime

            val eventParameters = EventParameters()
            // The duration is sent as a string of milliseconds.
            eventParameters.put(AnalyticsParameter.DURATION, elapsed.toString())
            presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_INTAKE_COMPLETE, eventParameters)
        } else {
            presenter.view.nextPage()
            // Any page after the first can go back, so the back button is shown.
            presenter.view.showBackButton()
        }
    }

    override fun nextPage() {
        val nextPageIndex = view_pager.currentItem + 1
        try {
            view_pager.setCurrentItem(nextPageIndex, true)
        } catch (e: IndexOutOfBoundsException) {
            CursorUtils.logBreadcrumb(e.message)
        }
    }

    override fun isLastPage(): Boolean {
        val currentItem = view_pager.currentItem
        // For example, with 3 pages, index 2 gives 3 >= 3, which is true. With 0 pages, index 0
        // gives 1 >= 0, which is also true.
        return currentItem + 1 >= fragmentClasses.size
    }

    override fun getCurrentFragment(): BreadCrumbFragment? {
        val currentFragment = findCurrentFragment(view_pager, supportFragmentManager)


        // A null result passes the cast, but a non-null fragment of another type throws
        // ClassCastException.
        return currentFragment as BreadCrumbFragment?
    }

    override fun getScreenInfo(): AnalyticsScreen? {
        // Null when no current fragment is found.
        return getCurrentFragment()?.createPresenter()
    }

    override fun onPause() {
        super.onPause()
        // With no screen info the name is empty, and the pause event is still sent.
        val screenName = getScreenInfo()?.screenName ?: ""

        val eventParameters = EventParameters()
        eventParameters.put(AnalyticsParameter.SCREEN_NAME, screenName)
        presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_INTAKE_PAUSE, eventParameters)
    }

    override fun getPageCount(): Int {
        return fragmentClasses.size
    }

    override fun getCurrentPage(): Int {
        return view_pager.currentItem
    }

    override fun tintPrimaryButton() {
        // Uses the accent color loaded in injectDependencies.
        primary_button.tint(accentColor.color)
    }

    inner class PageAdapter : FragmentStateAdapter(this@OnboardingActivity) {

        override fun getItemCount(): Int {
            return fragmentClasses.size
        }

        override fun createFragment(position: Int): Fragment {
            // Each page is built by reflection through its no-arg constructor, and its listener is
            // set to this activity so page actions such as onClose reach it.
            return fragmentClasses[position].newInstance().apply {
                listener = this@OnboardingActivity
            }
        }
    }

    companion object
}
