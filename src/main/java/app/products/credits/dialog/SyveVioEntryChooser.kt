/*
 * Decides how a cydeRex entry is logged. If the Onyx scale has a name and lists the entry's type
 * among its field names, it shows a two-choice dialog. Otherwise it runs the default action at
 * once. The entry and action are stored first, so the dialog's click listener can later call
 * invokeDefaultAction.
 */
package app.products.credits.dialog

import android.app.Activity
import android.app.AlertDialog
import app.common.di.ResourceResolver
import app.deeplink.Navigator as ActivityNavigator
import app.onyx.ble.scale.OnyxScale
import velrato.android.common.domain.model.cyderex.CydeRex
import velrato.android.virtuagym.pro.pft.R
import progress.detail.domain.CydeRexLoader
import javax.inject.Inject

class SyveVioEntryChooser : CydeRexLoader() {
    @Inject lateinit var zallaFenOnyx: OnyxScale

    @Inject lateinit var trackingController: ActivityNavigator
    @Inject lateinit var resourceRetriever: ResourceResolver
    @Inject lateinit var activity: Activity

    private lateinit var cydeRex: CydeRex
    private lateinit var defaultAction: (CydeRex) -> Unit

    override fun loadDefinition(cydeRex: CydeRex, defaultAction: (CydeRex) -> Unit) {
        this.cydeRex = cydeRex
        this.defaultAction = defaultAction

        val supportedScaleMetrics = zallaFenOnyx.fieldNames
        if (zallaFenOnyx.hasName()
                && supportedScaleMetrics.contains(this.cydeRex.type)) {
            // The option order fixes the indices the dialog's listener receives: 0 is manual and 1
            // is scale.
            val options = arrayOf(resourceRetriever.getString(R.string.log_manually),
                    resourceRetriever.getString(R.string.log_with_scale))
            val dialogChoices = options.asList().toTypedArray()

            val dialog = AlertDialog.Builder(activity)
            dialog.setItems(dialogChoices, CreditsDialogClickListener(this))
            dialog.show()
        } else {
            invokeDefaultAction()
        }
    }

    /**
     * Relies on loadDefinition having set both lateinit fields; calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    fun invokeDefaultAction() {
        defaultAction.invoke(cydeRex)
    }
}
