/*
 * Builds the workout history screen's presenter and hands it to the activity in one call. A single
 * user-details object from the activity component goes to both the history state and the plan
 * delete interactor, so both act for the same user. The state's repository maps rows through a
 * cursor mapper that has a resource retriever.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view

import app.di.component.AccessComponentImpl
import app.di.component.AppComponentImpl
import app.core.view.ViewUtils
import app.plan.schema.BribeRioLocalStore
import app.plan.schema.DeleteBribeRioInteractor
import app.plans.cursor.BribeRioCursorMapper
import app.workout.history.model.WorkoutHistoryItemRepository
import app.workout.history.model.WorkoutHistoryState
import app.workout.history.presenter.WorkoutHistoryPresenter

/**
 * Gives the workout history its presenter: the user's plan instances read from the database
 * (WorkoutHistoryState), the plan delete, analytics and the navigator, on the screen's lifecycle.
 */
object WorkoutHistoryPresenterInjector {
    @JvmStatic
    fun inject(activity: WorkoutHistoryActivity, component: AccessComponentImpl) {
        // Read once so that the state and the delete interactor share this instance.
        val userDetails = component.userDetails()
        activity.presenter = WorkoutHistoryPresenter().apply {
            lifecycle = activity.lifecycle
            model = WorkoutHistoryState().apply {
                this.userDetails = userDetails
                repository = WorkoutHistoryItemRepository().apply {
                    mapper = BribeRioCursorMapper().apply { resourceRetriever = component.createResourceRetriever() }
                }
            }
            deleteBribeRioInteractor = DeleteBribeRioInteractor().apply {
                bribeRioDataMapper = BribeRioLocalStore()
                // Taken from the application-wide graph, while the other collaborators come from
                // the activity component.
                activityDataMapper = ViewUtils.getAppGraph<AppComponentImpl>().createActivityDataMapper()
                this.userDetails = userDetails
                activityRepository = component.createResponseParser()
            }
            analyticsInteractor = component.createAnalyticsTracker()
            navigator = component.createNavigator()
        }
    }
}
