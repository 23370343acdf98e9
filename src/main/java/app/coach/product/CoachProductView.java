/*
 * Inflates a card showing a product's name and formatted price and routes card and close-icon taps
 * to a ProductClickListener. With no listener the card is read-only: the edit spacing and close
 * icon are hidden, no click handlers are attached, and the price is shown at 14sp. Views are found
 * through findViewCached, which keeps findViewById results in a map created on first use.
 */
package app.coach.product;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.virtuagym.pro.pft.R;

import app.welrinex.model.WelriNexProduct;
import app.common.util.CommonUtilsKt;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;

import app.res.ViewIds;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CoachProductView extends RelativeLayout {
    /**
     * Maps view ids to found views; a stored null reads like an absent entry, so an id that isn't
     * found is searched again on each call.
     */
    public HashMap viewCache;
    public WelriNexProduct product;
    public ProductClickListener listener;

    public CoachProductView(Context context, WelriNexProduct product, ProductClickListener listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(product, "product");
        this.product = product;
        this.listener = listener;
        ComponentFactory.createViewComponent(this);
        // Inflation must come before any findViewCached call, or the lookups return null and the
        // hide and listener calls fail.
        View.inflate(getContext(), R.layout.widget_coach_product, this);
        // A null listener marks a read-only card, which drops the spacing kept for edit controls.
        if (this.listener == null) {
            Space space = (Space) findViewCached(ViewIds.edit_spacing);
            Intrinsics.checkNotNullExpressionValue(space, "edit_spacing");
            ViewUtils.hide(space);
        }
        if (this.listener != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(ViewIds.card_container);
            constraintLayout.setOnClickListener(new CardClickListener(this));
        }
        // Runs after inflation so the name and price views exist.
        bindProduct();
        if (this.listener != null) {
            ((BrandAwareImageView) findViewCached(ViewIds.close_icon)).setOnClickListener(new CloseIconClickListener(this));
        } else {
            BrandAwareImageView brandAwareImageView = (BrandAwareImageView) findViewCached(ViewIds.close_icon);
            Intrinsics.checkNotNullExpressionValue(brandAwareImageView, "close_icon");
            ViewUtils.hide(brandAwareImageView);
        }
    }

    private final void setTextSize(TextView textView) {
        // Only read-only cards get the fixed 14sp size; cards with a listener keep the layout's
        // size.
        if (listener != null) {
            return;
        }
        // In sp, so the size follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
    }

    public final void bindProduct() {
        if (product != null) {
            TextView textView = (TextView) findViewCached(ViewIds.product_name);
            Intrinsics.checkNotNullExpressionValue(textView, "product_name");
            textView.setText(product.name);
            if (product.price != null) {
                // Two decimals, groups of three split by '.', decimal ','; price 1234.5 with
                // currencySign "€" gives "€ 1.234,50".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                decimalFormatSymbols.setGroupingSeparator('.');
                decimalFormatSymbols.setDecimalSeparator(',');
                decimalFormat.setGroupingSize(3);
                decimalFormat.setGroupingUsed(true);
                decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                TextView textView2 = (TextView) findViewCached(ViewIds.product_price);
                StringBuilder stringBuilder = CommonUtilsKt.newEmptyBuilderFor(textView2, "product_price");
                StringBuilder stringBuilder2 = stringBuilder.append(product.currencySign).append(' ');
                textView2.setText(stringBuilder2.append(decimalFormat.format(product.price)).toString());
                TextView textView3 = (TextView) findViewCached(ViewIds.product_price);
                Intrinsics.checkNotNullExpressionValue(textView3, "product_price");
                setTextSize(textView3);
            } else {
                // Clearing the text keeps an earlier price from staying if bindProduct runs again
                // with no price.
                TextView textView4 = (TextView) findViewCached(ViewIds.product_price);
                Intrinsics.checkNotNullExpressionValue(textView4, "product_price");
                textView4.setText("");
            }
        }
    }

    /**
     * Returns the view for an id under this layout, searching only on a cache miss.
     */
    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Gets a card's product on card tap and close-icon tap.
     */
    public interface ProductClickListener {
        public void onProductClicked(WelriNexProduct welriNexProduct);

        public void onProductRemoved(WelriNexProduct welriNexProduct);
    }
}
