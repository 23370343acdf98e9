/*
 * Lists each subscription product with the store identifier string it is bought under, so code can
 * go from an enum value to that identifier through sku. Three coaching entries take their
 * identifier from SubscriptionPlan tiers instead of a literal, and the companion holds two string
 * prefix constants.
 */
package app.billing.sku

import app.club.mapper.SubscriptionPlan

enum class SubscriptionSku(val sku: String) {
    TEST_PURCHASED("android.test.purchased"),
    MONTHLY_FITNESS_PRO_MEMBERSHIP_SKU("virtuagym.fitness.subscription.month"),
    QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU("virtuagym.fitness.subscription.quarter"),
    YEARLY_FITNESS_PRO_MEMBERSHIP_SKU("virtuagym.fitness.subscription.year"),
    FREE_TRIAL_QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU("virtuagym.fitness.subscription.quarter.freetrial"),
    MONTHLY_FOOD_PRO_MEMBERSHIP_SKU("virtuagym.food.subscription.month"),
    QUARTERLY_FOOD_PRO_MEMBERSHIP_SKU("virtuagym.food.subscription.quarter"),
    YEARLY_FOOD_PRO_MEMBERSHIP_SKU("virtuagym.food.subscription.year"),
    /**
     * These identifiers are computed once, when the enum class initializes, so they follow
     * whatever the tier's technical name returns at that moment.
     */
    MONTHLY_COACHING_SILVER_MEMBERSHIP_SKU(SubscriptionPlan.Tier.SILVER.getAndroidTechnicalName()),
    MONTHLY_COACHING_GOLD_MEMBERSHIP_SKU(SubscriptionPlan.Tier.GOLD.getAndroidTechnicalName()),
    MONTHLY_COACHING_DIAMOND_MEMBERSHIP_SKU(SubscriptionPlan.Tier.DIAMOND.getAndroidTechnicalName());

    companion object {
        const val SIGNATURE_PREFIX_COACHING_MEMBERSHIP_SUBSCRIPTION = "club_id-"
        const val SIGNATURE_PREFIX_PRO_SUBSCRIPTION = "user_id-"
    }
}
