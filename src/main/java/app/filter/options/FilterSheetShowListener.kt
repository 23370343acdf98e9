/*
 * Handles the confirm button once the filter bottom sheet is shown: it passes the button to
 * ViewUtils.addStickyButton and styles it. On click, it copies each selection from the sheet's
 * item copies back onto its items, then hands those items to the sheet's listener.
 */
package app.filter.options

import android.content.DialogInterface
import app.core.view.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import res.IdResources

/**
 * @GOTCHA Should only be called once the BottomSheetDialog has been shown.
 */
internal final class FilterSheetShowListener constructor(
    private val filterSheet: FilterOptionsBottomSheet
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The cast throws if the dialog shown isn't a BottomSheetDialog.
        val dialog = di as BottomSheetDialog
        val confirmButton = filterSheet.findViewById<BrandAwareRaisedButton>(
            IdResources.positive_button
        )
        ViewUtils.addStickyButton(dialog, confirmButton)
        filterSheet.findViewById<BrandAwareRaisedButton>(IdResources.positive_button)
            .apply { ViewUtils.applyBrandStyle(this) }

        ViewUtils.setClickListener(
            filterSheet.findViewById<BrandAwareRaisedButton>(IdResources.positive_button)
        ) {
            // An item with no copy of the same uniqueId keeps its current selection, and the first
            // matching copy wins.
            for (selectedItem in filterSheet.items) {
                // Transfer the selected statuses from the copy to the actual options
                filterSheet.itemCopies.firstOrNull { it.uniqueId == selectedItem.uniqueId }?.let {
                    selectedItem.isSelected = it.isSelected
                }
            }
            // The listener receives the original items, not the copies.
            filterSheet.listener.onOptionsConfirmed(filterSheet.items)
        }
    }
}
