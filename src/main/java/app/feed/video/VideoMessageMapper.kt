/*
 * Turns message JSON models into SocialPostPreview objects, copying fields one to one and pulling
 * a YouTube id and a Vimeo id out of the message text. mapList sizes its list up front and calls
 * mapJson for each element in input order. Both methods share the two precompiled case-insensitive
 * patterns in the companion.
 */
package app.feed.video

import app.core.util.MapperBase
import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel
import java.util.regex.Pattern

class VideoMessageMapper : MapperBase(), MapperBase.ListMapper<MessageJsonModel, SocialPostPreview> {
    override fun mapList(jsonModels: List<MessageJsonModel>): List<SocialPostPreview> {
        val models = ArrayList<SocialPostPreview>(jsonModels.size)
        for (leaf in jsonModels) {
            models.add(mapJson(leaf))
        }
        return models
    }

    override fun mapJson(jsonModel: MessageJsonModel): SocialPostPreview {
        val id = jsonModel.id
        val userId = jsonModel.userId
        val likesCount = jsonModel.likesCount
        val avatarImage = jsonModel.avatarImage
        val displayName = jsonModel.displayName
        val timestamp = jsonModel.timestamp
        val groupId = jsonModel.groupId
        // Only a raw value of exactly 1 counts as liked; 0 or any other number gives false.
        val liked = jsonModel.liked == 1
        val pinned = jsonModel.pinned
        var text = jsonModel.text
        val matcher = youtubePattern.matcher(text)
        var youtubeId = ""
        if (matcher.find()) {
            // Because the pattern starts with a greedy .*, the last marker in the text wins, and
            // group 1 runs up to the first #, & or ?, so watch?v=abc123&t=5 yields abc123; with no
            // match the id stays empty.
            youtubeId = matcher.group(1)
        }
        text = jsonModel.text
        val matcher2 = vimeoPattern.matcher(text)
        var vimeoId = ""
        if (matcher2.find()) {
            vimeoId = matcher2.group(4)
        }
        val image = jsonModel.image
        val commentsCount = jsonModel.commentsCount
        val role = jsonModel.role
        return SocialPostPreview(
            id,
            jsonModel.text,
            userId,
            avatarImage,
            displayName,
            role,
            commentsCount,
            liked,
            likesCount,
            youtubeId,
            vimeoId,
            image,
            timestamp,
            groupId,
            pinned
        )
    }

    companion object {
        private val youtubePattern: Pattern =
            Pattern.compile(
                ".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*",
                2
            )
        private val vimeoPattern: Pattern =
            Pattern.compile(
                "[http|https]+:\\/\\/(?:www\\.|)(?:player\\.|)vimeo\\.com(\\/([a-zA-Z0-9_\\-]+))*(&.+)?\\/([0-9]+)",
                2
            )
    }
}
