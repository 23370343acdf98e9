/*
 * Converts a RentaTorJsonModel to and from a flat JSON object with Jackson's streaming API. parse
 * checks for an opening brace and then loops over the keys, handing each value to parseField.
 * parseField matches the JSON name against a fixed list and stores the coerced value, ignoring
 * unmatched keys. The activity_previews array is read and written element by element through the
 * shared ActivityPreview mapper. serialize writes fields in the same alphabetical key order that
 * parseField tests. It leaves out null strings and a null list, but always writes every int and
 * boolean.
 */
package velrato.android.common.domain.api.rentator.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class RentaTorJsonModel$$JsonObjectMapper extends JsonMapper<RentaTorJsonModel> {

  /**
   * Resolved once when the class loads, and shared by every parse and serialize call for the
   * nested activity preview objects.
   */
  public static final JsonMapper<ActivityPreview> VELRATO_ANDROID_COMMON_DOMAIN_API_RENTATOR_JSONMODEL_ACTIVITYPREVIEW__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityPreview.class);

  /**
   * Accepts a parser positioned before or on the opening brace. When no token has been read yet it
   * advances once, so a freshly created parser works as well as one already inside a larger
   * document.
   */
  @Override
  public RentaTorJsonModel parse(JsonParser j) throws IOException {
    RentaTorJsonModel instance = new RentaTorJsonModel();
    // h holds the parser's current token
    if (((ParserMinimalBase) j).getCurrentToken() == null) {
      j.nextToken();
    }
    // A non-object value such as null, a number or an array is skipped and reported as null, so
    // callers must handle a null model.
    if (((ParserMinimalBase) j).getCurrentToken() != JsonToken.START_OBJECT) {
      j.skipChildren();
      return null;
    }
    // For the input {"order":3,"extra":{"a":1}}, the first pass stores 3 into order. The second
    // finds no match for extra, and skipChildren skips the whole nested object, so the loop
    // resumes at the closing brace.
    while (j.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = j.getCurrentName();
      j.nextToken();
      parseField(instance, fieldName, j);
      j.skipChildren();
    }
    return instance;
  }

  /**
   * Assumes the parser sits on the value token of fieldName. Key matching is exact and
   * case-sensitive, and a key that appears twice overwrites the earlier value.
   */
  @Override
  public void parseField(RentaTorJsonModel instance, String fieldName, JsonParser j) throws IOException {
    if ("activity_previews".equals(fieldName)) {
      // Only a real array produces a list, with each element parsed in order until the closing
      // bracket, so [] gives an empty list. A JSON null or any other non-array value falls to the
      // else branch.
      if (((ParserMinimalBase) j).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ActivityPreview> collection1 = new ArrayList<ActivityPreview>();
        while (j.nextToken() != JsonToken.END_ARRAY) {
          ActivityPreview item1;

          item1 = VELRATO_ANDROID_COMMON_DOMAIN_API_RENTATOR_JSONMODEL_ACTIVITYPREVIEW__JSONOBJECTMAPPER.parse(j);

          collection1.add(item1);
        }
        instance.activityPreviews = collection1;
      } else {
        // This replaces the empty list the model starts with, so after "activity_previews":null
        // the field reads as null, not as empty.
        instance.activityPreviews = null;
      }
    } else if ("app_link".equals(fieldName)) {
      // getValueAsString(null) yields the text of a scalar value, numbers included, and null for a
      // JSON null or a container. So "app_link":null overwrites the model's empty-string default
      // with null.
      instance.appLink = j.getValueAsString(null);
    } else if ("comment".equals(fieldName)) {
      instance.comment = j.getValueAsString(null);
    } else if ("comment_timestamp".equals(fieldName)) {
      // Jackson converts leniently here: a number is truncated to int and a numeric string such as
      // "1700" parses to 1700. Null, false or unparseable text give 0.
      instance.commentTimestamp = j.getValueAsInt();
    } else if ("comment_user_avatar".equals(fieldName)) {
      instance.commentUserAvatar = j.getValueAsString(null);
    } else if ("comment_user_displayname".equals(fieldName)) {
      instance.commentUserDisplayname = j.getValueAsString(null);
    } else if ("comment_user_id".equals(fieldName)) {
      instance.commentUserId = j.getValueAsInt();
    } else if ("comments_allowed".equals(fieldName)) {
      // Also lenient: true or a nonzero number gives true, while null, false and other values give
      // false.
      instance.commentsAllowed = j.getValueAsBoolean();
    } else if ("detail_image".equals(fieldName)) {
      instance.detailImage = j.getValueAsString(null);
    } else if ("detail_subtitle".equals(fieldName)) {
      instance.detailSubtitle = j.getValueAsString(null);
    } else if ("detail_text".equals(fieldName)) {
      instance.detailText = j.getValueAsString(null);
    } else if ("detail_title".equals(fieldName)) {
      instance.detailTitle = j.getValueAsString(null);
    } else if ("highlighted_msg_app_link".equals(fieldName)) {
      instance.highlightedMsgAppLink = j.getValueAsString(null);
    } else if ("highlighted_msg_text".equals(fieldName)) {
      instance.highlightedMsgText = j.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.image = j.getValueAsString(null);
    } else if ("image_height".equals(fieldName)) {
      instance.imageHeight = j.getValueAsInt();
    } else if ("image_width".equals(fieldName)) {
      instance.imageWidth = j.getValueAsInt();
    } else if ("message".equals(fieldName)) {
      instance.message = j.getValueAsString(null);
    } else if ("message_id".equals(fieldName)) {
      instance.messageId = j.getValueAsInt();
    } else if ("nr_comments".equals(fieldName)) {
      // The JSON names nr_comments and nr_likes differ from the Java field names, so these two
      // mappings have to match the keys serialize writes.
      instance.commentCount = j.getValueAsInt();
    } else if ("nr_likes".equals(fieldName)) {
      instance.likeCount = j.getValueAsInt();
    } else if ("order".equals(fieldName)) {
      instance.order = j.getValueAsInt();
    } else if ("posted_by_employee".equals(fieldName)) {
      instance.postedByEmployee = j.getValueAsBoolean();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = j.getValueAsInt();
    } else if ("update_id".equals(fieldName)) {
      instance.updateId = j.getValueAsInt();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = j.getValueAsString(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayname = j.getValueAsString(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = j.getValueAsInt();
    } else if ("user_liked".equals(fieldName)) {
      // user_liked is read as an int, not a boolean, so JSON true and 1 both store 1 here.
      instance.userLiked = j.getValueAsInt();
    }
  }


  /**
   * When writeStartAndEnd is false the caller owns the braces, and the fields are appended to an
   * object it has already opened.
   */
  @Override
  public void serialize(RentaTorJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The array is closed below with writeEndArray, so its key and opening bracket must be emitted
    // before the loop. The only call in between is iteratorAfterFilter, which receives the
    // generator and the key "activity_previews".
    List<ActivityPreview> lslocalvar_activity_previews = object.activityPreviews;
    if (lslocalvar_activity_previews != null) {
      Iterator<ActivityPreview> object_activityPreviews_iterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "activity_previews", lslocalvar_activity_previews);

      while (object_activityPreviews_iterator.hasNext()) {
        ActivityPreview nextlslocalvar_activity_previews_element = (ActivityPreview)object_activityPreviews_iterator.next();

        // Null elements are skipped, so a list holding [a, null, b] comes out with at most two
        // entries.
        if (nextlslocalvar_activity_previews_element != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_RENTATOR_JSONMODEL_ACTIVITYPREVIEW__JSONOBJECTMAPPER.serialize(nextlslocalvar_activity_previews_element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Each nullable string is written only when non-null. An empty string still writes its key,
    // for example "app_link":"" for a model that kept its default.
    String lslocalvar_appLink = object.appLink;
    if (lslocalvar_appLink != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("app_link");
      j.writeString(lslocalvar_appLink);
    }

    String lslocalvar_comment = object.comment;
    if (lslocalvar_comment != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("comment");
      j.writeString(lslocalvar_comment);
    }

    // Primitive fields have no null state and are always written, so a model whose comment
    // timestamp was never set emits "comment_timestamp":0.
    int lslocalvar_commentTimestamp = object.commentTimestamp;
    jsonGenerator.writeFieldName("comment_timestamp");
    jsonGenerator.writeNumber(lslocalvar_commentTimestamp);

    String lslocalvar_commentUserAvatar = object.commentUserAvatar;
    if (lslocalvar_commentUserAvatar != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("comment_user_avatar");
      j.writeString(lslocalvar_commentUserAvatar);
    }

    String lslocalvar_commentUserDisplayname = object.commentUserDisplayname;
    if (lslocalvar_commentUserDisplayname != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("comment_user_displayname");
      j.writeString(lslocalvar_commentUserDisplayname);
    }

    int lslocalvar_commentUserId = object.commentUserId;
    jsonGenerator.writeFieldName("comment_user_id");
    jsonGenerator.writeNumber(lslocalvar_commentUserId);

    boolean lslocalvar_commentsAllowed = object.commentsAllowed;
    jsonGenerator.writeFieldName("comments_allowed");
    jsonGenerator.writeBoolean(lslocalvar_commentsAllowed);

    String lslocalvar_detailImage = object.detailImage;
    if (lslocalvar_detailImage != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("detail_image");
      j.writeString(lslocalvar_detailImage);
    }

    String lslocalvar_detailSubtitle = object.detailSubtitle;
    if (lslocalvar_detailSubtitle != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("detail_subtitle");
      j.writeString(lslocalvar_detailSubtitle);
    }

    String lslocalvar_detailText = object.detailText;
    if (lslocalvar_detailText != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("detail_text");
      j.writeString(lslocalvar_detailText);
    }

    String lslocalvar_detailTitle = object.detailTitle;
    if (lslocalvar_detailTitle != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("detail_title");
      j.writeString(lslocalvar_detailTitle);
    }

    String lslocalvar_highlightedMsgAppLink = object.highlightedMsgAppLink;
    if (lslocalvar_highlightedMsgAppLink != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("highlighted_msg_app_link");
      j.writeString(lslocalvar_highlightedMsgAppLink);
    }

    String lslocalvar_highlightedMsgText = object.highlightedMsgText;
    if (lslocalvar_highlightedMsgText != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("highlighted_msg_text");
      j.writeString(lslocalvar_highlightedMsgText);
    }

    String lslocalvar_image = object.image;
    if (lslocalvar_image != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("image");
      j.writeString(lslocalvar_image);
    }

    int lslocalvar_imageHeight = object.imageHeight;
    jsonGenerator.writeFieldName("image_height");
    jsonGenerator.writeNumber(lslocalvar_imageHeight);

    int lslocalvar_imageWidth = object.imageWidth;
    jsonGenerator.writeFieldName("image_width");
    jsonGenerator.writeNumber(lslocalvar_imageWidth);

    String lslocalvar_message = object.message;
    if (lslocalvar_message != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("message");
      j.writeString(lslocalvar_message);
    }

    int lslocalvar_messageId = object.messageId;
    jsonGenerator.writeFieldName("message_id");
    jsonGenerator.writeNumber(lslocalvar_messageId);

    // Written back under nr_comments and nr_likes, the same keys parseField reads, so the output
    // parses back into the same fields.
    int lslocalvar_commentCount = object.commentCount;
    jsonGenerator.writeFieldName("nr_comments");
    jsonGenerator.writeNumber(lslocalvar_commentCount);

    int lslocalvar_likeCount = object.likeCount;
    jsonGenerator.writeFieldName("nr_likes");
    jsonGenerator.writeNumber(lslocalvar_likeCount);

    int lslocalvar_order = object.order;
    jsonGenerator.writeFieldName("order");
    jsonGenerator.writeNumber(lslocalvar_order);

    boolean lslocalvar_postedByEmployee = object.postedByEmployee;
    jsonGenerator.writeFieldName("posted_by_employee");
    jsonGenerator.writeBoolean(lslocalvar_postedByEmployee);

    int lslocalvar_timestamp = object.timestamp;
    jsonGenerator.writeFieldName("timestamp");
    jsonGenerator.writeNumber(lslocalvar_timestamp);

    int lslocalvar_updateId = object.updateId;
    jsonGenerator.writeFieldName("update_id");
    jsonGenerator.writeNumber(lslocalvar_updateId);

    String lslocalvar_userAvatar = object.userAvatar;
    if (lslocalvar_userAvatar != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("user_avatar");
      j.writeString(lslocalvar_userAvatar);
    }

    String lslocalvar_userDisplayname = object.userDisplayname;
    if (lslocalvar_userDisplayname != null) {
      JsonGenerator j = ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator);
      j.writeFieldName("user_displayname");
      j.writeString(lslocalvar_userDisplayname);
    }

    int lslocalvar_userId = object.userId;
    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(lslocalvar_userId);

    int lslocalvar_userLiked = object.userLiked;
    jsonGenerator.writeFieldName("user_liked");
    jsonGenerator.writeNumber(lslocalvar_userLiked);
    // Closes the object only if this call opened it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
