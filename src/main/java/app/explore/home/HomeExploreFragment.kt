/*
 * Hosts the Explore tab: a scrolling page of cards for events, workouts, activities, challenges
 * and video on demand, with a toolbar, a search bar and swipe-to-refresh. onCreate assembles a
 * GroupsHomePresenter by hand from objects taken from an AppComponent. onViewCreated then wires
 * the events card, starts the workouts load, registers this fragment as the presenter's view and
 * sets up the search bar. The `active` flag, switched by onShown and onHidden, is what isAttached
 * reports back to the presenter. Most view callbacks use `view!!`, so they must only run while the
 * fragment's view exists.
 */
package app.explore.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import app.base3.SystemUiActivity
import app.db.club.ClubRecord
import app.units2.DurationFormatter
import content.subscribed.SubscribedContentMapper
import app.core.view.ViewUtils
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import app.presentation.muscle.data.ActivityBrowserItemRepository
import app.presentation.muscle.data.MuscleGroupCursorMapper
import app.core.di.support.ComponentFactory
import app.plan.db.ElraLorQuery
import app.vod.options.OptionsLoader
import app.vod.options.VideoOnDemandVideoInteractor
import app.vod.text.VideoOnDemandCursorMapper
import app.challenge.repository.ChallengeRepository
import app.challenge.parser.ChallengeApiResponseParser
import app.challenge.parser.ChallengesApiResponseParser
import app.challenge.mapper.ChallengeJsonMapper
import app.schedule.ScheduleEventMapper
import app.di.component.AppComponent
import app.community.groups.home.GroupsHomePresenter
import app.community.groups.home.GroupsHomePresenter.GroupsHomeView
import app.navigation.community.CommunityScreen
import app.explore.search.model.ExploreSearchInteractor
import app.workout.duration.WorkoutCollectionInteractor
import app.workout.duration.WorkoutPreviewListItemMapper
import velrato.android.virtuagym.presentation.widget.activity.explore.view.ActivitiesExploreCard
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard
import explore.event.model.EventExploreItemInteractor
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard
import velrato.android.virtuagym.presentation.widget.card.searchbar.SearchBarCard
import velrato.android.virtuagym.presentation.widget.fenbefen.view.WorkoutsCard
import velrato.android.virtuagym.presentation.widget.explore.vod.view.VideoOnDemandExploreWidget
import velrato.android.virtuagym.presentation.widget.tab.search.view.SearchBarView
import velrato.android.virtuagym.pro.pft.R
import kotlinx.coroutines.launch

class HomeExploreFragment() : Fragment(), GroupsHomeView, SearchBarView, CommunityScreen {
    /**
     * The empty bodies mean title, page and tab changes from the hosting container have no effect
     * on this screen.
     */
    override fun onTitleChanged(title: String) {
    }

    override fun onPageChanged(position: Int) {
    }

    override fun onTabChanged(position: Int) {
    }

    /**
     * Assigned in onCreate. Reading it earlier throws, which is why onShown checks isInitialized
     * before using it.
     */
    lateinit var presenter: GroupsHomePresenter

    /**
     * Starts false and is only set by onShown and onHidden, so isAttached reports false until the
     * host first calls onShown.
     */
    var active = false

    override fun onHidden() {
        active = false
    }

    override fun onShown() {
        // Installs this fragment's toolbar as the activity's action bar each time the tab is
        // shown. When the activity is null, the nullable cast yields null and setSystemUI is
        // skipped.
        setupToolbar()
        (activity as SystemUiActivity?)?.setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        active = true
        // active is set just above, so isAttached already returns true when the presenter is told
        // the view exists. The isInitialized check skips this step if onCreate has not built the
        // presenter yet.
        if (::presenter.isInitialized) {
            presenter.viewCreated()
        }
    }

    override fun showLoading() {
        // Loading state hides the search bar; showGroups makes it visible again.
        ViewUtils.hide(view!!.findViewById<SearchBarCard>(R.id.search_bar))
    }

    override fun showError(errorMessage: String) {
        // Puts the text into the search bar's hint rather than showing it elsewhere; onViewCreated
        // passes the built search hint through here.
        view!!.findViewById<SearchBarCard>(R.id.search_bar).setHint(errorMessage)
    }

