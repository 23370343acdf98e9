/*
 * Fills a challenge info screen from a Challenge stored in the fragment arguments under
 * "extra_challenge". onCreateView inflates the layout and creates the date formatter.
 * onViewCreated then reads the challenge and sets the participants, end date and goal items,
 * hiding any that don't apply. Next it counts the header children that are still visible and uses
 * that count as the weight sum, so the remaining items share the row. The description section is
 * shown only when there is text.
 */
package challenge.detail.tabs.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.core.di.support.ComponentFactory
import app.units2.DateFormatter
import app.core.view.hide
import app.core.view.inflate
import app.core.view.show
import app.units.Timestamp
import app.challenge.mapper.Challenge
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_challenge_info.*

class ChallengeInfoFragment : Fragment() {

    companion object {}

    // Assigned in onCreateView, which runs before onViewCreated reads it; reading it earlier
    // throws because it is lateinit.
    lateinit var dateFormatter: DateFormatter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ComponentFactory.createFragmentComponent<Any>(this)
        dateFormatter = DateFormatter()

        // With no container this returns null and no view is created.
        return container?.inflate(R.layout.fragment_challenge_info)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument must be present and be a Challenge, or the non-null assertion or the cast
        // throws.
        val challenge: Challenge = arguments!!.getSerializable("extra_challenge") as Challenge

        // A personal challenge always shows one participant, with the personal label and icon.
        if (challenge.isPersonal) {
            participants.value = "1"
            participants.label = resources.getString(R.string.personal)
            participants.icon = R.drawable.ic_person
        } else {
            val participants: Int? = challenge.participants

            // A null or zero count leaves the participants item as the layout defines it.
            if (participants != null && participants > 0) {
                this.participants.value = participants.toString()
            }
        }

        if (challenge.hasEndDate()) {
            // endTimestamp is read as seconds.
            val end: Timestamp = Timestamp.ofSeconds(challenge.endTimestamp)

            // Today and tomorrow are shown as words, and any other date is formatted with the
            // _1_JAN pattern.
            end_date.value = when {
                end.isToday -> resources.getString(R.string.today)
                end.isTomorrow -> resources.getString(R.string.tomorrow)
                else -> dateFormatter.formatDateLocalized(DateFormatter.DatePattern._1_JAN, end)
            }
        } else {
            end_date.hide()
        }

        val goalLabel: String = challenge.goalLabel

        if (challenge.hasGoal()) {
            // toInt truncates, so a goal of 7.9 is shown as 7.
            val goalValue = challenge.goalValue.toInt()

            // An empty label means the goal is a percentage, so the value goes through the
            // percentage string and the label becomes the percent text.
            if (goalLabel == "") {
                goal.value = resources.getString(R.string.percentage, goalValue)
                goal.label = resources.getString(R.string.percent_text)
            } else {
                goal.value = goalValue.toString()
                goal.label = goalLabel
            }
        } else {
            goal.hide()
        }

        // Spread the header over the items that are still visible
        val headerContainer: LinearLayout = header_container
        // This has to run after the hide calls above because it counts what is still visible. For
        // example, with end_date hidden and the other two shown the count is 2, so weightSum is 2.
        val childrenShown = (0 until headerContainer.childCount).count {
            headerContainer.getChildAt(it).isVisible
        }

        if (childrenShown == 0) {
            headerContainer.hide()
        } else {
            headerContainer.weightSum = childrenShown.toFloat()
            headerContainer.show()
        }

        val description: String = challenge.description

        // The label and the text are always shown or hidden together.
        if (description.isNotEmpty()) {
            description_label.show()
            this.description.apply {
                text = description
                show()
            }
        } else {
            description_label.hide()
            this.description.hide()
        }
    }
}
