package velrato.android.common.domain.api.foodportion.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import app.json.stream.f;
import p0.g.a.a.j.c;

public final class FoodPortionJsonModel$$JsonObjectMapper extends JsonMapper<FoodPortionJsonModel> {
  @Override
  public FoodPortionJsonModel parse(JsonParser jp) throws IOException {
    // A new instance is built up front but discarded if the value is not an object.
    FoodPortionJsonModel instance = new FoodPortionJsonModel();
    // Advances a fresh parser onto its first token.
    if (((c)jp).h == null) {
      jp.u();
    }
    if (((c)jp).h != f.START_OBJECT) {
      jp.x();
      return null;
    }
    while (jp.u() != f.END_OBJECT) {
      String fieldName = jp.e();
      jp.u();
      parseField(instance, fieldName, jp);
      // Skips leftover children so an unexpected nested value is passed over whole.
      jp.x();
    }
    return instance;
  }

  @Override
  public void parseField(FoodPortionJsonModel instance, String fieldName, JsonParser jp) throws IOException {
    if ("amount".equals(fieldName)) {
      // Fractional amounts are kept, for example 0.5 stays 0.5.
      instance.amount = jp.m();
    }
    else if ("id".equals(fieldName)) {
      instance.id = jp.n();
    }
    else if ("default".equals(fieldName)) {
      // Reads the "default" key into isDefault.
      instance.isDefault = jp.l();
    }
    else if ("name".equals(fieldName)) {
      instance.name = jp.r(null);
    }
    else if ("unit".equals(fieldName)) {
      instance.unit = jp.r(null);
    }
    else if ("weight".equals(fieldName)) {
      instance.weight = jp.n();
    }
  }

  @Override
  public void serialize(FoodPortionJsonModel object, p0.g.a.a.c jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }

    // Written as a double, so a whole amount of 2 comes out as 2.0.
    jsonGenerator.f("amount");
    jsonGenerator.h(object.amount);

    jsonGenerator.f("id");
    jsonGenerator.l(object.id);

    jsonGenerator.f("default");
    jsonGenerator.a(object.isDefault);

    // A null name or unit is omitted instead of written as null.
    if (object.name != null) {
      ((p0.g.a.a.l.c)jsonGenerator).f("name");
      ((p0.g.a.a.l.c)jsonGenerator).p(object.name);
    }

    if (object.unit != null) {
      ((p0.g.a.a.l.c)jsonGenerator).f("unit");
      ((p0.g.a.a.l.c)jsonGenerator).p(object.unit);
    }

    jsonGenerator.f("weight");
    jsonGenerator.l(object.weight);

    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
