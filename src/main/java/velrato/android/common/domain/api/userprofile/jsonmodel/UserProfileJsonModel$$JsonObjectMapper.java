package velrato.android.common.domain.api.userprofile.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import p0.g.a.a.j.c;

/**
 * Reads and writes a user profile object; keys the parser does not know are skipped, not rejected.
 */
public final class UserProfileJsonModel$$JsonObjectMapper extends JsonMapper<UserProfileJsonModel> {
    @Override
    public UserProfileJsonModel parse(JsonParser jsonParser) {
        UserProfileJsonModel instance = new UserProfileJsonModel();
        // A fresh parser has no current token yet, so it is advanced once to reach the first
        // token.
        if (((c) jsonParser).h == null) {
            jsonParser.u();
        }
        // Anything other than an object, including a JSON null, is skipped and yields null instead
        // of a half-filled instance.
        if (((c) jsonParser).h != JsonToken.START_OBJECT) {
            jsonParser.x();
            return null;
        }
        // Each pass reads a field name, moves onto its value, lets parseField consume it, then
        // skips whatever parseField left so the loop stays aligned on the next name.
        while (jsonParser.u() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.e();
            jsonParser.u();
            parseField(instance, fieldName, jsonParser);
            jsonParser.x();
        }
        return instance;
    }

    @Override
    public void parseField(UserProfileJsonModel instance, String fieldName, JsonParser jsonParser) {
        if ("city".equals(fieldName)) {
            // A JSON null here overwrites the empty default with null.
            instance.city = jsonParser.r(null);
        } else if ("country".equals(fieldName)) {
            instance.country = jsonParser.r(null);
        } else if ("cover_photo".equals(fieldName)) {
            instance.coverPhoto = jsonParser.r(null);
        } else if ("fitness_points".equals(fieldName)) {
            // Numeric totals are read as long; counts such as likes and the pro flag are read as
            // int.
            instance.fitnessPoints = jsonParser.p();
        } else if ("gender".equals(fieldName)) {
            instance.gender = jsonParser.r(null);
        } else if ("is_online".equals(fieldName)) {
            instance.isOnline = jsonParser.l();
        } else if ("nr_likes".equals(fieldName)) {
            instance.nrLikes = jsonParser.n();
        } else if ("privacy_contact".equals(fieldName)) {
            instance.privacyContact = jsonParser.l();
        } else if ("pro".equals(fieldName)) {
            instance.pro = jsonParser.n();
        } else if ("total_kcal".equals(fieldName)) {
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
    public void serialize(UserProfileJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) {
        // Opening and closing braces are written only when asked, so a subclass mapper can append
        // its fields into the same object.
        if (writeStartAndEnd) {
            jsonGenerator.o();
        }
        String city = object.city;
        // Null strings are left out of the output entirely, while primitive fields are always
        // written, even when zero or false.
        if (city != null) {
            p0.g.a.a.l.c generator = (p0.g.a.a.l.c) jsonGenerator;
            generator.f("city");
            generator.p(city);
        }
        String country = object.country;
        if (country != null) {
            p0.g.a.a.l.c generator = (p0.g.a.a.l.c) jsonGenerator;
            generator.f("country");
            generator.p(country);
        }
        String coverPhoto = object.coverPhoto;
        if (coverPhoto != null) {
            p0.g.a.a.l.c generator = (p0.g.a.a.l.c) jsonGenerator;
            generator.f("cover_photo");
            generator.p(coverPhoto);
        }
        long fitnessPoints = object.fitnessPoints;
        jsonGenerator.f("fitness_points");
        jsonGenerator.m(fitnessPoints);
        String gender = object.gender;
        if (gender != null) {
            p0.g.a.a.l.c generator = (p0.g.a.a.l.c) jsonGenerator;
            generator.f("gender");
            generator.p(gender);
        }
        boolean isOnline = object.isOnline;
        jsonGenerator.f("is_online");
        jsonGenerator.a(isOnline);
        int nrLikes = object.nrLikes;
        jsonGenerator.f("nr_likes");
        jsonGenerator.l(nrLikes);
        boolean privacyContact = object.privacyContact;
        jsonGenerator.f("privacy_contact");
        jsonGenerator.a(privacyContact);
        int pro = object.pro;
        jsonGenerator.f("pro");
        jsonGenerator.l(pro);
        long totalKcal = object.totalKcal;
        jsonGenerator.f("total_kcal");
        jsonGenerator.m(totalKcal);
        long totalKm = object.totalKm;
        jsonGenerator.f("total_km");
        jsonGenerator.m(totalKm);
        long totalMin = object.totalMin;
        jsonGenerator.f("total_min");
        jsonGenerator.m(totalMin);
        String userAvatar = object.userAvatar;
        if (userAvatar != null) {
            p0.g.a.a.l.c generator = (p0.g.a.a.l.c) jsonGenerator;
            generator.f("user_avatar");
            generator.p(userAvatar);
        }
        String userDisplayname = object.userDisplayname;
        if (userDisplayname != null) {
            p0.g.a.a.l.c generator = (p0.g.a.a.l.c) jsonGenerator;
            generator.f("user_displayname");
            generator.p(userDisplayname);
        }
        boolean userFollowing = object.userFollowing;
        jsonGenerator.f("user_following");
        jsonGenerator.a(userFollowing);
        int userId = object.userId;
        jsonGenerator.f("user_id");
        jsonGenerator.l(userId);
        boolean userLiked = object.userLiked;
        jsonGenerator.f("user_liked");
        jsonGenerator.a(userLiked);
        if (writeStartAndEnd) {
            jsonGenerator.e();
        }
    }
}
