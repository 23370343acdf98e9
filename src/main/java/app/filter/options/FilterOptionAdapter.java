/*
 * Shows filter options as rows with an optional thumbnail, a title and either a radio button or a
 * checkbox, depending on the selection type. onCreateViewHolder copies the adapter's listener,
 * image loader and selection type into each holder, so those fields must be set before rows are
 * created. A tap on a row, or on its button, changes the button's checked state. The RadioListener
 * or CheckBoxListener attached during bind then reports the bound item and its new state to the
 * OptionListener.
 */
package app.filter.options;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.core.view.ViewUtils;
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.common.presentation.widget.radio.BrandAwareRadioButtonView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import res.R;

public final class FilterOptionAdapter extends ListAdapter<BottomSheetFilterOptionItem, FilterOptionAdapter.OptionViewHolder> {

    /**
     * Whether we show radio buttons, or allow multiple selection with checkboxes.
     */
    public enum SelectionType {
        SINGLE, MULTIPLE
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        BottomSheetFilterOptionItem item = getItem(position);
        holder.bind(item);
    }

    @Override
    public FilterOptionAdapter.OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout holding both a radio button and a checkbox; bind picks which
        // one is visible.
        View view = ViewUtils.inflate(parent, R.layout.view_holder_bottom_sheet_filter_option, false, 2);
        // The holder keeps the values these fields have now, so changing them later affects only
        // holders created afterwards.
        return new OptionViewHolder(view, imageLoader, selectionType, listener);
    }

    public OptionViewHolder.OptionListener listener;
    public ThumbnailLoader imageLoader;
    /**
     * SINGLE gives radio buttons; any other value gives checkboxes.
     */
    public SelectionType selectionType;

    /**
     * SameIdComparator supplies the item-identity test from which the list's diff callback is
     * built.
     */
    public FilterOptionAdapter() {
        super(ViewUtils.createItemCallback(SameIdComparator.INSTANCE, null, 2));
    }

    /**
     * Holder whose views are reused for different items, so bind sets every visible part again
     * each time.
     */
    public static final class OptionViewHolder extends RecyclerView.ViewHolder {

        public interface OptionListener {
            void onOptionChecked(BottomSheetFilterOptionItem item, boolean isChecked);
        }

        public final ThumbnailLoader imageLoader;
        public final SelectionType selectionType;
        public final OptionListener listener;

        public OptionViewHolder(View view, ThumbnailLoader imageLoader, SelectionType selectionType, OptionListener listener) {
            super(view);
            this.imageLoader = imageLoader;
            this.selectionType = selectionType;
            this.listener = listener;
        }

        /**
         * Each bind replaces the row's click action and the visible button's change listener, so
         * callbacks name the item now shown rather than one bound earlier to this recycled row.
         */
        public final void bind(BottomSheetFilterOptionItem item) {
            FilterOptionAdapter.SelectionType clickSelectionType = selectionType;
            ConstraintLayout root = (ConstraintLayout) itemView.findViewById(R.id.root);
            // A tap anywhere on the row goes through OptionClickAction, which changes the visible
            // button's state instead of touching the item directly.
            ViewUtils.setClickListener(root, new OptionClickAction(this, clickSelectionType));
            // Without an image id the thumbnail is hidden, which also hides one left visible by an
            // earlier bind of this holder.
            if (item.getImageId() != null) {
                RoundedImageView image = (RoundedImageView) itemView.findViewById(R.id.image);
                ViewUtils.show(image);
                ImageRequestBuilder request = imageLoader.loadThumbnail(item.getImageId(), ImageQuality.COACH_HOME_THUMB_220_220);
                Integer fallbackResId = item.getImageFallbackResId();
                // Only items that carry a fallback resource get an error image on the request.
                if (fallbackResId != null) {
                    request.error(fallbackResId.intValue());
                }

                request.centerCrop2();
                RoundedImageView target = (RoundedImageView) itemView.findViewById(R.id.image);
                request.into(target);
            } else {
                RoundedImageView image = (RoundedImageView) itemView.findViewById(R.id.image);
                ViewUtils.hide(image);
            }

            TextView title = (TextView) itemView.findViewById(R.id.title);
            title.setText(item.getName());
            // The listener is detached first so restoring the checked state doesn't report a change
            if (selectionType == SelectionType.SINGLE) {
                // Single selection hides the checkbox and shows and enables the radio button
                // before setting its state from the item.
                BrandAwareCheckBox checkBox = (BrandAwareCheckBox) itemView.findViewById(R.id.checkbox);
                ViewUtils.hide(checkBox);
                BrandAwareRadioButtonView radioButton = (BrandAwareRadioButtonView) itemView.findViewById(R.id.radio_button);
                ViewUtils.show(radioButton);
                BrandAwareRadioButtonView enabledRadioButton = (BrandAwareRadioButtonView) itemView.findViewById(R.id.radio_button);
                ViewUtils.enable(enabledRadioButton);
                ((BrandAwareRadioButtonView) itemView.findViewById(R.id.radio_button)).setOnCheckedChangeListener(null);
                RadioButton checkedRadioButton = (BrandAwareRadioButtonView) itemView.findViewById(R.id.radio_button);
                checkedRadioButton.setChecked(item.isSelected());
                ((BrandAwareRadioButtonView) itemView.findViewById(R.id.radio_button)).setOnCheckedChangeListener(new RadioListener(this, item));
            } else {
                BrandAwareCheckBox checkBox = (BrandAwareCheckBox) itemView.findViewById(R.id.checkbox);
                ViewUtils.show(checkBox);
                BrandAwareCheckBox enabledCheckBox = (BrandAwareCheckBox) itemView.findViewById(R.id.checkbox);
                ViewUtils.enable(enabledCheckBox);
                ((BrandAwareCheckBox) itemView.findViewById(R.id.checkbox)).setOnCheckedChangeListener(null);
                CheckBox checkedCheckBox = (BrandAwareCheckBox) itemView.findViewById(R.id.checkbox);
                checkedCheckBox.setChecked(item.isSelected());
                ((BrandAwareCheckBox) itemView.findViewById(R.id.checkbox)).setOnCheckedChangeListener(new CheckBoxListener(this, item));
                // The radio button is hidden here so a recycled holder never shows both controls.
                BrandAwareRadioButtonView radioButton = (BrandAwareRadioButtonView) itemView.findViewById(R.id.radio_button);
                ViewUtils.hide(radioButton);
            }
        }
    }

    /**
     * Identity test for list diffing: two items count as the same entry when their unique ids
     * compare equal, whatever their name, image or selection.
     */
    public static final class SameIdComparator extends Lambda<Boolean> implements Function2<BottomSheetFilterOptionItem, BottomSheetFilterOptionItem, Boolean> {

        public static final SameIdComparator INSTANCE = new SameIdComparator();

        public SameIdComparator() {
            super(2);
        }

        @Override
        public Boolean invoke(BottomSheetFilterOptionItem first, BottomSheetFilterOptionItem second) {
            return first.getUniqueId() == second.getUniqueId();
        }
    }
}
