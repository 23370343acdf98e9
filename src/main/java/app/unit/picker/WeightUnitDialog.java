/*
 * A radio-list dialog for choosing kilograms or pounds. Labels follow the order of units, so a
 * picked row index maps straight back to a WeightUnit for the caller's listener. The dialog is its
 * own selection listener, and the current unit is checked when the content is set up.
 */
package app.unit.picker;

import android.content.Context;

import app.units.WeightUnit;
import app.ui.dialog3.RadioListDialog;
import res.StringResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WeightUnitDialog extends RadioListDialog implements RadioListDialog.SelectionListener {

    public final List<WeightUnit> units = Arrays.asList(WeightUnit.KG, WeightUnit.LBS);
    public final Context context;
    public final WeightUnitListener listener;
    public final WeightUnit selectedUnit;

    public WeightUnitDialog(Context context, WeightUnit selectedUnit, WeightUnitListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        setTitle(StringResources.settings_label_option_weight_unit);

        ArrayList<String> items = new ArrayList<>();
        for (WeightUnit unit : units) {
            items.add(this.context.getString(unit.getNameResId()));
        }

        this.items = items;
        // This is the inherited selection listener, not the WeightUnitListener field; setting it
        // routes row clicks into onItemSelected.
        super.listener = this;
        this.selectedUnit = selectedUnit;
    }

    @Override
    public void onItemSelected(int index) {
        listener.onUnitSelected(units.get(index));
    }

    @Override
    public void setupContent() {
        super.setupContent();
        // A selectedUnit that is null or not in units gives index -1, which goes to checkItem
        // unchanged.
        checkItem(units.indexOf(selectedUnit));
    }

    public interface WeightUnitListener {
        void onUnitSelected(WeightUnit unit);
    }
}
