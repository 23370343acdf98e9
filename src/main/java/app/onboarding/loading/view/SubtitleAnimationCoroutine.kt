/*
 * Cycles three loading subtitles every two seconds on the loading activity. Once a sync flag and a
 * full subtitle cycle are both done, it opens the next screen and finishes the activity.
 */
package app.onboarding.loading.view

import android.content.Intent
import android.widget.TextSwitcher
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity
import velrato.android.virtuagym.pro.pft.R
import kotlinx.coroutines.delay

suspend fun LoadingIntakeActivity.startSubtitleAnimation() {
    val subtitles = arrayOf(
        resources.getString(R.string.intake_loading_subtitle_1),
        resources.getString(R.string.intake_loading_subtitle_2),
        resources.getString(R.string.intake_loading_subtitle_3))
        .toList()
    var index = 0
    while (true) {
        // This is checked before each subtitle is shown, so the earliest exit comes after the
        // third subtitle and its delay, about six seconds in.
        if (syncDone && loadingCycleDone) {
            if (habitStepNext) {
                val intent = Intent(navigator.activity, HabitIntakeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                navigator.startActivity(intent)
            } else if (!userDetails.hasMetricWeightPref() && !userDetails.isProUser()) {
                navigator.openProIntake()
                // This branch finishes and breaks on its own, so the shared finish below runs only
                // for the other two branches.
                finish()
                break
            } else {
                navigator.openHome()
            }
            finish()
            break
        }

        findViewById<TextSwitcher>(R.id.subtitle).setText(subtitles[index] + "...")
        index++
        // After the last subtitle the cycle is marked done and starts over
        if (index >= subtitles.size) {
            loadingCycleDone = true
            index = 0
        }
        delay(2000)
    }
}
