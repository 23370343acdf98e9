package velrato.android.features.habits.presentation.widget.habitplanoverview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The habit plan overview of the My plan screen; the screen calls [onResume] when it resumes.
 *
 * TODO(cycle): HabitPlanOverviewCardListener (left out) reads getPresenter() as a
 * velrato.habits.widget.habitplanoverview.presenter.HabitPlanOverviewPresenter; add that presenter
 * (and implement its Listener) once it is in the build.
 */
class HabitPlanOverviewWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun onResume() {
        visibility = VISIBLE
    }
}
