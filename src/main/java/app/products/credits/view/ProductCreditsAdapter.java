/*
 * RecyclerView adapter that shows one row per product credit from items, which starts empty.
 * onCreateViewHolder inflates the credit item layout and hands every holder the same click
 * listener. onBindViewHolder stores the product on the holder, wires the row click and fills the
 * amount and name texts. A tap travels through ProductCreditItemClickListener to
 * ProductCreditClickListener.onItemClick with the bound product.
 */
package app.products.credits.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import club.milalin.ClubMilaLin;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.res.ViewIds;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ProductCreditsAdapter extends RecyclerView.Adapter {

    /**
     * Shared by every holder; when null, rows get no click handler.
     */
    public final ProductCreditClickListener itemClickListener;

    public List<club.milalin.ClubMilaLin> items  = EmptyList.INSTANCE;

    public ProductCreditsAdapter(final ProductCreditClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final ProductCreditViewHolder productCreditViewHolder = (ProductCreditViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(productCreditViewHolder, "holder");
        // n is the adapter position and must be below items.size(), which getItemCount reports.
        final ClubMilaLin member_credit = this.items.get(n);
        Intrinsics.checkNotNullParameter(member_credit, "item");
        // Stored so the click handler can read it at tap time; each rebind of a recycled holder
        // overwrites it.
        productCreditViewHolder.item = member_credit;
        final ProductCreditViewHolder productCreditViewHolder2 = productCreditViewHolder;
        // The handler goes on the RelativeLayout with id root, and a new one is created on every
        // bind.
        if (productCreditViewHolder2.listener != null) {
            final View itemView = productCreditViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ((RelativeLayout)itemView.findViewById(ViewIds.root)).setOnClickListener(new ProductCreditItemClickListener(productCreditViewHolder2));
        }
        // Unlimited credits show the infinity sign whatever creditAmount holds.
        if (member_credit.creditUnlimited) {
            final View itemView2 = productCreditViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            final TextView amount = (TextView)itemView2.findViewById(ViewIds.amount);
            Intrinsics.checkNotNullExpressionValue(amount, "itemView.amount");
            amount.setText((CharSequence)"\u221e");
        }
        else {
            final View itemView3 = productCreditViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
            final TextView textView = (TextView)itemView3.findViewById(ViewIds.amount);
            // Otherwise the count is followed by x, e.g. creditAmount 3 gives "3x", built on the
            // builder that newEmptyBuilderFor returns for this text view.
            textView.setText(CommonUtilsKt.newEmptyBuilderFor(textView, "itemView.amount").append(member_credit.creditAmount).append('x').toString());
        }
        final View itemView4 = productCreditViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
        final TextView name = (TextView)itemView4.findViewById(ViewIds.name);
        Intrinsics.checkNotNullExpressionValue(name, "itemView.name");
        name.setText(member_credit.serviceName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type n is ignored, so all rows share one layout; it is inflated with attach set
        // to false, because RecyclerView adds item views itself.
        return new ProductCreditViewHolder(ViewUtils.inflate(viewGroup, R.layout.view_holder_club_member_product_card_credit_item, false, 2), this.itemClickListener);
    }

    /**
     * Keeps a listener fixed for its lifetime and an item that changes on every bind.
     */
    public final class ProductCreditViewHolder extends RecyclerView.ViewHolder {

        public final ProductCreditClickListener listener;

        /**
         * Null until the first bind.
         */
        public ClubMilaLin item;

        public ProductCreditViewHolder(final View view, final ProductCreditClickListener listener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.listener = listener;
        }
    }


    /**
     * Receives the product of the tapped row.
     */
    public interface ProductCreditClickListener {

        void onItemClick(final ClubMilaLin p0);
    }
}
