/*
 * Shows and edits one set of a strength exercise as a row view, with an amount field and, when the
 * exercise carries weight, a weight field and unit label. The row shares a mutable list of sets
 * with its owner and reads its entry through setIndex, so bindSet must run again whenever the
 * row's position or the list changes. Input events go to text watchers and focus listeners built
 * around this view, while rest and remove taps go to SetRowListener. The watchers are kept in
 * fields so that replaceTextWithoutWatcher can write text without triggering them.
 */
package app.activity.editor.strength.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.activity.playlist.DiaryComponentFactory
import app.common.domain.branding.ColorItem
import app.component.lifecycle.ResourceComponentImpl
import app.core.view.hide
import app.core.view.inflateLayout
import app.core.view.setOnClickCallback
import app.core.view.setOnLayoutCallback
import app.core.view.setupNumberInput
import app.core.view.show
import app.core.view.withAlpha
import app.res.R
import app.ui.input.KeyboardHelper
import app.units.Weight
import activity.weight.ExerciseUnit
import activity.weight.WeightedActivity
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor lacks the (Context, AttributeSet) form, so the row cannot be inflated from XML
 * and is only built in code.
 */
@SuppressLint("ViewConstructor")
class StrengthSetRowView(
    context: Context,
    index: Int,
    private val sets: MutableList<WeightedActivity>,
    private val hasWeight: Boolean,
    @JvmField val listener: SetRowListener
) : FrameLayout(context) {

    interface SetRowListener {
        fun onValueChanged(index: Int, value: Int)
        fun onRestValueRequested(minutes: Int)
        fun onSetTypeChanged(value: Int, weight: Weight)

        fun onSetClicked(index: Int)
        fun onWeightClicked(index: Int)
        fun onRestClicked(index: Int)

        fun onRemoveRequested(index: Int)
    }

    // region Fields

    @Inject
    lateinit var accentColor: ColorItem

    /**
     * Used by both keyboard helpers after their delay.
     */
    @Inject
    lateinit var softKeyboardController: KeyboardHelper

    /**
     * Its coroutine scope runs the delayed keyboard display, so pending work is cancelled when
     * this lifecycle is destroyed.
     */
    @Inject
    lateinit var lifecycle: Lifecycle

    /**
     * Starts as the constructor index and is rewritten by bindSet; the click callbacks read it at
     * tap time, so they report the row's current position rather than its position at creation.
     */
    @JvmField var setIndex = index

    /**
     * Null until the matching input is set up; weightWatcher stays null for rows without weight.
     */
    @JvmField var setValueWatcher: TextWatcher? = null
    @JvmField var weightWatcher: TextWatcher? = null

    /**
     * Assigned only in bindSet; setMaxValue and setMinValue read it.
     */
    lateinit var set: WeightedActivity
    /**
     * In milliseconds.
     */
    private val keyboardDelay = 200L

    // endregion

    // region Init

    init {
        (DiaryComponentFactory.createDiaryViewComponent(this) as ResourceComponentImpl).inject(this)

        // The injected fields must already be filled at this point, because the setup calls below
        // read accentColor.
        if (hasWeight) {
            inflateLayout(this, R.layout.widget_activity_editor_strength_set_weight, true)
            setupSetValueInput()
            findViewById<AppCompatEditText>(R.id.weight_input).setupNumberInput()
            findViewById<ImageView>(R.id.weight_input_background).setOnClickCallback {
                findViewById<AppCompatEditText>(R.id.weight_input).requestFocus()
            }
            findViewById<AppCompatEditText>(R.id.weight_input).setOnClickCallback {
                showKeyboardForWeightInput()
            }
            findViewById<AppCompatEditText>(R.id.weight_input)
                .setHighlightColor(accentColor.getColor().withAlpha(20))
            findViewById<AppCompatEditText>(R.id.weight_input).onFocusChangeListener =
                WeightFocusListener(this)
            val weightListener = WeightTextWatcher(this)
            findViewById<AppCompatEditText>(R.id.weight_input).addTextChangedListener(weightListener)
            weightWatcher = weightListener
            // Runs on each layout pass and pins the field to 150 dp in pixels; at density 2.0 that
            // is 300 px.
            findViewById<AppCompatEditText>(R.id.weight_input).setOnLayoutCallback { v, _, _, _, _, _, _, _, _ ->
                v.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = (150 * resources.displayMetrics.density).toInt()
                }
            }
        } else {
            inflateLayout(this, R.layout.widget_activity_editor_strength_set, true)
            setupSetValueInput()
        }

        // The tap passes setIndex as it stands at tap time.
        findViewById<ImageView>(R.id.rest_value_input_background).setOnClickCallback {
            listener.onRestClicked(setIndex)
        }
        findViewById<ImageView>(R.id.close_icon).setOnClickListener {
            listener.onRemoveRequested(setIndex)
        }

        // Runs last because it needs the inflated views and the text watchers in place.
        bindSet(index)
    }

    // endregion

    // region Listener

    val setMaxValue: Int
        get() = if (set.type == ExerciseUnit.REPS) 225 else 900

    val setMinValue: Int
        get() = if (set.type == ExerciseUnit.REPS) 1 else 1

    /**
     * Shared by both layouts, so each of them must contain set_value_input and
     * set_value_input_background. Each call adds another text watcher, so it runs once per row.
     */
    fun setupSetValueInput() {
        findViewById<AppCompatEditText>(R.id.set_value_input).setupNumberInput()
        findViewById<ImageView>(R.id.set_value_input_background).setOnClickCallback {
            findViewById<AppCompatEditText>(R.id.set_value_input).requestFocus()
        }
        findViewById<AppCompatEditText>(R.id.set_value_input).setOnClickCallback {
            showKeyboardForSetValueInput()
        }
        findViewById<AppCompatEditText>(R.id.set_value_input)
            .setHighlightColor(accentColor.getColor().withAlpha(20))
        findViewById<AppCompatEditText>(R.id.set_value_input).onFocusChangeListener =
            SetValueFocusListener(this)
        val listener = SetValueTextWatcher(this)
        findViewById<AppCompatEditText>(R.id.set_value_input).addTextChangedListener(listener)
        setValueWatcher = listener
        findViewById<AppCompatEditText>(R.id.set_value_input).setOnLayoutCallback { v, _, _, _, _, _, _, _, _ ->
            v.updateLayoutParams<ViewGroup.LayoutParams> {
                // 100 dp in pixels, for example 300 px at density 3.0.
                width = (100 * resources.displayMetrics.density).toInt()
            }
        }
    }

    /**
     * After the delay the field gets focus, its whole text is selected so the next keystroke
     * replaces it, and then the keyboard is shown.
     */
    fun showKeyboardForSetValueInput() {
        lifecycle.coroutineScope.launch {
            delay(keyboardDelay)
            findViewById<AppCompatEditText>(R.id.set_value_input)?.requestFocus()
            findViewById<AppCompatEditText>(R.id.set_value_input)?.selectAll()
            softKeyboardController.showKeyboard(findViewById(R.id.set_value_input))
        }
    }

    private fun showKeyboardForWeightInput() {
        lifecycle.coroutineScope.launch {
            delay(keyboardDelay)
            findViewById<AppCompatEditText>(R.id.weight_input)?.requestFocus()
            findViewById<AppCompatEditText>(R.id.weight_input)?.selectAll()
            softKeyboardController.showKeyboard(findViewById(R.id.weight_input))
        }
    }

    // endregion

    // region Bind

    fun bindSet(index: Int) {
        setIndex = index
        // Throws if index is outside the list bounds.
        set = sets[setIndex]
        // Displayed numbers are 1-based, so index 0 shows "1".
        findViewById<TextView>(R.id.set_number).text = "${setIndex + 1}"
        // Plain setText leaves the watchers attached, so they see the bound value.
        findViewById<AppCompatEditText>(R.id.set_value_input).setText("${set.amount}")
        // setText moves the cursor, so a focused field gets its selection back to keep the
        // replace-on-type behaviour.
        if (findViewById<AppCompatEditText>(R.id.set_value_input).hasFocus()) {
            findViewById<AppCompatEditText>(R.id.set_value_input).selectAll()
        }
        if (hasWeight) {
            findViewById<AppCompatEditText>(R.id.weight_input).setText(set.weight.formattedValue)
            if (findViewById<AppCompatEditText>(R.id.weight_input).hasFocus()) {
                findViewById<AppCompatEditText>(R.id.weight_input).selectAll()
            }
            findViewById<TextView>(R.id.weight_unit).text = resources.getString(
                set.weight.unit
                    .getNameResId()
            )
        }
        // The close icon is shown only while the list holds two or more sets and hidden when there
        // is exactly one.
        if (sets.size > 1) findViewById<ImageView>(R.id.close_icon).show()
        else findViewById<ImageView>(R.id.close_icon).hide()

        // The rest label is formatted from the set's minutes.
        findViewById<TextView>(R.id.rest_value).text =
            resources.getString(R.string.rest_as_unit, set.minutes)
    }

    // endregion

    // region Helper Functions

    fun replaceTextWithoutWatcher(
        editText: AppCompatEditText,
        value: String,
        watcher: TextWatcher?
    ) {
        // Replaces the text inside the same Editable instead of calling setText.
        val t = editText.editableText
        if (watcher != null) {
            // The watcher is detached during the replace so it does not react to this programmatic
            // change, then attached again; with a null watcher, every attached watcher still
            // fires.
            editText.removeTextChangedListener(watcher)
            t.replace(0, t.length, value)
            editText.addTextChangedListener(watcher)
        } else {
            t.replace(0, t.length, value)
        }
    }

    // endregion
}
