/*
 * Text dialog that builds itself from two fixed string resources asking the user to enable
 * location.
 */
package app.ui.dialog;

import android.content.Context;

import app.feedback.dialog.textres.TextResDialog;
import velrato.android.virtuagym.pro.pft.R;

public class LocationDialog extends TextResDialog {

    public LocationDialog(Context context) {
        super(context, R.string.enable_location, R.string.request_location);
    }

}
