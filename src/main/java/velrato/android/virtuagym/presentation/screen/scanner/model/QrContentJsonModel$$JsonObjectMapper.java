/*
 * Converts a JSON object holding two arrays, "a" of QrCodeContentActivityJsonModel and "b" of
 * QrCodeContentSyvevioJsonModel, to a QrContentJsonModel and back. The element mappers are looked
 * up from LoganSquare once into static fields. parseField hands each array element to them.
 * serialize calls them with writeStartAndEnd true, so every element is written as a complete
 * object. parse drives parseField one field at a time, the same way the element mappers do.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;

public final class QrContentJsonModel$$JsonObjectMapper extends JsonMapper<QrContentJsonModel> {
  /**
   * Resolved once at class load and shared by every parse and serialize call.
   */
  public static final JsonMapper<QrCodeContentActivityJsonModel> VELRATO_ANDROID_VIRTUAGYM_PRESENTATION_SCREEN_SCANNER_MODEL_QRCODECONTENTACTIVITYJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(QrCodeContentActivityJsonModel.class);

  public static final JsonMapper<QrCodeContentSyvevioJsonModel> VELRATO_ANDROID_VIRTUAGYM_PRESENTATION_SCREEN_SCANNER_MODEL_QRCODECONTENTBODYMETRICJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(QrCodeContentSyvevioJsonModel.class);

  @Override
  public QrContentJsonModel parse(JsonParser jsonParser) throws IOException {
    QrContentJsonModel instance = new QrContentJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After an array field the parser sits on END_ARRAY, so this step does nothing there. It
      // only matters for unknown keys that hold objects or arrays.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QrContentJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("a".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<QrCodeContentActivityJsonModel> collection1 = new ArrayList<QrCodeContentActivityJsonModel>();
        // Each step moves onto the next element, and the element mapper consumes it up to its
        // closing brace. A non-object element such as null is added as a null entry, so [null,
        // {...}] gives a two-item list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          QrCodeContentActivityJsonModel item1 = VELRATO_ANDROID_VIRTUAGYM_PRESENTATION_SCREEN_SCANNER_MODEL_QRCODECONTENTACTIVITYJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.activities = collection1;
      }
      else {
        // Any value other than an array, including JSON null, leaves the list null rather than
        // empty.
        instance.activities = null;
      }
    }
    else if ("b".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<QrCodeContentSyvevioJsonModel> collection2 = new ArrayList<QrCodeContentSyvevioJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          QrCodeContentSyvevioJsonModel item2 = VELRATO_ANDROID_VIRTUAGYM_PRESENTATION_SCREEN_SCANNER_MODEL_QRCODECONTENTBODYMETRICJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.meltato = collection2;
      }
      else {
        instance.meltato = null;
      }
    }
  }

  @Override
  public void serialize(QrContentJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<QrCodeContentActivityJsonModel> list1 = object.activities;
    if (list1 != null) {
      Iterator iterator1 = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "a", list1);
      while (iterator1.hasNext()) {
        QrCodeContentActivityJsonModel object2 = (QrCodeContentActivityJsonModel)iterator1.next();
        // Null entries are dropped on output, so a parsed [null, {...}] is written back as a
        // one-element array.
        if (object2 != null) {
          VELRATO_ANDROID_VIRTUAGYM_PRESENTATION_SCREEN_SCANNER_MODEL_QRCODECONTENTACTIVITYJSONMODEL__JSONOBJECTMAPPER.serialize(object2, jsonGenerator, true);
        }
      }
      // Closes the array opened for "a" inside the iteratorAfterFilter call.
      jsonGenerator.writeEndArray();
    }
    List<QrCodeContentSyvevioJsonModel> list2 = object.meltato;
    if (list2 != null) {
      Iterator iterator2 = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "b", list2);
      while (iterator2.hasNext()) {
        QrCodeContentSyvevioJsonModel object3 = (QrCodeContentSyvevioJsonModel)iterator2.next();
        if (object3 != null) {
          VELRATO_ANDROID_VIRTUAGYM_PRESENTATION_SCREEN_SCANNER_MODEL_QRCODECONTENTBODYMETRICJSONMODEL__JSONOBJECTMAPPER.serialize(object3, jsonGenerator, true);
        }
      }
      // Closes the "b" array in the same way as for "a".
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
