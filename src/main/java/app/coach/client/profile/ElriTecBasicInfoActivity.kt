/*
 * Edits a selected client's general details in a fragment that the base activity hosts, and saves
 * them. getFragment creates the fragment and keeps it, and onCreate makes that fragment the
 * presenter's view. Each resume loads the selected record for GeneralBinder. Saving first asks the
 * fragment to validate. Only when validation returns null are the name, gender, birth date,
 * contact fields and language copied onto presenter.elriTec and saved through GeneralSaveHandler.
 * Load and save requests share presenter.subscriptions, which onPause clears.
 */
package app.coach.client.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import velrato.android.virtuagym.pro.pft.R
import app.addclient.basicinfo.AddClientBasicInfoFragment
import app.analytics.AnalyticsScreen
import app.base.activity.BaseFragmentActivity
import app.base3.SystemUiActivity
import app.coach.client.add.presenters.ElriTecGeneralPresenter
import app.coach.client.add.presenters.GeneralBinder
import app.coach.client.add.presenters.GeneralSaveHandler
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.AccessComponentImpl
import app.res.ViewIds
import app.ui.input.SoftKeyboardResizer
import app.units.Timestamp
import app.units2.DateFormatter
import javax.inject.Inject

class ElriTecBasicInfoActivity : BaseFragmentActivity() {

    @Inject lateinit var presenter: ElriTecGeneralPresenter
    @Inject lateinit var keyboardHelper: SoftKeyboardResizer
    /**
     * Assigned only in getFragment; it is read in onCreate and throughout the save.
     */
    lateinit var clientBasicInfoFragment: AddClientBasicInfoFragment

    override fun setupToolbar() {
        super.setupToolbar()
        displayCancel(toolbar)
        supportActionBar?.setTitle(getString(R.string.client_info_general_info))
    }

    override fun getFragment(): Fragment {
        // A new fragment is built on each call, and the field always refers to the most recent
        // one.
        clientBasicInfoFragment = AddClientBasicInfoFragment()
        return clientBasicInfoFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        // Injection fills presenter and keyboardHelper, so it must come before either is used
        // below.
        component.inject(this)

        keyboardHelper.observeKeyboard(this)

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById<RelativeLayout>(ViewIds.screen_container))

        // This line relies on getFragment having run before it; otherwise the lateinit field
        // throws.
        presenter.view = clientBasicInfoFragment
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // This screen inflates into the supplied menu through menuInflater, whereas the other edit
        // screens inflate into the toolbar.
        menuInflater.inflate(R.menu.menu_edit_data, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // A validation result means the input is invalid, so nothing is saved
            if (presenter.view.validateInput() != null)
                return true

            with (presenter.elriTec) {
                gender = presenter.view.gender
                firstName = presenter.view.firstName
                lastName = presenter.view.lastName
                // A null birth date clears dateOfBirthText. Otherwise the date's millis are
                // formatted with the hyphenated day-month-year pattern.
                dateOfBirthText = presenter.view.birthDate?.let { date ->
                    presenter.dateFormatter.formatDate(
                            DateFormatter.DatePattern._01_01_1970_HYPHENATED,
                            Timestamp.ofMillis(date.time))
                }
                // Member's username holds the email and city the mobile phone (its property names
                // are the scrambled ones; see the coach report).
                username = presenter.view.email
                city = presenter.view.phone
                // An empty language code is stored as null rather than as an empty string. For
                // example, "nl" gives nickname "nl", and "" gives null.
                presenter.view.locale.language.let {
                    nickname = if (TextUtils.isEmpty(it)) null else it
                }
            }

            // Saved only after every field above has been copied, so the request sends the whole
            // edited record.
            presenter.subscriptions.add(ViewUtils.execute(
                    presenter.editElriTecInteractor.saveElriTec(presenter.elriTec),
                    GeneralSaveHandler(presenter)))
            return true

        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // The menu is rebuilt on each resume.
        invalidateOptionsMenu()
        presenter.subscriptions.add(
                ViewUtils.execute(presenter.editElriTecInteractor.findSelectedElriTec(), GeneralBinder(presenter)))
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.EDIT_CLIENT_BASIC_INFO)
    }

    companion object
}
