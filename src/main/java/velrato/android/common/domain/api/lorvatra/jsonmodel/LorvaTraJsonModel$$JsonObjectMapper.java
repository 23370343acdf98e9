/*
 * Maps a JSON object with keys such as calories, daily_need and work_type to LorvaTraJsonModel and
 * back. parse advances to the opening brace, then for each key moves the parser onto the value,
 * lets parseField copy it into the matching field, and skips any nested structure left over;
 * unknown keys are ignored. serialize writes the fields sorted by Java field name and leaves out
 * carbs, diet_id, fats and protein when they are null.
 */
package velrato.android.common.domain.api.lorvatra.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class LorvaTraJsonModel$$JsonObjectMapper extends JsonMapper<LorvaTraJsonModel> {
  @Override
  public LorvaTraJsonModel parse(JsonParser jp) throws IOException {
    LorvaTraJsonModel instance = new LorvaTraJsonModel();
    if (((ParserMinimalBase)jp).getCurrentToken() == null) {
      jp.nextToken();
    }
    // Returns null, not an empty model, when the value is not an object; skipChildren consumes it
    // if it is an array, so the caller's parser stays in step.
    if (((ParserMinimalBase)jp).getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LorvaTraJsonModel instance, String fieldName, JsonParser jp) throws IOException {
    // Keys are matched exactly and case-sensitively, and a key that appears twice keeps its last
    // value.
    if ("active_type".equals(fieldName)) {
      // For the primitive int fields getValueAsInt gives 0 for JSON null, so a null and a real 0
      // cannot be told apart afterwards.
      instance.activeType = jp.getValueAsInt();
    }
    else if ("calories".equals(fieldName)) {
      instance.calories = jp.getValueAsInt();
    }
    else if ("carbs".equals(fieldName)) {
      // The carbs, fats and protein fields check for JSON null first and keep Java null in that
      // case; otherwise the value is read as an int and boxed, so "carbs": null stays null while
      // "carbs": 0 becomes 0.
      instance.carbs = ((ParserMinimalBase)jp).getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    }
    else if ("daily_need".equals(fieldName)) {
      instance.dailyNeed = jp.getValueAsInt();
    }
    else if ("diet_id".equals(fieldName)) {
      // A numeric diet_id such as 7 is read as the text "7".
      instance.dietId = jp.getValueAsString(null);
    }
    else if ("end_date".equals(fieldName)) {
      instance.endDate = jp.getValueAsInt();
    }
    else if ("fats".equals(fieldName)) {
      instance.fats = ((ParserMinimalBase)jp).getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    }
    else if ("id".equals(fieldName)) {
      // Only id is read as a long, so a value above Integer.MAX_VALUE, such as 3000000000, is kept
      // intact.
      instance.id = jp.getValueAsLong();
    }
    else if ("pref_weight".equals(fieldName)) {
      instance.prefWeight = jp.getValueAsInt();
    }
    else if ("protein".equals(fieldName)) {
      instance.protein = ((ParserMinimalBase)jp).getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    }
    else if ("sleeptime".equals(fieldName)) {
      instance.sleeptime = jp.getValueAsInt();
    }
    else if ("start_date".equals(fieldName)) {
      instance.startDate = jp.getValueAsInt();
    }
    else if ("timestamp_created".equals(fieldName)) {
      instance.timestampCreated = jp.getValueAsInt();
    }
    else if ("timestamp_edit".equals(fieldName)) {
      instance.timestampEdit = jp.getValueAsInt();
    }
    else if ("user_id".equals(fieldName)) {
      instance.userId = jp.getValueAsInt();
    }
    else if ("work_type".equals(fieldName)) {
      instance.workType = jp.getValueAsInt();
    }
    else if ("workdays".equals(fieldName)) {
      instance.workdays = jp.getValueAsInt();
    }
    else if ("workhours".equals(fieldName)) {
      instance.workhours = jp.getValueAsInt();
    }
  }

  @Override
  public void serialize(LorvaTraJsonModel object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Every primitive field is written even when it is 0, including those that were absent or null
    // in the parsed input.
    jsonGenerator.writeFieldName("active_type");
    jsonGenerator.writeNumber(object.activeType);

    jsonGenerator.writeFieldName("calories");
    jsonGenerator.writeNumber(object.calories);

    // The null check is required because passing the Integer unboxes it to int, which would throw
    // on null; a null value is left out, so it reads back as null.
    if (object.carbs != null) {
      jsonGenerator.writeFieldName("carbs");
      jsonGenerator.writeNumber(object.carbs);
    }

    jsonGenerator.writeFieldName("daily_need");
    jsonGenerator.writeNumber(object.dailyNeed);

    if (object.dietId != null) {
      ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator).writeFieldName("diet_id");
      ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator).writeString(object.dietId);
    }

    jsonGenerator.writeFieldName("end_date");
    jsonGenerator.writeNumber(object.endDate);

    if (object.fats != null) {
      jsonGenerator.writeFieldName("fats");
      jsonGenerator.writeNumber(object.fats);
    }

    jsonGenerator.writeFieldName("id");
    jsonGenerator.writeNumber(object.id);

    jsonGenerator.writeFieldName("pref_weight");
    jsonGenerator.writeNumber(object.prefWeight);

    if (object.protein != null) {
      jsonGenerator.writeFieldName("protein");
      jsonGenerator.writeNumber(object.protein);
    }

    jsonGenerator.writeFieldName("sleeptime");
    jsonGenerator.writeNumber(object.sleeptime);

    jsonGenerator.writeFieldName("start_date");
    jsonGenerator.writeNumber(object.startDate);

    jsonGenerator.writeFieldName("timestamp_created");
    jsonGenerator.writeNumber(object.timestampCreated);

    jsonGenerator.writeFieldName("timestamp_edit");
    jsonGenerator.writeNumber(object.timestampEdit);

    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(object.userId);

    jsonGenerator.writeFieldName("work_type");
    jsonGenerator.writeNumber(object.workType);

    jsonGenerator.writeFieldName("workdays");
    jsonGenerator.writeNumber(object.workdays);

    jsonGenerator.writeFieldName("workhours");
    jsonGenerator.writeNumber(object.workhours);

    // With writeStartAndEnd false the caller owns the braces, so these fields can be written
    // inside an enclosing object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
