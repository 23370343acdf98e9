/*
 * Collects the user's body weight during onboarding and lets them switch between kilograms and
 * pounds before confirming with the keyboard's done action. onViewCreated loads currentWeight and
 * currentWeightUnit from the stored profile weight, and the unit chips convert that pair in place.
 * onResume attaches a text watcher built with this fragment. Confirming runs initViews, which
 * detaches the watcher, clamps the value, stores in shared preferences whether the unit differs
 * from the profile's unit, and starts an asynchronous save before closing. The save updates the
 * profile and stores a metric entry only when the value has changed, and it reports an analytics
 * action alongside.
 */
package app.onboarding.weight

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.coroutineScope
import app.account.data.CursorUtils
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.base2.BaseApplication
import app.syvevio.SyveVio
import app.syvevio.SyveVioFactory
import app.bread.crumb.BreadCrumbFragment
import app.cache.metric.MetricStore
import app.core.di.support.ComponentFactory
import app.core.view.awaitResult
import app.core.view.setOnDoneListener
import app.di.component.AppComponent
import app.measure.quantity.ClampedMeasure
import app.units.Timestamp
import app.units.Weight
import app.units.WeightUnit
import app.units2.WeightUnitConverter
import app.userprofile.UserProfileManager
import app.ui.input.KeyboardHelper
import velrato.android.virtuagym.presentation.widget.chip.BrandAwareOutlinedChip
import velrato.android.virtuagym.pro.pft.R
import kotlinx.coroutines.launch
import kotlin.math.max

class WeightIntakeFragment : BreadCrumbFragment() {
    private lateinit var weightConverter: WeightUnitConverter
    private lateinit var userDetails: UserProfileManager
    private lateinit var softKeyboardController: KeyboardHelper
    private lateinit var syveVioDataMapper: MetricStore
    private lateinit var syveVioFactory: SyveVioFactory
    private lateinit var analyticsInteractor: AnalyticsTracker

    private var weightTextWatcher: TextWatcher? = null
    /**
     * True only while setWeightText replaces the input text. As a public field, it can be read by
     * the WeightTextWatcher that onResume builds with this fragment.
     */
    @JvmField var isUpdatingText = false
    private lateinit var currentWeightUnit: WeightUnit
    /**
     * Holds the value in currentWeightUnit, not always in kilograms. Both switch methods convert
     * it together with the unit, so the pair stays consistent.
     */
    @JvmField var currentWeight: Float = 0.0f


    override fun createPresenter(): AnalyticsScreen = AnalyticsScreen.INTAKE_WEIGHT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vgComponent: AppComponent = ComponentFactory.createFragmentComponent(this)
        weightConverter = WeightUnitConverter()
        userDetails = vgComponent.userProfileManager()
        softKeyboardController = vgComponent.coreComponent.provideKeyboardController()
        syveVioDataMapper = vgComponent.metricStore()
        syveVioFactory = vgComponent.syveVioFactory()
        analyticsInteractor = vgComponent.analyticsTracker()

        setTitle(R.string.intake_weight_title)
        setContentView(View.inflate(context, R.layout.fragment_intake_weight, null))

