package app.activity.history.graph

class StrengthGraph : HistoryGraphAdapter() {
    /**
     * Each maximum is computed once, on first use, so it will not reflect later changes to items.
     * Each one reads the item value at the index that getMaxValue gives it, as the bars do.
     */
    private val maxReps: Float by lazy { maxOfItems { item -> item.valueAt(6) } }
    private val maxWeight: Float by lazy { maxOfItems { item -> item.valueAt(0) } }
    private val maxVolume: Float by lazy { maxOfItems { item -> item.valueAt(1) } }
    private val maxOneRepMax: Float by lazy { maxOfItems { item -> item.valueAt(2) } }
    private val maxSets: Float by lazy { maxOfItems { item -> item.valueAt(3) } }
    private val maxRest: Float by lazy { maxOfItems { item -> item.valueAt(4) } }
    private val maxTonnage: Float by lazy { maxOfItems { item -> item.valueAt(5) } }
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
        // Index picks the metric: 0 weight, 1 volume, 2 one-rep max, 3 sets, 4 rest, 5 tonnage, 6
        // reps.
        return when (index) {
            0 -> maxWeight

            1 -> maxVolume

            2 -> maxOneRepMax

            3 -> maxSets

            4 -> maxRest

            5 -> maxTonnage

            6 -> maxReps

            else -> {
                // An unknown index gives a maximum of 0.
                0f
            }
        }
    }

    // Largest selected value over all items, 0 when there are none.
    private fun maxOfItems(selector: (StrengthGraphItem) -> Float): Float {
        // Starting at 0 means negative values never raise the maximum.
        var max = 0f
        for (item in items) {
            // The cast throws if the adapter holds anything other than strength items.
            val value = selector(item as StrengthGraphItem)
            if (value > max) {
                max = value
            }
        }
        return max
    }
}
