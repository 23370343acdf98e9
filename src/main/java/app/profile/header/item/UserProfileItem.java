/*
 * A list item wrapping a MemberProfile for the profile header row. It reports a fixed item id and
 * view type 1, so every instance has the same id.
 */
package app.profile.header.item;

import app.core.list.ListItem;
import app.profile.member.MemberProfile;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileItem implements ListItem {
    public final MemberProfile userProfile;

    public UserProfileItem(MemberProfile memberProfile) {
        Intrinsics.checkNotNullParameter(memberProfile, "userProfile");
        this.userProfile = memberProfile;
    }

    @Override
    public long getItemId() {
        // The id is Long.MIN_VALUE plus one, a constant shared by every instance of this item.
        return -9223372036854775807L;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
