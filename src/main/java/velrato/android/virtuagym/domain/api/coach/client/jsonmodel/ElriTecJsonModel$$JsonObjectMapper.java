/*
 * Reads and writes ElriTecJsonModel as JSON with a streaming Jackson parser and generator, through
 * LoganSquare's JsonMapper. parse walks one object key by key and hands each value to parseField,
 * which matches the key against a fixed list and sets the matching field. serialize writes the
 * same keys, leaving out null reference fields and always writing the primitive ones. The keys in
 * parseField and serialize must stay in step, or values will not survive a round trip.
 */
package velrato.android.virtuagym.domain.api.coach.client.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper linking snake_case JSON keys to ElriTecJsonModel fields.
 */
public final class ElriTecJsonModel$$JsonObjectMapper extends JsonMapper<ElriTecJsonModel> {

  
  @Override
  public ElriTecJsonModel parse(JsonParser jsonParser) throws IOException {
    ElriTecJsonModel instance = new ElriTecJsonModel();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // inside a larger document is left where it is.
    if (jsonParser.getCurrentToken() == null) {
        jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or an array, is skipped whole and yields
    // null instead of an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren acts only when the value is an object or array, so nested or unknown
      // structured values are passed over and the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElriTecJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys match no branch and are ignored. String fields use getValueAsString(null),
    // which gives null for JSON null and the text form for numbers and booleans.
    if ("ba_bic_code".equals(fieldName)) {
      instance.bankBicCode = jsonParser.getValueAsString(null);
    } else if ("ba_number".equals(fieldName)) {
      instance.bankAccountNumber = jsonParser.getValueAsString(null);
    } else if ("ba_owner".equals(fieldName)) {
      instance.bankAccountOwner = jsonParser.getValueAsString(null);
    } else if ("ba_place".equals(fieldName)) {
      instance.bankAccountPlace = jsonParser.getValueAsString(null);
    } else if ("birthday".equals(fieldName)) {
      instance.birthday = jsonParser.getValueAsString(null);
    } else if ("club_id".equals(fieldName)) {
      // Primitive long: a JSON null or a value that cannot be converted becomes 0.
      instance.clubId = jsonParser.getValueAsLong();
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("firstname".equals(fieldName)) {
      instance.firstname = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("is_pro".equals(fieldName)) {
      // getBooleanValue accepts only true or false tokens and throws for anything else, including
      // null, which aborts the whole parse.
      instance.isPro = jsonParser.getBooleanValue();
    } else if ("lang".equals(fieldName)) {
      instance.language = jsonParser.getValueAsString(null);
    } else if ("last_invite_sent".equals(fieldName)) {
      // Nullable Long: JSON null or a missing key leaves null; any other token goes through
      // getValueAsLong, so a string "12" becomes 12.
      instance.lastInviteSent = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    } else if ("lastname".equals(fieldName)) {
      instance.lastname = jsonParser.getValueAsString(null);
    } else if ("length".equals(fieldName)) {
      // Read as a double and narrowed to float, so a value like 72.123456789 keeps only float
      // precision.
      instance.length = (float)jsonParser.getValueAsDouble();
    } else if ("member_id".equals(fieldName)) {
      instance.memberId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    } else if ("phone_landline".equals(fieldName)) {
      instance.phoneLandline = jsonParser.getValueAsString(null);
    } else if ("phone_mobile".equals(fieldName)) {
      instance.phoneMobile = jsonParser.getValueAsString(null);
    } else if ("picture".equals(fieldName)) {
      instance.picture = jsonParser.getValueAsString(null);
    } else if ("place".equals(fieldName)) {
      instance.place = jsonParser.getValueAsString(null);
    } else if ("pro_end".equals(fieldName)) {
      instance.proEnd = jsonParser.getValueAsString(null);
    } else if ("pro_start".equals(fieldName)) {
      instance.proStart = jsonParser.getValueAsString(null);
    } else if ("street".equals(fieldName)) {
      instance.street = jsonParser.getValueAsString(null);
    } else if ("street_extra".equals(fieldName)) {
      instance.streetExtra = jsonParser.getValueAsString(null);
    } else if ("user_activation_pending".equals(fieldName)) {
      instance.userActivationPending = jsonParser.getBooleanValue();
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    } else if ("weight".equals(fieldName)) {
      instance.weight = (float)jsonParser.getValueAsDouble();
    } else if ("zip".equals(fieldName)) {
      instance.zip = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ElriTecJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields are written into an object the caller has already
    // opened.
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    if (object.bankBicCode != null) {
      jsonGenerator.writeFieldName("ba_bic_code");
      jsonGenerator.writeString(object.bankBicCode);
    }
    if (object.bankAccountNumber != null) {
      jsonGenerator.writeFieldName("ba_number");
      jsonGenerator.writeString(object.bankAccountNumber);
    }
    if (object.bankAccountOwner != null) {
      jsonGenerator.writeFieldName("ba_owner");
      jsonGenerator.writeString(object.bankAccountOwner);
    }
    if (object.bankAccountPlace != null) {
      jsonGenerator.writeFieldName("ba_place");
      jsonGenerator.writeString(object.bankAccountPlace);
    }
    if (object.birthday != null) {
      jsonGenerator.writeFieldName("birthday");
      jsonGenerator.writeString(object.birthday);
    }
    // clubId, isPro, length, userActivationPending and weight are primitives and are always
    // written, even as 0 or false.
    jsonGenerator.writeFieldName("club_id");
    jsonGenerator.writeNumber(object.clubId);
    if (object.country != null) {
      jsonGenerator.writeFieldName("country");
      jsonGenerator.writeString(object.country);
    }
    if (object.email != null) {
      jsonGenerator.writeFieldName("email");
      jsonGenerator.writeString(object.email);
    }
    if (object.firstname != null) {
      jsonGenerator.writeFieldName("firstname");
      jsonGenerator.writeString(object.firstname);
    }
    if (object.gender != null) {
      jsonGenerator.writeFieldName("gender");
      jsonGenerator.writeString(object.gender);
    }
    jsonGenerator.writeFieldName("is_pro");
    jsonGenerator.writeBoolean(object.isPro);
    if (object.language != null) {
      jsonGenerator.writeFieldName("lang");
      jsonGenerator.writeString(object.language);
    }
    // Null Long fields are omitted, so parsing the output leaves them null again.
    if (object.lastInviteSent != null) {
      jsonGenerator.writeFieldName("last_invite_sent");
      jsonGenerator.writeNumber(object.lastInviteSent);
    }
    if (object.lastname != null) {
      jsonGenerator.writeFieldName("lastname");
      jsonGenerator.writeString(object.lastname);
    }
    jsonGenerator.writeFieldName("length");
    jsonGenerator.writeNumber(object.length);
    if (object.memberId != null) {
      jsonGenerator.writeFieldName("member_id");
      jsonGenerator.writeNumber(object.memberId);
    }
    if (object.phoneLandline != null) {
      jsonGenerator.writeFieldName("phone_landline");
      jsonGenerator.writeString(object.phoneLandline);
    }
    if (object.phoneMobile != null) {
      jsonGenerator.writeFieldName("phone_mobile");
      jsonGenerator.writeString(object.phoneMobile);
    }
    if (object.picture != null) {
      jsonGenerator.writeFieldName("picture");
      jsonGenerator.writeString(object.picture);
    }
    if (object.place != null) {
      jsonGenerator.writeFieldName("place");
      jsonGenerator.writeString(object.place);
    }
    if (object.proEnd != null) {
      jsonGenerator.writeFieldName("pro_end");
      jsonGenerator.writeString(object.proEnd);
    }
    if (object.proStart != null) {
      jsonGenerator.writeFieldName("pro_start");
      jsonGenerator.writeString(object.proStart);
    }
    if (object.street != null) {
      jsonGenerator.writeFieldName("street");
      jsonGenerator.writeString(object.street);
    }
    if (object.streetExtra != null) {
      jsonGenerator.writeFieldName("street_extra");
      jsonGenerator.writeString(object.streetExtra);
    }
    jsonGenerator.writeFieldName("user_activation_pending");
    jsonGenerator.writeBoolean(object.userActivationPending);
    if (object.userId != null) {
      jsonGenerator.writeFieldName("user_id");
      jsonGenerator.writeNumber(object.userId);
    }
    jsonGenerator.writeFieldName("weight");
    jsonGenerator.writeNumber(object.weight);
    if (object.zip != null) {
      jsonGenerator.writeFieldName("zip");
      jsonGenerator.writeString(object.zip);
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
