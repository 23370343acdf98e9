package velrato.android.virtuagym.domain.db.community;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import p0.g.a.a.j.c;

/**
 * LoganSquare mapper for UserInfo; unknown keys are ignored.
 */
public final class UserInfo$$JsonObjectMapper extends JsonMapper<UserInfo> {

  @Override
  public UserInfo parse(JsonParser jsonParser) throws IOException {
    UserInfo instance = new UserInfo();
    // Advance the parser when no token has been read yet.
    if (((c) jsonParser).h == null) {
      jsonParser.u();
    }
    // Non-object input is skipped and gives null.
    if (((c) jsonParser).h != JsonToken.START_OBJECT) {
      jsonParser.x();
      return null;
    }
    // x() skips whatever a value left unread so the next pass starts at a key.
    while (jsonParser.u() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.e();
      jsonParser.u();
      parseField(instance, fieldName, jsonParser);
      jsonParser.x();
    }
    return instance;
  }

  @Override
  public void parseField(UserInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      instance.city = jsonParser.r(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.r(null);
    } else if ("cover_photo".equals(fieldName)) {
      instance.coverPhoto = jsonParser.r(null);
    } else if ("fitness_points".equals(fieldName)) {
      // p() reads a long, so large point counts do not overflow an int.
      instance.fitnessPoints = jsonParser.p();
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.r(null);
    } else if ("is_online".equals(fieldName)) {
      instance.isOnline = jsonParser.l();
    } else if ("nr_likes".equals(fieldName)) {
      instance.nrLikes = jsonParser.n();
    } else if ("privacy_contact".equals(fieldName)) {
      instance.privacyContact = jsonParser.n();
    } else if ("pro".equals(fieldName)) {
      instance.pro = jsonParser.n();
    } else if ("total_kcal".equals(fieldName)) {
      // Overwrites the -1 default only when the key is present.
      instance.totalKcal = jsonParser.p();
    } else if ("total_km".equals(fieldName)) {
      instance.totalKm = jsonParser.p();
    } else if ("total_min".equals(fieldName)) {
      instance.totalMin = jsonParser.p();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.r(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayname = jsonParser.r(null);
    } else if ("user_following".equals(fieldName)) {
      instance.userFollowing = jsonParser.l();
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.n();
    } else if ("user_liked".equals(fieldName)) {
      instance.userLiked = jsonParser.l();
    }
  }

  @Override
  public void serialize(UserInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }

    if (object.city != null) {
      jsonGenerator.f("city");
      jsonGenerator.p(object.city);
    }

    if (object.country != null) {
      jsonGenerator.f("country");
      jsonGenerator.p(object.country);
    }

    if (object.coverPhoto != null) {
      jsonGenerator.f("cover_photo");
      jsonGenerator.p(object.coverPhoto);
    }

    // Long fields are always written, so a missing value comes out as -1 and parses back to the
    // same -1.
    jsonGenerator.f("fitness_points");
    jsonGenerator.m(object.fitnessPoints);

    if (object.gender != null) {
      jsonGenerator.f("gender");
      jsonGenerator.p(object.gender);
    }

    // Booleans and ints are always written; only null strings are skipped.
    jsonGenerator.f("is_online");
    jsonGenerator.a(object.isOnline);

    jsonGenerator.f("nr_likes");
    jsonGenerator.l(object.nrLikes);

    jsonGenerator.f("privacy_contact");
    jsonGenerator.l(object.privacyContact);

    jsonGenerator.f("pro");
    jsonGenerator.l(object.pro);

    jsonGenerator.f("total_kcal");
    jsonGenerator.m(object.totalKcal);

    jsonGenerator.f("total_km");
    jsonGenerator.m(object.totalKm);

    jsonGenerator.f("total_min");
    jsonGenerator.m(object.totalMin);

    if (object.userAvatar != null) {
      jsonGenerator.f("user_avatar");
      jsonGenerator.p(object.userAvatar);
    }

    if (object.userDisplayname != null) {
      jsonGenerator.f("user_displayname");
      jsonGenerator.p(object.userDisplayname);
    }

    jsonGenerator.f("user_following");
    jsonGenerator.a(object.userFollowing);

    jsonGenerator.f("user_id");
    jsonGenerator.l(object.userId);

    jsonGenerator.f("user_liked");
    jsonGenerator.a(object.userLiked);

    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }

}
