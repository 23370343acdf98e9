package velrato.android.virtuagym.presentation.screen.onboarding.level.view

import android.content.Context
import android.util.AttributeSet
import app.training.level.TrainingLevel
import com.google.android.material.slider.Slider

/** The level step's slider: one stop per training level, from the first level's id to the last one's. */
class StepSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Slider(context, attrs) {
    init {
        valueFrom = TrainingLevel.values().first().id.toFloat()
        valueTo = TrainingLevel.values().last().id.toFloat()
        stepSize = 1f
    }
}
