/*
 * Row click action that changes the visible button rather than the item; the button's change
 * listener then reports the new state. In single mode it only checks the radio button, so tapping
 * an already selected row reports nothing, since a standard CompoundButton fires no callback when
 * setChecked leaves the value unchanged.
 */
package app.filter.options;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.radio.BrandAwareRadioButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import res.R;

public final class OptionClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public OptionClickAction(FilterOptionAdapter.OptionViewHolder holder, FilterOptionAdapter.SelectionType selectionType) {
        super(1);
        this.holder = holder;
        this.selectionType = selectionType;
    }

    @Override
    public Unit invoke(View view) {
        switch (selectionType) {
            case SINGLE:
                RadioButton radioButton = (BrandAwareRadioButtonView) holder.itemView.findViewById(R.id.radio_button);
                radioButton.setChecked(true);
                break;
            case MULTIPLE:
                CheckBox checkBox = (BrandAwareCheckBox) holder.itemView.findViewById(R.id.checkbox);
                CheckBox currentCheckBox = (BrandAwareCheckBox) holder.itemView.findViewById(R.id.checkbox);
                // Flips the checkbox; for example, an unchecked box becomes checked and
                // CheckBoxListener reports the item with true.
                checkBox.setChecked(!currentCheckBox.isChecked());
        }
        return Unit.INSTANCE;
    }

    public final FilterOptionAdapter.OptionViewHolder holder;
    public final FilterOptionAdapter.SelectionType selectionType;

}
