/*
 * Stores one member's credit for a single club service: club and member ids, service type and
 * name, a credit count and an unlimited flag. The constructor rejects null serviceType or
 * serviceName. equals, hashCode and toString cover all six fields.
 */
package club.milalin;

import java.io.Serializable;

import app.common.util.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ClubMilaLin implements Serializable {
    public final long clubId;
    public final long memberId;
    public final String serviceType;
    public final String serviceName;
    /**
     * Stored independently of creditUnlimited; the class does not ignore the amount when credit is
     * unlimited.
     */
    public final int creditAmount;
    public final boolean creditUnlimited;

    public ClubMilaLin(long clubId, long memberId, String serviceType, String serviceName,
            int creditAmount, boolean creditUnlimited) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        this.clubId = clubId;
        this.memberId = memberId;
        this.serviceType = serviceType;
        this.serviceName = serviceName;
        this.creditAmount = creditAmount;
        this.creditUnlimited = creditUnlimited;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Every field must match; two records that differ only in creditUnlimited are not
            // equal.
            if (!(obj instanceof ClubMilaLin) || this.clubId != ((ClubMilaLin) obj).clubId || this.memberId != ((ClubMilaLin) obj).memberId || !Intrinsics.areEqual(this.serviceType, ((ClubMilaLin) obj).serviceType) || !Intrinsics.areEqual(this.serviceName, ((ClubMilaLin) obj).serviceName) || this.creditAmount != ((ClubMilaLin) obj).creditAmount || this.creditUnlimited != ((ClubMilaLin) obj).creditUnlimited) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Boxing and then calling hashCode gives the same result as Long.hashCode and
        // Integer.hashCode. The fields are chained with a multiplier of 31.
        int hashCode = (((((((Long.valueOf(this.clubId).hashCode() * 31) + Long.valueOf(this.memberId).hashCode()) * 31) + (this.serviceType != null ? this.serviceType.hashCode() : 0)) * 31) + (this.serviceName != null ? this.serviceName.hashCode() : 0)) * 31) + Integer.valueOf(this.creditAmount).hashCode();
        // The boolean adds 1 or 0, not the 1231 or 1237 that Boolean.hashCode would give.
        return (31 * hashCode) + (this.creditUnlimited ? 1 : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = CommonUtilsKt.stringBuilderOf("ClubMilaLin(clubId=");
        builder.append(this.clubId);
        builder.append(", memberId=");
        builder.append(this.memberId);
        builder.append(", serviceType=");
        builder.append(this.serviceType);
        builder.append(", serviceName=");
        builder.append(this.serviceName);
        builder.append(", creditAmount=");
        builder.append(this.creditAmount);
        builder.append(", creditUnlimited=");
        return CommonUtilsKt.appendBooleanString(builder, this.creditUnlimited, ")");
    }
}
