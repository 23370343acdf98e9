/*
 * Shows a workout's header by inflating the detail layout, then filling the description and the
 * goal and equipment chip groups from workoutDetail once the view exists. workoutDetail must be
 * assigned before onViewCreated runs; if it is still null, the view stays unfilled.
 */
package app.workout.detail.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.activity.plan.list.WorkoutDetailHeaderItem
import app.cleanup.jobs.ViewExtensionsKt
import app.core.di.support.ComponentFactory
import app.di.component.AppComponent
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_workout_detail_header_detail.*

class WorkoutDetailHeaderFragment : Fragment() {


    @JvmField var workoutDetail: WorkoutDetailHeaderItem? = null

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val injector = ComponentFactory.createFragmentComponent(this) as AppComponent
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_workout_detail_header_detail, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        workoutDetail?.apply {
            // A null or empty name is shown as a dash.
            val description = if (name.isNullOrEmpty()) "-" else name
            workout_description.setText(description)
            ViewExtensionsKt.addChipView(goal_chips, detail?.name)
            // Each comma-separated piece becomes its own chip, so "a,b" gives two chips, and an
            // empty string still gives one empty chip.
            equipment.split(",").forEach {
                ViewExtensionsKt.addChipView(equipment_chips, it)
            }

        }

    }



}
