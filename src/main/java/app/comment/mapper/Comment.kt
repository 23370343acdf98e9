/*
 * Plain mutable holder for one comment's text, score, author, reply count and visibility flags.
 */
package app.comment.mapper

class Comment(
  var commentId: Long = 0,
  var text: String = "",
  var score: Int = 0,
  var userImageId: String = "",
  var userName: String = "",
  var replyCount: Int = 0,
  var isHidden: Boolean = false,
  var sortOrder: Int = 0,
  var isReported: Boolean = false,
)
