/*
 * Describes the detail screen of one club: its id, a required contact card, and optional opening
 * hours, location and services. It also carries a mutable visible flag that starts true. Equality,
 * hashing and the text form use only the id and the four parts.
 */
package app.club.detail;

import java.io.Serializable;

import app.club.detail.contact.ContactCardData;
import app.club.detail.hours.ClubOpeningHours;
import app.club.detail.map.ClubLocation;
import app.club.detail.services.ClubServiceList;
import app.common.util.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains all required information to describe the details of a specific club
 */
public final class ClubDetailItem implements Serializable {

    public final long clubId;
    public final ContactCardData contact;
    /**
     * Can be null, as can location and services. The constructor checks only contact against null.
     */
    public final ClubOpeningHours openingHours;
    public final ClubLocation location;
    public final ClubServiceList services;
    /**
     * Left out of equals, hashCode and toString, so two items that differ only in visibility
     * compare equal.
     */
    public boolean visible;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ClubDetailItem) {
                ClubDetailItem that = (ClubDetailItem) other;
                // The id is compared by value and each part with null-tolerant equality, so two
                // null parts count as equal.
                if (this.clubId == that.clubId && Intrinsics.areEqual(this.contact, that.contact) && Intrinsics.areEqual(this.openingHours, that.openingHours) && Intrinsics.areEqual(this.location, that.location) && Intrinsics.areEqual(this.services, that.services)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with the usual multiplier of 31 and 0 for a null part.
        // For example, with every part null the result is Long.hashCode(clubId) * 31^4.
        int result = Long.hashCode(clubId);
        result = result * 31;
        ContactCardData contactCardData = this.contact;
        result += (contactCardData != null ? contactCardData.hashCode() : 0);

        result = result * 31;
        ClubOpeningHours openingHours = this.openingHours;
        result += (openingHours != null ? openingHours.hashCode() : 0);

        result = result * 31;
        ClubLocation location = this.location;
        result += (location != null ? location.hashCode() : 0);

        result = result * 31;
        ClubServiceList services = this.services;
        result += (services != null ? services.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonUtilsKt.newBuilderWithString("ClubDetailItem(clubId=").append(clubId);
        builder.append(", contact=").append(contact);
        builder.append(", openingHours=").append(openingHours);
        builder.append(", location=").append(location);
        builder.append(", services=").append(services);
        builder.append(")");
        return builder.toString();
    }

    public ClubDetailItem(long clubId, ContactCardData contact, ClubOpeningHours openingHours, ClubLocation location, ClubServiceList services) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        this.clubId = clubId;
        this.contact = contact;
        this.openingHours = openingHours;
        this.location = location;
        this.services = services;
        // A new item is visible until a caller clears the flag.
        this.visible = true;
    }
}
