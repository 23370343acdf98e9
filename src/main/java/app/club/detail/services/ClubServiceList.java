/*
 * Wraps the list of services a club offers, requiring a non-null list and storing the reference
 * without copying it.
 */
package app.club.detail.services;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClubServiceList implements Serializable {
    public final List<ClubServiceItem> services;

    public ClubServiceList(List<ClubServiceItem> list) {
        Intrinsics.checkNotNullParameter(list, "services");
        this.services = list;
    }
}
