/*
 * Builds the JSON body for adding credit to a club member. The constructor puts the member id,
 * service type, amount, notes, a random client id and an optional expiry date into this object,
 * and ClubMilaLinPostRequest sends it as-is. The member id is also kept as a field so that request
 * can add it to its URL.
 */
package app.club.credit.body;

import app.core.common.data.api.SafeJsonObject;
import app.units2.DateFormatter;
import app.units.Timestamp;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

import kotlin.text.StringsKt;
import o1.v.c.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ClubMilaLinBody extends SafeJsonObject {

    public final long memberId;

    public ClubMilaLinBody(long memberId, @NotNull String serviceType, int creditAmount, String notes, Timestamp validUntil) {
        try {
            this.memberId = memberId;

            put("member_id", memberId);
            put("service_type", serviceType);
            put("credit_amount", creditAmount);

            // Blank notes such as "   " are sent as an empty string instead of whitespace.
            if (StringsKt.isBlank(notes)) {
                put("notes", "");
            } else {
                put("notes", notes);
            }
            // Each body gets a new random UUID, so two bodies built from the same arguments still
            // differ in client_id.
            put("client_id", UUID.randomUUID().toString());

            Timestamp validUntilTimestamp = validUntil;

            if (validUntilTimestamp != null) {
                DateFormatter.DatePattern datePattern = DateFormatter.DatePattern._1970_01_01_HYPHENATED;

                Intrinsics.e(datePattern, "dateFormat");
                Intrinsics.e(validUntilTimestamp, "timestamp");
                // Locale.ENGLISH keeps the text independent of device language. The default time
                // zone still applies, so one millis value can format to different dates in
                // different zones.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern.getFormat(), Locale.ENGLISH);
                String validUntilDate = simpleDateFormat.format(validUntilTimestamp.getMillis());
                Intrinsics.d(validUntilDate, "SimpleDateFormat(dateFor\u2026.format(timestamp.millis)");

                put("valid_until", validUntilDate);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
