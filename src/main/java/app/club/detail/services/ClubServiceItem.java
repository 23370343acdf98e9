/*
 * Holds one club service's name; an icon URL must be passed and be non-null but is not stored.
 */
package app.club.detail.services;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ClubServiceItem implements Serializable {
    public final String serviceName;

    public ClubServiceItem(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "iconUrl");
        Intrinsics.checkNotNullParameter(str2, "serviceName");
        this.serviceName = str2;
    }
}