    override fun showEmptyState() {
        // One reload action per card. Each action acts only if that card's presenter reports
        // isAttached, so a detached card is left untouched. The activities and challenges cards
        // clear currentUser before loading, and the video card clears permissions. The events and
        // workouts cards pass true to loadData.
        val actions = listOf<() -> Unit>(
                { view!!.findViewById<EventExploreCard>(R.id.events).let { eventCard ->
                    if (eventCard.presenter.isAttached) {
                        eventCard.presenter.loadData(true)
                    }
                }},

                { view!!.findViewById<WorkoutsCard>(R.id.workouts).let {
                    if (it.cardPresenter.isAttached) {
                        it.cardPresenter.loadData(true)
                    }
                }},

                { view!!.findViewById<ActivitiesExploreCard>(R.id.activities).let {
                    if (it.cardPresenter.isAttached) {
                        it.cardPresenter.currentUser = null
                        it.cardPresenter.load()
                    }
                }},

                { view!!.findViewById<ChallengeExploreCard>(R.id.challenges).let {
                    if (it.presenter.isAttached) {
                        it.presenter.currentUser = null
                        it.presenter.loadData()
                    }
                }},

                { view!!.findViewById<VideoOnDemandExploreWidget>(R.id.video_on_demand).let {
                    if (it.explorePresenter.isAttached) {
                        it.explorePresenter.permissions = null
                        it.explorePresenter.loadData()
                    }
                }}
        )

        // Each action gets its own coroutine on lifecycleScope, which runs on the main thread and
        // is cancelled when the fragment is destroyed. A launch that has not started by then never
        // runs.
        actions.forEach {
            this.lifecycleScope.launch {
                it()
            }
        }
    }

    override fun hideLoading() {
        // Stops the spinner of the swipe layout whose refresh listener is registered in
        // onViewCreated.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    override fun isAttached(): Boolean {
        // Reflects the shown/hidden flag only, not whether the fragment currently has a view.
        return active
    }

    override fun showGroups() {
        ViewUtils.show(view!!.findViewById<SearchBarCard>(R.id.search_bar))
    }

    fun setupToolbar() {

        // Does nothing when the fragment has no activity. The cast requires the host to be an
        // AppCompatActivity. view is read with ?. because this can run when the fragment has no
        // view, in which case the toolbar lookup gives null and the padding step is skipped.
        if (activity != null) {
            val activity = activity as AppCompatActivity
            activity.setSupportActionBar(view?.findViewById<BrandAwareToolbar>(R.id.toolbar))
            activity.supportActionBar?.setTitle(R.string.explore_tab_title)
            view?.findViewById<BrandAwareToolbar>(R.id.toolbar)?.let { ViewUtils.applyStatusBarPadding(it) }
        }
    }

