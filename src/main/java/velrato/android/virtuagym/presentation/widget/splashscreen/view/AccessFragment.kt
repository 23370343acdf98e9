/*
 * Inflates its layout and, in onViewCreated, wires the buttons, links and fields. It holds two
 * pieces of state: the front-page index and the screen state. changeState stores the state,
 * redraws it through showState and notifies the listener, whereas refresh redraws page and state
 * without notifying. Every method that touches views returns early while there is no view. The
 * click and navigation actions, field listeners and companion entry points call back into this
 * fragment, and submit plus the presenter's showCredentials and showCredentialsError end in the
 * listener's onLogin or onRegister.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.access.listeners.EmailFocusListener
import app.access.listeners.EmailNextListener
import app.access.listeners.PasswordFocusListener
import app.access.listeners.SubmitListener
import app.access.login2.AccessFragmentPresenter
import app.core.view.ViewUtils
import app.deeplink.Navigator
import unnamed.AccessFragmentClickAction
import unnamed.AccessFragmentNavigationAction
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.virtuagym.pro.pft.R

/**
 * The front page of the access screens: pages of a title, a subtitle and a background that a tap
 * steps through, the log in / sign up buttons and the privacy statement and terms links. Either button opens the e-mail and password
 * form; submitting it hands the credentials to the listener (the keyboard's done key after the presenter's
 * check), back returns to the front page.
 */
class AccessFragment : Fragment(), AccessFragmentPresenter.AccessView {

    /**
     * INITIAL shows the front-page buttons; LOGIN and SIGNUP both show the form and differ only in
     * the submit label and in which listener call submit makes.
     */
    enum class State { INITIAL, LOGIN, SIGNUP }

    /**
     * getAccessSource maps the state to this: SIGNUP for the signup state, and LOGIN for both
     * others, INITIAL included.
     */
    enum class AccessMode { LOGIN, SIGNUP }

    interface Listener {
        fun onLogin(email: String, password: String)
        fun onRegister(email: String, password: String)
        fun onStateChanged(currentState: State)
    }

    /**
     * Parallel lists for the front pages; they may differ in length, and a missing entry shows
     * empty text or keeps the previous background.
     */
    val titles = ArrayList<String>()
    val subtitles = ArrayList<String>()
    val backgrounds = ArrayList<Drawable>()

    var listener: Listener? = null

    @JvmField
    var navigator: Navigator? = null

    /**
     * Assigning it directly draws nothing until refresh() and notifies no one, unlike changeState.
     */
    @JvmField
    var state = State.INITIAL

    /** Checks the form's input; its navigator (set by the screen) opens the form's links. */
    val presenter = AccessFragmentPresenter()

