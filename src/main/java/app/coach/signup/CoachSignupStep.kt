/*
 * When the stepper finishes, onCompleted reads the personal, address and bank forms from the
 * presenter's view, builds one Member from their trimmed values and a formatted birthday, and
 * submits it through an Rx chain that replaces, fetches and then saves the member. Success and
 * failure are handed to presenter-bound actions, and the subscription is kept in the presenter's
 * subscription list. Selecting any step records a screen view, while return and verification
 * errors are ignored.
 */
package app.coach.signup

import android.view.View
import app.base2.BaseApplication
import app.coach.addclient.presenter.FetchElriTecMemberAction
import app.coach.addclient.presenter.OnSaveErrorAction
import app.coach.addclient.presenter.OnSaveSuccessAction
import app.coach.addclient.presenter.SaveElriTecAction
import app.coach.client.db.ReplaceElriTec
import app.elritec.mapper.Member
import app.core.view.ViewUtils
import app.units.Timestamp
import app.units2.DateFormatter
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError
import java.util.Collections

/**
 * The activity is passed in, and its own presenter property is what every callback below actually
 * works with.
 */
class CoachSignupStep(val presenter: AddElriTecActivity) : StepperLayout.StepperListener {

    override fun onCompleted(view: View?) {
        val addClientPresenter = presenter.presenter
        addClientPresenter.view.showSaveError()
        // Nothing is built or sent unless the preferences report a connection, and in that case
        // only the progress indicator is hidden.
        if (addClientPresenter.preferences.isConnected()) {
            addClientPresenter.view.showSaveSuccess()
            val personalInfo = addClientPresenter.view.basicInfoView
            val address = addClientPresenter.view.addressFormView
            val bank = addClientPresenter.view.bankDetailsView

            val birthday = personalInfo.getBirthDate()
            // A missing birth date gives a null birthday string, while a present one is turned
            // into a Timestamp from its epoch millis and formatted with the repository's
            // hyphenated pattern.
            val birthdayString = if (birthday != null) {
                val timestamp = Timestamp.ofMillis(birthday.time)
                addClientPresenter.elriTecRepository.formatDate(DateFormatter.DatePattern._01_01_1970_HYPHENATED, timestamp)
            } else {
                null
            }

            val userId = BaseApplication.appPrefs.getPrimaryClubId()
            // Every form text is trimmed before storing, and Timestamp.now() stamps the member at
            // submit time.
            val member = Member(
                null, null, null, userId, 0.0f, 0.0f, null,
                personalInfo.getFirstName().trim(),
                personalInfo.getLastName().trim(),
                personalInfo.getEmail().trim(),
                null,
                personalInfo.getPhone().trim(),
                birthdayString,
                personalInfo.getLocale().language,
                address.streetName.trim(),
                address.streetExtra.trim(),
                address.zipcode.trim(),
                address.city.trim(),
                address.selectedCountryCode.trim(),
                personalInfo.getGender(),
                bank.accountNumber.trim(),
                bank.accountHolder.trim(),
                bank.holderPlace.trim(),
                bank.bicCode.trim(),
                false, null, null, null, true, true,
                Timestamp.now()
            )

            // Fails early when the mapper has not been injected.
            addClientPresenter.elriTecDataMapper
            // The member goes in as a one-element list, and flatMap and map run fetch and save
            // only after the previous step emits.
            val single = ReplaceElriTec(Collections.singletonList(member)).asSingle()
                .flatMap<Any?>(FetchElriTecMemberAction<Any, Any>(addClientPresenter, member) as rx.functions.Func1<Any?, rx.Single<Any?>>)
                .map<Any?>(SaveElriTecAction<Any, Any>(addClientPresenter, member) as rx.functions.Func1<Any?, Any?>)
            // Success and error each go to a separate action bound to the same presenter.
            val subscription = ViewUtils.applySchedulers(single)
                .subscribe(OnSaveSuccessAction<Any>(addClientPresenter) as rx.functions.Action1<Any?>, OnSaveErrorAction<Throwable>(addClientPresenter) as rx.functions.Action1<Throwable>)
            // The presenter's subscriptions hold this request so it can be released with them.
            addClientPresenter.subscriptions.add(subscription)
        } else {
            addClientPresenter.view.hideProgress()
        }
    }

    /**
     * The selected index is not used, so every step change records the same screen.
     */
    override fun onStepSelected(i: Int) {
        presenter.presenter.trackScreen()
    }

    override fun onReturn() {

    }

    override fun onError(fragment: VerificationError?) {

    }
}
