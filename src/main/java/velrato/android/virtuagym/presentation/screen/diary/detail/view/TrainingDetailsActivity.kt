package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.diary.day.modify.DiaryDayPresenter
import app.diary.item.DiaryWorkoutItem
import app.units.Timestamp
import java.text.DateFormat

/**
 * The training details of one diary day, opened by Navigator.openTrainingDetails (for result 23)
 * with the day, the display state (all, plan or single activities) and, for a plan day, its diary
 * workout item. The title names the plan when there is one, else the day.
 */
class TrainingDetailsActivity : AppCompatActivity() {

    lateinit var day: Timestamp

    lateinit var displayState: DiaryDayPresenter.Mode

    var diaryWorkoutItem: DiaryWorkoutItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        day = intent.getSerializableExtra(EXTRA_TIMESTAMP) as Timestamp
        displayState = intent.getSerializableExtra(EXTRA_DISPLAY_STATE) as DiaryDayPresenter.Mode
        diaryWorkoutItem = intent.getSerializableExtra(EXTRA_DIARY_WORKOUT_ITEM) as DiaryWorkoutItem?
        title = diaryWorkoutItem?.planName ?: DateFormat.getDateInstance().format(day.date)
    }

    companion object {
        const val EXTRA_TIMESTAMP = "extra_timestamp"
        const val EXTRA_DISPLAY_STATE = "extra_display_state"
        const val EXTRA_DIARY_WORKOUT_ITEM = "extra_diary_workout_item"
    }
}
