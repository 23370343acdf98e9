/*
 * Converts JSON to a ClubV0JsonModel and back by reading and writing tokens directly. parse walks
 * the tokens of one object and hands each key, with the parser on its value, to parseField.
 * parseField matches the key against a fixed set of names and stores a converted value in the
 * matching public field. Nested objects and list elements go to the shared sub-mappers in the
 * static fields, so parsing and writing recurse through the club's sub-models with the same parser
 * or generator. serialize writes the fields in the same alphabetical order that parseField tests
 * them, omitting null references but always writing the three primitive fields.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.common.util.CommonUtilsKt;

import java.io.IOException;
import java.util.Iterator;

public final class ClubV0JsonModel$$JsonObjectMapper extends JsonMapper<ClubV0JsonModel> {

	/**
	 * The six sub-mappers are looked up once when this class initializes, then reused by both
	 * parse and serialize for every nested object and list element of the matching type.
	 */
	public static final JsonMapper<CoachMembershipJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_COACHMEMBERSHIPJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CoachMembershipJsonModel.class);
	public static final JsonMapper<ClubFeatureJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBFEATUREJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubFeatureJsonModel.class);
	public static final JsonMapper<ClubOpeningPeriodJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBOPENINGPERIODJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubOpeningPeriodJsonModel.class);
	public static final JsonMapper<ClubSubscribedContentJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSUBSCRIBEDCONTENTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubSubscribedContentJsonModel.class);
	public static final JsonMapper<ClubLocationJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBLOCATIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubLocationJsonModel.class);
	public static final JsonMapper<ClubServiceJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubServiceJsonModel.class);

	/**
	 * Returns a new model filled from the object at the parser's position, or null when that
	 * position holds anything other than an object; on success the parser is left on the object's
	 * closing brace.
	 */
	@Override
	public ClubV0JsonModel parse(JsonParser jsonParser) throws IOException {
		ClubV0JsonModel instance = new ClubV0JsonModel();
		// A fresh parser has no current token until it is advanced once; a parser already placed
		// on a value, as parseField does for nested objects, is left where it is.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// For a JSON null, a number or an array, skipChildren steps past the whole value (an array
		// to its closing bracket), and the caller receives null instead of an empty model.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass starts on a field name; the loop ends on the object's closing brace.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			// Moves from the field name to its value, which is where parseField expects the parser
			// to stand.
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// If parseField did not consume a value that opens an object or array, such as an
			// unknown key or a text field given an object, this skips to the matching close so the
			// next pass lands on a field name. When the value was fully read, the parser is on a
			// scalar or closing token and this call does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	/**
	 * Assigns the value under the parser to the field named by fieldName; an unknown name leaves
	 * the model untouched, and a repeated key overwrites the earlier value. Text fields use
	 * getValueAsString(null), which gives null for a JSON null, an object or an array, and gives
	 * the text form of other scalars, so the number 12 becomes "12".
	 */
	@Override
	public void parseField(ClubV0JsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("accent_color".equals(fieldName)) {
			instance.accent_color = jsonParser.getValueAsString(null);
		} else if ("affiliate_shop_link".equals(fieldName)) {
			instance.affiliate_shop_link = jsonParser.getValueAsString(null);
		} else if ("android_application_id".equals(fieldName)) {
			instance.android_application_id = jsonParser.getValueAsString(null);
		} else if ("background".equals(fieldName)) {
			instance.background = jsonParser.getValueAsString(null);
		} else if ("city".equals(fieldName)) {
			instance.city = jsonParser.getValueAsString(null);
		} else if ("classes_link".equals(fieldName)) {
			instance.classes_link = jsonParser.getValueAsString(null);
		} else if ("club_info_cover_image".equals(fieldName)) {
			instance.club_info_cover_image = jsonParser.getValueAsString(null);
		} else if ("club_info_link".equals(fieldName)) {
			instance.club_info_link = jsonParser.getValueAsString(null);
		} else if ("coach_app_membership".equals(fieldName)) {
			// A nested object is parsed by its own mapper starting from the current token, and
			// whatever that mapper returns is stored here.
			instance.coach_app_membership = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_COACHMEMBERSHIPJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("color".equals(fieldName)) {
			instance.color = jsonParser.getValueAsString(null);
		} else if ("country_code".equals(fieldName)) {
			instance.country_code = jsonParser.getValueAsString(null);
		} else if ("currency_sign".equals(fieldName)) {
			instance.currency_sign = jsonParser.getValueAsString(null);
		} else if ("description".equals(fieldName)) {
			instance.description = jsonParser.getValueAsString(null);
		} else if ("domain".equals(fieldName)) {
			instance.domain = jsonParser.getValueAsString(null);
		} else if ("email".equals(fieldName)) {
			instance.email = jsonParser.getValueAsString(null);
		} else if ("enabled_devices".equals(fieldName)) {
			// Only a real array yields a list: [] gives an empty list, while null, a string or an
			// object gives null, so an empty array stays distinguishable from a missing or
			// malformed one.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.ArrayList<String> collection17 = new java.util.ArrayList<String>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// A null element is kept as a null entry, so ["a", null] gives a list of two
					// items.
					collection17.add(jsonParser.getValueAsString(null));
				}
				instance.enabled_devices = collection17;
			} else {
				instance.enabled_devices = null;
			}
		} else if ("fb_page".equals(fieldName)) {
			instance.fb_page = jsonParser.getValueAsString(null);
		} else if ("features".equals(fieldName)) {
			instance.features = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBFEATUREJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("formatted_address".equals(fieldName)) {
			instance.formatted_address = jsonParser.getValueAsString(null);
		} else if ("gps_location".equals(fieldName)) {
			instance.gps_location = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBLOCATIONJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("gradient_dark".equals(fieldName)) {
			instance.gradient_dark = jsonParser.getValueAsString(null);
		} else if ("gradient_light".equals(fieldName)) {
			instance.gradient_light = jsonParser.getValueAsString(null);
		} else if ("id".equals(fieldName)) {
			// getValueAsInt returns 0 for null or for text that is not a number, so "id": null and
			// a missing id both leave 0, while the numeric string "7" becomes 7.
			instance.id = jsonParser.getValueAsInt();
		} else if ("ios_app_id".equals(fieldName)) {
			instance.ios_app_id = jsonParser.getValueAsString(null);
		} else if ("is_freemium_coaching".equals(fieldName)) {
			// Only an explicit JSON null gives null; otherwise getValueAsBoolean converts, so true
			// or 1 give true, while false, 0 or any string not trimming to "true" give false.
			instance.is_freemium_coaching = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null;
		} else if ("is_nonfitness".equals(fieldName)) {
			instance.is_nonfitness = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null;
		} else if ("lang".equals(fieldName)) {
			instance.lang = jsonParser.getValueAsString(null);
		} else if ("logo".equals(fieldName)) {
			instance.logo = jsonParser.getValueAsString(null);
		} else if ("name".equals(fieldName)) {
			instance.name = jsonParser.getValueAsString(null);
		} else if ("opening_notes".equals(fieldName)) {
			instance.opening_notes = jsonParser.getValueAsString(null);
		} else if ("opening_periods".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.ArrayList<ClubOpeningPeriodJsonModel> collection19 = new java.util.ArrayList<ClubOpeningPeriodJsonModel>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// The loop relies on the sub-mapper leaving the parser on the element's last
					// token, so the next nextToken reaches the following element or the closing
					// bracket; whatever it returns, null included, is added as one entry.
					collection19.add(VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBOPENINGPERIODJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.opening_periods = collection19;
			} else {
				instance.opening_periods = null;
			}
		} else if ("phone".equals(fieldName)) {
			instance.phone = jsonParser.getValueAsString(null);
		} else if ("portal_group_id".equals(fieldName)) {
			instance.portal_group_id = jsonParser.getValueAsInt();
		} else if ("print_logo".equals(fieldName)) {
			instance.print_logo = jsonParser.getValueAsString(null);
		} else if ("pro_link".equals(fieldName)) {
			instance.pro_link = jsonParser.getValueAsString(null);
		} else if ("services".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.ArrayList<ClubServiceJsonModel> collection15 = new java.util.ArrayList<ClubServiceJsonModel>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					collection15.add(VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.services = collection15;
			} else {
				instance.services = null;
			}
		} else if ("street_name".equals(fieldName)) {
			instance.street_name = jsonParser.getValueAsString(null);
		} else if ("subscribed_content".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.ArrayList<ClubSubscribedContentJsonModel> collection16 = new java.util.ArrayList<ClubSubscribedContentJsonModel>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					collection16.add(VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSUBSCRIBEDCONTENTJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.subscribed_content = collection16;
			} else {
				instance.subscribed_content = null;
			}
		} else if ("superclub_id".equals(fieldName)) {
			// Boxed so absence survives: JSON null gives null, a number or numeric string gives
			// its long value (for example, "42" becomes 42L), and a key never sent also leaves
			// null.
			instance.superclub_id = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Long.valueOf(jsonParser.getValueAsLong()) : null;
		} else if ("timestamp_edit".equals(fieldName)) {
			// Unlike superclub_id, a null here is stored as 0 because the field is a primitive
			// long.
			instance.timestamp_edit = jsonParser.getValueAsLong();
		} else if ("url_id".equals(fieldName)) {
			instance.url_id = jsonParser.getValueAsString(null);
		} else if ("website".equals(fieldName)) {
			instance.website = jsonParser.getValueAsString(null);
		} else if ("zipcode".equals(fieldName)) {
			instance.zipcode = jsonParser.getValueAsString(null);
		}
	}

	/**
	 * With writeStartAndEnd false only the field entries are emitted, so the caller must already
	 * have opened an object and must close it afterwards.
	 */
	@Override
	public void serialize(ClubV0JsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		{
			// Null strings are omitted rather than written as JSON null; parsing the output leaves
			// those fields null again because absent keys are never assigned.
			final String lcumSymbolsLocal = object.accent_color;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("accent_color");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.affiliate_shop_link;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("affiliate_shop_link");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.android_application_id;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("android_application_id");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.background;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("background");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.city;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("city");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.classes_link;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("classes_link");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.club_info_cover_image;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("club_info_cover_image");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.club_info_link;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("club_info_link");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		// Nested models are written with writeStartAndEnd true, so each appears as its own braced
		// object under its key.
		if (object.coach_app_membership != null) {
			jsonGenerator.writeFieldName("coach_app_membership");
			VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_COACHMEMBERSHIPJSONMODEL__JSONOBJECTMAPPER.serialize(object.coach_app_membership, jsonGenerator, true);
		}
		{
			final String lcumSymbolsLocal = object.color;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("color");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.country_code;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("country_code");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.currency_sign;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("currency_sign");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.description;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("description");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.domain;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("domain");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.email;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("email");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		// A null list writes nothing at all, so parsing the output gives null again.
		final java.util.List<String> lcumSymbolsLocal0 = object.enabled_devices;
		if (lcumSymbolsLocal0 != null) {
			// This method writes neither the key nor an array opening for this list, yet closes an
			// array below; iteratorAfterFilter receives the generator and the key, and the output
			// is balanced only if the array for "enabled_devices" is open before iteration begins.
			Iterator iterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "enabled_devices", lcumSymbolsLocal0);
			while (iterator.hasNext()) {
				final String aftrLocal = (String) iterator.next();
				// Null entries the iterator yields are dropped on output, so a parsed ["a", null,
				// "b"] is written back as two strings.
				if (aftrLocal != null) {
					jsonGenerator.writeString(aftrLocal);
				}
			}
			// Must stay after the loop so that every element lands inside the array it closes.
			jsonGenerator.writeEndArray();
		}
		{
			final String lcumSymbolsLocal = object.fb_page;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("fb_page");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		if (object.features != null) {
			jsonGenerator.writeFieldName("features");
			VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBFEATUREJSONMODEL__JSONOBJECTMAPPER.serialize(object.features, jsonGenerator, true);
		}
		{
			final String lcumSymbolsLocal = object.formatted_address;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("formatted_address");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		if (object.gps_location != null) {
			jsonGenerator.writeFieldName("gps_location");
			VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBLOCATIONJSONMODEL__JSONOBJECTMAPPER.serialize(object.gps_location, jsonGenerator, true);
		}
		{
			final String lcumSymbolsLocal = object.gradient_dark;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("gradient_dark");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.gradient_light;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("gradient_light");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			// Primitive fields have no null state, so id, portal_group_id and timestamp_edit are
			// written every time, as 0 when never set.
			final int lcumSymbolsLocal = object.id;
			jsonGenerator.writeFieldName("id");
			jsonGenerator.writeNumber(lcumSymbolsLocal);
		}
		{
			final String lcumSymbolsLocal = object.ios_app_id;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("ios_app_id");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			// The null check must come first, because writeBoolean takes a primitive and unboxing
			// a null Boolean throws NullPointerException.
			final java.lang.Boolean lcumSymbolsLocal = object.is_freemium_coaching;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("is_freemium_coaching");
				jsonGenerator.writeBoolean(lcumSymbolsLocal);
			}
		}
		{
			final java.lang.Boolean lcumSymbolsLocal = object.is_nonfitness;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("is_nonfitness");
				jsonGenerator.writeBoolean(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.lang;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("lang");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.logo;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("logo");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.name;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("name");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.opening_notes;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("opening_notes");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		final java.util.List<ClubOpeningPeriodJsonModel> lcumSymbolsLocal1 = object.opening_periods;
		if (lcumSymbolsLocal1 != null) {
			Iterator iterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "opening_periods", lcumSymbolsLocal1);
			while (iterator.hasNext()) {
				final ClubOpeningPeriodJsonModel aftrLocal = (ClubOpeningPeriodJsonModel) iterator.next();
				if (aftrLocal != null) {
					// Each period is written as its own braced object inside the array for
					// "opening_periods"; null periods produce nothing.
					VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBOPENINGPERIODJSONMODEL__JSONOBJECTMAPPER.serialize(aftrLocal, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		{
			final String lcumSymbolsLocal = object.phone;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("phone");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final int lcumSymbolsLocal = object.portal_group_id;
			jsonGenerator.writeFieldName("portal_group_id");
			jsonGenerator.writeNumber(lcumSymbolsLocal);
		}
		{
			final String lcumSymbolsLocal = object.print_logo;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("print_logo");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.pro_link;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("pro_link");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		final java.util.List<ClubServiceJsonModel> lcumSymbolsLocal2 = object.services;
		if (lcumSymbolsLocal2 != null) {
			Iterator iterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "services", lcumSymbolsLocal2);
			while (iterator.hasNext()) {
				final ClubServiceJsonModel aftrLocal = (ClubServiceJsonModel) iterator.next();
				if (aftrLocal != null) {
					VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER.serialize(aftrLocal, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		{
			final String lcumSymbolsLocal = object.street_name;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("street_name");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		final java.util.List<ClubSubscribedContentJsonModel> lcumSymbolsLocal3 = object.subscribed_content;
		if (lcumSymbolsLocal3 != null) {
			Iterator iterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "subscribed_content", lcumSymbolsLocal3);
			while (iterator.hasNext()) {
				final ClubSubscribedContentJsonModel aftrLocal = (ClubSubscribedContentJsonModel) iterator.next();
				if (aftrLocal != null) {
					VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSUBSCRIBEDCONTENTJSONMODEL__JSONOBJECTMAPPER.serialize(aftrLocal, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		{
			// Only a non-null value reaches writeNumber, so absence is written as a missing key
			// rather than as a number.
			final java.lang.Long lcumSymbolsLocal = object.superclub_id;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("superclub_id");
				jsonGenerator.writeNumber(lcumSymbolsLocal);
			}
		}
		{
			final long lcumSymbolsLocal = object.timestamp_edit;
			jsonGenerator.writeFieldName("timestamp_edit");
			jsonGenerator.writeNumber(lcumSymbolsLocal);
		}
		{
			final String lcumSymbolsLocal = object.url_id;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("url_id");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.website;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("website");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		{
			final String lcumSymbolsLocal = object.zipcode;
			if (lcumSymbolsLocal != null) {
				jsonGenerator.writeFieldName("zipcode");
				jsonGenerator.writeString(lcumSymbolsLocal);
			}
		}
		// Closes the object only when this call opened it, keeping the braces paired with the
		// writeStartObject above.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