    /**
     * showPage keeps it within 0 until the page count, or at 0 when there are no pages.
     */
    private var page = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_access, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap on the background moves one page on, and showPage wraps past the last page.
        view.findViewById<View>(R.id.front_page_background).setOnClickListener { showPage(page + 1) }
        presenter.view = this
        ViewUtils.setClickListener(view.findViewById<Button>(R.id.login_button), AccessFragmentClickAction(0, this))
        ViewUtils.setClickListener(view.findViewById<Button>(R.id.signup_button), AccessFragmentClickAction(1, this))
        ViewUtils.setClickListener(view.findViewById<View>(R.id.back_button), AccessFragmentClickAction(4, this))
        ViewUtils.setClickListener(view.findViewById<View>(R.id.forgot_password_button), AccessFragmentClickAction(5, this))
        view.findViewById<View>(R.id.privacy_link).setOnClickListener { AccessFragmentNavigationAction(0, this).invoke() }
        view.findViewById<View>(R.id.terms_link).setOnClickListener { AccessFragmentNavigationAction(1, this).invoke() }
        // submit reads the state at the time of the tap, so the same button logs in or registers.
        view.findViewById<Button>(R.id.submit_button).setOnClickListener { submit() }
        view.findViewById<RoundedCornersInputEditText>(R.id.email).apply {
            onFocusChangeListener = EmailFocusListener(this@AccessFragment)
            setOnActionDoneListener(EmailNextListener(this@AccessFragment))
        }
        view.findViewById<RoundedCornersInputEditText>(R.id.password).apply {
            onFocusChangeListener = PasswordFocusListener(this@AccessFragment)
            setOnActionDoneListener(SubmitListener(this@AccessFragment))
        }
        // Draws the stored page and state onto the fresh view, so a recreated view shows them
        // again without notifying the listener.
        refresh()
    }

    /** Shows the pages again after their titles, subtitles or backgrounds changed. */
    fun refresh() {
        // Before the view exists or after it is destroyed, nothing is drawn; the lists and state
        // wait for the next call.
        if (view == null) return
        showPage(page)
        showState(state)
    }

    /** One step back: from the form to the front page. */
    fun navigateBack() {
        // From either form state this returns to INITIAL and tells the listener; from INITIAL it
        // sets INITIAL again and still notifies.
        resetToInitial()
    }

    fun resetToInitial() {
        changeState(State.INITIAL)
    }

    private fun showPage(index: Int) {
        val root = view ?: return
        val count = maxOf(titles.size, subtitles.size, backgrounds.size)
        // The count is the longest list, and the index wraps by modulo. For example, with 3
        // titles, 2 subtitles and 1 background the count is 3, so index 3 becomes page 0. Page 2
        // shows titles[2], an empty subtitle and the background left from before.
        page = if (count == 0) 0 else index % count
        root.findViewById<TextView>(R.id.big_title).text = titles.getOrNull(page) ?: ""
        root.findViewById<TextView>(R.id.big_subtitle).text = subtitles.getOrNull(page) ?: ""
        // A missing background leaves the image as it was rather than clearing it.
        backgrounds.getOrNull(page)?.let { root.findViewById<ImageView>(R.id.front_page_background).setImageDrawable(it) }
    }

    private fun changeState(newState: State) {
        state = newState
        showState(newState)
        // The listener is told after drawing, so it sees the views already in the new state.
        listener?.onStateChanged(newState)
    }

    private fun showState(shown: State) {
        val root = view ?: return
        val form = shown != State.INITIAL
        root.findViewById<View>(R.id.access_buttons).visibility = if (form) View.GONE else View.VISIBLE
        root.findViewById<View>(R.id.access_form).visibility = if (form) View.VISIBLE else View.GONE
        root.findViewById<Button>(R.id.submit_button).setText(
            if (shown == State.SIGNUP) R.string.access_signup else R.string.access_login
        )
        // Returning to the front page hides the keyboard.
        if (!form) ViewUtils.hideKeyboard(root)
    }

    private fun submit() {
        val root = view ?: return
        // The e-mail is trimmed, while the password is passed exactly as typed, spaces included.
        val email = root.findViewById<EditText>(R.id.email).text.toString().trim()
        val password = root.findViewById<EditText>(R.id.password).text.toString()
        when (state) {
            State.LOGIN -> listener?.onLogin(email, password)
            State.SIGNUP -> listener?.onRegister(email, password)
            // Submitting while on the front page does nothing.
            State.INITIAL -> Unit
        }
    }

    /** The form's view with the given id (the listeners look the fields up by id). */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun getAccessSource(): AccessMode = if (state == State.SIGNUP) AccessMode.SIGNUP else AccessMode.LOGIN

    /**
     * The presenter's outcomes go straight to the listener: showCredentials logs in with the given
     * credentials, and showCredentialsError registers with them.
     */
    override fun showCredentials(email: String, password: String) {
        listener?.onLogin(email, password)
    }

    override fun showCredentialsError(email: String, password: String) {
        listener?.onRegister(email, password)
    }

    override fun hideErrors() {
        view?.findViewById<EditText>(R.id.email)?.error = null
    }

    /**
     * Puts the minimum-length message on the e-mail field, with minLength (for example 8) as the
     * format argument; hideErrors clears it.
     */
    override fun showFirstFieldHint(minLength: Int) {
        view?.findViewById<EditText>(R.id.email)?.error = getString(R.string.validate_minimum_required, minLength)
    }

    override fun clearAllErrors() {
        view?.findViewById<EditText>(R.id.password)?.error = null
    }

    /**
     * Same for the password field; clearAllErrors clears only this field's error.
     */
    override fun showFirstError(minLength: Int) {
        view?.findViewById<EditText>(R.id.password)?.error = getString(R.string.validate_minimum_required, minLength)
    }

    companion object {
        /**
         * Static entry points for callers outside the class; both go through changeState, so the
         * listener is told of the new state.
         */
        @JvmStatic
        fun navigateToLogin(fragment: AccessFragment) {
            fragment.changeState(State.LOGIN)
        }

        @JvmStatic
        fun navigateToSignup(fragment: AccessFragment) {
            fragment.changeState(State.SIGNUP)
        }
    }
}
