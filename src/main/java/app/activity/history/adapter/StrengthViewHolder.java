/*
 * Shows a strength record as a list of set rows inside the card. bind casts TypeData to
 * SetsTypeData, empties the sets container, and for each entry of the array chosen by setType
 * (repsInSets for ordinal 0, secondsInSets for ordinal 1) calls addSetView with that entry's
 * index. addSetView inflates one row, appends it, and fills its number, amount and weight by
 * reading the same arrays at that index.
 */
package app.activity.history.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.Arrays;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import app.core.view.ViewUtils;
import app.base2.BaseApplication;
import app.fitness.resource.activity.R;
import app.activity.history.model.ActivityRecord.SetsTypeData;
import app.activity.history.model.ActivityRecord.TypeData;
import kotlin.jvm.internal.Intrinsics;

public final class StrengthViewHolder extends ActivityHistoryViewHolder {
    public StrengthViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        // The card content is inflated once per holder; its sets container is reused and refilled
        // on every bind.
        ViewUtils.inflate((CardView) view.findViewById(R.id.activity_info_card), R.layout.view_holder_activity_history_list_item_card_content_strength, true);
    }

    @Override
    public void bind(TypeData typeData) {
        Intrinsics.checkNotNullParameter(typeData, "typeData");
        SetsTypeData setsTypeData = (SetsTypeData) typeData;
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((LinearLayout) view.findViewById(R.id.sets)).removeAllViews();
        int i = 0;
        // Any other ordinal returns with the container left empty and never reaches addSetView,
        // whose own switch throws for such values.
        switch (setsTypeData.setType.ordinal()) {
            case 0:
                // Only the array length matters here: three entries in repsInSets produce three
                // rows with indices 0, 1 and 2.
                for (int reps : setsTypeData.repsInSets) {
                    addSetView(setsTypeData, i);
                    i++;
                }
                break;
            case 1:
                for (int seconds : setsTypeData.secondsInSets) {
                    addSetView(setsTypeData, i);
                    i++;
                }
                break;
            default:
                return;
        }
    }

    /**
     * Builds the row for set index i; i must be a valid index into repsInSets or secondsInSets for
     * the current setType, otherwise the array read throws.
     */
    public final void addSetView(SetsTypeData setsTypeData, int i) {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // Inflated unattached and added explicitly on the next step, so inflateItem refers to the
        // new row itself.
        View inflateItem = ViewUtils.inflate((LinearLayout) view.findViewById(R.id.sets), R.layout.view_holder_activity_history_list_item_set, false, 2);
        view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((LinearLayout) view.findViewById(R.id.sets)).addView(inflateItem);
        Intrinsics.checkNotNullParameter(inflateItem, "itemView");
        Intrinsics.checkNotNullParameter(setsTypeData, "strengthData");
        TextView textView = (TextView) inflateItem.findViewById(R.id.set_number);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.set_number");
        // Set labels are one-based: index 0 is shown through the edit_set string with the number
        // 1.
        textView.setText(inflateItem.getResources().getString(R.string.edit_set, new Object[]{Integer.valueOf(i + 1)}));
        String toString;
        switch (setsTypeData.setType.ordinal()) {
            case 0:
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale; 12 reps
                // becomes "12 x".
                toString = "%d x";
                Locale locale = Locale.ENGLISH;
                Object[] objArr = new Object[]{Integer.valueOf(setsTypeData.repsInSets[i])};
                textView = (TextView) inflateItem.findViewById(R.id.set_amount);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.set_amount");
                String format = String.format(locale, toString, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                textView.setText(format);
                break;
            case 1:
                // Same pattern for timed sets: 45 seconds becomes "45 s".
                toString = "%d s";
                Locale locale2 = Locale.ENGLISH;
                Object[] objArr2 = new Object[]{Integer.valueOf(setsTypeData.secondsInSets[i])};
                textView = (TextView) inflateItem.findViewById(R.id.set_amount);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.set_amount");
                String format2 = String.format(locale2, toString, Arrays.copyOf(objArr2, objArr2.length));
                Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(locale, format, *args)");
                textView.setText(format2);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Weight text is set only when weights has an entry at this index; with a shorter weights
        // array the row keeps the text from its inflated layout.
        if (setsTypeData.weights.length > i) {
            toString = "%s %s";
            String formatDecimal = ViewUtils.formatDecimal(setsTypeData.weights[i]);
            // The unit follows the global weight preference read at bind time, while the number is
            // formatted as stored: a weight of 20.5 shows as formatDecimal's text, a space, then
            // the metric or imperial unit string.
            int weightImperialUnitText = BaseApplication.appPrefs.weightUsesMetric() ? R.string.weight_unit_metric : R.string.weight_unit_imperial;
            Object[] objArr3 = new Object[]{formatDecimal, inflateItem.getResources().getString(weightImperialUnitText)};
            textView = (TextView) inflateItem.findViewById(R.id.set_weight);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.set_weight");
            // Unlike the amount text, this format call uses the device's default locale.
            String format3 = String.format(toString, Arrays.copyOf(objArr3, objArr3.length));
            Intrinsics.checkNotNullExpressionValue(format3, "java.lang.String.format(format, *args)");
            textView.setText(format3);
        }
        textView = (TextView) inflateItem.findViewById(R.id.set_weight);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.set_weight");
        // Visibility depends on hasWeights alone, not on whether weights had an entry at this
        // index; INVISIBLE keeps the column's space so rows stay aligned.
        textView.setVisibility(!setsTypeData.hasWeights ? View.INVISIBLE : View.VISIBLE);
    }
}
