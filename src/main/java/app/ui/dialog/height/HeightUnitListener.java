/*
 * Spinner listener that switches the owning HeightDialog between the centimetre field (position 0)
 * and the feet and inch fields (any other position) by changing visibility. It reads the dialog's
 * fields directly, so setupContent must bind them first.
 */
package app.ui.dialog.height;

import android.view.View;
import android.widget.AdapterView;

public class HeightUnitListener implements AdapterView.OnItemSelectedListener {
    public final HeightDialog owner;

    public HeightUnitListener(HeightDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(position == 0){
            owner.feetField.setVisibility(View.GONE);
            owner.inchField.setVisibility(View.GONE);
            owner.cmField.setVisibility(View.VISIBLE);
        } else {
            owner.feetField.setVisibility(View.VISIBLE);
            owner.inchField.setVisibility(View.VISIBLE);
            owner.cmField.setVisibility(View.GONE);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
