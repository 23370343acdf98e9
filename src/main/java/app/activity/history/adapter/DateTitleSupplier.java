/*
 * Builds a month title for a list item on demand: the full month name in the default locale, taken
 * from the item's timestamp.
 */
package app.activity.history.adapter;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.units.Timestamp;

public final class DateTitleSupplier extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public final ListItem owner;

    public DateTitleSupplier(ListItem listItem) {
        super(0);
        this.owner = listItem;
    }

    @Override
    public final String invoke() {
        Timestamp timestamp = this.owner.getItem().timestamp;
        String charSequence = new SimpleDateFormat("MMMM", Locale.getDefault()).format(timestamp.getDate());
        // Items from the current year show only the month name; any other year gets a space and
        // the year number appended.
        if (!timestamp.isThisYear()) {
            charSequence = new StringBuilder().append(charSequence).append(' ').append(timestamp.getYear()).toString();
        }
        return charSequence;
    }
}
