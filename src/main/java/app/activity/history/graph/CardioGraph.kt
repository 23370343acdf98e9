/*
 * Scales the cardio history graph against the selected metric. It keeps the metric index and a
 * highlight flag, and getMaxValue returns the largest value of that metric across all items.
 */
package app.activity.history.graph

class CardioGraph : HistoryGraphAdapter() {
    /**
     * Each maximum is computed on first read and then cached, so items added later are not
     * counted.
     */
    private val maxDistance: Float by lazy { maxOfItems { item -> item.valueAt(0) } }
    private val maxDuration: Float by lazy { maxOfItems { item -> item.getDuration() } }
    private val maxCalories: Float by lazy { maxOfItems { item -> item.getCalories() } }
    private val maxPace: Float by lazy { maxOfItems { item -> item.getPace() } }
    private var index = 0
    override fun getMetricIndex() = index
    override fun setSelectedPosition(index: Int) {
        this.index = index
    }

    private var selected = false
    override fun setAnimated(selected: Boolean) {
        this.selected = selected
    }

    override fun isHighlighted() = selected
    override fun getMaxValue(): Float {
        return when (index) {
            0 -> maxDistance

            1 -> maxDuration

            2 -> maxCalories

            3 -> maxPace

            else -> {
                0f
            }
        }
    }

    // Largest selected value over all items, 0 when there are none.
    private fun maxOfItems(selector: (ActivityHistoryGraphItemCardio) -> Float): Float {
        // Starting at 0 means an empty list, or one with only negative values, yields 0. The cast
        // needs every item to be an ActivityHistoryGraphItemCardio.
        var max = 0f
        for (item in items) {
            val value = selector(item as ActivityHistoryGraphItemCardio)
            if (value > max) {
                max = value
            }
        }
        return max
    }
}
