/*
 * Records that one club is subscribed to content of a given type from another club. contentType is
 * kept as a plain string and is not checked against any enum. equals and hashCode use all three
 * fields.
 */
package content.subscribed;

import app.common.util.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribedContent {
    public final long clubId;
    public final long contentClubId;
    public final String contentType;

    public SubscribedContent(long clubId, long contentClubId, String contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.clubId = clubId;
        this.contentClubId = contentClubId;
        this.contentType = contentType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SubscribedContent) || this.clubId != ((SubscribedContent) obj).clubId || this.contentClubId != ((SubscribedContent) obj).contentClubId || !Intrinsics.areEqual(this.contentType, ((SubscribedContent) obj).contentType)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The two ids are combined by the 31-multiplier scheme, then the type is added, with a
        // null type adding 0.
        int hashCode = (Long.valueOf(this.clubId).hashCode() * 31) + Long.valueOf(this.contentClubId).hashCode();
        String contentType = this.contentType;
        return (hashCode * 31) + (contentType != null ? contentType.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = CommonUtilsKt.stringBuilderOf("SubscribedContent(clubId=");
        builder.append(this.clubId);
        // The value is printed under the label contentClubClubId, so any code reading this output
        // must use that label.
        builder.append(", contentClubClubId=");
        builder.append(this.contentClubId);
        builder.append(", contentType=");
        return CommonUtilsKt.appendStringAndBuild(builder, this.contentType, ")");
    }
}
