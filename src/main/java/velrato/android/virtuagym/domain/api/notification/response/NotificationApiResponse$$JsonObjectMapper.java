/*
 * Reads and writes NotificationApiResponse as JSON through the Jackson streaming API. The "result"
 * array is parsed into NotificationJsonModel items, and every other field name goes to a mapper
 * for BaseApiResponse<NotificationJsonModel>. When writing, the array comes first and the parent
 * mapper then adds its fields without opening a second object.
 */
package velrato.android.virtuagym.domain.api.notification.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.api.notification.jsonmodel.NotificationJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;

public final class NotificationApiResponse$$JsonObjectMapper extends JsonMapper<NotificationApiResponse> {
  /**
   * Fallback for names other than "result" during parsing; during writing it is called with braces
   * off so its fields join this object.
   */
  public JsonMapper<BaseApiResponse<NotificationJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<NotificationJsonModel>>() {});
  public static final JsonMapper<NotificationJsonModel> VELRATO_ANDROID_VIRTUAGYM_DOMAIN_API_NOTIFICATION_JSONMODEL_NOTIFICATIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(NotificationJsonModel.class);

  @Override
  public NotificationApiResponse parse(JsonParser jsonParser) throws IOException {
    NotificationApiResponse instance = new NotificationApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or a bare array, makes parse return null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past a nested value that parseField did not consume, leaving the parser ready for
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NotificationApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      var collection1 = jsonParser.getCurrentToken();
      if (collection1 == JsonToken.START_ARRAY) {
        var collection2 = new ArrayList<NotificationJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper returns null for any element that is not an object, so [{...}, 5]
          // gives a two-item list whose second entry is null.
          var collection1Item = VELRATO_ANDROID_VIRTUAGYM_DOMAIN_API_NOTIFICATION_JSONMODEL_NOTIFICATIONJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(collection1Item);
        }
        instance.results = collection2;
      } else {
        // A non-array value such as JSON null sets the list to null, not to an empty list.
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(NotificationApiResponse object, JsonGenerator jsonWriter,
      boolean writeWrappingBraces) throws IOException {
    if (writeWrappingBraces) {
      jsonWriter.writeStartObject();
    }
    List<NotificationJsonModel> results = object.results;
    if (results != null) {
      // Opens the "result" array, which writeEndArray closes below
      Iterator collection1 = CommonUtilsKt.iteratorAfterFilter(jsonWriter, "result", results);
      while (collection1.hasNext()) {
        NotificationJsonModel collection1Value = (NotificationJsonModel) collection1.next();
        // Null entries are skipped when writing, so the null entry from the parse example above is
        // not written back.
        if (collection1Value != null) {
          VELRATO_ANDROID_VIRTUAGYM_DOMAIN_API_NOTIFICATION_JSONMODEL_NOTIFICATIONJSONMODEL__JSONOBJECTMAPPER.serialize(collection1Value, jsonWriter, true);
        }
      }
      jsonWriter.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeWrappingBraces) {
      jsonWriter.writeEndObject();
    }
  }
}
