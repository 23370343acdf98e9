package velrato.android.virtuagym.domain.api.ixbedor.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.api.ixbedor.jsonmodel.IxbeDorJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;

/**
 * Reads and writes IxbeDorApiResponse. Fields it does not know are passed to the
 * BaseApiResponse mapper.
 */
public final class IxbeDorApiResponse$$JsonObjectMapper extends JsonMapper<IxbeDorApiResponse> {
  public JsonMapper<BaseApiResponse<IxbeDorJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<IxbeDorJsonModel>>() {});
  public static final JsonMapper<IxbeDorJsonModel> VELRATO_ANDROID_VIRTUAGYM_DOMAIN_API_IXBEDOR_JSONMODEL_IXBEDORJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(IxbeDorJsonModel.class);

  @Override
  public IxbeDorApiResponse parse(JsonParser jsonParser) throws IOException {
    IxbeDorApiResponse instance = new IxbeDorApiResponse();
    // A fresh parser has no current token yet, so it is advanced once before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not a JSON object, including a JSON null, gives null rather than an empty
    // response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which is where parseField expects the parser to
      // be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any object or array that parseField left unread, so the loop resumes at
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IxbeDorApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      var collection1 = jsonParser.getCurrentToken();
      // A null or other non-array "result" sets results to null, not to an empty list.
      if (collection1 == JsonToken.START_ARRAY) {
        var collection2 = new ArrayList<IxbeDorJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed in place. A non-object element is added as null, so the list
          // may hold nulls.
          var collection1Item = VELRATO_ANDROID_VIRTUAGYM_DOMAIN_API_IXBEDOR_JSONMODEL_IXBEDORJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(collection1Item);
        }
        instance.results = collection2;
      } else {
        instance.results = null;
      }
    } else {
      // Every field other than "result" goes to the parent mapper, which owns the envelope fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IxbeDorApiResponse object, JsonGenerator jsonWriter,
      boolean writeWrappingBraces) throws IOException {
    if (writeWrappingBraces) {
      jsonWriter.writeStartObject();
    }
    List<IxbeDorJsonModel> results = object.results;
    // A null list writes no "result" key at all, and a parse of that output leaves results null.
    if (results != null) {
      // Opens the "result" array, which writeEndArray closes below
      Iterator collection1 = CommonUtilsKt.iteratorAfterFilter(jsonWriter, "result", results);
      while (collection1.hasNext()) {
        IxbeDorJsonModel collection1Value = (IxbeDorJsonModel) collection1.next();
        // Null elements are dropped on write, so a list with nulls comes back shorter after a
        // round trip.
        if (collection1Value != null) {
          VELRATO_ANDROID_VIRTUAGYM_DOMAIN_API_IXBEDOR_JSONMODEL_IXBEDORJSONMODEL__JSONOBJECTMAPPER.serialize(collection1Value, jsonWriter, true);
        }
      }
      jsonWriter.writeEndArray();
    }
    // Passes false because this method already owns the enclosing braces.
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeWrappingBraces) {
      jsonWriter.writeEndObject();
    }
  }
}
