/*
 * Edits a client's medical info (injuries, chronic diseases, their descriptions and an emergency
 * contact) through InjuryPresenter, which this activity serves as its view. onCreate injects the
 * presenter, fills both multi-select spinners with one label per enum constant, hooks text
 * watchers and listeners that receive this activity, then sets itself as the presenter's view and
 * loads once. The presenter then pushes saved data back through the View2 callbacks; injury and
 * disease selections build up one item per call in lists that the loading callbacks empty first.
 * The Save menu item hands off to presenter.saveData().
 */
package app.coach.medical.listeners

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import velrato.android.virtuagym.pro.pft.R
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.base3.SystemUiActivity.SystemUiDisplayOption
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.AccessComponentImpl
import app.injury.presenter.InjuryPresenter
import app.medical.model.MedicalConditionType
import app.medical.model.MedicalSymptomType
import kotlinx.android.synthetic.main.activity_edit_medical_info.*
import javax.inject.Inject

class EditMedicalInfoActivity : SystemUiActivity(), InjuryPresenter.View2 {

    companion object

    /**
     * Filled by accessComponent.inject in onCreate; touching it before that throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var presenter: InjuryPresenter

    /**
     * Labels follow MedicalSymptomType.values() order, so a label's index here matches the
     * constant's ordinal.
     */
    val injuryOptions: ArrayList<String> = ArrayList()
    /**
     * Built up by addInjury and emptied by showInjuryLoading; the spinner is always handed the
     * whole list.
     */
    val selectedInjuries: ArrayList<String> = ArrayList()
    val diseaseOptions: ArrayList<String> = ArrayList()
    val selectedDiseases: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_medical_info)

        // Must run before presenter is used below, or the lateinit presenter is still unset.
        val accessComponent = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        accessComponent.inject(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        toolbar.setTitle(R.string.card_medical_title)

        ViewUtils.attachToolbarScroll(scroll_view, toolbar)
        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        // One resource string per constant in declaration order, so three symptom constants give
        // three options.
        for (symptom in MedicalSymptomType.values()) {
            injuryOptions.add(resources.getString(symptom.nameResId))
        }
        injuries_spinner.setItems(injuryOptions)
        injuries_spinner.setListener(CategorySpinnerListener(this))
        injuries_spinner.emptyText = resources.getString(R.string.no_injuries)

        for (disease in MedicalConditionType.values()) {
            diseaseOptions.add(resources.getString(disease.nameResId))
        }
        chronic_disease_spinner.setItems(diseaseOptions)
        chronic_disease_spinner.setListener(TypeSpinnerListener(this))
        chronic_disease_spinner.emptyText = resources.getString(R.string.no_chronic_diseases)

        edit_injuries_description.addTextChangedListener(SummaryTextWatcher(this))
        edit_disease_description.addTextChangedListener(AnswerTextWatcher(this))
        edit_emergency_contact.addTextChangedListener(NotesTextWatcher(this))
        edit_emergency_phone.addTextChangedListener(ValueTextWatcher(this))
        // The view is set before load() so callbacks made during loading reach this activity.
        presenter.view = this
        // Loaded once in onCreate, unlike the intake screen; subscriptions (the save) are cleared in
        // onDestroy, so a short pause does not drop a save that has not finished.
        presenter.load()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbar.inflateMenu(R.menu.menu_edit_data)
        return true
    }

    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()
        supportInvalidateOptionsMenu()
        presenter.trackScreen(AnalyticsScreen.CLIENT_MEDICAL_INFO)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.subscriptions.clear()
    }

    /**
     * Save is consumed here; Home calls onBackPressed and then still falls through to the
     * superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            presenter.saveData()
            return true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each call appends and resends the full list, so loading injuries a then b sets [a] and then
     * [a, b].
     */
    override fun addInjury(string: String) {
        selectedInjuries.add(string)
        injuries_spinner.setSelection(selectedInjuries)
    }

    override fun addDisease(information: String) {
        selectedDiseases.add(information)
        chronic_disease_spinner.setSelection(selectedDiseases)
    }

    /**
     * setText(null) leaves an empty field; promptMode does not change what is shown.
     */
    override fun setInjuryExtraInfo(extraInfo: String?, promptMode: Boolean) {
        edit_injuries_description.setText(extraInfo)
    }

    override fun setDiseaseExtraInfo(extraInfo: String?, promptMode: Boolean) {
        edit_disease_description.setText(extraInfo)
    }

    override fun setEmergencyContact(emergencyContact: String) {
        edit_emergency_contact.setText(emergencyContact)
    }

    override fun setEmergencyContactPhone(emergencyContactPhone: String) {
        edit_emergency_phone.setText(emergencyContactPhone)
    }

    override fun showEmergencyContactEmpty() {
    }

    override fun clearEmergencyContact() {
    }

    /**
     * Only the spinner's selection is reset; selectedInjuries is emptied separately by
     * showInjuryLoading.
     */
    override fun clearInjuries() {
        injuries_spinner.setSelection(ArrayList())
    }

    override fun clearDiseases() {
        chronic_disease_spinner.setSelection(ArrayList())
    }

    /**
     * Emptying the list here keeps addInjury calls from a new load from stacking onto labels from
     * an earlier one.
     */
    override fun showInjuryLoading() {
        selectedInjuries.clear()
    }

    override fun showDiseaseLoading() {
        selectedDiseases.clear()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showEmergencyContactMissing() {
    }
}
