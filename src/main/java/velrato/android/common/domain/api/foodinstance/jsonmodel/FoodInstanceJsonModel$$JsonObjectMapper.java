/*
 * Maps a single food-instance record between JSON keys in snake_case and the public fields of
 * FoodInstanceJsonModel. parse loops over the keys of one object and calls parseField for each,
 * which sets the matching field. serialize writes the fields back in alphabetical key order.
 */
package velrato.android.common.domain.api.foodinstance.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class FoodInstanceJsonModel$$JsonObjectMapper extends JsonMapper<FoodInstanceJsonModel> {
	@Override
	public FoodInstanceJsonModel parse(JsonParser jsonParser) throws IOException {
		FoodInstanceJsonModel instance = new FoodInstanceJsonModel();
		if (((ParserMinimalBase)jsonParser).getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (((ParserMinimalBase)jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips a nested object or array under any key, including keys that parseField drops,
			// so the loop resumes at the next key.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(FoodInstanceJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Keys that match none of these branches fall through and are dropped, and a key that
		// never appears leaves its field at the Java default.
		if ("amount".equals(fieldName)) {
			// getValueAsDouble coerces instead of throwing. A JSON null gives 0.0, and a numeric
			// string such as "2.5" gives 2.5.
			instance.amount = jsonParser.getValueAsDouble();
		} else if ("client_id".equals(fieldName)) {
			// With a null default, a JSON null, object or array leaves the field null, while
			// numbers and booleans come back as their text.
			instance.clientId = jsonParser.getValueAsString(null);
		} else if ("date".equals(fieldName)) {
			// Int fields follow the same coercion. For example, "date": "20" is parsed to 20, and
			// null gives 0.
			instance.date = jsonParser.getValueAsInt();
		} else if ("deleted".equals(fieldName)) {
			instance.deleted = jsonParser.getValueAsInt();
		} else if ("eaten".equals(fieldName)) {
			instance.eaten = jsonParser.getValueAsInt();
		} else if ("eattime".equals(fieldName)) {
			instance.eattime = jsonParser.getValueAsInt();
		} else if ("food_id".equals(fieldName)) {
			instance.foodId = jsonParser.getValueAsString(null);
		} else if ("inst_id".equals(fieldName)) {
			instance.instId = jsonParser.getValueAsInt();
		} else if ("portion_id".equals(fieldName)) {
			instance.portionId = jsonParser.getValueAsInt();
		} else if ("timestamp_edit".equals(fieldName)) {
			instance.timestampEdit = jsonParser.getValueAsInt();
		} else if ("weight".equals(fieldName)) {
			instance.weight = jsonParser.getValueAsDouble();
		}
	}

	@Override
	public void serialize(FoodInstanceJsonModel object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// When writeStartAndEnd is false, the fields go into an object that the caller has already
		// opened.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Numeric fields are always written, so a field never set goes out as 0. After a round
		// trip it cannot be told apart from a real 0.
		jsonGenerator.writeFieldName("amount");
		jsonGenerator.writeNumber(object.amount);
		// String fields are left out when null, so parsing this output again leaves them null.
		if (object.clientId != null) {
			jsonGenerator.writeFieldName("client_id");
			jsonGenerator.writeString(object.clientId);
		}
		jsonGenerator.writeFieldName("date");
		jsonGenerator.writeNumber(object.date);
		jsonGenerator.writeFieldName("deleted");
		jsonGenerator.writeNumber(object.deleted);
		jsonGenerator.writeFieldName("eaten");
		jsonGenerator.writeNumber(object.eaten);
		jsonGenerator.writeFieldName("eattime");
		jsonGenerator.writeNumber(object.eattime);
		if (object.foodId != null) {
			jsonGenerator.writeFieldName("food_id");
			jsonGenerator.writeString(object.foodId);
		}
		jsonGenerator.writeFieldName("inst_id");
		jsonGenerator.writeNumber(object.instId);
		jsonGenerator.writeFieldName("portion_id");
		jsonGenerator.writeNumber(object.portionId);
		jsonGenerator.writeFieldName("timestamp_edit");
		jsonGenerator.writeNumber(object.timestampEdit);
		jsonGenerator.writeFieldName("weight");
		jsonGenerator.writeNumber(object.weight);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
