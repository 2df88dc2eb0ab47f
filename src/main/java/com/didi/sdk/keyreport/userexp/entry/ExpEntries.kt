/*
 * Request bodies that Gson serialises and replies that Gson fills for the comment and like calls.
 * Every reply carries errno and errmsg beside its data, and fields absent from the JSON keep the
 * defaults below.
 */
package com.didi.sdk.keyreport.userexp.entry

/** A new comment on a reported event. */
class ExpPostCommentRequest(var eventId: String = "", var content: String = "")

/** A like (or its removal) on a comment. */
class ExpGreatRequest(var commentId: String = "")

/** The comment that was posted or liked, with its like count. */
class ExpPostCommentEntry {
    var errno: Int = 0
    var errmsg: String? = null
    var commentId: String? = null
    var greatCount: Int = 0
}

/** The comments of an event. */
class ExpCommentResult {
    var errno: Int = 0
    var errmsg: String? = null
    var comments: List<Comment>? = null

    class Comment {
        var commentId: String? = null
        var content: String? = null
        var greatCount: Int = 0
    }
}

/** How the comment box is set up. */
class ExpCommentConfig {
    var errno: Int = 0
    var errmsg: String? = null
    var maxLength: Int = 0
    var hint: String? = null
}
