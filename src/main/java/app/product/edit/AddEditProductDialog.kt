/*
 * Builds and shows an AlertDialog for editing a product's name and price. product must be set
 * before onCreateDialog runs, since it is lateinit and is read there to fill the fields. The
 * dialog is shown before it is returned so its views and buttons exist. The OK and Cancel handlers
 * are then swapped for ProductDialogClickListener instances that receive this fragment.
 */
package app.product.edit

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.welrinex.model.WelriNexProduct
import app.input.filter.CharacterInputFilter
import app.input.filter.InputFilterType
import app.res.ViewIds
import com.google.android.material.textfield.TextInputLayout
import velrato.android.virtuagym.pro.pft.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import unnamed.ProductDialogClickListener

class AddEditProductDialog : DialogFragment(){

    lateinit var dialogView: AlertDialog
    lateinit var product: WelriNexProduct
    @JvmField var listener: ProductSaveListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(activity, R.layout.dialog_add_edit_product, null)

        val builder = AlertDialog.Builder(activity).setView(view)

        builder.setTitle(R.string.product_and_pricing)

        builder.setNegativeButton(android.R.string.cancel, null)
        builder.setPositiveButton(android.R.string.ok, null)

        dialogView = builder.create()
        dialogView.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Shown here because the AlertDialog creates its views and buttons only on show(); before
        // that, findViewById and getButton return null and the !! would throw.
        dialogView.show()
        // The filters are set before setText, so a stored name longer than 30 characters is cut to
        // 30 when it is filled in.
        dialogView.findViewById<EditText>(ViewIds.input_product_name)!!.filters = arrayOf(CharacterInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(30))
        dialogView.findViewById<EditText>(ViewIds.input_product_name)!!.setText(product.name)
        // The hint includes the currency only when a non-empty sign exists; otherwise the layout's
        // own hint stays.
        if (product.currencySign.isNullOrEmpty().not()) {
            dialogView.findViewById<TextInputLayout>(ViewIds.input_product_price_layout)!!.hint = resources.getString(R.string.price_with_currency, product.currencySign)
        }
        val price = product.price
        if (price != null) {
            val value = price.toFloat()
            // The English locale with the pattern 0.00 always gives a dot and two decimals, so
            // 12.5 becomes "12.50" and 7 becomes "7.00" whatever the device locale.
            val formatter = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
            formatter.applyPattern("0.00")
            val priceString = formatter.format(product.price)

            dialogView.findViewById<EditText>(ViewIds.input_product_price)!!.setText(priceString)
        }


        // Replacing the buttons' click listeners bypasses the builder's dismiss-on-click; 0 goes
        // to OK and 1 to Cancel.
        dialogView.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(ProductDialogClickListener(0, this))
        dialogView.getButton(Dialog.BUTTON_NEGATIVE).setOnClickListener(ProductDialogClickListener(1, this))

        dialogView.findViewById<EditText>(ViewIds.input_product_name)!!.requestFocus()

        return dialogView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ProductSaveListener {
        fun onProductSaved(product: WelriNexProduct)
    }

    companion object
}
