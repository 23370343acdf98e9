/*
 * Converts club data between three forms: server JSON models become Club objects, database cursor
 * rows become Club objects, and Club objects become ContentValues rows. mapList and mapJson both
 * go through toClub, which builds the Club, then attaches a per-club feature list and, when the
 * server sends it, the subscribed content entries. mapCursor builds a Club from columns alone,
 * parsing the opening periods and services back from stored JSON, and sets no feature list or
 * subscribed content. call goes the other way and writes those two lists as JSON strings. The two
 * public mapper fields are shared state that callers must assign before toClub runs, and hex
 * colour strings become ints through parseColor.
 */
package app.club.mapper;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;

import app.database.club.ClubColumns;
import club.velverex.feature.ClubFeature;
import club.velverex.feature.ClubFeatureSetting;
import club.velverex.feature.ClubFeatureSettingMapper;
import content.subscribed.SubscribedContentMapper;
import content.subscribed.SubscribedContent;
import app.core.util.MapperBase;
import app.account.data.CursorUtils;
import app.account.data.mapping.JsonModel;
import app.common.util.CommonUtilsKt;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import velrato.android.common.domain.api.club.jsonmodel.ClubFeatureJsonModel;
import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel;
import velrato.android.common.domain.api.club.jsonmodel.ClubSubscribedContentJsonModel;
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel;
import velrato.android.common.domain.api.club.jsonmodel.CoachMembershipJsonModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ClubMapper extends MapperBase implements MapperBase.ListMapper, MapperBase.CursorMapper {

    /**
     * Must be assigned before toClub runs. Every toClub call checks it after the Club has been
     * constructed and throws kotlin's UninitializedPropertyAccessException naming this field when
     * it is null. It is also the outer instance of the CapacityList that holds the club's feature
     * settings.
     */
    public ClubFeatureSettingMapper clubFeatureSettingMapper;

    /**
     * Checked only when the server model carries subscribed_content. If it is null then, toClub
     * throws UninitializedPropertyAccessException naming this field, after the feature list has
     * already been attached to the Club.
     */
    public SubscribedContentMapper subscribedContentMapper;

    /**
     * Maps each element through toClub and keeps the input order. An empty input gives an empty
     * list. Every element must be a ClubV0JsonModel, and one failing element ends the whole call
     * with nothing returned.
     */
    @Override
    public List mapList(List jsonModels) {
        Intrinsics.checkNotNullParameter(jsonModels, "jsonModels");
        // collectionSizeOrDefault returns the collection's size for any Collection, so the list is
        // pre-sized to the input length and the default of 10 is never used for a List.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonModels, 10));
        for (Object obj: jsonModels) {
            // The cast throws ClassCastException for any other element type. toClub also needs
            // clubFeatureSettingMapper, so the field must be set before a non-empty list is
            // mapped.
            arrayList.add(toClub((ClubV0JsonModel) obj));
        }
        return arrayList;
    }

    /**
     * Reads the cursor's current row, so the caller must position the cursor first. Every column
     * is looked up by name with getColumnIndexOrThrow, which throws IllegalArgumentException when
     * the column is missing from the projection. The Club is built positionally with the same
     * argument order toClub uses.
     */
    @Override
    public Object mapCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // Starts as an empty list so that a NULL or empty JSON column, or a parse failure, still
        // gives the Club a non-null, empty opening-period list.
        List arrayList = new ArrayList();
        try {
            // When ClubColumns.Companion is null, throw null raises a NullPointerException. The
            // surrounding catch only handles IOException, so that exception leaves mapCursor, and
            // every later column read is guarded the same way.
            if (ClubColumns.Companion != null) {
                String openingPeriodsJson = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.OPENING_PERIODS));
                if (!TextUtils.isEmpty(openingPeriodsJson)) {
                    // The assignment happens only when parsing succeeds. If parseList throws, the
                    // variable still holds the empty list created above.
                    arrayList =  LoganSquare.parseList(openingPeriodsJson, ClubOpeningPeriodJsonModel.class);
                    Intrinsics.checkNotNullExpressionValue(arrayList, "LoganSquare.parseList(\n \u2026ss.java\n                )");
                }
            }
            else {
                throw null;
            }
        } catch (IOException e) {
            // A malformed JSON column is printed and skipped rather than failing the whole row, so
            // the Club is still built with no opening periods.
            e.printStackTrace();
        }
        // Services follow the same rule as opening periods: an empty list for NULL, empty or
        // unparsable JSON.
        List clubServices = new ArrayList();
        try {
            if (ClubColumns.Companion != null) {
                String servicesJson = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.SERVICES));
                if (!TextUtils.isEmpty(servicesJson)) {
                    clubServices = LoganSquare.parseList(servicesJson, ClubServiceJsonModel.class);
                    Intrinsics.checkNotNullExpressionValue(clubServices, "LoganSquare.parseList(\n \u2026ss.java\n                )");
                }
            }
            else {
                throw null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The plan name and client limit are stored as two flat columns and are recombined into a
        // SubscriptionPlan below.
        String coachPlanName;
        if (ClubColumns.Companion != null) {
            coachPlanName = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.TYPE_NAME));
        }
        else {
            throw null;
        }
        int coachPlanMaxClients;
        if (ClubColumns.Companion != null) {
            coachPlanMaxClients = cursor.getInt(cursor.getColumnIndexOrThrow(ClubColumns.CLIENT_LIMIT));
        }
        else {
            throw null;
        }
        SubscriptionPlan coachPlan = null;
        // Mirrors the rule in toClub. For example, TYPE_NAME "pro" with CLIENT_LIMIT 0 gives no
        // plan, and an empty name with limit 5 also gives none. Only a non-empty name together
        // with a limit above zero produces a SubscriptionPlan.
        if (coachPlanName != null && coachPlanName.length() != 0) { // if plan name is not null or empty
            if (coachPlanMaxClients > 0) { // and max clients is valid
                coachPlan = new SubscriptionPlan(coachPlanName, coachPlanMaxClients); // create the plan
            }
        }

        long localId;
        if (ClubColumns.Companion != null) {
            localId = cursor.getLong(cursor.getColumnIndexOrThrow(ClubColumns.LOCAL_ID));
        }
        else {
            throw null;
        }
        Long clubId;
        if (ClubColumns.Companion != null) {
            // Held as a boxed Long, matching the Long superclub_id that toClub passes into the
            // same constructor position.
            clubId = CommonUtilsKt.getLongColumn(cursor, ClubColumns.CLUB_ID);
        }
        else {
            throw null;
        }
        String urlId;
        if (ClubColumns.Companion != null) {
            // The columns read through getStringColumn are exactly those whose values toClub
            // requires to be non-null (url id, name, domain, both app ids, country code, street
            // name, formatted address, lang), plus location, which toClub always builds as a
            // string. The remaining text columns are read with a plain getString.
            urlId = CommonUtilsKt.getStringColumn(cursor, ClubColumns.URL_ID, "getString(cursor, URL_ID)");
        }
        else {
            throw null;
        }
        String clubName;
        if (ClubColumns.Companion != null) {
            clubName = CommonUtilsKt.getStringColumn(cursor, ClubColumns.NAME, "getString(cursor, NAME)");
        }
        else {
            throw null;
        }
        String facebookUrl;
        if (ClubColumns.Companion != null) {
            facebookUrl = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.FACEBOOK_URL));
        }
        else {
            throw null;
        }
        String proLink;
        if (ClubColumns.Companion != null) {
            proLink = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.PRO_LINK));
        }
        else {
            throw null;
        }
        String description;
        if (ClubColumns.Companion != null) {
            description = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.DESCRIPTION));
        }
        else {
            throw null;
        }
        String logo;
        if (ClubColumns.Companion != null) {
            logo = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.LOGO));
        }
        else {
            throw null;
        }
        String printLogo;
        if (ClubColumns.Companion != null) {
            printLogo = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.PRINT_LOGO));
        }
        else {
            throw null;
        }
        String domain;
        if (ClubColumns.Companion != null) {
            domain = CommonUtilsKt.getStringColumn(cursor, ClubColumns.DOMAIN, "getString(cursor, DOMAIN)");
        }
        else {
            throw null;
        }
        String background;
        if (ClubColumns.Companion != null) {
            background = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.BACKGROUND));
        }
        else {
            throw null;
        }
        int color;
        if (ClubColumns.Companion != null) {
            // Colours are read back as stored ints. Unlike toClub, no hex parsing or black
            // fallback happens here.
            color = cursor.getInt(cursor.getColumnIndexOrThrow(ClubColumns.COLOR));
        }
        else {
            throw null;
        }
        int gradientLight;
        if (ClubColumns.Companion != null) {
            gradientLight = cursor.getInt(cursor.getColumnIndexOrThrow(ClubColumns.GRADIENT_LIGHT));
        }
        else {
            throw null;
        }
        int gradientDark;
        if (ClubColumns.Companion != null) {
            gradientDark = cursor.getInt(cursor.getColumnIndexOrThrow(ClubColumns.GRADIENT_DARK));
        }
        else {
            throw null;
        }
        String clubInfoLink;
        if (ClubColumns.Companion != null) {
            clubInfoLink = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.CLUB_INFO_LINK));
        }
        else {
            throw null;
        }
        String androidAppId;
        if (ClubColumns.Companion != null) {
            androidAppId = CommonUtilsKt.getStringColumn(cursor, ClubColumns.ANDROID_APP_ID, "getString(cursor, ANDROID_APP_ID)");
        }
        else {
            throw null;
        }
        String iosAppId;
        if (ClubColumns.Companion != null) {
            iosAppId = CommonUtilsKt.getStringColumn(cursor, ClubColumns.IOS_APP_ID, "getString(cursor, IOS_APP_ID)");
        }
        else {
            throw null;
        }
        String openingNotes;
        if (ClubColumns.Companion != null) {
            openingNotes = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.OPENING_NOTES));
        }
        else {
            throw null;
        }
        String countryCode;
        if (ClubColumns.Companion != null) {
            countryCode = CommonUtilsKt.getStringColumn(cursor, ClubColumns.COUNTRY_CODE, "getString(cursor, COUNTRY_CODE)");
        }
        else {
            throw null;
        }
        String currency;
        if (ClubColumns.Companion != null) {
            // Read as-is, whereas toClub replaces a null currency_sign with an empty string.
            currency = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.CURRENCY));
        }
        else {
            throw null;
        }
        String streetName;
        if (ClubColumns.Companion != null) {
            streetName = CommonUtilsKt.getStringColumn(cursor, ClubColumns.STREET_NAME, "getString(cursor, STREET_NAME)");
        }
        else {
            throw null;
        }
        String zipcode;
        if (ClubColumns.Companion != null) {
            zipcode = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.ZIPCODE));
        }
        else {
            throw null;
        }
        String city;
        if (ClubColumns.Companion != null) {
            city = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.CITY));
        }
        else {
            throw null;
        }
        String website;
        if (ClubColumns.Companion != null) {
            website = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.WEBSITE));
        }
        else {
            throw null;
        }
        String email;
        if (ClubColumns.Companion != null) {
            email = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.EMAIL));
        }
        else {
            throw null;
        }
        String phone;
        if (ClubColumns.Companion != null) {
            phone = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.PHONE));
        }
        else {
            throw null;
        }
        String gpsLocation;
        if (ClubColumns.Companion != null) {
            gpsLocation = CommonUtilsKt.getStringColumn(cursor, ClubColumns.LOCATION, "getString(cursor, LOCATION)");
        }
        else {
            throw null;
        }
        int accentColor;
        if (ClubColumns.Companion != null) {
            accentColor = cursor.getInt(cursor.getColumnIndexOrThrow(ClubColumns.ACCENT_COLOR));
        }
        else {
            throw null;
        }
        String formattedAddress;
        if (ClubColumns.Companion != null) {
            formattedAddress = CommonUtilsKt.getStringColumn(cursor, ClubColumns.FORMATTED_ADDRESS, "getString(cursor, FORMATTED_ADDRESS)");
        }
        else {
            throw null;
        }
        String lang;
        if (ClubColumns.Companion != null) {
            lang = CommonUtilsKt.getStringColumn(cursor, ClubColumns.LANG, "getString(cursor, LANG)");
        }
        else {
            throw null;
        }
        String clubInfoCoverImage;
        if (ClubColumns.Companion != null) {
            clubInfoCoverImage = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.CLUB_INFO_COVER_IMAGE));
        }
        else {
            throw null;
        }
        int portalGroupId;
        if (ClubColumns.Companion != null) {
            portalGroupId = cursor.getInt(cursor.getColumnIndexOrThrow(ClubColumns.PORTAL_GROUP_ID));
        }
        else {
            throw null;
        }
        String affiliateShopLink;
        if (ClubColumns.Companion != null) {
            affiliateShopLink = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.AFFILIATE_SHOP_LINK));
        }
        else {
            throw null;
        }
        boolean isNonFitness;
        if (ClubColumns.Companion != null) {
            // Boolean columns go through CursorUtils.getBoolean, because call stores booleans as
            // the integers 1 and 0.
            isNonFitness = CursorUtils.getBoolean(cursor, ClubColumns.IS_NONFITNESS);
        }
        else {
            throw null;
        }
        boolean isFreemiumCoaching;
        if (ClubColumns.Companion != null) {
            isFreemiumCoaching = CursorUtils.getBoolean(cursor, ClubColumns.IS_FREEMIUM_COACHING);
        }
        else {
            throw null;
        }

        // The argument order must stay in step with the constructor call in toClub, because both
        // build the Club positionally. Opening periods sit after the iOS app id, services after
        // the portal group id, and the plan comes last.
        return new Club(localId,
                        clubId,
                        urlId,
                        clubName,
                        facebookUrl,
                        proLink,
                        description,
                        logo,
                        printLogo,
                        domain,
                        background,
                        color,
                        gradientLight,
                        gradientDark,
                        clubInfoLink,
                        androidAppId,
                        iosAppId,
                        arrayList,
                        openingNotes,
                        countryCode,
                        currency,
                        streetName,
                        zipcode,
                        city,
                        website,
                        email,
                        phone,
                        gpsLocation,
                        accentColor,
                        formattedAddress,
                        lang,
                        clubInfoCoverImage,
                        portalGroupId,
                        clubServices,
                        affiliateShopLink,
                        isNonFitness,
                        isFreemiumCoaching,
                        coachPlan);
    }

    /**
     * Casts and delegates to toClub, so any JsonModel that is not a ClubV0JsonModel throws
     * ClassCastException.
     */
    @Override
    public Object mapJson(JsonModel jsonModel) {
        return toClub((ClubV0JsonModel) jsonModel);
    }

    /**
     * Builds a Club from the server model, then attaches the feature list and, when present, the
     * subscribed content. clubFeatureSettingMapper must be set before this is called, because every call
     * reaches it. subscribedContentMapper must be set whenever subscribed_content is non-null.
     */
    public Club toClub(ClubV0JsonModel jsonModel) {
        // The server id, jsonModel.id, is used three times: as the first constructor argument, as
        // the key of the feature CapacityList, and as the first id of every SubscribedContent
        // entry.
        Intrinsics.checkNotNullParameter(jsonModel, "jsonModel");
        // Joins latitude and longitude with a comma, so lat 52.1 and lng 4.3 give "52.1,4.3".
        // gps_location must be non-null, because it is dereferenced without a check.
        String gpsLocation = jsonModel.gps_location.lat + "," + jsonModel.gps_location.lng;
        Boolean is_nonfitness = jsonModel.is_nonfitness;
        // A missing flag in the JSON (a null Boolean) counts as false. Only an explicit true
        // enables it.
        boolean isNonFitness = false;
        if (is_nonfitness != null) {
            Intrinsics.checkNotNullExpressionValue(is_nonfitness, "it");
            isNonFitness = is_nonfitness;
        }
        Boolean is_freemium_coaching = jsonModel.is_freemium_coaching;
        boolean isFreemiumCoaching = false;
        if (is_freemium_coaching != null) {
            Intrinsics.checkNotNullExpressionValue(is_freemium_coaching, "it");
            isFreemiumCoaching = is_freemium_coaching;
        }
        CoachMembershipJsonModel coach_app_membership = jsonModel.coach_app_membership;
        SubscriptionPlan plan = null;
        // A plan is built only when the membership object exists, its type is non-empty and
        // max_clients is above zero. For example, type "basic" with max_clients 0 gives a null
        // plan, the same outcome mapCursor produces from the stored columns.
        if (coach_app_membership != null) {
            String type = coach_app_membership.type;
            // if the plan name is not null or empty
            if ((type != null && type.length() != 0) == true) {
                int max_clients = coach_app_membership.max_clients;
                if (max_clients > 0) { // and the number of max clients is positive
                    String typeName = coach_app_membership.type;
                    // The type field is read a second time here. The non-empty check above has
                    // already proven it non-null, so this assertion passes on that path.
                    Intrinsics.checkNotNull(typeName);
                    Intrinsics.checkNotNullExpressionValue(typeName, "it.type!!");
                    plan = new SubscriptionPlan(typeName, max_clients); // create the plan
                }
            }
        }

        long localId = jsonModel.id;
        Long superclub_id = jsonModel.superclub_id;
        String url_id = jsonModel.url_id;
        // Each required string is asserted non-null. A missing value fails the mapping with
        // Kotlin's null-check exception, whose message names the expression, such as
        // "jsonModel.url_id", instead of storing null in the Club.
        Intrinsics.checkNotNullExpressionValue(url_id, "jsonModel.url_id");
        String name = jsonModel.name;
        Intrinsics.checkNotNullExpressionValue(name, "jsonModel.name");
        String fb_page = jsonModel.fb_page;
        String pro_link = jsonModel.pro_link;
        String description = jsonModel.description;
        String logo = jsonModel.logo;
        String print_logo = jsonModel.print_logo;
        String domain = jsonModel.domain;
        Intrinsics.checkNotNullExpressionValue(domain, "jsonModel.domain");
        String background = jsonModel.background;
        // All four colours go through parseColor, so a missing or malformed hex string becomes the
        // fallback colour instead of failing the mapping.
        int color = parseColor(jsonModel.color);
        int gradientLight = parseColor(jsonModel.gradient_light);
        int gradientDark = parseColor(jsonModel.gradient_dark);
        String club_info_link = jsonModel.club_info_link;
        String android_application_id = jsonModel.android_application_id;
        Intrinsics.checkNotNullExpressionValue(android_application_id, "jsonModel.android_application_id");
        String ios_app_id = jsonModel.ios_app_id;
        Intrinsics.checkNotNullExpressionValue(ios_app_id, "jsonModel.ios_app_id");
        List<ClubOpeningPeriodJsonModel> opening_periods = jsonModel.opening_periods;
        String opening_notes = jsonModel.opening_notes;
        String country_code = jsonModel.country_code;
        Intrinsics.checkNotNullExpressionValue(country_code, "jsonModel.country_code");
        String currency_sign = jsonModel.currency_sign;
        // A missing currency sign is stored as an empty string, so the Club never receives null
        // for this field from the JSON path.
        if (currency_sign == null) {
            currency_sign = "";
        }
        String street_name = jsonModel.street_name;
        Intrinsics.checkNotNullExpressionValue(street_name, "jsonModel.street_name");
        String zipcode = jsonModel.zipcode;
        String city = jsonModel.city;
        String website = jsonModel.website;
        String email = jsonModel.email;
        String phone = jsonModel.phone;
        int accent_color = parseColor(jsonModel.accent_color);
        String formatted_address = jsonModel.formatted_address;
        Intrinsics.checkNotNullExpressionValue(formatted_address, "jsonModel.formatted_address");
        String lang = jsonModel.lang;
        Intrinsics.checkNotNullExpressionValue(lang, "jsonModel.lang");
        String club_info_cover_image = jsonModel.club_info_cover_image;
        int portal_group_id = jsonModel.portal_group_id;
        List<ClubServiceJsonModel> services = jsonModel.services;
        String affiliate_shop_link = jsonModel.affiliate_shop_link;

        // The constructor is positional, so its argument order must match the one in mapCursor and
        // the Club constructor exactly. Swapping two arguments of the same type would compile and
        // still mix up the fields.
        Club club = new Club(localId,
                             superclub_id,
                             url_id,
                             name,
                             fb_page,
                             pro_link,
                             description,
                             logo,
                             print_logo,
                             domain,
                             background,
                             color,
                             gradientLight,
                             gradientDark,
                             club_info_link,
                             android_application_id,
                             ios_app_id,
                             opening_periods,
                             opening_notes,
                             country_code,
                             currency_sign,
                             street_name,
                             zipcode,
                             city,
                             website,
                             email,
                             phone,
                             gpsLocation,
                             accent_color,
                             formatted_address,
                             lang,
                             club_info_cover_image,
                             portal_group_id,
                             services,
                             affiliate_shop_link,
                             isNonFitness,
                             isFreemiumCoaching,
                             plan);

        // This check runs after the Club has been constructed, so a null mapper aborts the call
        // and no Club is returned.
        if (clubFeatureSettingMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatureSettingMapper");
            throw null;
        }
        // CapacityList is an inner class of ClubFeatureSettingMapper, created on the mapper
        // instance and keyed by the club's server id. Each setting below is given the list's
        // capacity field as its second argument.
        ClubFeatureSettingMapper.CapacityList clubFeaturesMapped = clubFeatureSettingMapper.new CapacityList(jsonModel.id);
        // The features object must be non-null, because its fields are read on the next line
        // without a check.
        ClubFeatureJsonModel features = jsonModel.features;

        // Settings are appended in a fixed order, and that order becomes the order of
        // club.features. Twenty-nine come from flags and four from devices, so every Club mapped
        // here carries 33 settings.
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.QR_CODES, clubFeaturesMapped.capacity,
                features.enable_qrcodes));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.COMMUNITY, clubFeaturesMapped.capacity,
                features.enable_community));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.CHALLENGES, clubFeaturesMapped.capacity,
                features.enable_challenges));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.PROGRESS_TRACKER, clubFeaturesMapped.capacity,
                features.enable_progress_tracker));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.ACTIVITY_CALENDAR, clubFeaturesMapped.capacity,
                features.enable_activity_calendar));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.TRAINING, clubFeaturesMapped.capacity,
                features.enable_training));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.CLUB_PLANS, clubFeaturesMapped.capacity,
                features.enable_club_plans));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.PLATFORM_PLANS, clubFeaturesMapped.capacity,
                features.enable_platform_plans));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.PLAN_CREATION, clubFeaturesMapped.capacity,
                features.enable_plan_creation));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.CUSTOM_HOME_SCREEN, clubFeaturesMapped.capacity,
                features.enable_custom_homescreen));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.COACHES_COACH_ALL, clubFeaturesMapped.capacity,
                features.enable_coaches_coach_all));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.NUTRITION, clubFeaturesMapped.capacity,
                features.enable_nutrition));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.EXTRA_CALORIES, clubFeaturesMapped.capacity,
                features.enable_extra_calories));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.CLUB_FINDER, clubFeaturesMapped.capacity,
                features.enable_priderel));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.TOUCH_APP, clubFeaturesMapped.capacity,
                features.enable_touch_app));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.COACH_FINDER, clubFeaturesMapped.capacity,
                features.enable_coach_finder));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.QUESTIONNAIRES, clubFeaturesMapped.capacity,
                features.enable_questionnaires));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.VIEW_CREDITS, clubFeaturesMapped.capacity,
                features.clients_can_view_credits));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.ADMINISTRATION_MODULE, clubFeaturesMapped.capacity,
                features.enable_administration_module));
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.SCHEDULE, clubFeaturesMapped.capacity,
                features.enable_schedule));

        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.CUSTOM_GOALS, clubFeaturesMapped.capacity,
                features.enable_custom_goals));

        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.ACCOUNT_INFO, clubFeaturesMapped.capacity,
                features.feature_club_account_info));

        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.HABITS, clubFeaturesMapped.capacity,
                features.enable_habits));

        // Inverted logic because hiding it disables the feature
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.APP_INTAKE_PERSONAL_INFO, clubFeaturesMapped.capacity,
                !features.hide_app_intake_personal_info));

        // Unlike the personal-info setting above, the hide flag is passed through without
        // inversion, so HIDE_GENDER is true when the options are hidden.
        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.HIDE_GENDER, clubFeaturesMapped.capacity,
                features.hide_all_gender_options));

        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.FITNESS_ON_DEMAND, clubFeaturesMapped.capacity,
                features.enable_fitness_on_demand));

        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.FITNESS_ON_DEMAND_FOR_NON_PRO_USERS, clubFeaturesMapped.capacity,
                features.enable_fitness_on_demand_for_non_pro_users));

        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.MINDVIBE, clubFeaturesMapped.capacity,
                features.enable_mindvibe));

        clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.CLASS_SCHEDULE_DAY_VIEW, clubFeaturesMapped.capacity,
                features.enable_class_schedule_day_view));

        // default is disabled when backend doesnt send anything
        List<String> devices = jsonModel.enabled_devices;
        // Each device is matched with an exact, case-sensitive List.contains. For example,
        // ["neo_health_go"] enables only NEO_HEALTH_GO, and an empty list disables all four, just
        // as a null list does.
        if (devices != null) {
            clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.NEO_HEALTH_ONYX, clubFeaturesMapped.capacity,
                    devices.contains("neo_health_onyx")));
            clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.NEO_HEALTH_ONE, clubFeaturesMapped.capacity,
                    devices.contains("neo_health_one")));
            clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.NEO_HEALTH_GO, clubFeaturesMapped.capacity,
                    devices.contains("neo_health_go")));
            clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.NEO_HEALTH_PULSE, clubFeaturesMapped.capacity,
                    devices.contains("neo_health_pulse")));
        }
        else {
            // Both branches add the same four features in the same order, so the feature list has
            // the same length and layout whether or not devices were sent.
            clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.NEO_HEALTH_ONYX, clubFeaturesMapped.capacity,
                    false));
            clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.NEO_HEALTH_ONE, clubFeaturesMapped.capacity,
                    false));
            clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.NEO_HEALTH_GO, clubFeaturesMapped.capacity,
                    false));
            clubFeaturesMapped.add(new ClubFeatureSetting(ClubFeature.NEO_HEALTH_PULSE, clubFeaturesMapped.capacity,
                    false));
        }

        // The features are attached after construction instead of being passed to the constructor.
        club.features = clubFeaturesMapped;

        List<ClubSubscribedContentJsonModel> subscribedContentJsonModels = jsonModel.subscribed_content;
        // When subscribed_content is absent, club.facilities is left as the Club default.
        if (subscribedContentJsonModels != null) {
            if (subscribedContentMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscribedContentMapper");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(subscribedContentJsonModels, "it");
            // Each entry pairs the outer club's server id with the club id carried on its own
            // content model, which can differ from the outer id.
            long clubId = jsonModel.id;
            // one entry per content type of every subscribed content model
            ArrayList subscribedContent = CommonUtilsKt.createEmptyArrayList(subscribedContentJsonModels, "jsonModels");
            for (ClubSubscribedContentJsonModel model : subscribedContentJsonModels) {
                // The list is flattened to one entry per content type. Two models with two and one
                // content types give three entries, and a model with no content types contributes
                // none. getContent_types must not return null.
                for (String contentType : model.getContent_types()) {
                    subscribedContent.add(new SubscribedContent(clubId, model.getClub_id(), contentType));
                }
            }
            club.facilities = subscribedContent;
        }
        return club;
    }

    /**
     * Turns a hex colour string into an Android colour int, with or without a leading "#". Any
     * failure returns the fallback instead of throwing.
     */
    public final int parseColor(String hex) {
        try {
            String colorCode = hex;
            // A null hex makes this assertion throw, and the catch below turns that into the
            // fallback colour.
            Intrinsics.checkNotNull(colorCode);
            // A three-character code is appended to itself rather than expanded digit by digit:
            // "f0a" becomes "f0af0a", and then "#f0af0a" after the prefix is added. A code that
            // already starts with "#", such as "#abc", has length 4 and is not doubled, so
            // Color.parseColor rejects it.
            if (colorCode.length() == 3) {
                colorCode = colorCode + hex;
            }
            // convert hex to color and throw if the string isn't valid
            return Color.parseColor(!StringsKt.startsWith(colorCode, "#", false) ? "#" + colorCode : colorCode);
        } catch (Exception e) {
            // Every failure, including null, "" (which becomes "#") or non-hex text, returns
            // -16777216, which is 0xFF000000, the value of Color.BLACK.
            return -16777216;
        }
    }

    /**
     * The club table row for a downloaded club (ClubInsertOperation). Each field goes to the column
     * that mapCursor reads back into the same constructor position; the opening periods and
     * services are stored as JSON, the subscription plan as its type name and client limit.
     */
    public ContentValues call(Club club) {
        ContentValues values = new ContentValues();
        // The row's local id is the server id ("the server id becomes the local id", toClub), as
        // mapCursor reads the club id back from it; club_id keeps it too for the id lookups.
        values.put(ClubColumns.LOCAL_ID, club.clubId);
        values.put(ClubColumns.CLUB_ID, club.clubId);
        // PARENT_CLUB_ID is written here, but mapCursor does not read this column back.
        values.put(ClubColumns.PARENT_CLUB_ID, club.localId);
        values.put(ClubColumns.URL_ID, club.urlId);
        values.put(ClubColumns.NAME, club.clubName);
        values.put(ClubColumns.FACEBOOK_URL, club.email);
        values.put(ClubColumns.PRO_LINK, club.phone);
        values.put(ClubColumns.DESCRIPTION, club.website);
        values.put(ClubColumns.LOGO, club.facebookUrl);
        values.put(ClubColumns.PRINT_LOGO, club.logoUrl);
        values.put(ClubColumns.DOMAIN, club.domain);
        values.put(ClubColumns.BACKGROUND, club.timezone);
        values.put(ClubColumns.COLOR, club.memberCount);
        values.put(ClubColumns.GRADIENT_LIGHT, club.clubType);
        values.put(ClubColumns.GRADIENT_DARK, club.status);
        values.put(ClubColumns.CLUB_INFO_LINK, club.currency);
        values.put(ClubColumns.ANDROID_APP_ID, club.androidAppId);
        values.put(ClubColumns.IOS_APP_ID, club.iosAppId);
        values.put(ClubColumns.OPENING_NOTES, club.description);
        values.put(ClubColumns.COUNTRY_CODE, club.countryCode);
        values.put(ClubColumns.CURRENCY, club.city);
        values.put(ClubColumns.STREET_NAME, club.streetName);
        values.put(ClubColumns.ZIPCODE, club.postalCode);
        values.put(ClubColumns.CITY, club.region);
        values.put(ClubColumns.WEBSITE, club.houseNumber);
        values.put(ClubColumns.EMAIL, club.district);
        values.put(ClubColumns.PHONE, club.placeName);
        values.put(ClubColumns.LOCATION, club.gpsLocation);
        values.put(ClubColumns.ACCENT_COLOR, club.sortOrder);
        values.put(ClubColumns.FORMATTED_ADDRESS, club.formattedAddress);
        values.put(ClubColumns.LANG, club.language);
        values.put(ClubColumns.CLUB_INFO_COVER_IMAGE, club.timeZoneId);
        values.put(ClubColumns.PORTAL_GROUP_ID, club.capacity);
        values.put(ClubColumns.AFFILIATE_SHOP_LINK, club.referralCode);
        // Booleans are stored as the integers 1 and 0, which the CursorUtils.getBoolean reads in
        // mapCursor consume.
        values.put(ClubColumns.IS_NONFITNESS, club.isPublic ? 1 : 0);
        values.put(ClubColumns.IS_FREEMIUM_COACHING, club.isFreemium ? 1 : 0);
        // When there is no plan, neither plan column is put, so the row keeps the table's values
        // for both. mapCursor then builds a plan only if it finds a non-empty name and a limit
        // above zero.
        if (club.subscriptionPlan != null) {
            values.put(ClubColumns.TYPE_NAME, club.subscriptionPlan.typeName);
            values.put(ClubColumns.CLIENT_LIMIT, club.subscriptionPlan.clientLimit);
        }
        // Both JSON columns are serialized in one try block. If the first call throws, the
        // services column is not written either.
        try {
            values.put(ClubColumns.OPENING_PERIODS, LoganSquare.serialize(club.openingPeriods, ClubOpeningPeriodJsonModel.class));
            values.put(ClubColumns.SERVICES, LoganSquare.serialize(club.services, ClubServiceJsonModel.class));
        } catch (IOException e) {
            // A serialization failure is logged and the partly filled values are still returned,
            // so the row is written without one or both JSON columns. mapCursor reads an empty
            // column back as an empty list.
            CursorUtils.logException(e);
        }
        return values;
    }
}
