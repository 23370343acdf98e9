/*
 * Wraps a subscription type name and client limit and classifies the name into a Tier by
 * substring.
 */
package app.club.mapper;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

public final class SubscriptionPlan {
    @NotNull
    public final String typeName;
    public final int clientLimit;

    public SubscriptionPlan(@NotNull String typeName, int clientLimit) {
        this.typeName = typeName;
        this.clientLimit = clientLimit;
    }

    @NotNull
    public final Tier getTier() {
        // Checked in order silver, gold, diamond, case-sensitively; the first match wins and
        // anything else is FREE. For example "ios_coach_v1_gold" contains "_v1_gold" and gives
        // GOLD, while "coach_V1_GOLD" gives FREE.
        return StringsKt.contains(this.typeName, "_v1_silver", false) ? Tier.SILVER
                : StringsKt.contains(this.typeName, "_v1_gold", false) ? Tier.GOLD
                : StringsKt.contains(this.typeName, "_v1_diamond", false) ? Tier.DIAMOND : Tier.FREE;
    }

    /**
     * True when "ios_" appears anywhere in the name, not only as a prefix.
     */
    public final boolean isIosPlan() {
        return StringsKt.contains(this.typeName, "ios_", false);
    }

    /**
     * Each paid tier's androidTechnicalName contains the substring getTier looks for, so a plan
     * with that name gets the same tier back; "free" matches none and falls through to FREE.
     */
    public enum Tier {
        FREE(3, "free", "free"),
        SILVER(10, "virtuagym.subscription.android_coach_membership_v1_silver", "silver"),
        GOLD(20, "virtuagym.subscription.android_coach_membership_v1_gold", "gold"),
        DIAMOND(50, "virtuagym.subscription.android_coach_membership_v1_diamond", "diamond");

        public final String androidTechnicalName;
        public final int maxClients;
        public final String simpleName;

        Tier(int maxClients, String androidTechnicalName, String simpleName) {
            this.maxClients = maxClients;
            this.androidTechnicalName = androidTechnicalName;
            this.simpleName = simpleName;
        }

        @NotNull
        public final String getAndroidTechnicalName() {
            return this.androidTechnicalName;
        }

        public final int getMaxClients() {
            return this.maxClients;
        }

        @NotNull
        public final String getSimpleName() {
            return this.simpleName;
        }
    }
}
