package datepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.view.ContextThemeWrapper;

import app.units.Timestamp;
import app.ui.dialog3.ConfirmDialog;
import res.IdResources;
import res.LayoutResources;

import java.util.Calendar;

/**
 * Dialog containing a date picker
 */
public class DatePickerDialog extends Dialog {

    public boolean useSpinner = false;
    public DatePicker datePicker;
    public Button okButton;
    public Button cancelButton;
    public int textColor;
    public int year;
    public int month;
    public int dayOfMonth;
    public ConfirmDialog.ConfirmListener listener;
    public Timestamp dateRange;

    public DatePickerDialog(Context context) {
        super(
                // Below Marshmallow the light Holo dialog theme is used
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog) : context
        );
        setDate(Calendar.getInstance());
    }

    /**
     * Constructor
     *
     * @param context  The activity context the dialog is opened in
     * @param listener The listener that handles click events
     */
    public DatePickerDialog(Context context, ConfirmDialog.ConfirmListener listener) {
        this(context);
        this.setDate(Calendar.getInstance());
        this.listener = listener;
    }

    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        return calendar;
    }

    /**
     * Sets the date of the dialog to the date provided
     *
     * @param calendar Calendar instance with the date to set
     */
    public void setDate(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dialog_date_picker);

        DatePicker viewCalendar = (DatePicker) this.findViewById(IdResources.date_picker_calendar);
        DatePicker viewSpinners = (DatePicker) this.findViewById(IdResources.date_picker_spinner);

        // Based on whether we are running on a version below Marshmallow and whether we
        // want to force showing the old version, we show the 'Spinner' or 'Calendar'
        // date picker

        if (this.useSpinner || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            viewCalendar.setVisibility(View.GONE);
            viewSpinners.setVisibility(View.VISIBLE);

            datePicker = viewSpinners;
        } else {
            viewCalendar.setVisibility(View.VISIBLE);
            viewSpinners.setVisibility(View.GONE);

            datePicker = viewCalendar;
        }

        okButton = (Button) this.findViewById(IdResources.button_ok);
        cancelButton = (Button) this.findViewById(IdResources.button_cancel);

        okButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onConfirm(DatePickerDialog.this);
                        }
                    }
                }
        );

        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCancel(DatePickerDialog.this);
                        }
                    }
                }
        );

        if (dateRange != null && dateRange.getMillis() > 0L) {
            datePicker.setMaxDate(dateRange.getMillis());
        }

        okButton.setTextColor(textColor);
        cancelButton.setTextColor(textColor);

        datePicker.init(year, month, dayOfMonth, null);
    }
}
