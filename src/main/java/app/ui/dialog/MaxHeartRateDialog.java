/*
 * Value picker dialog for the maximum heart rate, bounded to 72 to 220. findButtons finds the OK
 * and reset buttons, and setupContent finds the picker. updateTitle wires the reset button to an
 * age estimate, takes the colour, pixel converter and presenter from the view's dependency
 * component, and seeds the value from the stored maximum. OK rounds the picked value, saves it to
 * the app preferences and notifies the confirm listener. updateTitle needs resetButton already
 * found, and the OK click needs updateTitle to have run.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.base2.BaseApplication;
import app.common.domain.branding.ColorItem;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.ui.dialog3.ConfirmDialog;
import app.unit.picker.ValuePickerDialog;
import app.units2.PixelConverter;
import app.userprofile.UserProfileManager;
import velrato.android.common.presentation.widget.picker.IncrementPicker;
import velrato.android.virtuagym.pro.pft.R;

import dagger.internal.Preconditions;

public class MaxHeartRateDialog extends ValuePickerDialog {

    public Button resetButton;
    public Button okButton;
    /** The accent colour and dp converter, taken from the view component in updateTitle. */
    public ColorItem colorItem;
    public PixelConverter pixelConverter;

    /**
     * Kept here as well as in the base class so that the OK handler can call it.
     */
    public ConfirmDialog.ConfirmListener listener;

    /**
     * Set only in updateTitle; the OK click throws a NullPointerException if it is still null.
     */
    public UserProfileManager presenter;

    public IncrementPicker numberPicker;

    public MaxHeartRateDialog(Context context) {
        super(context);
        setTitle(R.string.edit_max_heart_rate);
        minValue = 72;
        maxValue = 220;
    }

    @Override
    public void setCallback(ConfirmDialog.ConfirmListener listener) {
        super.listener = listener;
        this.listener = listener;
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        // Throws if findButtons has not yet found resetButton.
        resetButton.setOnClickListener(new HeartRateEstimateListener(this));
        WelriNexHeaderComponent activityComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(contentView);
        ColorItem colorItem = activityComponent.appComponent.colorItem();
        // Preconditions throws a NullPointerException with this message if the component yields
        // null.
        Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
        this.colorItem = colorItem;
        PixelConverter pixelConverter = activityComponent.appComponent.pixelConverter();
        Preconditions.checkNotNull(pixelConverter, "Cannot return null from a non-@Nullable component method");
        this.pixelConverter = pixelConverter;
        presenter = activityComponent.provideCoachContextFacade();
        int maxHeartRate = presenter.getMaxHeartRate();
        // The starting value is the presenter's stored maximum.
        value = maxHeartRate;
    }

    @Override
    public void setupContent() {
        super.setupContent();
        numberPicker = (IncrementPicker)findViewById(R.id.number_picker);
    }

    @Override
    public void updateButtonColors() {
        super.updateButtonColors();
        resetButton.setTextColor(getThemeColor());
    }

    @Override
    public void findButtons() {
        super.findButtons();
        okButton = (Button)findViewById(R.id.button_ok);
        resetButton = (Button)findViewById(R.id.button_reset);
    }

    @Override
    public void setupPositiveClick() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Rounded to a whole number for the int preference, so 187.6 would be saved as
                // 188.
                int maxHeartRate = Math.round(getValue());
                if (presenter == null) {
                    throw null;
                }
                app.common.util.CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, "profile.max_heart_rate", maxHeartRate);
                // The listener is told only after the value is saved; without a listener the click
                // just saves.
                if (listener != null) {
                    listener.onConfirm(MaxHeartRateDialog.this);
                }
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_edit_max_heart_rate;
    }
}
