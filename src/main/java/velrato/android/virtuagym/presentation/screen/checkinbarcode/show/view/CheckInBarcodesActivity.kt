/*
 * Shows the user's check-in barcodes as swipeable pages, one BarcodeFragment per barcode, with a
 * page indicator bound to the pager. onCreate injects the presenter, builds the pager, hidden
 * remove button and toolbar, sets itself as the presenter's view and starts a load. The presenter
 * pushes results back through showItems and reads the current page through getSelectedPosition.
 * The add menu item opens the create screen through the presenter's navigator, and
 * onActivityResult either reloads the list or closes this screen.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.club.feature.cache.ClubFeatureRecord
import app.base3.SystemUiActivity
import app.core.view.gone
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.checkin.barcode.BarcodeFragment
import app.checkin.barcode.remove.BarcodeListView
import app.checkin.barcode.remove.BarcodeRemoveClickListener
import app.checkin.barcode.remove.CheckInPagerAdapter
import app.checkin.barcode.list.presenter.CheckInBarcodeListPresenter
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_check_in_barcodes.*

class CheckInBarcodesActivity : SystemUiActivity(), BarcodeListView {

    @Inject
    lateinit var presenter: CheckInBarcodeListPresenter

    // Assigned in onCreate before the load starts, so showItems always finds it initialised.
    private lateinit var adapter: CheckInPagerAdapter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_barcodes)
        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        // Injection has to come before the presenter is used further down in onCreate.
        component.inject(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.check_in_barcodes_title)
        displayBackArrow(toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        adapter = CheckInPagerAdapter(supportFragmentManager)
        pager.adapter = adapter
        // The indicator is bound after the adapter is set on the pager.
        indicator.setViewPager(pager)

        indicator.setStrokeColor(ContextCompat.getColor(this, R.color.fg_text_primary))
        indicator.setFillColor(ContextCompat.getColor(this, R.color.fg_text_primary))

        remove_button.setOnClickListener(BarcodeRemoveClickListener(this))
        // The button starts hidden; nothing in this class shows it again.
        remove_button.gone()
        presenter.view = this
        // The view is set first so the load can call showItems on this activity.
        presenter.loadBarcodes()
    }

    override fun showItems(barcodes: List<ClubFeatureRecord>) {
        // One fragment per barcode, in list order, so pager position matches the presenter's list
        // index read by getSelectedPosition.
        val fragments = ArrayList<Fragment>()
        for (barcode in barcodes) {
            val memberBarcodeFragment = BarcodeFragment()
            val args = Bundle()
            // Record fields map onto fragment arguments as featureName to id, featureOption to the
            // serializable type and value to the displayed name.
            args.putString(BarcodeFragment.EXTRA_BARCODE_ID, barcode.featureName)
            args.putSerializable(BarcodeFragment.EXTRA_BARCODE_TYPE, barcode.featureOption)
            args.putString(BarcodeFragment.EXTRA_BARCODE_NAME, barcode.value)
            memberBarcodeFragment.arguments = args
            fragments.add(memberBarcodeFragment)
        }
        // The whole fragment list is replaced on each call, so a reload rebuilds every page
        // instead of appending to the old ones.
        adapter.fragments = fragments
        adapter.notifyDataSetChanged()
    }

    override fun getSelectedPosition(): Int {
        return pager.currentItem
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated straight into the toolbar rather than into the passed menu;
        // returning true keeps the options menu enabled.
        toolbar.inflateMenu(R.menu.menu_checkin_bar_codes)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add) {
            presenter.navigator.openCheckInBarcodeCreate()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 4 is handled here; every other code falls through to the superclass.
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadBarcodes()
            } else if (presenter.checkInBarcodeGetInteractor.barcodes.isEmpty()) {
                presenter.navigator.finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions are cleared on pause, and nothing restarts the load in onResume.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun finish() {
        super.finish()
        // The slide-out transition is applied to every finish of this activity, whichever path
        // calls it.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }
}
