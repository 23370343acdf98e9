/*
 * A row view for one ValueOption. It shows the option's label as the title and its value and unit
 * as the subtitle, and mirrors the option's selected flag onto a switch. The switch itself takes
 * no clicks. Tapping the row root flips the switch, and the switch's change listener writes the
 * new state into the item and calls onCheckAction. Child views are looked up through an id cache
 * that is built lazily.
 */
package app.alvador.options;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;
import velrato.android.virtuagym.pro.pft.R;

import app.core.view.ViewUtils;
import app.res.ViewIds;
import app.training.options.ValueOption;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SummaryOptionView extends LinearLayout {
    public HashMap<Integer, View> viewCache;
    public final ValueOption item;
    public final Function1<ValueOption, Unit> onCheckAction;

    @SuppressWarnings("unchecked")
    public SummaryOptionView(Context context, ValueOption item, Function1<? super ValueOption, Unit> onCheckAction) {
        super(context);
        this.item = item;
        this.onCheckAction = (Function1<ValueOption, Unit>) onCheckAction;
        ViewUtils.inflate(this, R.layout.view_holder_training_summary_list_item, true);
        setTitle(this.item.labelText);
        String valueText = this.item.valueText;
        // A null or empty value has nothing to show, so the subtitle view is hidden rather than
        // left blank.
        if (valueText == null || valueText.length() == 0) {
            TextView subtitleView = (TextView) findCachedViewById(ViewIds.subtitle_view);
            ViewUtils.hide(subtitleView);
        } else {
            // The value and unit are joined with one space, for example valueText "12" and
            // unitText "kg" give "12 kg".
            setSubtitle(this.item.valueText + " " + this.item.unitText);
        }
        // setChecked sets the initial state with no listener attached, so building the row neither
        // changes the item nor calls onCheckAction.
        setChecked(this.item.selected);
        ConstraintLayout root = (ConstraintLayout) findCachedViewById(ViewIds.root);
        // clicking the whole row toggles the switch
        ViewUtils.setClickListener(root, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                BrandAwareSwitch optionSwitch = (BrandAwareSwitch) findCachedViewById(ViewIds.summary_option_switch);
                CompoundButton button = (BrandAwareSwitch) findCachedViewById(ViewIds.summary_option_switch);
                // The switch is set to the opposite of its current state, which fires the
                // checked-change listener installed in setChecked.
                optionSwitch.setChecked(!button.isChecked());
                return Unit.INSTANCE;
            }
        });
        BrandAwareSwitch optionSwitch = (BrandAwareSwitch) findCachedViewById(ViewIds.summary_option_switch);
        // Clicks on the switch are disabled through ViewUtils, so a tap on the row goes to the
        // root listener above.
        ViewUtils.disableClicks(optionSwitch);
    }

    public final ValueOption getItem() {
        return item;
    }

    /**
     * The listener is detached before the switch is set and reattached afterwards. A programmatic
     * change is therefore not reported, while later user toggles are.
     */
    public final void setChecked(boolean checked) {
        ((BrandAwareSwitch) findCachedViewById(ViewIds.summary_option_switch)).setOnCheckedChangeListener(null);
        BrandAwareSwitch optionSwitch = (BrandAwareSwitch) findCachedViewById(ViewIds.summary_option_switch);
        optionSwitch.setChecked(checked);
        ((BrandAwareSwitch) findCachedViewById(ViewIds.summary_option_switch))
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The same item object given to the constructor is changed in place, so anyone
                // holding that object sees the new selection.
                getItem().selected = isChecked;
                onCheckAction.invoke(getItem());
            }
        });
    }

    public final void setSubtitle(String text) {
        ((TextView) findCachedViewById(ViewIds.subtitle_view)).setText(text);
    }

    public final void setTitle(String text) {
        ((TextView) findCachedViewById(ViewIds.title_view)).setText(text);
    }

    /**
     * The cache is created on first use. A null result from findViewById is stored as well, but
     * because get returns null for it, that id is searched again on every later call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