    override fun scrollToTop() {
        //Scroll to top
        val sv: NestedScrollView?
        sv = view?.findViewById<NestedScrollView>(R.id.scroll_view)
        // Jumps straight to the top, then starts a fling at 5000 pixels per second. The negative
        // velocity means the fling moves toward the top of the content.
        sv?.scrollTo(0, 0)
        //Scroll fling to peak
        sv?.fling(-5000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the factory returns a component of another type. The same call is
        // made again in onViewCreated.
        val component = ComponentFactory.createFragmentComponent(this) as AppComponent

        // The whole presenter graph is built with nested apply blocks. Each helper receives its
        // collaborators as properties rather than through a constructor, so every property set
        // here must be set before the presenter is used. onViewCreated reads
        // presenter.searchInteractor, which relies on this block having run; Fragment calls
        // onCreate before onViewCreated.
        presenter = GroupsHomePresenter().apply {
            this.lifecycle = component.lifecycleProvider.get()
            this.searchInteractor = ExploreSearchInteractor().apply {
                this.activityRepository = ActivityBrowserItemRepository().apply {
                    this.mapper = MuscleGroupCursorMapper().apply {
                        resourceRetriever = component.coreComponent.resourceRetriever()
                        this.userDetails = component.userDetails()
                        durationFormatter = DurationFormatter().apply {
                            resourceRetriever = component.coreComponent.resourceRetriever()
                        }
                    }
                }

                this.workoutCollectionInteractor = WorkoutCollectionInteractor().apply {
                    this.elraLorRepository = ElraLorQuery().apply {
                        this.elraLorMapper = ElraLorMapper().apply {
                            this.activityMapper = component.activityMapper()
                            this.resourceRetriever = component.coreComponent.resourceRetriever()
                        }
                        this.activityRepository = component.activityRepository()
                        this.clubFeatures = component.clubFeatures()
                        // ClubRecord serves as the subscribed-content source and gets its mapper
                        // and club from here.
                        this.subscribedContentRepository = ClubRecord().apply {
                            component.userDetails()
                            this.mapper = SubscribedContentMapper()
                            this.club = component.userDetails()
                        }
                    }
                    this.workoutPreviewListItemMapper = WorkoutPreviewListItemMapper().apply {
                        this.resourceRetriever = component.coreComponent.resourceRetriever()
                    }
                    this.goalRetrieveInteractor = component.goalRetrieveInteractor()
                }

                // The challenge repository gets an API call interceptor from the activity
                // component, plus separate parsers for single-challenge and list responses.
                this.challengeRequester = ChallengeRepository().apply {
                    this.apiCallInterceptor = component.activityComponent.createApiCallInterceptor()
                    this.challengeMapper = ChallengeJsonMapper()
                    this.challengeApiResponseParser = ChallengeApiResponseParser()
                    this.challengesApiResponseParser = ChallengesApiResponseParser()
                }

                this.userDetails = component.userDetails()

                this.resourceRetriever = component.coreComponent.resourceRetriever()

                this.clubFeatures = component.clubFeatures()

                component.retrieveInteractor()

                // This interactor belongs to the search interactor. onViewCreated builds a second
                // instance, wired the same way, for the events card, so a wiring change has to be
                // made in both places.
                this.eventExploreItemInteractor = EventExploreItemInteractor().apply {
                    this.retrieveInteractor = component.retrieveInteractor()
                    this.eventMapper = ScheduleEventMapper().apply {
                        this.activityDefinitionRepository = component.activityDefinitionRepository()
                    }
                    this.userDetails = component.userDetails()
                    this.clubFeatures = component.clubFeatures()
                }

                this.videoInteractor = VideoOnDemandVideoInteractor().apply {
                    this.filterInteractor = OptionsLoader().apply {
                        this.resourceResolver = component.coreComponent.resourceRetriever()
                    }
                    this.mapper = VideoOnDemandCursorMapper().apply {
                        this.clubFeatures = component.clubFeatures()
                        this.userDetails = component.userDetails()
                        this.resourceRetriever = component.coreComponent.resourceRetriever()
                    }
                }

                this.imageLoader = component.thumbnailLoader()
            }
            // These three are set on the presenter itself, outside the search interactor block.
            this.analyticsInteractor = component.analyticsInteractor()
            this.navigator = component.navigator()
            this.userDetails = component.userDetails()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_explore, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Pauses the workouts, challenges and activities cards. view!! holds here because Fragment
        // calls onPause before onDestroyView.
        view!!.findViewById<WorkoutsCard>(R.id.workouts).pause()
        val challengeExploreCard = (view!!.findViewById<ChallengeExploreCard>(R.id.challenges))
        challengeExploreCard.pause()
        val activitiesExploreCard = (view!!.findViewById<ActivitiesExploreCard>(R.id.activities))
        activitiesExploreCard.pause()
    }

    override fun onResume() {
        super.onResume()

        // Resumes all five cards. The view exists because onResume follows onViewCreated in the
        // Fragment lifecycle.
        view!!.findViewById<EventExploreCard>(R.id.events).resume()
        view!!.findViewById<WorkoutsCard>(R.id.workouts).resume()
        view!!.findViewById<ActivitiesExploreCard>(R.id.activities).resume()
        view!!.findViewById<ChallengeExploreCard>(R.id.challenges).resume()
        view!!.findViewById<VideoOnDemandExploreWidget>(R.id.video_on_demand).resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The events card loads the club's upcoming events and opens their schedule.
        val component = ComponentFactory.createFragmentComponent(this) as AppComponent
        // The events card's presenter and adapter receive their interactor, navigator, analytics
        // tracker and image loader here, before anything asks the card to load.
        view.findViewById<EventExploreCard>(R.id.events).let { eventCard ->
            eventCard.presenter.interactor = EventExploreItemInteractor().apply {
                this.retrieveInteractor = component.retrieveInteractor()
                this.eventMapper = ScheduleEventMapper().apply {
                    this.activityDefinitionRepository = component.activityDefinitionRepository()
                }
                this.userDetails = component.userDetails()
                this.clubFeatures = component.clubFeatures()
            }
            eventCard.presenter.navigator = component.navigator()
            eventCard.presenter.analyticsTracker = component.analyticsTracker()
            eventCard.adapter.imageLoader = component.thumbnailLoader()
        }

        // Called again now that the view exists, so the toolbar lookup finds the toolbar and the
        // status bar padding is applied.
        setupToolbar()

        //Add Swipe to refresh listener
        view.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(ExploreRefreshListener(this))

        //Handle clicks on the search bar
        ViewUtils.setClickListener(view.findViewById<SearchBarCard>(R.id.search_bar), ExploreSearchClickAction(this))

        // Setting cards
        view.findViewById<WorkoutsCard>(R.id.workouts).setInExploreMode(true)
        //Put the workout card into its loading state
        view.findViewById<WorkoutsCard>(R.id.workouts).cardPresenter.isLoading = true
        //Load Workouts
        view.findViewById<WorkoutsCard>(R.id.workouts).let {
            // The workouts card is the only one this method asks to load. Explore mode and
            // isLoading are set on the lines above before the load starts.
            it.loadData()
        }

        // Set us up as the view
        presenter.view = this

        // Show the search bar with its hint, or hide it when there is no hint
        val errorText: String? = presenter.searchInteractor.buildSearchHint()
        // A null or empty hint takes the else branch, and showLoading hides the search bar. Any
        // non-empty hint is written into the bar through showError and the bar is made visible by
        // showGroups.
        if (errorText != null && errorText.isNotEmpty()) {
            showError(errorText)
            showGroups()
        } else {
            showLoading()
        }
    }
}
