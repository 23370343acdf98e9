/*
 * Binds graph items to vertical bars in a RecyclerView. Subclasses supply the metric index, the
 * maximum used for scaling, whether height changes animate, and selection handling. Each bind
 * scales the item's metric value into a bar height of at most 78dp, sets its label and date, and
 * dims or tints the bar depending on selectedPosition.
 */
package app.activity.history.graph

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.core.view.dp
import app.core.view.vhLayout
import app.res.R
import kotlin.math.ceil

abstract class HistoryGraphAdapter : RecyclerView.Adapter<ViewHolder>() {

	var items: List<GraphItemBase> = emptyList()
	@JvmField
	var selectedPosition = -1

	init {
		setHasStableIds(true)
	}

	abstract fun getMetricIndex(): Int

	abstract fun getMaxValue(): Float

	abstract fun isHighlighted(): Boolean

	abstract fun setAnimated(value: Boolean)

	abstract fun setSelectedPosition(pos: Int)

	override fun getItemCount() = items.size

	override fun getItemId(position: Int) = items[position].item.recordId

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val barHolder = holder as BarViewHolder
		// Rounded up so bars scale against a whole number, e.g. a maximum of 59.2 becomes 60.
		val maxValue = ceil(getMaxValue()).toInt()
		val item = items[position]
		val selectedPosition = selectedPosition
		val metricIndex = getMetricIndex()
		val isHighlighted = isHighlighted()

		with(barHolder) {

			// set a click listener
			itemView.setOnClickListener(GraphItemClickListener(barHolder))

			// resolve value and label
			val value = item.valueAt(metricIndex)
			val label = item.labelAt(metricIndex)

			// maximum bar height: 78dp rounded to whole pixels
			val barMaxHeightPx = (itemView.context.resources.displayMetrics.density * 78f + 0.5).toInt().toFloat()

			// resolve colour and apply
			itemView.findViewById<FrameLayout>(R.id.bar_progress)
				.apply {
					// apply a background
					background = GradientDrawable().apply {
						shape = GradientDrawable.RECTANGLE
						cornerRadius = 6.dp(context).toFloat()
						setColor(primaryColor.color)
					}

					// apply the height to the view
					val targetHeight =
						if (maxValue > 0) (value / maxValue * barMaxHeightPx).toInt()
						else 0

					// if we are animating, animate the change
					if (isHighlighted) ValueAnimator.ofInt(measuredHeight, targetHeight)
						.apply {
							duration = 400
							addUpdateListener(HeightAnimationListener(barHolder))
							start()
						}

					// otherwise set the height
					else {
						layoutParams.height = targetHeight
						requestLayout()
					}
				}


			// apply the value string
			itemView.findViewById<TextView>(R.id.bar_value)
				.apply {
					text = label

					var textSize = resources.getDimensionPixelSize(R.dimen.text_body_1).toFloat()
					// Labels longer than four characters, such as "1234.5", switch to a fixed 10dp
					// size.
					if (label.length > 4) textSize = 10.dp(itemView.context).toFloat()

					setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
				}

			itemView.findViewById<TextView>(R.id.date)
				.apply {
					text = buildString {
						append(item.item.dayLabel.value)
						append(' ')
						append(item.item.monthLabel.value)
					}

					// Compares against the selection snapshot taken at the start of the bind: a
					// match gives full opacity and primary-colour texts, otherwise half opacity
					// and the standard text colours.
					if (selectedPosition == adapterPosition) {
						val progressBar = itemView.findViewById<FrameLayout>(R.id.bar_progress)
						progressBar.alpha = 1.0f

						itemView.findViewById<TextView>(R.id.bar_value).setTextColor(primaryColor.color)
						setTextColor(primaryColor.color)
					}
					else {
						val progressBar = itemView.findViewById<FrameLayout>(R.id.bar_progress)
						progressBar.alpha = 0.5f

						itemView.findViewById<TextView>(R.id.bar_value).setTextColor(ContextCompat.getColor(itemView.context, R.color.fg_text_primary))
						setTextColor(ContextCompat.getColor(itemView.context, R.color.fg_text_tertiary))
					}
				}

		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = parent.vhLayout(R.layout.view_holder_activity_history_graph_item)
		return BarViewHolder(view)
	}
}