        requireView().findViewById<BrandAwareOutlinedChip>(R.id.weight_kg_chip).setChipText(resources.getString(R.string.weight_unit_metric))
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.weight_lbs_chip).setChipText(resources.getString(R.string.weight_unit_imperial))

        // Both values come from the stored profile weight, which the code casts to ClampedMeasure;
        // the cast throws if it is any other type.
        currentWeightUnit = (userDetails.userWeight as ClampedMeasure).unit
        currentWeight = (userDetails.userWeight as ClampedMeasure).value

        // The unit was just read from the profile, so the switch call has nothing to convert and
        // only updates the label and chip selection.
        if (currentWeightUnit == WeightUnit.LBS) {
            switchToImperial()
            setWeightText(requireView().findViewById(R.id.weight_input), currentWeight.toString())
        } else {
            switchToMetric()
            setWeightText(requireView().findViewById(R.id.weight_input), currentWeight.toString())
        }

        requireView().findViewById<BrandAwareOutlinedChip>(R.id.weight_lbs_chip).setOnClickListener { switchToImperial() }
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.weight_kg_chip).setOnClickListener { switchToMetric() }

        // Pressing done on the keyboard runs initViews, which saves the weight and closes the
        // screen.
        setOnDoneListener(requireView().findViewById(R.id.weight_input), {
            initViews()
        })
    }

    /**
     * Replaces the whole editable content, from 0 to its length, so the input ends up holding
     * exactly weightText and the earlier text is discarded.
     */
    fun setWeightText(weightInput: AppCompatEditText, weightText: String) {
        isUpdatingText = true
        val str: String = weightText
        val editable = weightInput.editableText
        val sel = editable.length

        editable.replace(0, sel, str)

        isUpdatingText = false
    }

    private fun switchToMetric() {
        // Converts only when leaving pounds, so repeated taps on the kg chip leave the value
        // unchanged while still refreshing the label and chips.
        if (currentWeightUnit == WeightUnit.LBS) {
            currentWeightUnit = WeightUnit.KG
            currentWeight = weightConverter.lbsToKg(currentWeight)
            requireView().findViewById<AppCompatEditText>(R.id.weight_input).setText(currentWeight.toString())
            // Selecting all means the next keystroke overwrites the converted number.
            requireView().findViewById<AppCompatEditText>(R.id.weight_input).selectAll()
        }

        requireView().findViewById<TextView>(R.id.weight_unit_label).text = resources.getString(R.string.weight_unit_metric)
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.weight_lbs_chip).deselect()
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.weight_kg_chip).select()
    }

    private fun switchToImperial() {
        // Mirrors switchToMetric and converts only when leaving kilograms.
        if (currentWeightUnit == WeightUnit.KG) {
            currentWeightUnit = WeightUnit.LBS
            currentWeight = weightConverter.kgToLbs(currentWeight)
            requireView().findViewById<AppCompatEditText>(R.id.weight_input).setText(currentWeight.toString())
            requireView().findViewById<AppCompatEditText>(R.id.weight_input).selectAll()
        }

        requireView().findViewById<TextView>(R.id.weight_unit_label).text = resources.getString(R.string.weight_unit_imperial)
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.weight_lbs_chip).select()
        requireView().findViewById<BrandAwareOutlinedChip>(R.id.weight_kg_chip).deselect()
    }

    /**
     * Returns null before the view exists or after it is destroyed, because view is null then.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun loadData() {
    }

    override fun initViews() {
        // Detaching the watcher first keeps later text changes from reaching it while the value is
        // being saved.
        requireView().findViewById<AppCompatEditText>(R.id.weight_input)?.removeTextChangedListener(weightTextWatcher)
        softKeyboardController.hideKeyboard(requireView().findViewById<AppCompatEditText>(R.id.weight_input).windowToken)

        // The saved weight never goes below 20 in the selected unit
        val clampedWeightValue = max(currentWeight, 20.0f)
        // For example, 12.5 in KG becomes Weight(20.0, KG), while 150 in LBS stays Weight(150.0,
        // LBS).
        val updatedWeight = Weight(clampedWeightValue, currentWeightUnit)

        // The unit is compared against the profile before saveWeight runs, because the save may
        // replace the stored weight.
        val hasWeightUnitChanged = currentWeightUnit != (userDetails.userWeight as ClampedMeasure).unit
        BaseApplication.appPrefs.prefs.edit().putBoolean(PREFERENCE_KEY_FOR_INTAKE_WEIGHT_UNIT_CHANGE, hasWeightUnitChanged).apply()
        // The save runs asynchronously on the lifecycle scope, so onClose below is called without
        // waiting for it to finish.
        lifecycle.coroutineScope.launch { saveWeight(updatedWeight) }

        listener?.onClose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        requireView().findViewById<AppCompatEditText>(R.id.weight_input).requestFocus()
        requireView().findViewById<AppCompatEditText>(R.id.weight_input).selectAll()
        softKeyboardController.showKeyboard(requireView().findViewById<AppCompatEditText>(R.id.weight_input))

        // Removing any earlier watcher before adding a new one keeps a single watcher from this
        // code attached across repeated resumes.
        weightTextWatcher?.let { requireView().findViewById<AppCompatEditText>(R.id.weight_input)?.removeTextChangedListener(it) }
        weightTextWatcher = WeightTextWatcher(this).also { requireView().findViewById<AppCompatEditText>(R.id.weight_input)?.addTextChangedListener(it) }
        analyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_WEIGHT)
    }

    private suspend fun saveWeight(weight: Weight) {
        val clampedPreviousWeight = (userDetails.userWeight as ClampedMeasure).value
        val clampedNewWeight = weight.value

        // Only the numeric values are compared. An unchanged number skips the profile update, the
        // metric and the analytics event entirely.
        if (clampedPreviousWeight != clampedNewWeight) {
            userDetails.setWeight(weight)
            userDetails.setLastModified()

            // Failures while creating, tracking or storing the metric are caught and logged as a
            // breadcrumb. By that point the profile update above has already been applied.
            try {
                val syveVio = syveVioFactory.createSyveVio(
                    "weight",
                    weight.value,
                    Timestamp.now()
                )
                trackSyveVio(syveVio)

                val saveSyveVioResult = syveVioDataMapper.saveMetric(syveVio)
                saveSyveVioResult.awaitResult()
            } catch (e: Exception) {
                CursorUtils.logBreadcrumb(e.message)
            }
        }
    }

    private fun trackSyveVio(syveVio: SyveVio) {
        val eventParameters = EventParameters().apply {
            // The content name comes from the metric's type, which saveWeight creates as weight.
            put(AnalyticsParameter.CONTENT_NAME, syveVio.type)
            put(AnalyticsParameter.SOURCE, SOURCE_KEY_VALUE_FOR_INTAKE)
        }
        analyticsInteractor.trackActionWithParameters(
            AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT,
            eventParameters
        )
    }

    companion object {
        private const val SOURCE_KEY_VALUE_FOR_INTAKE = "intake"

        /**
         * Public key under which initViews stores whether the confirmed unit differs from the
         * profile's unit.
         */
        const val PREFERENCE_KEY_FOR_INTAKE_WEIGHT_UNIT_CHANGE = "intake_weight_unit_changed"
    }
}
