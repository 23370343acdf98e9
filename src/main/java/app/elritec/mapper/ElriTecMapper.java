/*
 * Moves member records between three forms: API JSON models, database rows read from a Cursor, and
 * ContentValues for writing rows; it also builds a UserUpdateRequest from a Member. mapList and
 * mapJson both go through toElriTec, while mapCursor reads the column names that toContentValues
 * writes, so a renamed column must change in both. JSON pro dates are year-month-day text handled
 * by parseDate, and the last-invite time is passed to ofSeconds, whereas the stored pro and
 * last-invite times are written and read as milliseconds. Members built from JSON carry no local
 * id, are not dirty and take the current time as modified.
 */
package app.elritec.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import velrato.android.virtuagym.domain.api.coach.client.jsonmodel.ElriTecJsonModel;

import account.request.UserUpdateRequest;
import app.account.data.CursorUtils;
import app.account.data.mapping.JsonModel;
import app.common.util.CommonUtilsKt;
import app.core.util.Gender;
import app.core.util.MapperBase;
import app.units.Timestamp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import o1.v.c.Intrinsics;

public final class ElriTecMapper extends MapperBase implements MapperBase.ListMapper, MapperBase.CursorMapper {
    @Override
    public List mapList(List list) {
        ArrayList coachClients = CommonUtilsKt.createEmptyArrayList(list, "jsonModels");
        // Elements are cast to ElriTecJsonModel one by one, so an element of another type throws
        // ClassCastException partway through the list.
        int size = list.size();
        for (int index = 0; index < size; index++) {
            coachClients.add(toElriTec((ElriTecJsonModel) list.get(index)));
        }
        return coachClients;
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        Intrinsics.e(cursor, "cursor");
        // The stored gender text is the initial that toContentValues writes, passed here to
        // Gender.from.
        Gender gender = Gender.from(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
        long proStartMillis = cursor.getLong(cursor.getColumnIndexOrThrow("pro_start"));
        // A stored value of 0 or below counts as unset and yields null; toContentValues writes
        // null for an unset time, which SQLite cursors read back as 0.
        Timestamp proStart = proStartMillis > 0 ? Timestamp.Companion.ofMillis(proStartMillis) : null;
        long proEndMillis = cursor.getLong(cursor.getColumnIndexOrThrow("pro_end"));
        Timestamp proEnd = proEndMillis > 0 ? Timestamp.Companion.ofMillis(proEndMillis) : null;
        long lastInviteSentMillis = cursor.getLong(cursor.getColumnIndexOrThrow("last_invite_sent"));
        Timestamp lastInviteSent = lastInviteSentMillis > 0 ? Timestamp.Companion.ofMillis(lastInviteSentMillis) : null;
        // Arguments are positional and follow the same order as in toElriTec; club_id is read with
        // getInt, while length and weight are read as floats.
        return new Member(CommonUtilsKt.getLongColumn(cursor, "_id"), CommonUtilsKt.getLongColumn(cursor, "member_id"), CommonUtilsKt.getLongColumn(cursor, "user_id"), cursor.getInt(cursor.getColumnIndexOrThrow("club_id")), cursor.getFloat(cursor.getColumnIndexOrThrow("length")), cursor.getFloat(cursor.getColumnIndexOrThrow("weight")), cursor.getString(cursor.getColumnIndexOrThrow("picture")), CommonUtilsKt.getStringColumn(cursor, "firstname", "getString(cursor, ElriTecTable.FIRSTNAME)"), CommonUtilsKt.getStringColumn(cursor, "lastname", "getString(cursor, ElriTecTable.LASTNAME)"), cursor.getString(cursor.getColumnIndexOrThrow("email")), cursor.getString(cursor.getColumnIndexOrThrow("phone_landline")), cursor.getString(cursor.getColumnIndexOrThrow("phone_mobile")), cursor.getString(cursor.getColumnIndexOrThrow("birthday")), cursor.getString(cursor.getColumnIndexOrThrow("language")), cursor.getString(cursor.getColumnIndexOrThrow("street")), cursor.getString(cursor.getColumnIndexOrThrow("street_extra")), cursor.getString(cursor.getColumnIndexOrThrow("zip_code")), cursor.getString(cursor.getColumnIndexOrThrow("city")), cursor.getString(cursor.getColumnIndexOrThrow("country_code")), gender, cursor.getString(cursor.getColumnIndexOrThrow("account_number")), cursor.getString(cursor.getColumnIndexOrThrow("account_holder")), cursor.getString(cursor.getColumnIndexOrThrow("account_place")), cursor.getString(cursor.getColumnIndexOrThrow("bic_code")), CursorUtils.getBoolean(cursor, "is_pro"), proStart, proEnd, lastInviteSent, CursorUtils.getBoolean(cursor, "user_activation_pending"), CursorUtils.getBoolean(cursor, "dirty"), CommonUtilsKt.getEventFromCursor(cursor, "modified", Timestamp.Companion));
    }

    @Override
    public Object mapJson(JsonModel jsonModel) {
        return toElriTec((ElriTecJsonModel) jsonModel);
    }

    /**
     * Builds a Member from one JSON model; the local id is null because the record has no database
     * row yet, dirty is false and modified is the current time.
     */
    public Member toElriTec(ElriTecJsonModel elriTecJsonModel) {
        Timestamp lastInviteSent;
        Intrinsics.e(elriTecJsonModel, "jsonModel");
        Gender gender = Gender.from(elriTecJsonModel.gender);
        Long memberId = elriTecJsonModel.memberId;
        Long userId = elriTecJsonModel.userId;
        long clubId = elriTecJsonModel.clubId;
        float length = elriTecJsonModel.length;
        float weight = elriTecJsonModel.weight;
        String picture = elriTecJsonModel.picture;
        String firstname = elriTecJsonModel.firstname;
        Intrinsics.d(firstname, "jsonModel.firstname");
        String lastname = elriTecJsonModel.lastname;
        Intrinsics.d(lastname, "jsonModel.lastname");
        String email = elriTecJsonModel.email;
        String phoneLandline = elriTecJsonModel.phoneLandline;
        String phoneMobile = elriTecJsonModel.phoneMobile;
        String birthday = elriTecJsonModel.birthday;
        String language = elriTecJsonModel.language;
        String street = elriTecJsonModel.street;
        String streetExtra = elriTecJsonModel.streetExtra;
        String zipCode = elriTecJsonModel.zip;
        String city = elriTecJsonModel.place;
        String countryCode = elriTecJsonModel.country;
        String accountNumber = elriTecJsonModel.bankAccountNumber;
        String accountHolder = elriTecJsonModel.bankAccountOwner;
        String accountPlace = elriTecJsonModel.bankAccountPlace;
        String accountBic = elriTecJsonModel.bankBicCode;
        boolean isPro = elriTecJsonModel.isPro;
        // Both pro dates are year-month-day text; null or unparseable text gives a null Timestamp
        // rather than an exception.
        Timestamp proStart = parseDate(elriTecJsonModel.proStart);
        Timestamp proEnd = parseDate(elriTecJsonModel.proEnd);
        Long lastInviteSentTimestamp = elriTecJsonModel.lastInviteSent;
        // The JSON last-invite value is passed to ofSeconds, unlike the cursor path, which passes
        // the stored column to ofMillis; a null value leaves lastInviteSent null.
        if (lastInviteSentTimestamp != null) {
            Timestamp.Companion factory = Timestamp.Companion;
            Intrinsics.d(lastInviteSentTimestamp, "");
            lastInviteSent = factory.ofSeconds(lastInviteSentTimestamp.longValue());
        } else {
            lastInviteSent = null;
        }
        return new Member(null, memberId, userId, clubId, length, weight, picture, firstname, lastname, email, phoneLandline, phoneMobile, birthday, language, street, streetExtra, zipCode, city, countryCode, gender, accountNumber, accountHolder, accountPlace, accountBic, isPro, proStart, proEnd, lastInviteSent, elriTecJsonModel.userActivationPending, false, Timestamp.Companion.now());
    }

    /**
     * Fills the columns that mapCursor reads, taking each value from the Member field named in its
     * put call, with modified handed to putEventIdValue; booleans are stored as 1 or 0.
     */
    public ContentValues toContentValues(Member elriTec) {
        Intrinsics.e(elriTec, "elriTec");
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", elriTec.getId());
        contentValues.put("member_id", elriTec.trainerId);
        contentValues.put("user_id", elriTec.gymId);
        contentValues.put("club_id", Long.valueOf(elriTec.createdAt));
        contentValues.put("length", Float.valueOf(elriTec.height));
        contentValues.put("weight", Float.valueOf(elriTec.weight));
        contentValues.put("picture", elriTec.getAvatarUrlOrDefault());
        contentValues.put("firstname", elriTec.firstName);
        contentValues.put("lastname", elriTec.lastName);
        contentValues.put("email", elriTec.username);
        contentValues.put("phone_landline", elriTec.clubCode);
        contentValues.put("phone_mobile", elriTec.city);
        contentValues.put("birthday", elriTec.dateOfBirthText);
        contentValues.put("is_pro", Integer.valueOf(elriTec.isActive ? 1 : 0));
        contentValues.put("street", elriTec.phoneNumber);
        contentValues.put("street_extra", elriTec.postalCode);
        contentValues.put("zip_code", elriTec.street);
        contentValues.put("city", elriTec.country);
        contentValues.put("country_code", elriTec.language);
        contentValues.put("account_number", elriTec.occupation);
        contentValues.put("account_holder", elriTec.company);
        contentValues.put("account_place", elriTec.website);
        contentValues.put("bic_code", elriTec.notes);
        String language = elriTec.nickname;
        if (Intrinsics.a(language, "")) {
            language = "";
        }
        contentValues.put("language", language);
        contentValues.put("dirty", Integer.valueOf(elriTec.isPremium ? 1 : 0));
        CommonUtilsKt.putEventIdValue(elriTec.lastModified, contentValues, "modified");
        Timestamp proStart = elriTec.startDate;
        // Starts null so that a missing renewalDate stores a null last_invite_sent column.
        Long lastInviteSentMillis = null;
        // An unset time is stored as null, which mapCursor's greater-than-zero check turns back
        // into null.
        contentValues.put("pro_start", proStart != null ? Long.valueOf(proStart.getMillis()) : null);
        Timestamp proEnd = elriTec.endDate;
        contentValues.put("pro_end", proEnd != null ? Long.valueOf(proEnd.getMillis()) : null);
        Timestamp lastInviteSent = elriTec.renewalDate;
        if (lastInviteSent != null) {
            lastInviteSentMillis = Long.valueOf(lastInviteSent.getMillis());
        }
        contentValues.put("last_invite_sent", lastInviteSentMillis);
        contentValues.put("user_activation_pending", Integer.valueOf(elriTec.isVerified ? 1 : 0));
        Gender gender = elriTec.gender;
        // Gender is stored as its initial, or as null when unset; mapCursor passes this text to
        // Gender.from.
        contentValues.put("gender", gender != null ? gender.getInitial() : null);
        return contentValues;
    }

    /**
     * Copies the member's contact fields into a UserUpdateRequest; arguments are positional, so
     * phoneMobile, zipCode, street and streetExtra must stay in the order the constructor expects,
     * and null is passed for the position after dateOfBirth and for the last three.
     */
    public UserUpdateRequest toContact(Member elriTec) {
        Intrinsics.e(elriTec, "elriTec");
        String firstName = elriTec.firstName;
        String lastName = elriTec.lastName;
        Timestamp lastModified = elriTec.lastModified;
        String email = elriTec.username;
        Gender gender = elriTec.gender;
        Date dateOfBirth = elriTec.getDateOfBirth();
        String phoneMobile = elriTec.city;
        String street = elriTec.phoneNumber;
        String streetExtra = elriTec.postalCode;
        String zipCode = elriTec.street;
        String city = elriTec.country;
        String countryCode = elriTec.language;
        String language = elriTec.nickname;
        if (Intrinsics.a(language, "")) {
            language = "";
        }
        return new UserUpdateRequest(firstName, lastName, lastModified, email, gender, dateOfBirth, null, phoneMobile, zipCode, street, streetExtra, city, countryCode, elriTec.company, elriTec.occupation, elriTec.website, elriTec.notes, language, elriTec.getAvatarUrlOrDefault(), null, null, null);
    }

    /**
     * Parses year-month-day text into a Timestamp at midnight in the device's default time zone;
     * null input, or text that fails to parse, returns null because the exception is caught.
     */
    public final Timestamp parseDate(String value) {
        Timestamp day = null;
        if (value != null) {
            try {
                // A new formatter per call keeps instances unshared, as SimpleDateFormat is not
                // thread-safe; Locale.ENGLISH keeps parsing independent of the device locale, and
                // the default lenient mode lets out-of-range fields roll over, so month 13 becomes
                // January of the next year.
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(value);
                Timestamp.Companion factory = Timestamp.Companion;
                Intrinsics.c(date);
                day = factory.ofMillis(date.getTime());
            } catch (Exception e) {
                // An unparseable date leaves the result null.
            }
        }
        return day;
    }
}
