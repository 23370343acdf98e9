/*
 * Lists the physical conditions a user can choose from. Each one pairs a technical name and a
 * display string resource with two factors, bmrFactor and palFactor, which the getters expose.
 */
package app.ui.dialog.condition;

import androidx.annotation.StringRes;

import res.StringResources;

public enum PhysicalCondition {

    /**
     * NORMAL keeps both factors at 1. WHEELCHAIR lowers them to 0.85 and 0.77.
     */
    NORMAL("normal", StringResources.physical_normal,1, 1),
    WHEELCHAIR("wheelchair",StringResources.physical_wheelchair, 0.85, 0.77);

    public final String technicalName;
    public final double bmrFactor;
    public final double palFactor;
	@StringRes
	public final int nameResId;

    /**
     * Arguments run name, string resource, bmrFactor, then palFactor, the order the constants
     * above use.
     */
    PhysicalCondition(String technicalName, @StringRes int nameResId, double bmrFactor, double palFactor) {
        this.technicalName = technicalName;
        this.nameResId = nameResId;
        this.bmrFactor = bmrFactor;
        this.palFactor = palFactor;
    }

    public final double getBmrFactor() {
        return bmrFactor;
    }

    public final int getNameResId() {
        return nameResId;
    }

    public final double getPalFactor() {
        return palFactor;
    }

    public final String getTechnicalName() {
        return technicalName;
    }
}
