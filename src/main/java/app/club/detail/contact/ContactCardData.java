package app.club.detail.contact;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contact details of a club; name and logoUrl are never null, while email, website, phone and
 * facebook may be.
 */
public final class ContactCardData implements Serializable {
    public final long clubId;
    public final List<ContactType> contactTypes;
    public final String email;
    public final String facebook;
    public final String logoUrl;
    public final Integer iconResId;
    public final boolean isVerified;
    public final String phone;
    public final String name;
    public final String website;

    public ContactCardData(long j, String str, String str2, Integer num, String str3, String str4, String str5, String str6, boolean z) {
        this.clubId = j;
        this.iconResId = num;
        this.email = str3;
        this.website = str4;
        this.phone = str5;
        this.facebook = str6;
        this.isVerified = z;
        // A null name or logo URL is stored as an empty string.
        if (str == null) {
            str = "";
        }
        this.name = str;
        this.logoUrl = str2 == null ? "" : str2;
        // Only offer the contact options that have a value
        ArrayList<ContactType> arrayList = new ArrayList<>();
        // The order of the checks fixes the order of the options: call, email, website, facebook.
        // An empty string counts as absent.
        if (!TextUtils.isEmpty(this.phone)) {
            arrayList.add(ContactType.CALL);
        }
        if (!TextUtils.isEmpty(this.email)) {
            arrayList.add(ContactType.EMAIL);
        }
        if (!TextUtils.isEmpty(this.website)) {
            arrayList.add(ContactType.WEBSITE);
        }
        if (!TextUtils.isEmpty(this.facebook)) {
            arrayList.add(ContactType.FACEBOOK);
        }
        this.contactTypes = arrayList;
    }
}
