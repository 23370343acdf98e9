/*
 * Click handler for the max heart rate dialog that sets the dialog's picker to an estimate based
 * on the age its presenter reports.
 */
package app.ui.dialog;

import android.view.View;

public class HeartRateEstimateListener implements View.OnClickListener {

    public final MaxHeartRateDialog dialog;

    public HeartRateEstimateListener(MaxHeartRateDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * For example, age 30 gives 208 - 21 = 187.
     */
    @Override
    public void onClick(View view) {
        // Age-based estimate of the maximum heart rate: 208 - 0.7 * age
        dialog.numberPicker.setValue(Math.round(208.0F - dialog.presenter.getAge() * 0.7F));
    }
}
