package velrato.android.common.domain.api.foodmeal.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import app.json.stream.f;
import p0.g.a.a.j.c;

public final class FoodMealJsonModel$$JsonObjectMapper extends JsonMapper<FoodMealJsonModel> {
  @Override
  public FoodMealJsonModel parse(JsonParser jp) throws IOException {
    FoodMealJsonModel instance = new FoodMealJsonModel();
    // A fresh parser has no current token yet, so it is advanced once before the START_OBJECT
    // check.
    if (((c)jp).h == null) {
      jp.u();
    }
    // Any non-object value is skipped whole and yields null instead of an instance.
    if (((c)jp).h != f.START_OBJECT) {
      jp.x();
      return null;
    }
    while (jp.u() != f.END_OBJECT) {
      String fieldName = jp.e();
      // Moves from the field name to its value so parseField reads the value token.
      jp.u();
      parseField(instance, fieldName, jp);
      // Skips the rest of the value, so unknown fields and nested content do not derail the loop.
      jp.x();
    }
    return instance;
  }

  @Override
  public void parseField(FoodMealJsonModel instance, String fieldName, JsonParser jp) throws IOException {
    if ("amount".equals(fieldName)) {
      instance.amount = jp.r(null);
    }
    else if ("portion_id".equals(fieldName)) {
      instance.portionId = jp.n();
    }
    else if ("weight".equals(fieldName)) {
      instance.weight = jp.r(null);
    }
  }

  @Override
  public void serialize(FoodMealJsonModel object, p0.g.a.a.c jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // False when a caller embeds these fields inside an object it already opened.
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }

    // Null strings are left out entirely rather than written as JSON null.
    if (object.amount != null) {
      ((p0.g.a.a.l.c)jsonGenerator).f("amount");
      ((p0.g.a.a.l.c)jsonGenerator).p(object.amount);
    }

    // Always written, even when 0, since an int cannot be absent.
    jsonGenerator.f("portion_id");
    jsonGenerator.l(object.portionId);

    if (object.weight != null) {
      ((p0.g.a.a.l.c)jsonGenerator).f("weight");
      ((p0.g.a.a.l.c)jsonGenerator).p(object.weight);
    }

    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
