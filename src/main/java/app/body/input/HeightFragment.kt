/*
 * Lets the user enter body height either in centimetres or in feet and inches, and writes the
 * result to the user profile when the page closes. The metric and imperial values live in two
 * separate counters, cmHeight and imperialHeight, loaded from the profile in onViewCreated; the
 * chips only swap which input group is visible and never convert one counter into the other. Text
 * watchers attached in onResume update the active counter on each keystroke, and the apply methods
 * rebuild currentHeight and write the normalized value back while ignoreTextChanges mutes the
 * watchers. initViews detaches the watchers and saves whichever unit currentHeight last carried.
 */
package app.body.input

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.virtuagym.presentation.widget.chip.BrandAwareOutlinedChip
import velrato.android.virtuagym.pro.pft.R
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.base2.BaseApplication
import app.bread.crumb.BreadCrumbFragment
import app.common.util.putBooleanPreference
import app.core.di.support.ComponentFactory
import app.core.view.hide
import app.core.view.setFocusAction
import app.core.view.setOnDoneListener
import app.core.view.setTextAction
import app.core.view.show
import app.di.component.AppComponent
import app.ui.input.KeyboardHelper
import app.units.Height
import app.units.LengthUnit
import app.units2.LengthConverter
import app.userprofile.UserProfileManager

class HeightFragment : BreadCrumbFragment() {

    override fun createPresenter(): AnalyticsScreen {
        return AnalyticsScreen.INTAKE_HEIGHT
    }

    /**
     * Runs as the page closes. The stored flag is true only when the unit being saved differs from
     * the unit of the profile's existing entry, e.g. a profile held in CM that is saved from the
     * feet and inch inputs.
     */
    override fun initViews() {
        // Detach the text watchers before leaving the page
        view?.findViewById<AppCompatEditText>(R.id.inch_input)?.removeTextChangedListener(inchWatcher)
        view?.findViewById<AppCompatEditText>(R.id.feet_input)?.removeTextChangedListener(feetWatcher)
        view?.findViewById<AppCompatEditText>(R.id.cm_input)?.removeTextChangedListener(cmWatcher)

        val useImperialHeightFromTracker = currentHeight.unit != userDetails.heightEntry.unit
        BaseApplication.appPrefs.setBoolean("intake_height_unit_changed", useImperialHeightFromTracker)
        // Only currentHeight is saved, so the counter for the unit that is not showing is not
        // written here.
        userDetails.setHeight(currentHeight)
        userDetails.setLastModified()

        listener?.onClose()
    }

    override fun loadData() {
        // There is no data to load for this fragment.
    }

    private lateinit var userDetails: UserProfileManager
    lateinit var lengthConverter: LengthConverter
    private lateinit var softKeyboardController: KeyboardHelper
    private lateinit var firebaseAnalyticsInteractor: AnalyticsTracker

    /**
     * Kept so onResume and initViews can remove the exact instance that was added; each stays null
     * until the first onResume.
     */
    private var cmWatcher: TextWatcher? = null
    private var inchWatcher: TextWatcher? = null
    private var feetWatcher: TextWatcher? = null

    /**
     * Height being edited; its unit decides which input group onResume shows and which value
     * initViews saves. It must be set by onViewCreated before onResume reads it.
     */
    private lateinit var currentHeight: Height
    /**
     * Last centimetre value, independent of imperialHeight; a cleared or non-numeric field counts
     * as 0.
     */
    private var cmHeight = 0
    /**
     * Total height in inches, split into feet and inches only for display.
     */
    private var imperialHeight = 0

    /**
     * True only inside setInputText, so the watchers and the leading-zero actions skip text the
     * code writes itself.
     */
    private var ignoreTextChanges: Boolean = false

