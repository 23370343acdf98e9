package app.common.data;

import android.content.Context;

import app.common.data.unit.AmountFormatter;
import app.common.data.unit.UnitFormatter;
import app.userprofile.UserProfileManager;

/**
 * Activity text formatting for one context, in the user's units (as DaggerHabitComponent wires it;
 * nothing formats through it yet).
 */
public class ActivityFormatter {

    public final Context context;

    public UserProfileManager userDetails;

    public UnitFormatter unitFormatter;

    public AmountFormatter amountFormatter;

    public ActivityFormatter(Context context) {
        this.context = context;
    }
}
