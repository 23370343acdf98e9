/*
 * Builds one slot of the group header's member avatar row per call. Given a slot index, it
 * inflates either an avatar item or an excess-count badge and appends it to the holder's
 * profile_image_items container, so calling it for successive indexes fills the row in order.
 */
package app.group.detail.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.image.loader.ImageQuality
import app.core.view.inflate
import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.virtuagym.pro.pft.R

class ProfileImageBinder(val viewHolder: GroupHeaderDelegate.GroupHeaderViewHolder, val position: Int, val excessCount: Int, val maxVisible: Int) : (Int) -> Unit {

    override fun invoke(it: Int) {
        var inflater: View
        var profileImage: RoundedImageView

        // the last slot shows the excess count instead of an avatar
        if (position == it + 1 && excessCount > 0) {
            inflater = viewHolder.itemView.findViewById<LinearLayout>(R.id.profile_image_items).inflate(R.layout.view_holder_group_header_item_excess, false)
            // Example: excessCount 9999 gives the label "10000", which has five characters, so the
            // text shrinks to 10.
            val excessCountLabel = (excessCount + 1).toString()
            if (excessCountLabel.length > 4) {
                inflater.findViewById<TextView>(R.id.label).textSize = 10f
            }
            inflater.findViewById<TextView>(R.id.label).text = excessCountLabel
            viewHolder.itemView.findViewById<LinearLayout>(R.id.profile_image_items).addView(inflater)
        } else {
            inflater = viewHolder.itemView.findViewById<LinearLayout>(R.id.profile_image_items).inflate(R.layout.view_holder_group_header_item, false)

            // Slots at or beyond maxVisible are appended without any image being set.
            if (it < maxVisible) {
                profileImage = inflater.findViewById<View>(R.id.image) as RoundedImageView
                val members = viewHolder.item.members
                val size = members.size
                if (it < size) {
                    val avatarUrl = members[it].avatarUrl
                    val imageRequest = viewHolder.imageLoader.loadThumbnail(avatarUrl, ImageQuality.ACTIVITY_STREAM_THUMB_64_64)
                    // A failed thumbnail load also falls back to the neutral avatar.
                    imageRequest.error(R.drawable.ic_gender_neutral)
                    imageRequest.centerCrop2()
                    imageRequest.into(profileImage)
                } else if (size > 0) {
                    profileImage.setImageResource(R.drawable.ic_gender_neutral)
                }
            }

            viewHolder.itemView.findViewById<LinearLayout>(R.id.profile_image_items).addView(inflater)
        }
    }
}
