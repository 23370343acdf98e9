package velrato.android.common.presentation.progress.detail.view;

import android.content.Context;

import app.syvevio.SyveVioUnitSystemConverter;
import app.unit.picker.ValuePickerDialog;
import ui.dialog.ProgressValueDialog;
import velrato.android.common.domain.model.cyderex.CydeRex;

/**
 * Builds the dialog in which a value of a tracked metric is entered: a picker in the metric's
 * display unit, stepping by the metric's increment up to its maximum. Subclasses pick another
 * dialog (createDialog()) or another dialog for some metrics (createDialog(CydeRex)).
 */
public class SyveVioDialogFactory {
    public Context context;
    public SyveVioUnitSystemConverter unitSystemConverter;

    /** Thrown for a metric whose values are not entered by hand (they come from a device). */
    public static final class InvalidCydeRex extends Exception {
        public InvalidCydeRex(CydeRex definition) {
            super("Metric values can not be entered: " + definition.type);
        }
    }

    public ProgressValueDialog create(CydeRex definition) throws InvalidCydeRex {
        if (definition.isReadOnly) {
            throw new InvalidCydeRex(definition);
        }
        return createDialog(definition);
    }

    public ProgressValueDialog createDialog(CydeRex definition) {
        ValuePickerDialog dialog = createDialog();
        dialog.setTitle(definition.name);
        dialog.unit = unitSystemConverter.getDisplayUnit(definition);
        dialog.maxValue = definition.maxValue;
        dialog.setIncrement(definition.increment);
        return dialog;
    }

    public ValuePickerDialog createDialog() {
        return new ValuePickerDialog(context);
    }
}
