/*
 * Binds credit history rows into a RecyclerView. Each row shows the change, a line combining
 * balance and date, the editor name and the note. Unlimited items replace the change with an
 * infinity sign in the primary text colour and show only the date.
 */
package credit.history.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.view.ViewUtils;
import app.res.ViewIds;

import credit.history.model.CreditHistoryItem;

import velrato.android.virtuagym.pro.pft.R;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Adapter to display {@link CreditHistoryItem}s in a recycler view.
 */
public final class CreditHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Starts as Kotlin's empty list, so the adapter reports zero rows until a list is assigned.
     */
    public List<CreditHistoryItem> items = EmptyList.INSTANCE;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int n;
        // The cast holds because onCreateViewHolder only creates CreditHistoryViewHolder
        // instances.
        CreditHistoryViewHolder viewHolder = (CreditHistoryViewHolder)holder;
        CreditHistoryItem item = this.items.get(position);
        // For unlimited items the change and balance are not displayed; only the formatted date
        // goes into the update text.
        if (item.unlimited) {
            View itemView = viewHolder.itemView;
            View view = itemView;
            itemView = view.findViewById(ViewIds.change);
            ((TextView)itemView).setText("\u221e");
            itemView = viewHolder.itemView;
            view = itemView;
            itemView = view.findViewById(ViewIds.change);
            TextView changeView = (TextView)itemView;
            itemView = viewHolder.itemView;
            view = itemView;
            changeView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.fg_text_primary));
            itemView = viewHolder.itemView;
            view = itemView;
            itemView = view.findViewById(ViewIds.update_text);
            ((TextView)itemView).setText(viewHolder.formatDate(item));
        } else {
            n = item.change;
            int color = R.color.credit_modification_decrease;
            String changeText = String.valueOf(n);
            // Only positive changes get a plus sign and the increase colour; zero and negative
            // values keep the decrease colour, e.g. 5 gives "+5", -2 gives "-2" and 0 gives "0".
            if (n > 0) {
                color = R.color.credit_modification_increase;
                changeText = "+"+n;
            }
            View itemView = viewHolder.itemView;
            View view = itemView;
            itemView = view.findViewById(ViewIds.change);
            ((TextView)itemView).setText(changeText);
            itemView = viewHolder.itemView;
            view = itemView;
            itemView = view.findViewById(ViewIds.change);
            TextView changeView = (TextView)itemView;
            itemView = viewHolder.itemView;
            view = itemView;
            changeView.setTextColor(ContextCompat.getColor(view.getContext(), color));
            itemView = viewHolder.itemView;
            view = itemView;
            itemView = view.findViewById(ViewIds.update_text);
            TextView view2 = (TextView)itemView;
            itemView = viewHolder.itemView;
            view = itemView;
            Resources resources = view.getResources();
            int n2 = item.balance;
            // The balance both picks the plural form and fills the first placeholder, with the
            // formatted date as the second, so the wording agrees with the remaining count.
            view2.setText(resources.getQuantityString(R.plurals.club_member_credit_remaining_on, n2, new Object[]{n2, viewHolder.formatDate(item)}));
        }
        // The editor name and note are set for every item, unlimited or not, so a recycled view
        // never keeps a previous row's text.
        View itemView = viewHolder.itemView;
        View view = itemView;
        itemView = view.findViewById(ViewIds.name);
        ((AppCompatTextView)itemView).setText(item.editorName);
        itemView = viewHolder.itemView;
        view = itemView;
        itemView = view.findViewById(ViewIds.note);
        ((TextView)itemView).setText(item.note);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the item layout for each new holder; the views looked up in onBindViewHolder
        // come from this layout.
        return new CreditHistoryViewHolder(ViewUtils.inflate(parent, R.layout.view_holder_credit_history_item, false, 2));
    }
}
