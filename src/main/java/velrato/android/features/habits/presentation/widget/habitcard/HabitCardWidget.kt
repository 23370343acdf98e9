/*
 * A FrameLayout card, inflated from widget_habit_card, that shows the icon and name of a habit's
 * type and turns a tap into a HabitCardClick for that habit.
 */
package velrato.android.features.habits.presentation.widget.habitcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.habit.model.HabitActivity
import velrato.android.features.habits.R
import velrato.habits.widget.habitcard.click.HabitCardClick

/**
 * Card for one habit: its icon and name; a tap reports the habit to the listener.
 */
class HabitCardWidget(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface HabitCardListener {
        fun onHabitClick(habit: HabitActivity)
    }

    var listener: HabitCardListener? = null

    init {
        // attachToRoot true puts the layout's views under this card, so setHabit can find
        // habit_icon and habit_name with findViewById.
        LayoutInflater.from(context).inflate(R.layout.widget_habit_card, this, true)
    }

    fun setHabit(habit: HabitActivity) {
        val type = habit.getHabitType()
        findViewById<ImageView>(R.id.habit_icon).setImageResource(type.iconResId)
        findViewById<TextView>(R.id.habit_name).setText(type.nameResId)
        // Each setHabit call replaces the tap handler, so a tap always carries the latest habit.
        val click = HabitCardClick(this, habit)
        setOnClickListener { click.invoke(it) }
    }
}
