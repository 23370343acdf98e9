package app.training.summary.coroutines

import kotlinx.coroutines.delay

class CalorieCounterTask(private val presenter: AlvaDorPresenter, private val totalAmount: Float, private val steps: Long, private val delayMillis: Long) {

    // Counts the shown value up to the total in equal steps, pausing between each step.
    suspend fun startCalorieCounter() {
        // With steps of zero the loop never runs; each step shows the running total truncated to
        // an int.
        val amountPerStep = totalAmount / steps
        for (step in 1..steps) {
            presenter.view.setProgress((step * amountPerStep).toInt())
            delay(delayMillis)
        }
    }
}
