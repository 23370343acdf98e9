/*
 * Derives seven metrics from one strength activity record with sets-based type data, exposing them
 * by index as numbers for bar heights and as label strings. Each metric is computed lazily on
 * first read and then cached. Which metrics come out non-zero depends on whether the sets count
 * reps or seconds.
 */
package app.activity.history.graph

import app.activity.history.model.ActivityRecord
import app.activity.history.model.ActivityRecord.SetsTypeData
import activity.weight.ExerciseUnit
import app.core.view.formatDecimal

class StrengthGraphItem(item: ActivityRecord) : GraphItemBase(item) {

	val strengthData = item.typeData as SetsTypeData

	private val totalRepsLazy = lazy {
		when (strengthData.setType) {
			ExerciseUnit.REPS -> strengthData.repsInSets.sum().toFloat()
			else              -> 0f
		}
	}

	private val totalWeightLazy = lazy {
		when (strengthData.setType) {
			// Volume is weight times reps per set, e.g. weights 50 and 60 with reps 10 and 8 give
			// 500 + 480 = 980; repsInSets needs at least as many entries as weights.
			ExerciseUnit.REPS    ->
				strengthData.weights.foldIndexed(0f) { index, total, weight ->
					total + (strengthData.repsInSets[index] * weight)
				}

			// For timed sets the weights are simply summed.
			ExerciseUnit.SECONDS -> strengthData.weights.sum()
		}
	}

	private val totalSecondsLazy = lazy {
		when (strengthData.setType) {
			ExerciseUnit.SECONDS -> strengthData.secondsInSets.sum().toFloat()
			else                 -> 0f
		}
	}

	private val repsLazy = lazy {
		when (strengthData.setType) {
			ExerciseUnit.REPS -> strengthData.repsInSets.maxOrNull()?.toFloat() ?: 0f
			else              -> 0f
		}
	}

	private val maxWeightLazy = lazy {
		strengthData.weights.maxOrNull() ?: 0f
	}

	private val secondsLazy = lazy {
		when (strengthData.setType) {
			ExerciseUnit.SECONDS -> strengthData.secondsInSets.maxOrNull()?.toFloat() ?: 0f
			else                 -> 0f
		}
	}

	/**
	 * Keeps the highest estimate weight × (1 + reps / 30) over all sets, e.g. 100 at 10 reps gives
	 * about 133.3; empty weights or timed sets give 0.
	 */
	private val peakWeightLazy = lazy {
		if (strengthData.weights.isNotEmpty()) when (strengthData.setType) {
			ExerciseUnit.REPS    ->
				strengthData.weights.foldIndexed(0f) { index, peakWeight, nextWeight ->
					val brzycki = nextWeight * (1 + (strengthData.repsInSets[index] / 30f))
					if (brzycki > peakWeight) brzycki
					else peakWeight
				}

			ExerciseUnit.SECONDS -> 0f
		} else 0f
	}

	val totalReps get() = totalRepsLazy.value

	val totalWeight get() = totalWeightLazy.value

	val totalSeconds get() = totalSecondsLazy.value

	val reps get() = repsLazy.value

	val maxWeight get() = maxWeightLazy.value

	val seconds get() = secondsLazy.value

	val peakWeight get() = peakWeightLazy.value

	/**
	 * Indices 0 to 6 must match valueAt; any other index gives an empty label.
	 */
	override fun labelAt(index: Int) = when (index) {
		0 -> totalReps.toInt().toString()
		1 -> formatDecimal(totalWeight.toDouble())
		2 -> totalSeconds.toInt().toString()
		3 -> reps.toInt().toString()
		4 -> formatDecimal(maxWeight.toDouble())
		5 -> seconds.toInt().toString()
		6 -> formatDecimal(peakWeight.toDouble())
		else -> ""
	}

	override fun valueAt(index: Int) = when (index) {
		0 -> totalReps
		1 -> totalWeight
		2 -> totalSeconds
		3 -> reps
		4 -> maxWeight
		5 -> seconds
		6 -> peakWeight
		else -> 0f
	}
}
