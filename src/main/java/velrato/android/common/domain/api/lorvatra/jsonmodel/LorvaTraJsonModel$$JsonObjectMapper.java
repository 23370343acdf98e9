package velrato.android.common.domain.api.lorvatra.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import app.json.stream.f;
import p0.g.a.a.j.c;

public final class LorvaTraJsonModel$$JsonObjectMapper extends JsonMapper<LorvaTraJsonModel> {
  @Override
  public LorvaTraJsonModel parse(JsonParser jp) throws IOException {
    LorvaTraJsonModel instance = new LorvaTraJsonModel();
    // Primes a fresh parser so the START_OBJECT check sees a real token.
    if (((c)jp).h == null) {
      jp.u();
    }
    // A non-object value is skipped and the whole plan parses to null.
    if (((c)jp).h != f.START_OBJECT) {
      jp.x();
      return null;
    }
    // Each pass reads one name, steps onto its value, parses it, then skips any remaining
    // children.
    while (jp.u() != f.END_OBJECT) {
      String fieldName = jp.e();
      jp.u();
      parseField(instance, fieldName, jp);
      jp.x();
    }
    return instance;
  }

  @Override
  public void parseField(LorvaTraJsonModel instance, String fieldName, JsonParser jp) throws IOException {
    if ("active_type".equals(fieldName)) {
      instance.activeType = jp.n();
    }
    else if ("calories".equals(fieldName)) {
      instance.calories = jp.n();
    }
    else if ("carbs".equals(fieldName)) {
      // Checks for VALUE_NULL first so an explicit null keeps the field null instead of becoming
      // 0.
      instance.carbs = ((c)jp).h != f.VALUE_NULL ? Integer.valueOf(jp.n()) : null;
    }
    else if ("daily_need".equals(fieldName)) {
      instance.dailyNeed = jp.n();
    }
    else if ("diet_id".equals(fieldName)) {
      instance.dietId = jp.r(null);
    }
    else if ("end_date".equals(fieldName)) {
      instance.endDate = jp.n();
    }
    else if ("fats".equals(fieldName)) {
      instance.fats = ((c)jp).h != f.VALUE_NULL ? Integer.valueOf(jp.n()) : null;
    }
    else if ("id".equals(fieldName)) {
      // Read as long to match the field type.
      instance.id = jp.p();
    }
    else if ("pref_weight".equals(fieldName)) {
      instance.prefWeight = jp.n();
    }
    else if ("protein".equals(fieldName)) {
      instance.protein = ((c)jp).h != f.VALUE_NULL ? Integer.valueOf(jp.n()) : null;
    }
    else if ("sleeptime".equals(fieldName)) {
      instance.sleeptime = jp.n();
    }
    else if ("start_date".equals(fieldName)) {
      instance.startDate = jp.n();
    }
    else if ("timestamp_created".equals(fieldName)) {
      // Timestamps are read as int; a value above the int range would not fit.
      instance.timestampCreated = jp.n();
    }
    else if ("timestamp_edit".equals(fieldName)) {
      instance.timestampEdit = jp.n();
    }
    else if ("user_id".equals(fieldName)) {
      instance.userId = jp.n();
    }
    else if ("work_type".equals(fieldName)) {
      instance.workType = jp.n();
    }
    else if ("workdays".equals(fieldName)) {
      instance.workdays = jp.n();
    }
    else if ("workhours".equals(fieldName)) {
      instance.workhours = jp.n();
    }
  }

  @Override
  public void serialize(LorvaTraJsonModel object, p0.g.a.a.c jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }

    // Primitive fields are always emitted, so a missing input field comes back out as 0.
    jsonGenerator.f("active_type");
    jsonGenerator.l(object.activeType);

    jsonGenerator.f("calories");
    jsonGenerator.l(object.calories);

    // Absent macros are omitted, which round-trips with the null handling in parseField.
    if (object.carbs != null) {
      jsonGenerator.f("carbs");
      jsonGenerator.l(object.carbs);
    }

    jsonGenerator.f("daily_need");
    jsonGenerator.l(object.dailyNeed);

    if (object.dietId != null) {
      ((p0.g.a.a.l.c)jsonGenerator).f("diet_id");
      ((p0.g.a.a.l.c)jsonGenerator).p(object.dietId);
    }

    jsonGenerator.f("end_date");
    jsonGenerator.l(object.endDate);

    if (object.fats != null) {
      jsonGenerator.f("fats");
      jsonGenerator.l(object.fats);
    }

    jsonGenerator.f("id");
    // Written with the long writer, matching id's type.
    jsonGenerator.m(object.id);

    jsonGenerator.f("pref_weight");
    jsonGenerator.l(object.prefWeight);

    if (object.protein != null) {
      jsonGenerator.f("protein");
      jsonGenerator.l(object.protein);
    }

    jsonGenerator.f("sleeptime");
    jsonGenerator.l(object.sleeptime);

    jsonGenerator.f("start_date");
    jsonGenerator.l(object.startDate);

    jsonGenerator.f("timestamp_created");
    jsonGenerator.l(object.timestampCreated);

    jsonGenerator.f("timestamp_edit");
    jsonGenerator.l(object.timestampEdit);

    jsonGenerator.f("user_id");
    jsonGenerator.l(object.userId);

    jsonGenerator.f("work_type");
    jsonGenerator.l(object.workType);

    jsonGenerator.f("workdays");
    jsonGenerator.l(object.workdays);

    jsonGenerator.f("workhours");
    jsonGenerator.l(object.workhours);

    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
