package app.onboarding.intake.name

import android.text.Editable
import android.text.TextWatcher

/** Each change of the typed name asks the onboarding to check the step again (its primary button on or off). */
class NameTextWatcher(private val fragment: IntakeNameFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.listener?.onBackPressed2()
    }
}
