/*
 * RecyclerView adapter that shows NavigationCardItem rows, each with an icon, a title and an
 * optional subtitle, and reports taps to the CardListener given at construction. setCards replaces
 * the whole list and triggers a full rebind. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder stores the item on its holder before filling the views from it. A tap travels
 * from the row view through CardClickAction to the listener, which receives the holder's current
 * item.
 */
package app.account.navigation.view;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.view.ViewUtils;
import app.res.ViewIds;
import app.widget.card.navigation.item.NavigationCardItem;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.virtuagym.pro.pft.R;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationCardAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setCards is called. The list passed
     * in is stored by reference.
     */
    public List<NavigationCardItem> cards;
    public final CardListener listener;

    /**
     * CardClickAction calls this for every tap on a bound row. The implementation decides what
     * each card type does.
     */
    public interface CardListener {
        void onCardClick(NavigationCardItem navigationCardItem);
    }

    public final class NavigationCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned on every bind and read by CardClickAction at click time. It stays unset until
         * the holder's first bind.
         */
        public NavigationCardItem item;

        public NavigationCardViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        /** Returns the adapter that created this holder. */
        public NavigationCardAdapter getAdapter() {
            return NavigationCardAdapter.this;
        }
    }

    public NavigationCardAdapter(CardListener cardListener) {
        Intrinsics.checkNotNullParameter(cardListener, "listener");
        this.listener = cardListener;
        this.cards = EmptyList.INSTANCE;
    }

    public final void setCards(List<NavigationCardItem> list) {
        Intrinsics.checkNotNullParameter(list, "cards");
        this.cards = list;
        // notifyDataSetChanged rebinds every visible row, so even an unchanged list causes a full
        // refresh with no per-item comparison.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.cards.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every row uses the same layout whatever view type i is passed.
        return new NavigationCardViewHolder(ViewUtils.inflate(viewGroup, R.layout.view_holder_navigation_card, false, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates NavigationCardViewHolder
        // instances.
        NavigationCardViewHolder navigationCardViewHolder = (NavigationCardViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(navigationCardViewHolder, "holder");
        NavigationCardItem navigationCardItem = this.cards.get(i);
        Intrinsics.checkNotNullParameter(navigationCardItem, "item");
        navigationCardViewHolder.item = navigationCardItem;
        View view = navigationCardViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // The row layout must provide a BrandAwareImageView under the icon id. The icon is set
        // before any text.
        BrandAwareImageView brandAwareImageView = (BrandAwareImageView) view.findViewById(ViewIds.icon);
        NavigationCardItem navigationCardItem2 = navigationCardViewHolder.item;
        // Shown when the item has neither a title resource nor a custom title
        String str = "-";
        if (navigationCardItem2 != null) {
            brandAwareImageView.setImageResource(navigationCardItem2.getIconResId());
            NavigationCardItem navigationCardItem3 = navigationCardViewHolder.item;
            if (navigationCardItem3 != null) {
                // A title resource wins over a custom title, and a null or empty custom title
                // leaves the dash. For example, a null titleResId with customTitle "" shows "-",
                // while a set titleResId with customTitle "Plans" shows the resource string.
                if (navigationCardItem3.getTitleResId() != null) {
                    View view2 = navigationCardViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    Resources resources = view2.getResources();
                    NavigationCardItem navigationCardItem4 = navigationCardViewHolder.item;
                    if (navigationCardItem4 != null) {
                        Integer num = navigationCardItem4.getTitleResId();
                        Intrinsics.checkNotNull(num);
                        str = resources.getString(num.intValue());
                        Intrinsics.checkNotNullExpressionValue(str, "itemView.resources.getString(item.titleResId!!)");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                } else {
                    String str2 = navigationCardItem3.getCustomTitle();
                    if (!(str2 == null || str2.length() == 0)) {
                        NavigationCardItem navigationCardItem6 = navigationCardViewHolder.item;
                        if (navigationCardItem6 != null) {
                            str = navigationCardItem6.getCustomTitle();
                            Intrinsics.checkNotNull(str);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                    }
                }
                View view3 = navigationCardViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                // The title is set on every bind, so a recycled row never keeps the previous
                // item's text.
                TextView textView = (TextView) view3.findViewById(ViewIds.title_view);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.title_view");
                textView.setText(str);
                NavigationCardItem navigationCardItem7 = navigationCardViewHolder.item;
                if (navigationCardItem7 != null) {
                    // The subtitle follows the same order as the title, resource first and then
                    // custom text. It has no fallback text: when neither is present, the view is
                    // hidden instead.
                    if (navigationCardItem7.getSubtitleResId() != null) {
                        View view4 = navigationCardViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                        TextView textView2 = (TextView) view4.findViewById(ViewIds.subtitle_view);
                        NavigationCardItem navigationCardItem8 = navigationCardViewHolder.item;
                        if (navigationCardItem8 != null) {
                            Integer num2 = navigationCardItem8.getSubtitleResId();
                            Intrinsics.checkNotNull(num2);
                            textView2.setText(num2.intValue());
                            View view5 = navigationCardViewHolder.itemView;
                            Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                            TextView textView3 = (TextView) view5.findViewById(ViewIds.subtitle_view);
                            Intrinsics.checkNotNullExpressionValue(textView3, "itemView.subtitle_view");
                            // Shown explicitly because an earlier bind of this recycled row may
                            // have hidden the subtitle.
                            ViewUtils.show(textView3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                    } else {
                        String str3 = navigationCardItem7.getCustomSubtitle();
                        // z ends up true when the custom subtitle is null or empty, which selects
                        // the hide branch below.
                        boolean z = true;
                        if (!(str3 == null || str3.length() == 0)) {
                            z = false;
                        }
                        if (!z) {
                            View view6 = navigationCardViewHolder.itemView;
                            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                            TextView textView4 = (TextView) view6.findViewById(ViewIds.subtitle_view);
                            Intrinsics.checkNotNullExpressionValue(textView4, "itemView.subtitle_view");
                            NavigationCardItem navigationCardItem10 = navigationCardViewHolder.item;
                            if (navigationCardItem10 != null) {
                                String str4 = navigationCardItem10.getCustomSubtitle();
                                Intrinsics.checkNotNull(str4);
                                textView4.setText(str4);
                                View view7 = navigationCardViewHolder.itemView;
                                Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                                TextView textView5 = (TextView) view7.findViewById(ViewIds.subtitle_view);
                                Intrinsics.checkNotNullExpressionValue(textView5, "itemView.subtitle_view");
                                ViewUtils.show(textView5);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                throw null;
                            }
                        } else {
                            View view8 = navigationCardViewHolder.itemView;
                            Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                            TextView textView6 = (TextView) view8.findViewById(ViewIds.subtitle_view);
                            Intrinsics.checkNotNullExpressionValue(textView6, "itemView.subtitle_view");
                            // Hiding here, paired with the show calls above, leaves the subtitle
                            // visibility matching the current item on every bind.
                            ViewUtils.hide(textView6);
                        }
                    }
                    View view9 = navigationCardViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view9, "itemView");
                    // A new CardClickAction is created on each bind. It is tied to this holder
                    // rather than to a position, so a tap forwards whatever item the holder
                    // carries at that moment.
                    ViewUtils.setOnClickListenerWithClickGuard(view9, new CardClickAction(navigationCardViewHolder));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }
}
