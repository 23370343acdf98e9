package app.home.myplan.presenter

import kotlinx.coroutines.launch

fun HomeMyPlanPresenter.markUndoneEventActivitiesDone() {
    coroutineScope.launch {
        diaryEventItemInteractor.markUndoneActivitiesDone()
    }
}
