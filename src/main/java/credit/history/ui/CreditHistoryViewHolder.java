/*
 * Holder for one credit history row; formatDate renders the item's timestamp as a short-style date
 * (DateFormat style 3 is SHORT) in the app's default supported locale.
 */
package credit.history.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.activitydefinition.sync.SupportedLocales;

import credit.history.model.CreditHistoryItem;

import java.text.DateFormat;

public final class CreditHistoryViewHolder
        extends RecyclerView.ViewHolder {

    public CreditHistoryViewHolder(View view) {
        super(view);
    }

    public final String formatDate(CreditHistoryItem item) {
        String dateFormatted = DateFormat.getDateInstance(3, SupportedLocales.getDefaultSupportedLocale()).format(item.timestamp.getDate());
        return dateFormatted;
    }
}
