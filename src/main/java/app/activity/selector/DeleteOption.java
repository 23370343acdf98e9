/*
 * Four delete scopes, each pairing a label string resource with the confirmation message resource
 * to show before deleting.
 */
package app.activity.selector;

import velrato.android.virtuagym.pro.pft.R;

public enum DeleteOption {
    DELETE_THIS_DAY(R.string.delete_this_day, R.string.confirm_delete_this_day),
    /**
     * This option and the next share one confirmation string, so only their labels tell them
     * apart.
     */
    DELETE_TODAY_AND_FUTURE_DAYS(R.string.delete_today_and_future_days, R.string.confirm_delete_this_and_future_days),
    DELETE_THIS_DAY_AND_FUTURE_DAYS(R.string.delete_this_and_future_days, R.string.confirm_delete_this_and_future_days),
    DELETE_ALL_DAYS(R.string.delete_all_days, R.string.confirm_delete_all_days);
    
    public final int confirmationResId;
    public final int nameResId;

    private DeleteOption(int nameResId, int confirmationResId) {
        this.nameResId = nameResId;
        this.confirmationResId = confirmationResId;
    }

    public final int getConfirmationResId() {
        return this.confirmationResId;
    }

    public final int getNameResId() {
        return this.nameResId;
    }
}
