/*
 * Wraps a member profile as a list item with a fixed id and view type.
 */
package app.profile.model

import app.core.list.ListItem
import app.profile.member.MemberProfile

class ProfileData(
        val userProfile: MemberProfile,
        val enabled: Boolean = false
) : ListItem {

    /**
     * 0 + Long.MIN_VALUE is just Long.MIN_VALUE, so every ProfileData has the same id.
     */
    override fun getItemId(): Long {
        return 0 + Long.MIN_VALUE
    }

    override fun getViewType(): Int {
        return 0
    }
}
