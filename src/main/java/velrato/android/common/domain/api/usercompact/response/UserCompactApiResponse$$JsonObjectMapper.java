/*
 * Maps UserCompactApiResponse to and from JSON, where the "result" key holds an array of compact
 * user objects. Each array element is read and written through the shared UserCompactJsonModel
 * mapper. Every other key goes to the BaseApiResponse<UserCompactJsonModel> mapper, which also
 * appends the base fields when serializing.
 */
package velrato.android.common.domain.api.usercompact.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class UserCompactApiResponse$$JsonObjectMapper extends JsonMapper<UserCompactApiResponse> {
  public static final JsonMapper<UserCompactJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_USERCOMPACT_JSONMODEL_USERCOMPACTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserCompactJsonModel.class);
  public JsonMapper<BaseApiResponse<UserCompactJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<UserCompactJsonModel>>() {
  });

  @Override
  public UserCompactApiResponse parse(JsonParser jsonParser) throws IOException {
    UserCompactApiResponse instance = new UserCompactApiResponse();
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserCompactApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Only a JSON array fills the list; null, an object or a scalar under "result" sets users to
      // null, and parse's skipChildren then steps over an object's contents.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UserCompactJsonModel> collection = new ArrayList<UserCompactJsonModel>();
        // Each nextToken moves onto an element's first token, which the element mapper takes as
        // its current token without advancing. A non-object element such as 5 makes that mapper
        // return null, so [5, {...}] gives a two-item list whose first item is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UserCompactJsonModel item;
          item = VELRATO_ANDROID_COMMON_DOMAIN_API_USERCOMPACT_JSONMODEL_USERCOMPACTJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.users = collection;
      } else {
        instance.users = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserCompactApiResponse object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<UserCompactJsonModel> users = object.users;
    if (users != null) {
      // writes the "result" field name, opens the array and returns the list's iterator
      Iterator<UserCompactJsonModel> iterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "result", users);
      while (iterator.hasNext()) {
        UserCompactJsonModel next = iterator.next();
        // Null items are dropped on output, so that two-item list is written back as an array
        // holding one object.
        if (next != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_USERCOMPACT_JSONMODEL_USERCOMPACTJSONMODEL__JSONOBJECTMAPPER.serialize(next, jsonGenerator, true);
        }
      }
      // Closes the array that iteratorAfterFilter opened. An empty list still comes out as
      // "result":[], while a null list writes no result key at all.
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
