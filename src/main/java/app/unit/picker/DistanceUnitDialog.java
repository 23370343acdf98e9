/*
 * A radio-list dialog for choosing kilometres or miles. Row labels are built from units in order,
 * so row i always maps to units.get(i). The dialog registers itself as its own selection listener
 * and passes the picked DistanceUnit on to the caller's listener, and the current unit is checked
 * when the content is set up.
 */
package app.unit.picker;

import android.content.Context;

import app.units.DistanceUnit;
import app.ui.dialog3.RadioListDialog;
import res.StringResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DistanceUnitDialog extends RadioListDialog implements RadioListDialog.SelectionListener {

    public final List<DistanceUnit> units = Arrays.asList(DistanceUnit.KM, DistanceUnit.MILES);
    public final Context context;
    public final DistanceUnitListener listener;
    public final DistanceUnit selectedUnit;

    public DistanceUnitDialog(Context context, DistanceUnit selectedUnit, DistanceUnitListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        setTitle(StringResources.settings_label_option_distance_unit);

        ArrayList<String> items = new ArrayList<>();
        for (DistanceUnit unit : units) {
            items.add(this.context.getString(unit.getNameResId()));
        }

        this.items = items;
        // The inherited listener field is distinct from this class's listener; pointing it at this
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
        // A selectedUnit that is null or not in units gives index -1, which is passed to checkItem
        // unchanged.
        checkItem(units.indexOf(selectedUnit));
    }

    public interface DistanceUnitListener {
        void onUnitSelected(DistanceUnit unit);
    }
}
