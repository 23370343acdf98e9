/*
 * Shows a dialog with a search field and a checklist of club services, and publishes the typed
 * text plus the ids of the checked services on PrideRelBus.sOnSearchClicked. onCreateDialog builds
 * the view and launches a coroutine that loads the primary club's services and hands them to
 * applyServices, which marks the preselected ones and refreshes the adapter. The Search button and
 * the keyboard search action build the same result. The check-change subscription made in onCreate
 * is released in onDestroy.
 */
package app.priderel.search

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.data.CursorUtils
import app.account.data.ServiceLocator
import app.base2.BaseApplication
import app.club.finder.action.PrideRelBus
import app.core.di.support.ComponentFactory
import app.common.rx.RxBusUtils
import app.di.component.AppComponent
import velrato.android.virtuagym.pro.pft.R
import kotlinx.coroutines.launch

class PrideRelSearchDialog : DialogFragment() {
    public lateinit var serviceRecyclerView: RecyclerView
    private lateinit var editText: EditText
    @JvmField var services: List<ClubService> = ArrayList()
    private val disposables = rx.subscriptions.CompositeSubscription()
    @JvmField var adapter: ServiceAdapter? = null
    public lateinit var prideRelBus: PrideRelBus
    lateinit var retrofitApiClient: ServiceLocator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val injector = ComponentFactory.createFragmentComponent(this) as AppComponent
        prideRelBus = PrideRelBus()
        retrofitApiClient = injector.activeChallengeDataSource
        // Subscribing before the dialog exists keeps check changes flowing to
        // ServiceCheckedListener for the whole fragment life; disposables holds the subscription
        // until onDestroy.
        disposables.add(app.base.util.reactive.extension.observable.subscription.SubscriptionHelper.subscribe(PrideRelBus.sOnServiceCheckChanged, ServiceCheckedListener<Any>(this)))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity!!
        val alertDialog = AlertDialog.Builder(context, R.style.club_services_dialog)
        val inflater = context.layoutInflater
        val layout = inflater.inflate(R.layout.dialog_club_calvoria_search, null)
        serviceRecyclerView = layout.findViewById(R.id.club_services_list)
        editText = layout.findViewById(R.id.search_field)
        // The adapter starts with services as it is now, empty unless set beforehand, and
        // applyServices replaces its list once loading finishes.
        adapter = ServiceAdapter(services)
        serviceRecyclerView.setLayoutManager(LinearLayoutManager(context))
        serviceRecyclerView.setAdapter(adapter)
        // The keyboard search action dismisses and publishes the selected services, like
        // the Search button.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dismiss()
                // Same result as SearchClickListener: text "yoga" with service A checked and B
                // unchecked gives searchValue "yoga" and keys holding only A's serviceId.
                val result = SearchDialogResult(editText.text.toString(), ArrayList(services.filter { it.selected }.map { it.serviceId }))
                RxBusUtils.publish(PrideRelBus.sOnSearchClicked, result)
                return@setOnEditorActionListener true
            }
            false
        }
        lifecycleScope.launch {
            // Any throwable from the request or the mapping, including a missing body, is logged,
            // and the dialog keeps its current list.
            try {
                // Suspends the coroutine until getClubServices, called with the primary club id
                // and the continuation, returns the response.
                val serviceResult = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<retrofit2.Response<velrato.android.common.domain.api.club.response.ClubServicesApiResponse>> { retrofitApiClient.clubServicesApi.value.getClubServices(BaseApplication.appPrefs.primaryClubId, 1L, it) }
                applyServices(serviceResult.body()!!.result.map { ClubService(it) })
            } catch (e: Throwable) {
                CursorUtils.logException(e)
            }
        }
        // The Cancel button has no listener, so it only closes the dialog; only Search publishes a
        // result.
        return alertDialog.setView(layout).setPositiveButton(getString(R.string.search), SearchClickListener()).setNegativeButton(getString(R.string.cancel), null).create().apply {
            window!!.setBackgroundDrawableResource(android.R.color.white)
        }
    }

    public fun applyServices(additionalServices: List<ClubService>) {
        services = additionalServices
        // The arguments and the selected_service_positions list must be set before loading
        // finishes, or this throws. Entries are compared with serviceId, so an entry that matches
        // no service is ignored.
        for (selectedServiceKey in getArguments()!!.getStringArrayList("selected_service_positions")!!) {
            for (service in additionalServices) {
                if (service.serviceId == selectedServiceKey) {
                    service.selected = true
                }
            }
        }
        adapter!!.services = additionalServices
        adapter!!.notifyDataSetChanged()
        // A long list gets a fixed height so the dialog stays on screen
        if (additionalServices.size >= 5) {
            val layoutParams = serviceRecyclerView.layoutParams
            // Converts 340 dp to pixels for the current density; at density 2.0 this is 680 px.
            layoutParams.height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 340f, getResources().getDisplayMetrics()))
            serviceRecyclerView.setLayoutParams(layoutParams)
        } else {
            serviceRecyclerView.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the sOnServiceCheckChanged subscription so the bus stops calling back into this
        // fragment.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class SearchClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Collects, in list order, the ids of the services whose selected flag is set at click
            // time.
            val searchValue = editText.text.toString()
            val selectedServiceKeys = ArrayList<String>()
            for (service in services) {
                if (service.selected) {
                    selectedServiceKeys.add(service.serviceId)
                }
            }
            val searchDialogResult = SearchDialogResult(searchValue, selectedServiceKeys)
            RxBusUtils.publish(PrideRelBus.sOnSearchClicked, searchDialogResult)
        }
    }

    /**
     * Event payload for sOnSearchClicked; selectedServiceKeys holds serviceId values and is empty
     * when nothing is checked.
     */
    public inner class SearchDialogResult constructor(public val searchValue: String, public val selectedServiceKeys: ArrayList<String>) {
    }

    companion object
}
