package app.activity.history.graph

class StrengthGraph : HistoryGraphAdapter() {
    /**
     * Each maximum is computed once, on first use, so it will not reflect later changes to items.
     */
    private val maxReps: Float by lazy { maxOfItems { item -> item.getReps() } }
    private val maxWeight: Float by lazy { maxOfItems { item -> item.getWeight() } }
    private val maxVolume: Float by lazy { maxOfItems { item -> item.getVolume() } }
    private val maxOneRepMax: Float by lazy { maxOfItems { item -> item.getOneRepMax() } }
    private val maxSets: Float by lazy { maxOfItems { item -> item.getSets() } }
    private val maxRest: Float by lazy { maxOfItems { item -> item.getRestTimeText() } }
    private val maxTonnage: Float by lazy { maxOfItems { item -> item.getTonnage() } }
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
    private fun maxOfItems(selector: (ActivityHistoryGraphItemStrength) -> Float): Float {
        // Starting at 0 means negative values never raise the maximum.
        var max = 0f
        for (item in items) {
            // The cast throws if the adapter holds anything other than strength items.
            val value = selector(item as ActivityHistoryGraphItemStrength)
            if (value > max) {
                max = value
            }
        }
        return max
    }
}
