/*
 * Builds a two-row grid of tappable tiles for the sets of a strength activity: one tile per set on
 * top and a matching rest tile below each. Callers pass the data and a Listener to updateData,
 * which clears the view and rebuilds both rows from scratch on every call. Tile widths and row
 * heights come from the view's current measured width, so a rebuild reflects the width at call
 * time. Clicks report the set's index, read back from the tile's tag, or an add request through
 * the Listener.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import activity.weight.WeightedActivity as StrengthSet
import activity.editable.ActivityEditableData
import app.core.view.dpToPx
import app.core.view.gone
import app.core.view.inflate
import app.core.view.visible
import app.res.R

/**
 * A vertical LinearLayout stacking the set row over the rest row; it is meant to be created from
 * XML, since it only takes the two-argument constructor.
 */
class StrengthSetCollectionView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * The gap between neighbouring tiles, 3dp converted to pixels once on first use.
     */
    private val dividerSpacing by lazy { 3.dpToPx(context) }

    init {
        orientation = VERTICAL
    }

    private var listener: Listener? = null
    /**
     * These fields are all overwritten at the start of each updateData call and read by the
     * tile-building code and by getItemWidth.
     */
    private var sets: List<StrengthSet> = emptyList()
    private var showWeights = true
    private var editable = true
    private var isClickAllowed = true

    /**
     * For example, with measuredWidth 500 and a 3px divider, editable mode gives (500 - 12) / 5 =
     * 97 for every tile. Read-only mode with 3 sets gives (500 - 6) / 3 = 164 after integer
     * division. Read-only mode divides by amountOfSets, so it needs at least one set; updateData
     * only calls it after its empty check.
     */
    private fun getItemWidth(amountOfSets: Int, dividerWidth: Int): Int {
        return if (editable) {
            // Divide the total width by the maximum number of sets, taking into account the dividers between them.
            (measuredWidth - dividerWidth * (MAXIMUM_SET_AMOUNT - 1)) / MAXIMUM_SET_AMOUNT
        } else {
            // Divide the total width, minus the dividers, by as many sets there are
            val totalDividerSpace = dividerWidth * (amountOfSets - 1)
            (measuredWidth - totalDividerSpace) / amountOfSets
        }
    }

    fun updateData(data: ActivityEditableData, listener: Listener) {
        showWeights = data.isReadOnly
        sets = data.sets
        editable = !data.flowConfig.readOnly
        // Taps stay enabled in read-only mode when a read-only message resource is set, so the
        // listener can still react.
        isClickAllowed = editable || data.flowConfig.readOnlyMessage != 0
        this.listener = listener
        val sets = this.sets

        // Clearing first makes repeated calls replace the rows rather than append to them.
        removeAllViews()

        // Bail when no sets are added to this activity
        if (sets.isEmpty()) {
            return
        }

        // Row with a tile per set
        val topRow = LinearLayout(context).apply {
            orientation = HORIZONTAL
            // The row height equals the editable-mode tile width, so tiles come out square when
            // editing.
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                (this@StrengthSetCollectionView.measuredWidth - dividerSpacing * (MAXIMUM_SET_AMOUNT - 1)) / MAXIMUM_SET_AMOUNT
            )
        }
        val setWidth = getItemWidth(sets.size, dividerSpacing)
        // Only a read-only view with exactly one set draws a fully rounded tile.
        val isSingleItem = !editable && sets.size == 1
        // A tile counts as last when it is in the fifth position, or when it is the final set in
        // read-only mode. In editable mode with fewer than five sets the add button ends the row
        // instead, so the tiles before it keep square ends.
        sets.forEachIndexed { setIndex, setData ->
            val isLastItem = setIndex == MAXIMUM_SET_AMOUNT - 1 || (!editable && setIndex == sets.size - 1)

            this@StrengthSetCollectionView.inflate(R.layout.widget_activity_edit_rectangle).apply {
                val params = layoutParams as LayoutParams

                // Update width
                params.width = setWidth

                // Add margin
                if (!isSingleItem || !isLastItem) {
                    // The end margin is skipped only for the single tile of a one-set read-only
                    // view.
                    params.marginEnd = dividerSpacing
                }

                layoutParams = params

                // Example: editable with 2 sets gives a rounded start for index 0 and a plain
                // rectangle for index 1, and the add button supplies the rounded end.
                val backgroundRes = when {
                    isSingleItem -> {
                        R.drawable.rectangle_rounded_all
                    }

                    setIndex == 0 -> {
                        R.drawable.rectangle_rounded_start
                    }

                    isLastItem -> {
                        R.drawable.rectangle_rounded_end
                    }

                    else -> {
                        R.drawable.rectangle
                    }
                }
                setBackgroundResource(backgroundRes)

                val amount = findViewById<TextView>(R.id.amount)
                amount.text = "${setData.amount}${setData.type.unit}"

                // The index is stored in the tag so the click listener can read back which set was
                // tapped.
                tag = setIndex

                if (isClickAllowed) {
                    setOnClickListener { listener?.onSetClicked(it.tag as Int) }
                }

                // Load weights or hide the widget
                if (showWeights) {
                    val weight = setData.weight
                    // A zero or negative weight shows as a dash instead of a number.
                    val formattedValue = if (weight.value > 0f) weight.getFormattedValue() else "-"
                    val weightUnitName = resources.getString(weight.unit.nameResId)
                    findViewById<TextView>(R.id.label).text = "$formattedValue $weightUnitName"
                    findViewById<TextView>(R.id.label).visible()
                } else {
                    findViewById<TextView>(R.id.label).gone()
                }
            }.also {
                topRow.addView(it)
            }
        }
        // The add button only appears while editing and while fewer than five sets exist.
        if (editable && sets.size < MAXIMUM_SET_AMOUNT) {
            // Add the add button if needed
            this@StrengthSetCollectionView.inflate(R.layout.widget_strength_set_collection_add).apply {
                val isLastItem = sets.size == 0 // Fully rounded if it's the only item in the row
                setBackgroundResource(if (isLastItem) R.drawable.rectangle_rounded_all else R.drawable.rectangle_rounded_end)
                if (isClickAllowed) {
                    setOnClickListener { listener?.onAddClicked() }
                }
            }.also {
                topRow.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }
        addView(topRow)

        // ----- Rest row -----
        val bottomRow = LinearLayout(context).apply {
            orientation = HORIZONTAL
            // The rest row's minimum height is half the editable-mode tile width.
            minimumHeight = (this@StrengthSetCollectionView.measuredWidth - dividerSpacing * (MAXIMUM_SET_AMOUNT - 1)) / MAXIMUM_SET_AMOUNT / 2
        }
        val restItemWidth = getItemWidth(sets.size, dividerSpacing)
        // The rest tiles reuse the width, margin and rounding rules of the set row, so each one
        // lines up under its set tile.
        val isSingleRest = !editable && sets.size == 1
        sets.forEachIndexed { setIndex, setData ->
            val isLastItem = setIndex == MAXIMUM_SET_AMOUNT - 1 || (!editable && setIndex == sets.size - 1)

            val backgroundRes = when {
                isSingleRest -> {
                    R.drawable.rectangle_rounded_all
                }

                setIndex == 0 -> {
                    R.drawable.rectangle_rounded_start
                }

                isLastItem -> {
                    R.drawable.rectangle_rounded_end
                }

                else -> {
                    R.drawable.rectangle
                }
            }
            (this@StrengthSetCollectionView.inflate(R.layout.widget_activity_edit_rest) as ConstraintLayout).apply {
                val params = layoutParams as LayoutParams

                // Update width
                params.width = restItemWidth

                // Add margin
                if (!isSingleRest || !isLastItem) {
                    params.marginEnd = dividerSpacing
                }

                layoutParams = params

                setBackgroundResource(backgroundRes)

                val timeInMinutes = "${setData.minutes}${resources.getString(R.string.duration_seconds_veryshort)}"

                val amountTextView = findViewById<TextView>(R.id.amount)
                amountTextView.text = timeInMinutes

                // Show amount
                findViewById<TextView>(R.id.amount).visible()

                // Hide or show the rest icon
                if (setIndex == 0) {
                    // On the first rest tile, editable mode or a full row of five re-anchors the
                    // amount text so that it starts right after the icon rather than being aligned
                    // to the end.
                    if (editable || sets.size == MAXIMUM_SET_AMOUNT) {
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(this)

                        // Clear the end alignment
                        constraintSet.clear(R.id.amount, ConstraintSet.END)

                        // Attach the amount to the end of the icon
                        constraintSet.connect(R.id.amount, ConstraintSet.START, R.id.icon, ConstraintSet.END)
                        constraintSet.applyTo(this)
                    }

                    // Only the first rest tile shows the icon; every other rest tile hides it.
                    findViewById<ImageView>(R.id.icon).visible()
                } else {
                    findViewById<ImageView>(R.id.icon).gone()
                }

                // As in the top row, the tag carries the index passed to onRestClicked.
                tag = setIndex

                if (isClickAllowed) {
                    setOnClickListener { listener?.onRestClicked(it.tag as Int) }
                }
            }.also {
                bottomRow.addView(it)
            }
        }

        // Placeholder item to match the add button on the top
        if (sets.size < MAXIMUM_SET_AMOUNT) {
            // This filler tile fills the space under the add button whenever fewer than five sets
            // exist. Its empty click listener makes it clickable without triggering any action.
            this@StrengthSetCollectionView.inflate(R.layout.widget_activity_edit_rest).apply {
                val isLastItem = sets.size == 0 // Fully rounded if it's the only item in the row
                setBackgroundResource(if (isLastItem) R.drawable.rectangle_rounded_all else R.drawable.rectangle_rounded_end)
                setOnClickListener { }
            }.also {
                bottomRow.addView(it)
            }
        }
        addView(bottomRow)
    }

    /**
     * Indices passed to these callbacks are positions in the sets list given to updateData.
     */
    interface Listener {

        fun onAddClicked()

        fun onSetClicked(index: Int)

        fun onRestClicked(index: Int)
    }

    private companion object {

        /**
         * Caps the number of set tiles, and it is also the divisor for the fixed tile width and
         * the row heights.
         */
        const val MAXIMUM_SET_AMOUNT = 5
    }
}
