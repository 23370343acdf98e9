/*
 * Fragment for one pager page that inflates a fixed layout and fills it from its arguments. It
 * reads a serialized HabitCompletedDialogModel under "habit_dialog_page" and sets the title,
 * description and icon from that model's resource ids. Without that argument, the views keep
 * whatever the layout defines.
 */
package app.habit.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.features.habits.R
import kotlinx.android.synthetic.main.fragment_habit_pager.*

class HabitPagerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_habit_pager, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or no arguments bundle gives null here, so nothing is set.
        val dialogType = arguments?.getSerializable("habit_dialog_page") as HabitCompletedDialogModel?

        if (dialogType != null) {
            pager_title?.setText(dialogType.titleId)
            pager_description?.setText(dialogType.descriptionId)
            confirmation_icon?.setImageResource(dialogType.iconResId)
        }
    }

    companion object
}
