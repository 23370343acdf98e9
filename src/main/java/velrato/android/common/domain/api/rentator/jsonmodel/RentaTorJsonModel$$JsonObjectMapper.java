package velrato.android.common.domain.api.rentator.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.a;
import p0.g.a.a.j.c;

public final class RentaTorJsonModel$$JsonObjectMapper extends JsonMapper<RentaTorJsonModel> {

  public static final JsonMapper<ActivityPreview> VELRATO_ANDROID_COMMON_DOMAIN_API_RENTATOR_JSONMODEL_ACTIVITYPREVIEW__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityPreview.class);

  @Override
  public RentaTorJsonModel parse(JsonParser j) {
    RentaTorJsonModel instance = new RentaTorJsonModel();
    // h holds the parser's current token
    if (((c) j).h == null) {
      j.u();
    }
    if (((c) j).h != JsonToken.START_OBJECT) {
      j.x();
      return null;
    }
    while (j.u() != JsonToken.END_OBJECT) {
      String fieldName = j.e();
      j.u();
      parseField(instance, fieldName, j);
      j.x();
    }
    return instance;
  }

  @Override
  public void parseField(RentaTorJsonModel instance, String fieldName, JsonParser j) {
    if ("activity_previews".equals(fieldName)) {
      // Only an array is read as a list; a null or any other value sets the field to null, not to
      // an empty list.
      if (((c) j).h == JsonToken.START_ARRAY) {
        ArrayList<ActivityPreview> collection1 = new ArrayList<ActivityPreview>();
        while (j.u() != JsonToken.END_ARRAY) {
          ActivityPreview item1;

          // An element that is not an object parses to null and is still added, so the list may
          // hold nulls.
          item1 = VELRATO_ANDROID_COMMON_DOMAIN_API_RENTATOR_JSONMODEL_ACTIVITYPREVIEW__JSONOBJECTMAPPER.parse(j);

          collection1.add(item1);
        }
        instance.activityPreviews = collection1;
      } else {
        instance.activityPreviews = null;
      }
    } else if ("app_link".equals(fieldName)) {
      // Reading with a null default means a JSON null replaces the field's empty-string default
      // with null.
      instance.appLink = j.r(null);
    } else if ("comment".equals(fieldName)) {
      instance.comment = j.r(null);
    } else if ("comment_timestamp".equals(fieldName)) {
      // Integer fields read the current value as an int; an absent key keeps the Java default of
      // zero.
      instance.commentTimestamp = j.n();
    } else if ("comment_user_avatar".equals(fieldName)) {
      instance.commentUserAvatar = j.r(null);
    } else if ("comment_user_displayname".equals(fieldName)) {
      instance.commentUserDisplayname = j.r(null);
    } else if ("comment_user_id".equals(fieldName)) {
      instance.commentUserId = j.n();
    } else if ("comments_allowed".equals(fieldName)) {
      instance.commentsAllowed = j.l();
    } else if ("detail_image".equals(fieldName)) {
      instance.detailImage = j.r(null);
    } else if ("detail_subtitle".equals(fieldName)) {
      instance.detailSubtitle = j.r(null);
    } else if ("detail_text".equals(fieldName)) {
      instance.detailText = j.r(null);
    } else if ("detail_title".equals(fieldName)) {
      instance.detailTitle = j.r(null);
    } else if ("highlighted_msg_app_link".equals(fieldName)) {
      instance.highlightedMsgAppLink = j.r(null);
    } else if ("highlighted_msg_text".equals(fieldName)) {
      instance.highlightedMsgText = j.r(null);
    } else if ("image".equals(fieldName)) {
      instance.image = j.r(null);
    } else if ("image_height".equals(fieldName)) {
      instance.imageHeight = j.n();
    } else if ("image_width".equals(fieldName)) {
      instance.imageWidth = j.n();
    } else if ("message".equals(fieldName)) {
      instance.message = j.r(null);
    } else if ("message_id".equals(fieldName)) {
      instance.messageId = j.n();
    } else if ("nr_comments".equals(fieldName)) {
      instance.commentCount = j.n();
    } else if ("nr_likes".equals(fieldName)) {
      instance.likeCount = j.n();
    } else if ("order".equals(fieldName)) {
      instance.order = j.n();
    } else if ("posted_by_employee".equals(fieldName)) {
      instance.postedByEmployee = j.l();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = j.n();
    } else if ("update_id".equals(fieldName)) {
      instance.updateId = j.n();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = j.r(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayname = j.r(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = j.n();
    } else if ("user_liked".equals(fieldName)) {
      // Keys not listed here are ignored and their values skipped by the caller's loop.
      instance.userLiked = j.n();
    }
  }


  @Override
  public void serialize(RentaTorJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }

    List<ActivityPreview> lslocalvar_activity_previews = object.activityPreviews;
    if (lslocalvar_activity_previews != null) {
      // The helper returns the list iterator for the activity_previews array, which must be closed
      // by the d() call below.
      Iterator<ActivityPreview> object_activityPreviews_iterator = a.r0(jsonGenerator, "activity_previews", lslocalvar_activity_previews);

      while (object_activityPreviews_iterator.hasNext()) {
        ActivityPreview nextlslocalvar_activity_previews_element = (ActivityPreview)object_activityPreviews_iterator.next();

        // Null elements are left out, so a list holding nulls serializes shorter than it is.
        if (nextlslocalvar_activity_previews_element != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_RENTATOR_JSONMODEL_ACTIVITYPREVIEW__JSONOBJECTMAPPER.serialize(nextlslocalvar_activity_previews_element, jsonGenerator, true);
        }
      }

      jsonGenerator.d();
    }

    String lslocalvar_appLink = object.appLink;
    // Null strings are omitted entirely rather than written as JSON null, so a
    // parsed-then-serialized null field disappears from the output.
    if (lslocalvar_appLink != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("app_link");
      j.p(lslocalvar_appLink);
    }

    String lslocalvar_comment = object.comment;
    if (lslocalvar_comment != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("comment");
      j.p(lslocalvar_comment);
    }

    int lslocalvar_commentTimestamp = object.commentTimestamp;
    // Primitive fields are always written, so an absent key on input comes back out as zero or
    // false.
    jsonGenerator.f("comment_timestamp");
    jsonGenerator.l(lslocalvar_commentTimestamp);

    String lslocalvar_commentUserAvatar = object.commentUserAvatar;
    if (lslocalvar_commentUserAvatar != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("comment_user_avatar");
      j.p(lslocalvar_commentUserAvatar);
    }

    String lslocalvar_commentUserDisplayname = object.commentUserDisplayname;
    if (lslocalvar_commentUserDisplayname != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("comment_user_displayname");
      j.p(lslocalvar_commentUserDisplayname);
    }

    int lslocalvar_commentUserId = object.commentUserId;
    jsonGenerator.f("comment_user_id");
    jsonGenerator.l(lslocalvar_commentUserId);

    boolean lslocalvar_commentsAllowed = object.commentsAllowed;
    jsonGenerator.f("comments_allowed");
    jsonGenerator.a(lslocalvar_commentsAllowed);

    String lslocalvar_detailImage = object.detailImage;
    if (lslocalvar_detailImage != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("detail_image");
      j.p(lslocalvar_detailImage);
    }

    String lslocalvar_detailSubtitle = object.detailSubtitle;
    if (lslocalvar_detailSubtitle != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("detail_subtitle");
      j.p(lslocalvar_detailSubtitle);
    }

    String lslocalvar_detailText = object.detailText;
    if (lslocalvar_detailText != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("detail_text");
      j.p(lslocalvar_detailText);
    }

    String lslocalvar_detailTitle = object.detailTitle;
    if (lslocalvar_detailTitle != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("detail_title");
      j.p(lslocalvar_detailTitle);
    }

    String lslocalvar_highlightedMsgAppLink = object.highlightedMsgAppLink;
    if (lslocalvar_highlightedMsgAppLink != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("highlighted_msg_app_link");
      j.p(lslocalvar_highlightedMsgAppLink);
    }

    String lslocalvar_highlightedMsgText = object.highlightedMsgText;
    if (lslocalvar_highlightedMsgText != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("highlighted_msg_text");
      j.p(lslocalvar_highlightedMsgText);
    }

    String lslocalvar_image = object.image;
    if (lslocalvar_image != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("image");
      j.p(lslocalvar_image);
    }

    int lslocalvar_imageHeight = object.imageHeight;
    jsonGenerator.f("image_height");
    jsonGenerator.l(lslocalvar_imageHeight);

    int lslocalvar_imageWidth = object.imageWidth;
    jsonGenerator.f("image_width");
    jsonGenerator.l(lslocalvar_imageWidth);

    String lslocalvar_message = object.message;
    if (lslocalvar_message != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("message");
      j.p(lslocalvar_message);
    }

    int lslocalvar_messageId = object.messageId;
    jsonGenerator.f("message_id");
    jsonGenerator.l(lslocalvar_messageId);

    int lslocalvar_commentCount = object.commentCount;
    jsonGenerator.f("nr_comments");
    jsonGenerator.l(lslocalvar_commentCount);

    int lslocalvar_likeCount = object.likeCount;
    jsonGenerator.f("nr_likes");
    jsonGenerator.l(lslocalvar_likeCount);

    int lslocalvar_order = object.order;
    jsonGenerator.f("order");
    jsonGenerator.l(lslocalvar_order);

    boolean lslocalvar_postedByEmployee = object.postedByEmployee;
    jsonGenerator.f("posted_by_employee");
    jsonGenerator.a(lslocalvar_postedByEmployee);

    int lslocalvar_timestamp = object.timestamp;
    jsonGenerator.f("timestamp");
    jsonGenerator.l(lslocalvar_timestamp);

    int lslocalvar_updateId = object.updateId;
    jsonGenerator.f("update_id");
    jsonGenerator.l(lslocalvar_updateId);

    String lslocalvar_userAvatar = object.userAvatar;
    if (lslocalvar_userAvatar != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("user_avatar");
      j.p(lslocalvar_userAvatar);
    }

    String lslocalvar_userDisplayname = object.userDisplayname;
    if (lslocalvar_userDisplayname != null) {
      JsonGenerator j = ((p0.g.a.a.l.c)jsonGenerator);
      j.f("user_displayname");
      j.p(lslocalvar_userDisplayname);
    }

    int lslocalvar_userId = object.userId;
    jsonGenerator.f("user_id");
    jsonGenerator.l(lslocalvar_userId);

    int lslocalvar_userLiked = object.userLiked;
    jsonGenerator.f("user_liked");
    jsonGenerator.l(lslocalvar_userLiked);
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }

}
