/*
 * Holds one club's profile as passed to its constructor: contact details, address, app ids,
 * opening periods, services and subscription plan. Most fields are final and set once, while
 * localId, features, featureSettings, facilities and memberSetting stay assignable so they can be
 * filled in after construction. The constructor replaces null opening-period and service lists
 * with empty ones, and getCoordinates turns the gpsLocation text into a latitude/longitude pair.
 */
package app.club.mapper;

import android.text.TextUtils;

import club.velverex.feature.ClubFeatureSetting;
import club.velverex.home.CustomHomeScreenSettings;
import content.subscribed.SubscribedContent;
import kotlin.text.StringsKt;
import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Club {
    public final long clubId;
    /**
     * Not final, so it may be assigned after construction, unlike clubId.
     */
    public Long localId;
    @NotNull
    public final String urlId;

    @NotNull
    public final String clubName;
    @Nullable
    public final String email;
    @Nullable
    public final String phone;
    @Nullable
    public final String website;
    @Nullable
    public final String facebookUrl;
    @Nullable
    public final String logoUrl;
    @NotNull
    public final String domain;
    @Nullable
    public final String timezone;
    public final int memberCount;
    public final int clubType;
    public final int status;
    @Nullable
    public final String currency;
    @NotNull
    public final String androidAppId;
    @NotNull
    public final String iosAppId;
    @Nullable
    public final String description;
    @NotNull
    public final String countryCode;
    @Nullable
    public final String city;
    @NotNull
    public final String streetName;
    @Nullable
    public final String postalCode;
    @Nullable
    public final String region;
    @Nullable
    public final String houseNumber;
    @Nullable
    public final String district;
    @Nullable
    public final String placeName;
    @NotNull
    public final String gpsLocation;
    public final int sortOrder;
    @NotNull
    public final String formattedAddress;
    @NotNull
    public final String language;
    @Nullable
    public final String timeZoneId;
    public final int capacity;
    @NotNull
    public final List<ClubOpeningPeriodJsonModel> openingPeriods;
    @NotNull
    public final List<ClubServiceJsonModel> services;
    @Nullable
    public final String referralCode;
    public final boolean isPublic;
    public final boolean isFreemium;
    /**
     * May be null; SubscriptionPlan.getTier shows how its type name maps to a tier.
     */
    @Nullable
    public final SubscriptionPlan subscriptionPlan;
    /**
     * Starts as an empty mutable list; callers may add to it or replace it.
     */
    public List<? extends ClubFeatureSetting> features = new ArrayList<>();
    public CustomHomeScreenSettings featureSettings;
    /**
     * Defaults to Kotlin's shared EmptyList, which rejects add or remove with
     * UnsupportedOperationException, so assign a new list instead of mutating it.
     */
    @NotNull
    public List<SubscribedContent> facilities = EmptyList.INSTANCE;
    /** The user's membership of this club, as ClubLoader loads it (null when not a member). */
    public app.member.identifier.ClubSetting memberSetting;

    /**
     * The name parameter fills clubName and lang fills language. Passed list arguments are stored
     * as given, not copied, so later changes by the caller show through; a null list is swapped
     * for a fresh empty ArrayList.
     */
    public Club(long clubId, Long localId, @NotNull String urlId, @NotNull String name, @Nullable String email,
                @Nullable String phone, @Nullable String website, @Nullable String facebookUrl,
                @Nullable String logoUrl, @NotNull String domain, @Nullable String timezone, int memberCount,
                int clubType, int status, @Nullable String currency, @NotNull String androidAppId,
                @NotNull String iosAppId, List<? extends ClubOpeningPeriodJsonModel> opening_periods,
                @Nullable String description, @NotNull String countryCode, @Nullable String city,
                @NotNull String streetName, @Nullable String postalCode, @Nullable String region,
                @Nullable String houseNumber, @Nullable String district, @Nullable String placeName,
                @NotNull String gpsLocation, int sortOrder, @NotNull String formattedAddress,
                @NotNull String lang, @Nullable String timeZoneId, int capacity,
                @Nullable List<? extends ClubServiceJsonModel> services, @Nullable String referralCode, boolean isPublic, boolean isFreemium,
                @Nullable SubscriptionPlan subscriptionPlan) {
        this.clubId = clubId;
        this.urlId = urlId;
        this.clubName = name;
        this.email = email;
        this.phone = phone;
        this.website = website;
        this.facebookUrl = facebookUrl;
        this.logoUrl = logoUrl;
        this.domain = domain;
        this.timezone = timezone;
        this.memberCount = memberCount;
        this.clubType = clubType;
        this.status = status;
        this.currency = currency;
        this.androidAppId = androidAppId;
        this.iosAppId = iosAppId;
        this.description = description;
        this.countryCode = countryCode;
        this.city = city;
        this.streetName = streetName;
        this.postalCode = postalCode;
        this.region = region;
        this.houseNumber = houseNumber;
        this.district = district;
        this.placeName = placeName;
        this.gpsLocation = gpsLocation;
        this.sortOrder = sortOrder;
        this.formattedAddress = formattedAddress;
        this.language = lang;
        this.timeZoneId = timeZoneId;
        this.capacity = capacity;
        this.referralCode = referralCode;
        this.isPublic = isPublic;
        this.isFreemium = isFreemium;
        this.subscriptionPlan = subscriptionPlan;
        this.localId = localId;
        // The unchecked cast keeps the caller's list object; its elements are read as opening
        // period models.
        this.openingPeriods = (opening_periods == null) ? new ArrayList<>() : (List<ClubOpeningPeriodJsonModel>) opening_periods;
        this.services = (services == null) ? new ArrayList<>() : (List<ClubServiceJsonModel>) services;
    }

    /**
     * Splits gpsLocation on commas and parses the first two parts as latitude and longitude, for
     * example "52.37,4.89" gives (52.37, 4.89), and extra parts are ignored. Any failure, such as
     * "52.37" with no second part or a non-numeric part, is caught and yields null.
     */
    @Nullable
    public final kotlin.Pair<Double, Double> getCoordinates() {
        try {
            // Double.parseDouble trims surrounding whitespace, so "52.37, 4.89" also parses.
            double latitude = Double.parseDouble(StringsKt.split(this.gpsLocation, new String[]{","}, false, 0).get(0));
            // The string is split a second time here rather than reusing the first split's result.
            double longitude = Double.parseDouble(StringsKt.split(this.gpsLocation, new String[]{","}, false, 0).get(1));
            return new kotlin.Pair<>(Double.valueOf(latitude), Double.valueOf(longitude));
        } catch (Exception unused) {
            // Parsing of coordinates failed
        }
        return null;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give false; a blank string such as " "
     * counts as a logo URL.
     */
    public final boolean hasLogoUrl() {
        return !TextUtils.isEmpty(this.logoUrl);
    }
}
