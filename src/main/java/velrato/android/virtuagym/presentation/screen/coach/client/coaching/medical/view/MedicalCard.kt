package velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.core.di.support.ComponentFactory
import app.core.view.hide
import app.core.view.show
import app.di.component.WelriNexHeaderComponent
import app.injury.presenter.InjuryPresenter
import ui.card.action.BaseCardView
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject

/**
 * Card on the coach's client-info tab with the client's injuries, diseases (each with its extra
 * notes) and emergency contact. The presenter loads them; ClientInfoFragment starts the load.
 */
class MedicalCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), InjuryPresenter.View2 {

    // lateinit exposes the field, which ClientInfoFragment reads from Java.
    @Inject
    lateinit var presenter: InjuryPresenter

    /** Runs from BaseCardView's constructor, before this class's own initialisation. */
    override fun setupChildViews() {
        (ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent).inject(this)
        setContentView(View.inflate(context, R.layout.view_coach_client_medical_card, null))
        presenter.view = this
        setOnClickListener(app.coach.medical.listeners.MedicalCardClickListener(this))
    }

    override fun shouldShow(): Boolean = true

    override fun updateContent() {
        presenter.load()
    }

    /** A view of the card's content, looked up once and cached. */
    fun findChildViewById(id: Int): View? = findCachedView(id)

    private fun text(id: Int): TextView = findCachedView(id) as TextView

    private fun addLine(listId: Int, loaderId: Int, line: String) {
        (findCachedView(loaderId) as ProgressBar).hide()
        val list = findCachedView(listId) as LinearLayout
        list.addView(TextView(context).apply { text = line })
    }

    override fun clearInjuries() {
        (findCachedView(R.id.injury_list) as LinearLayout).removeAllViews()
        (findCachedView(R.id.injury_loader) as ProgressBar).hide()
    }

    override fun addInjury(name: String) = addLine(R.id.injury_list, R.id.injury_loader, name)

    override fun showInjuryLoading() {
        (findCachedView(R.id.injury_loader) as ProgressBar).show()
    }

    override fun setInjuryExtraInfo(notes: String?, show: Boolean) = setExtraInfo(R.id.injury_extra_info, notes, show)

    override fun clearDiseases() {
        (findCachedView(R.id.disease_list) as LinearLayout).removeAllViews()
        (findCachedView(R.id.disease_loader) as ProgressBar).hide()
    }

    override fun addDisease(name: String) = addLine(R.id.disease_list, R.id.disease_loader, name)

    override fun showDiseaseLoading() {
        (findCachedView(R.id.disease_loader) as ProgressBar).show()
    }

    override fun setDiseaseExtraInfo(notes: String?, show: Boolean) = setExtraInfo(R.id.disease_extra_info, notes, show)

    /** The notes are shown only when asked to and when there is text. */
    private fun setExtraInfo(id: Int, notes: String?, show: Boolean) {
        val view = text(id)
        if (show && !notes.isNullOrEmpty()) {
            view.text = notes
            view.show()
        } else {
            view.hide()
        }
    }

    override fun setEmergencyContact(name: String) {
        text(R.id.emergency_contact_name).text = name
    }

    override fun clearEmergencyContact() {
        text(R.id.emergency_contact_name).text = ""
    }

    /** Neither a name nor a phone number: one message replaces both lines. */
    override fun showEmergencyContactMissing() {
        text(R.id.emergency_contact_name).hide()
        text(R.id.emergency_contact_phone).hide()
        text(R.id.no_emergency_contact_message).show()
    }

    override fun setEmergencyContactPhone(number: String) {
        text(R.id.emergency_contact_phone).text = number
    }

    /** A name but no phone number. */
    override fun showEmergencyContactEmpty() {
        text(R.id.emergency_contact_phone).setText(R.string.coach_client_no_emergency_phone)
    }

    override fun getActivity(): Activity {
        var current: Context = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        return current as Activity
    }
}
