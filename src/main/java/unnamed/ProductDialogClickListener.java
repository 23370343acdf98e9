/*
 * Button handlers for the add/edit product dialog. Id 0 saves: it checks the name field, copies
 * the name and an optional price from the inputs into the dialog's product, notifies the save
 * listener, and dismisses the dialog. Id 1 only dismisses. An empty name shows a mandatory-field
 * error and leaves the dialog open.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.product.edit.AddEditProductDialog;
import app.welrinex.model.WelriNexProduct;
import app.res.ViewIds;
import kotlin.math.MathKt;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDialogClickListener implements View.OnClickListener {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  public final Object $this;

  public ProductDialogClickListener(int id, Object self) {
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final void onClick(View view) {
    Dialog dialogView;
    switch (this.$id) {
      case 0:
        AddEditProductDialog dialog = (AddEditProductDialog)this.$this;
        dialogView = dialog.dialogView;
        if (dialogView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("dialogView");
          throw null;
        }

        // The name is taken as typed, without trimming, so a name made only of spaces passes the
        // length check.
        String name = ((EditText)dialogView.findViewById(ViewIds.input_product_name)).getText().toString();
        if (name.length() > 0) {
          WelriNexProduct product = dialog.product;
          if (product == null) {
            Intrinsics.throwUninitializedPropertyAccessException("product");
            throw null;
          }

          Intrinsics.checkNotNullParameter(name, "<set-?>");
          String previousName = product.name;
          product.name = name;
          dialogView = dialog.dialogView;
          if (dialogView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
          }

          String priceString = ((EditText)dialogView.findViewById(ViewIds.input_product_price)).getText().toString();
          // An empty price field sets the price to null instead of keeping the old value.
          if (priceString.length() > 0) {
            float price;
            try {
              // Rounding example for the step below: 3.456 becomes 345.6, rounds to 346, and is
              // stored as 3.46.
              price = Float.parseFloat(priceString);
            } catch (NumberFormatException e) {
              product.name = previousName;
              return;
            }
            // Rounds the price to two decimals.
            price = MathKt.roundToInt(100 * price) / (float)100;
            product = dialog.product;
            if (product == null) {
              Intrinsics.throwUninitializedPropertyAccessException("product");
              throw null;
            }

            // The name is written before the price; a parse failure restores the previous name and
            // keeps the dialog open.
            product.price = price;
          } else {
            product = dialog.product;
            if (product == null) {
              Intrinsics.throwUninitializedPropertyAccessException("product");
              throw null;
            }

            product.price = null;
          }

          // The listener is optional; with none set, the product is still changed in place and the
          // dialog is dismissed.
          AddEditProductDialog.ProductSaveListener listener = dialog.listener;
          if (listener != null) {
            WelriNexProduct savedProduct = dialog.product;
            if (savedProduct == null) {
              Intrinsics.throwUninitializedPropertyAccessException("product");
              throw null;
            }

            listener.onProductSaved(savedProduct);
          }

          // Dismissal comes last, after the product has been updated and reported.
          dialog.dismiss();
        } else {
          dialogView = dialog.dialogView;
          if (dialogView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
          }

          EditText nameInput = (EditText)dialogView.findViewById(ViewIds.input_product_name);
          Intrinsics.checkNotNullExpressionValue(nameInput, "dialogView.input_product_name");
          // The error text comes from the field_mandatory string resource and is shown on the name
          // input itself.
          nameInput.setError(dialog.getString(R.string.field_mandatory));
        }
        break;
      // Cancel dismisses without reading the inputs, so the product is left untouched.
      case 1:
        ((AddEditProductDialog)this.$this).dismiss();
        break;
      default:
        throw null;
    }

  }
}