    override fun onResume() {
        super.onResume()

        // Any unit other than INCH falls to the metric group.
        if (currentHeight.unit == LengthUnit.INCH) {
            showImperialInputs()
            applyImperialHeight()
        } else {
            showMetricInputs()
            applyMetricHeight()
        }

        // Focus on proper input
        if (currentHeight.unit == LengthUnit.CM) {
            requireView().findViewById<AppCompatEditText>(R.id.cm_input)?.let(::focusInput)
        } else {
            requireView().findViewById<AppCompatEditText>(R.id.feet_input)?.let(::focusInput)
        }

        // Metric
        cmWatcher?.let { requireView().findViewById<AppCompatEditText>(R.id.cm_input)?.removeTextChangedListener(it) }
        // Removing the previous watcher before making a new one keeps repeated resumes from
        // stacking listeners on the same field.
        cmWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (ignoreTextChanges) {
                    return
                }
                // Empty or non-numeric text gives 0, and applyMetricHeight then writes "0" back,
                // so clearing "180" leaves "0" in the field.
                cmHeight = s.toString().toIntOrNull() ?: 0
                applyMetricHeight()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        requireView().findViewById<TextView>(R.id.cm_input).addTextChangedListener(cmWatcher)

        // Inches
        inchWatcher?.let { requireView().findViewById<AppCompatEditText>(R.id.inch_input)?.removeTextChangedListener(it) }
        inchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (ignoreTextChanges) {
                    return
                }
                // The other field is read fresh because only the changed field's text arrives in
                // s; a blank feet field counts as 0 feet.
                val feet = requireView().findViewById<AppCompatEditText>(R.id.feet_input).text.toString().toIntOrNull() ?: 0
                imperialHeight = lengthConverter.getImperialInchHeight(feet, s.toString().toIntOrNull() ?: 0)
                applyImperialHeight()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        requireView().findViewById<TextView>(R.id.inch_input).addTextChangedListener(inchWatcher)

        // Feet
        feetWatcher?.let { requireView().findViewById<AppCompatEditText>(R.id.feet_input)?.removeTextChangedListener(it) }
        feetWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (ignoreTextChanges) {
                    return
                }
                val inches = requireView().findViewById<AppCompatEditText>(R.id.inch_input).text.toString().toIntOrNull() ?: 0
                imperialHeight = lengthConverter.getImperialInchHeight(s.toString().toIntOrNull() ?: 0, inches)
                applyImperialHeight()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        requireView().findViewById<TextView>(R.id.feet_input).addTextChangedListener(feetWatcher)
        // Tracked on every resume, not only on first display.
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_HEIGHT)
    }

    /**
     * Wires dependencies, inflates the layout and loads the starting values that onResume depends
     * on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appComponent = ComponentFactory.createFragmentComponent(this) as AppComponent

        userDetails = appComponent.userDetails()
        lengthConverter = LengthConverter()
        softKeyboardController = appComponent.applicationComponent.provideKeyboardController()
        firebaseAnalyticsInteractor = appComponent.analyticsTracker()

        setTitle(R.string.intake_height_title)
        setContentView(View.inflate(context, R.layout.fragment_intake_height, null))

        // Set chips names
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.height_metric_chip).setChipText(resources.getString(R.string.cm))
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.height_imperial_chip).setChipText(resources.getString(R.string.inch))


        // Both counters are loaded although only one unit is shown, so switching chips shows the
        // profile's own value for that unit rather than a converted one.
        currentHeight = userDetails.heightEntry
        cmHeight = userDetails.heightMetric
        imperialHeight = userDetails.heightImperial

        requireView().findViewById<BrandAwareOutlinedChip>(R.id.height_metric_chip).setOnClickListener { showMetricInputs() }
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.height_imperial_chip).setOnClickListener { showImperialInputs() }
        setOnDoneListener(requireView().findViewById(R.id.feet_input), unnamed.InchInputAction(0, this))
        setOnDoneListener(requireView().findViewById(R.id.inch_input), unnamed.InchInputAction(1, this))
        setOnDoneListener(requireView().findViewById(R.id.cm_input), unnamed.InchInputAction(2, this))

        // remove everything if the 0 is focused
        requireView().findViewById<AppCompatEditText>(R.id.feet_input).setFocusAction { hasFocus ->
            if (hasFocus) {
                // Only the exact text "0" is cleared; any other value stays for editing.
                val inputString = requireView().findViewById<AppCompatEditText>(R.id.feet_input).text.toString()
                if (inputString == "0") {
                    requireView().findViewById<AppCompatEditText>(R.id.feet_input).setText("")
                }
            }
        }

        // Don't allow an initial 0
        requireView().findViewById<AppCompatEditText>(R.id.inch_input).setTextAction {
            if (ignoreTextChanges) {
                return@setTextAction
            }

            // Only text of two or more characters starting with "0" is touched; a lone "0", as the
            // apply methods write for an empty field, is left alone.
            if (it.length >= 2 && it.startsWith("0")) {
                val cursorPos = requireView().findViewById<AppCompatEditText>(R.id.inch_input).selectionStart
                var firstNumberIsZero = true
                var numberDeleted = 0
                // Counts leading zeros up to the first other character, and strips them once the
                // loop reaches the character just before the cursor, provided a non-zero character
                // has been seen by then. Example: "07" with the cursor at 2 gives numberDeleted 1,
                // text "7" and cursor 1. With the cursor inside the zeros, as in "07" with the
                // cursor at 1, nothing changes.
                it.toCharArray().forEachIndexed { index, c ->
                    if (firstNumberIsZero) {
                        if (c.toString().toIntOrNull() == 0) {
                            numberDeleted++
                        } else {
                            firstNumberIsZero = false
                        }
                    }

                    // This setText is not muted, so the inch watcher sees the shortened text and
                    // recomputes imperialHeight.
                    if (index == cursorPos - 1 && !firstNumberIsZero) {
                        requireView().findViewById<AppCompatEditText>(R.id.inch_input).setText(it.substring(numberDeleted))
                        // The cursor moves left by the number of removed zeros so it stays after
                        // the same digit.
                        requireView().findViewById<AppCompatEditText>(R.id.inch_input).setSelection(cursorPos - numberDeleted)
                    }
                }
            }
        }

        // Don't allow an initial 0
        requireView().findViewById<AppCompatEditText>(R.id.cm_input).setTextAction {
            if (ignoreTextChanges) {
                return@setTextAction
            }
            // Same leading-zero rule as the inch field; the shortened text reaches cmWatcher and
            // updates cmHeight.
            if (it.length >= 2 && it.startsWith("0")) {
                val cursorPos = requireView().findViewById<AppCompatEditText>(R.id.cm_input).selectionStart
                var firstNumberIsZero = true
                var numberDeleted = 0
                it.toCharArray().forEachIndexed { index, c ->
                    if (firstNumberIsZero) {
                        if (c.toString().toIntOrNull() == 0) {
                            numberDeleted++
                        } else {
                            firstNumberIsZero = false
                        }
                    }

                    if (index == cursorPos - 1 && !firstNumberIsZero) {
                        requireView().findViewById<AppCompatEditText>(R.id.cm_input).setText(it.substring(numberDeleted))
                        requireView().findViewById<AppCompatEditText>(R.id.cm_input).setSelection(cursorPos - numberDeleted)
                    }
                }
            }
        }
    }

    companion object {
    }

    /**
     * Set the current height from the metric value and show it in the cm input box.
     */
    fun applyMetricHeight() {
        currentHeight = Height(cmHeight, LengthUnit.CM)
        // Written through setInputText so the write does not re-enter cmWatcher and loop.
        requireView().findViewById<AppCompatEditText>(R.id.cm_input).setInputText(cmHeight.toString())
    }

    /**
     * Set the current height from the imperial value. The value (in inch) is converted to feet and
     * inches before being set to the input boxes.
     */
    fun applyImperialHeight() {
        currentHeight = Height(imperialHeight, LengthUnit.INCH)
        val inch: Int = currentHeight.value
        // Example: 70 inches gives h = 5 feet and m = 10 inches.
        val h = inch / 12
        val m = inch % 12
        requireView().findViewById<AppCompatEditText>(R.id.inch_input).setInputText(m.toString())
        requireView().findViewById<AppCompatEditText>(R.id.feet_input).setInputText(h.toString())
    }

    /**
     * Replace current text with given text while the text watchers ignore the change.
     */
    fun AppCompatEditText.setInputText(inputString: String) {
        // TextWatcher callbacks run synchronously inside replace, so every muted callback has
        // finished before the flag is reset.
        ignoreTextChanges = true
        val editable = this.editableText
        editable.replace(0, editable.length, inputString)
        ignoreTextChanges = false
    }

    /**
     * Get focus and select the input text and show keyboard.
     */
    fun focusInput(view: AppCompatEditText) {
        view.requestFocus()
        // Selecting all lets the first keystroke replace the shown value, such as the "0" written
        // for an empty field.
        view.selectAll()
        softKeyboardController.showKeyboard(view)
    }

    /**
     * Show imperial input text boxes. Metric input text boxes are hidden.
     */
    fun showImperialInputs() {
        // Uses the stored imperialHeight, not a conversion of cmHeight, and makes currentHeight an
        // INCH height.
        applyImperialHeight()
        requireView().findViewById<ConstraintLayout>(R.id.imperial_input_container).show()
        requireView().findViewById<ConstraintLayout>(R.id.metric_input_container).hide()
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.height_imperial_chip).deselect()
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.height_metric_chip).select()
        requireView().findViewById<AppCompatEditText>(R.id.feet_input)?.let(::focusInput)
    }

    /**
     * Show metric input text boxes. Imperial input text boxes are hidden.
     */
    fun showMetricInputs() {
        // Rebuilds currentHeight from cmHeight, so initViews will now save a CM height.
        applyMetricHeight()
        requireView().findViewById<ConstraintLayout>(R.id.metric_input_container).show()
        requireView().findViewById<ConstraintLayout>(R.id.imperial_input_container).hide()
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.height_metric_chip).deselect()
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.height_imperial_chip).select()
        requireView().findViewById<AppCompatEditText>(R.id.cm_input)?.let(::focusInput)
    }
}
