/*
 * Builds a ClubDetailItem for the club detail screen, either from an API ClubV1JsonModel or from a
 * stored Club. Both paths assemble the same parts in the same order. First comes a contact card
 * with a thumbnail logo URL, an avatar colour and a flag set when schedules are enabled and the
 * user's club id matches. Then come opening hours, a map location and service icons. The public
 * collaborator fields must be set before either method runs: toDetailItem reports a missing one
 * with the Kotlin uninitialized-property exception, while mapToClubDetailItem dereferences them
 * directly.
 */
package app.club.detail;

import android.graphics.Color;

import kotlin.collections.CollectionsKt;
import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel;
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel;

import app.account.data.CursorUtils;
import app.club.detail.contact.ContactCardData;
import app.club.detail.hours.ClubOpeningHours;
import app.club.detail.map.ClubLocation;
import app.club.detail.services.ClubServiceItem;
import app.club.detail.services.ClubServiceList;
import app.club.mapper.ClubFeatureFlags;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ThumbnailLoader;
import app.common.util.CommonUtilsKt;
import app.userprofile.UserProfileManager;
import app.measure.quantity.ProfileMapper;
import app.schedule.timeslot.TimeSlot;
import app.server.config.ServerUrls;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClubDetailMapper {

    /**
     * Its isScheduleEnabled decides whether the contact card's same-club flag can be true.
     */
    public ClubFeatureFlags clubFeatures;

    /**
     * Supplies the user's club id, which is compared with the id of the mapped club.
     */
    public UserProfileManager userDetails;

    /**
     * Turns a logo source into a thumbnail URL at CLUB_IMAGE_300_120 quality.
     */
    public ThumbnailLoader imageLoader;

    /**
     * Its static hostname is the prefix of every service icon URL.
     */
    public ServerUrls platformUrl;

    public ProfileMapper profileMapper;

    /**
     * The contact card is always built. Opening hours, location and services become null when the
     * JSON lacks them. A null period start or end, or a null service text, fails the Kotlin null
     * check and aborts the whole mapping.
     */
    public final ClubDetailItem toDetailItem(ClubV1JsonModel club) {
        Intrinsics.checkNotNullParameter(club, "club");
        String logoSource = club.logo;
        String print_logo = club.print_logo;
        boolean printLogoEmpty = false;
        // A non-empty print logo wins over the plain logo. For example, print_logo "" with logo
        // "a.png" gives a thumbnail of "a.png". With both null no URL is built and imageLoader is
        // not read.
        if (print_logo == null || print_logo.length() == 0) {
            printLogoEmpty = true;
        }
        if (!printLogoEmpty) {
            logoSource = club.print_logo;
        }
        String logoUrl = null;
        if (logoSource != null) {
            ThumbnailLoader imageLoader = this.imageLoader;
            if (imageLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                throw null;
            }

            logoUrl = imageLoader.buildThumbnailUrl(logoSource, ImageQuality.CLUB_IMAGE_300_120);
        }

        Integer avatarColor;
        try {
            // gradient_light is stored without its '#', so "ff8800" becomes "#ff8800". A value
            // Color.parseColor rejects, including a null one that yields "#null", is logged as a
            // breadcrumb plus the exception and leaves the avatar colour null.
            StringBuilder colorBuilder = new StringBuilder();
            colorBuilder.append('#').append(club.gradient_light);
            avatarColor = Color.parseColor(colorBuilder.toString());
        } catch (Exception exception) {
            StringBuilder builder = CommonUtilsKt.newBuilderWithString("Color : ");
            builder.append(club.gradient_light);
            String breadcrumb = builder.toString();
            CursorUtils.logBreadcrumb(breadcrumb);
            CursorUtils.logException((Throwable)exception);
            avatarColor = null;
        }

        ClubFeatureFlags featureFlags = this.clubFeatures;
        if (featureFlags == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
            throw null;
        }

        boolean isInheritClub = false;

        // With schedules disabled the flag stays false and userDetails is never read.
        if (featureFlags.isScheduleEnabled()) {
            UserProfileManager user = this.userDetails;
            if (user == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            }
            int sameClub = user.getClubId() == club.club_id ? 1 : 0;
            isInheritClub = (sameClub != 0);
        }
        ContactCardData contactCard = new ContactCardData(club.club_id, club.name, logoUrl, avatarColor, club.email, club.website, club.phone, club.fb_page, isInheritClub);
        List<TimeSlot> timeslots = null;

        Collection opening_periods1 = club.opening_periods;
        // Opening hours exist only for a non-empty period list. Each period becomes a TimeSlot of
        // day, start and end, kept in list order.
        boolean isEmpty = (opening_periods1 == null || opening_periods1.isEmpty());
        if (!isEmpty) {
            Iterable<ClubOpeningPeriodJsonModel> periods = club.opening_periods;
            Intrinsics.checkNotNullExpressionValue(periods, "club.opening_periods!!");
            // Kotlin's collectionSizeOrDefault returns the collection's size and falls back to 10
            // only for an iterable that is not a Collection.
            int capacity = CollectionsKt.collectionSizeOrDefault(periods, 10);
            Collection list = new ArrayList(capacity);
            for (ClubOpeningPeriodJsonModel period : periods) {
                int day = period.day;
                String start = period.start;
                Intrinsics.checkNotNullExpressionValue(start, "it.start");
                String end = period.end;
                Intrinsics.checkNotNullExpressionValue(end, "it.end");
                TimeSlot timeSlot = new TimeSlot(day, start, end);
                list.add(timeSlot);
            }
            timeslots = CollectionsKt.toMutableList(list);
        }
        ClubOpeningHours openingHours = null;
        // Opening notes are attached only when periods exist, so notes alone produce no opening
        // hours.
        if (timeslots != null) {
            String openingNotes = club.opening_notes;
            openingHours = new ClubOpeningHours(timeslots, openingNotes);
        }
        ClubLocation location = null;

        // A missing gps_location, an unparsable lat or lng such as "", or a null name or formatted
        // address leaves location null, while the rest of the item is still built.
        try {
            double lat = (double) Double.parseDouble(club.gps_location.lat);
            double lng = (double) Double.parseDouble(club.gps_location.lng);
            String clubName = club.name;
            Intrinsics.checkNotNullExpressionValue(clubName, "club.name");
            String formattedAddress = club.formatted_address;
            Intrinsics.checkNotNullExpressionValue(formattedAddress, "club.formatted_address");
            kotlin.Pair locationPair = new kotlin.Pair((Double) Double.valueOf(lat), (Double) Double.valueOf(lng));
            location = new ClubLocation(clubName, formattedAddress, locationPair);
        } catch (Exception t) {
            // a club without a parsable position or address has no location
        }

        ClubServiceList clubServiceList = null;

        Collection services = club.services;
        isEmpty = (services == null || services.isEmpty());
        // Icon URLs are the static host plus "/images/club_services/" plus each icon. For example,
        // icon "wifi.png" gives "<host>/images/club_services/wifi.png". The services keep their
        // list order.
        if (!isEmpty) {
            StringBuilder iconBase = new StringBuilder();
            ServerUrls platformUrl = this.platformUrl;
            if (platformUrl == null) {
                Intrinsics.throwUninitializedPropertyAccessException("platformUrl");
                throw null;
            }
            iconBase.append(platformUrl.getStaticHostname()).append("/images/club_services/");
            String iconBaseUrl = iconBase.toString();
            Iterable<ClubServiceJsonModel> serviceModels = club.services;
            Intrinsics.checkNotNullExpressionValue(serviceModels, "club.services!!");
            int capacity = CollectionsKt.collectionSizeOrDefault(serviceModels, 10);
            Collection serviceItems = new ArrayList(capacity);
            for (ClubServiceJsonModel serviceModel : serviceModels) {
                StringBuilder iconBuilder = CommonUtilsKt.newBuilderWithString(iconBaseUrl);
                iconBuilder.append(serviceModel.icon);
                String iconUrl = iconBuilder.toString();
                String name = serviceModel.text;
                Intrinsics.checkNotNullExpressionValue(name, "service.text");
                ClubServiceItem serviceEntry = new ClubServiceItem(iconUrl, name);
                serviceItems.add(serviceEntry);
            }
            clubServiceList = new ClubServiceList((List)serviceItems);
        }
        long clubId = club.club_id;
        ClubDetailItem detailItem = new ClubDetailItem(clubId, contactCard, openingHours, location, clubServiceList);
        return detailItem;
    }

    /**
     * The detail of a stored club (ClubLoader's Club), built like toDetailItem: its logo, contact
     * data, opening hours, position and services. ClubMapper fills Club's constructor by position,
     * so several fields hold another value than their name says: logoUrl is the print logo,
     * facebookUrl the logo, clubType the light gradient colour, email the facebook page, district the
     * e-mail address, houseNumber the website, placeName the phone number and description the
     * opening notes.
     */
    public final ClubDetailItem mapToClubDetailItem(app.club.mapper.Club club) {
        // Same precedence as toDetailItem: a non-empty print logo first, otherwise the plain logo.
        String logoSource = (club.logoUrl != null && club.logoUrl.length() > 0) ? club.logoUrl : club.facebookUrl;
        String logoUrl = logoSource != null ? imageLoader.buildThumbnailUrl(logoSource, ImageQuality.CLUB_IMAGE_300_120) : null;
        // The && skips userDetails when schedules are disabled. Here a missing collaborator throws
        // a plain NullPointerException instead of the Kotlin property exception.
        boolean isInheritClub = clubFeatures.isScheduleEnabled() && userDetails.getClubId() == club.clubId;
        // The arguments follow ContactCardData's parameter order as used in toDetailItem, so the
        // avatar colour is passed as stored, without any parsing.
        ContactCardData contactCard = new ContactCardData(club.clubId, club.clubName, logoUrl, club.clubType, club.district, club.houseNumber, club.placeName, club.email, isInheritClub);
        ClubOpeningHours openingHours = null;
        // Unlike toDetailItem, the period values go into each TimeSlot without a null check.
        if (club.openingPeriods != null && !club.openingPeriods.isEmpty()) {
            List<TimeSlot> timeslots = new ArrayList<>();
            for (ClubOpeningPeriodJsonModel period : club.openingPeriods) {
                timeslots.add(new TimeSlot(period.day, period.start, period.end));
            }
            openingHours = new ClubOpeningHours(timeslots, club.description);
        }
        ClubLocation location = null;
        try {
            // gpsLocation holds "lat,lng", so "52.37,4.89" gives the pair (52.37, 4.89). A null
            // string, a value with no comma (index 1 out of range) or a non-number leaves location
            // null. Any parts after the second are ignored.
            String[] latLng = club.gpsLocation.split(",");
            location = new ClubLocation(club.clubName, club.formattedAddress,
                    new kotlin.Pair<>(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
        } catch (Exception t) {
            // a club without a parsable position has no location
        }
        ClubServiceList clubServiceList = null;
        if (club.services != null && !club.services.isEmpty()) {
            // Same icon URL scheme as toDetailItem, but service text is passed without a null
            // check.
            String iconBaseUrl = platformUrl.getStaticHostname() + "/images/club_services/";
            List<ClubServiceItem> serviceItems = new ArrayList<>();
            for (ClubServiceJsonModel serviceModel : club.services) {
                serviceItems.add(new ClubServiceItem(iconBaseUrl + serviceModel.icon, serviceModel.text));
            }
            clubServiceList = new ClubServiceList(serviceItems);
        }
        return new ClubDetailItem(club.clubId, contactCard, openingHours, location, clubServiceList);
    }
}
