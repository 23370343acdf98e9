package velrato.android.common.domain.api.foodinstance.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import app.json.stream.f;
import p0.g.a.a.j.c;

public final class FoodInstanceJsonModel$$JsonObjectMapper extends JsonMapper<FoodInstanceJsonModel> {
	@Override
	public FoodInstanceJsonModel parse(JsonParser jsonParser) {
		FoodInstanceJsonModel instance = new FoodInstanceJsonModel();
		if (((c)jsonParser).h == null) {
			jsonParser.u();
		}
		if (((c)jsonParser).h != f.START_OBJECT) {
			jsonParser.x();
			return null;
		}
		while (jsonParser.u() != f.END_OBJECT) {
			String fieldName = jsonParser.e();
			jsonParser.u();
			parseField(instance, fieldName, jsonParser);
			jsonParser.x();
		}
		return instance;
	}

	@Override
	public void parseField(FoodInstanceJsonModel instance, String fieldName, JsonParser jsonParser) {
		if ("amount".equals(fieldName)) {
			instance.amount = jsonParser.m();
		} else if ("client_id".equals(fieldName)) {
			// Only the two string fields can stay null; the numeric ones are read as primitives.
			instance.clientId = jsonParser.r(null);
		} else if ("date".equals(fieldName)) {
			instance.date = jsonParser.n();
		} else if ("deleted".equals(fieldName)) {
			instance.deleted = jsonParser.n();
		} else if ("eaten".equals(fieldName)) {
			instance.eaten = jsonParser.n();
		} else if ("eattime".equals(fieldName)) {
			instance.eattime = jsonParser.n();
		} else if ("food_id".equals(fieldName)) {
			instance.foodId = jsonParser.r(null);
		} else if ("inst_id".equals(fieldName)) {
			instance.instId = jsonParser.n();
		} else if ("portion_id".equals(fieldName)) {
			instance.portionId = jsonParser.n();
		} else if ("timestamp_edit".equals(fieldName)) {
			instance.timestampEdit = jsonParser.n();
		} else if ("weight".equals(fieldName)) {
			// Unknown keys fall through every branch and are ignored; parse skips their values
			// afterwards.
			instance.weight = jsonParser.m();
		}
	}

	@Override
	public void serialize(FoodInstanceJsonModel object, p0.g.a.a.c jsonGenerator, boolean writeStartAndEnd) {
		if (writeStartAndEnd) {
			jsonGenerator.o();
		}
		// Numeric fields are always written, even when never set, while foodId and clientId are
		// written only when non-null.
		jsonGenerator.f("amount");
		jsonGenerator.h(object.amount);
		// A null clientId is left out entirely rather than written as JSON null.
		if (object.clientId != null) {
			jsonGenerator.f("client_id");
			jsonGenerator.p(object.clientId);
		}
		jsonGenerator.f("date");
		jsonGenerator.l(object.date);
		jsonGenerator.f("deleted");
		jsonGenerator.l(object.deleted);
		jsonGenerator.f("eaten");
		jsonGenerator.l(object.eaten);
		jsonGenerator.f("eattime");
		jsonGenerator.l(object.eattime);
		if (object.foodId != null) {
			jsonGenerator.f("food_id");
			jsonGenerator.p(object.foodId);
		}
		jsonGenerator.f("inst_id");
		jsonGenerator.l(object.instId);
		jsonGenerator.f("portion_id");
		jsonGenerator.l(object.portionId);
		jsonGenerator.f("timestamp_edit");
		jsonGenerator.l(object.timestampEdit);
		jsonGenerator.f("weight");
		jsonGenerator.h(object.weight);
		if (writeStartAndEnd) {
			jsonGenerator.e();
		}
	}
}
