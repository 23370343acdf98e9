/*
 * Carries a club's name, address and coordinates, with latitude first and longitude second in the
 * pair, as ClubMapPresenter reads them; all three must be non-null at construction.
 */
package app.club.detail.map;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ClubLocation implements Serializable {
    public final String clubAddress;
    public final String clubName;
    public final Pair<Double, Double> latLngPair;

    public ClubLocation(String str, String str2, Pair<Double, Double> pair) {
        Intrinsics.checkNotNullParameter(str, "clubName");
        Intrinsics.checkNotNullParameter(str2, "clubAddress");
        Intrinsics.checkNotNullParameter(pair, "latLngPair");
        this.clubName = str;
        this.clubAddress = str2;
        this.latLngPair = pair;
    }
}
