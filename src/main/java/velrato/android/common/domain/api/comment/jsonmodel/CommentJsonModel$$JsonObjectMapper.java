package velrato.android.common.domain.api.comment.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import app.json.stream.f;
import p0.g.a.a.j.c;

public final class CommentJsonModel$$JsonObjectMapper extends JsonMapper<CommentJsonModel> {

  @Override
  public CommentJsonModel parse(JsonParser jp)  {
    CommentJsonModel instance = new CommentJsonModel();
    // Reads the first token when the parser has not been advanced yet.
    if (((c)jp).h  == null){
      jp.u();
    }
    // Anything other than a JSON object is skipped and gives null.
    if (((c)jp).h != f.START_OBJECT) {
      jp.x();
      return null;
    }
    while (jp.u() != f.END_OBJECT) {
      String fieldName = jp.e();
      jp.u();
      parseField(instance, fieldName, jp);
      // Skips the rest of a nested value that no branch consumed.
      jp.x();
    }
    return instance;
  }

  @Override
  public void parseField(CommentJsonModel instance, String fieldName, JsonParser jp)  {
    if ("comment".equals(fieldName)) {
      instance.comment = jp.r(null);
    } else if ("comment_id".equals(fieldName)) {
      instance.commentId = jp.p();
    } else if ("nr_likes".equals(fieldName)) {
      instance.nrLikes = jp.n();
    } else if ("posted_by_employee".equals(fieldName)) {
      instance.postedByEmployee = jp.l();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jp.n();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jp.r(null);
    } else if ("user_displayname".equals(fieldName)) {
      // The JSON key is "user_displayname", all lower case.
      instance.userDisplayName = jp.r(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jp.n();
    } else if ("user_liked".equals(fieldName)) {
      instance.userLiked = jp.n();
    }
  }

  @Override
  public void serialize(CommentJsonModel object, p0.g.a.a.c jgen, boolean writeStartAndEnd)  {
    if (writeStartAndEnd) {
      jgen.o();
    }
    String comment = object.comment;
    // Null strings are left out, while the numeric fields and the boolean are always written, even
    // when zero or false.
    if (comment != null) {
      jgen.f("comment");
      jgen.p(comment);
    }
    long commentId = object.commentId;
    jgen.f("comment_id");
    jgen.m(commentId);
    int nrLikes = object.nrLikes;
    jgen.f("nr_likes");
    jgen.l(nrLikes);
    boolean postedByEmployee = object.postedByEmployee;
    jgen.f("posted_by_employee");
    jgen.a(postedByEmployee);
    int timestamp = object.timestamp;
    jgen.f("timestamp");
    jgen.l(timestamp);
    String userAvatar = object.userAvatar;
    if (userAvatar != null) {
      jgen.f("user_avatar");
      jgen.p(userAvatar);
    }
    String userDisplayName = object.userDisplayName;
    if (userDisplayName != null) {
      jgen.f("user_displayname");
      jgen.p(userDisplayName);
    }
    int userId = object.userId;
    jgen.f("user_id");
    jgen.l(userId);
    int userLiked = object.userLiked;
    jgen.f("user_liked");
    jgen.l(userLiked);
    if (writeStartAndEnd) {
      jgen.e();
    }
  }
}
