/*
 * Converts MedicalInfoApiResponse to and from JSON. parse opens the top-level object and passes
 * each key and value to parseField. parseField turns the "result" array into MedicalInfoJsonModel
 * items through the shared item mapper and sends any other key to the BaseApiResponse mapper.
 * serialize reverses this: it writes "result", then has the parent mapper add its fields before
 * the object is closed.
 */
package velrato.android.virtuagym.domain.api.coach.medical.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.api.coach.medical.jsonmodel.MedicalInfoJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MedicalInfoApiResponse$$JsonObjectMapper extends JsonMapper<MedicalInfoApiResponse> {
  /**
   * One static item mapper, looked up when the class loads, serves every list element in both
   * directions.
   */
  public static final JsonMapper<MedicalInfoJsonModel> VELRATO_ANDROID_VIRTUAGYM_DOMAIN_API_COACH_MEDICAL_JSONMODEL_MEDICALINFOJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MedicalInfoJsonModel.class);
  /**
   * Each instance holds its own parent mapper, which covers keys other than "result" and the base
   * class fields on output.
   */
  public JsonMapper<BaseApiResponse<MedicalInfoJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<MedicalInfoJsonModel>>() {});

  @Override
  public MedicalInfoApiResponse parse(JsonParser jsonParser) throws IOException {
    MedicalInfoApiResponse instance = new MedicalInfoApiResponse();
    // A fresh parser has no current token yet and is moved onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, returns null after skipChildren consumes
    // the value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Ignored nested values are skipped here so the loop resumes at the next key; after a parsed
      // array the END_ARRAY token is left unchanged.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MedicalInfoApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Only an array fills the list; "result": null or a scalar value sets it to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MedicalInfoJsonModel> collection1 = new ArrayList<MedicalInfoJsonModel>();
        // Each element goes through the item mapper, so a null element is added as null: [{...},
        // null, {...}] gives three entries.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MedicalInfoJsonModel item1 = VELRATO_ANDROID_VIRTUAGYM_DOMAIN_API_COACH_MEDICAL_JSONMODEL_MEDICALINFOJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.results = collection1;
      } else {
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MedicalInfoApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<MedicalInfoJsonModel> list5 = object.results;
    MedicalInfoJsonModel item5;
    // The key appears only for a non-null list; an empty list still writes [].
    if (list5 != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (Iterator<MedicalInfoJsonModel> iterator5 = list5.iterator(); iterator5.hasNext(); ) {
        item5 = iterator5.next();
        // Null entries are skipped, so the three-entry example above is written back with two
        // entries.
        if (item5 != null) {
          VELRATO_ANDROID_VIRTUAGYM_DOMAIN_API_COACH_MEDICAL_JSONMODEL_MEDICALINFOJSONMODEL__JSONOBJECTMAPPER.serialize(item5, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Passing false makes the parent write into the already open object instead of starting a new
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
