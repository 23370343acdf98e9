/*
 * Lists the ways a club can be contacted, each tied to a string resource holding its display
 * label.
 */
package app.club.detail.contact;

import velrato.android.virtuagym.pro.pft.R;

public enum ContactType {
    CALL(R.string.call),
    EMAIL(R.string.email_capitalized),
    WEBSITE(R.string.website),
    FACEBOOK(R.string.facebook);
    
    public final int nameResId;

    ContactType(int i) {
        this.nameResId = i;
    }

    public final int getNameResId() {
        return this.nameResId;
    }
}
