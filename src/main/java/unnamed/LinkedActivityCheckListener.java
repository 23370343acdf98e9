/*
 * Toggles a row's linked-activity checkbox on click, but only while the row's item is in SELECT
 * action mode. In any other action mode a click does nothing. Modes 0 and 1 run the same code, so
 * two clickable parts of a row can share this behaviour. Each click looks up the checkbox by id in
 * the holder's itemView and sets it to the opposite of its current state.
 */
package unnamed;

import android.view.View;

import app.player.model.PlayerItem;
import app.dortenor.viewholder.LinkedActivityViewHolder;
import app.android.feature.activities.R;
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import kotlin.jvm.internal.Intrinsics;

public final class LinkedActivityCheckListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            // The action mode is read from the item bound at click time. A row rebound into a
            // non-select mode stops toggling without the listener being replaced.
            if (((LinkedActivityViewHolder) this.target).getItem().actionMode == PlayerItem.ActionMode2.SELECT) {
                View itemView = ((LinkedActivityViewHolder) this.target).itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // The row's layout must contain this checkbox id. Otherwise the not-null check
                // throws, naming the checkbox in its message.
                BrandAwareCheckBox brandAwareCheckBox = (BrandAwareCheckBox) itemView.findViewById(R.id.linked_activities_checkbox);
                Intrinsics.checkNotNullExpressionValue(brandAwareCheckBox, "itemView.linked_activities_checkbox");
                View itemView2 = ((LinkedActivityViewHolder) this.target).itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                // The checkbox is looked up a second time to read its state. Both lookups search
                // the same view tree for the same id, so they find the same checkbox.
                BrandAwareCheckBox brandAwareCheckBox2 = (BrandAwareCheckBox) itemView2.findViewById(R.id.linked_activities_checkbox);
                Intrinsics.checkNotNullExpressionValue(brandAwareCheckBox2, "itemView.linked_activities_checkbox");
                // Setting the opposite of isChecked flips the box: checked becomes unchecked, and
                // unchecked becomes checked.
                brandAwareCheckBox.setChecked(!brandAwareCheckBox2.isChecked());
            }
        } else if (i == 1) {
            if (((LinkedActivityViewHolder) this.target).getItem().actionMode == PlayerItem.ActionMode2.SELECT) {
                View itemView3 = ((LinkedActivityViewHolder) this.target).itemView;
                Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
                BrandAwareCheckBox brandAwareCheckBox3 = (BrandAwareCheckBox) itemView3.findViewById(R.id.linked_activities_checkbox);
                Intrinsics.checkNotNullExpressionValue(brandAwareCheckBox3, "itemView.linked_activities_checkbox");
                View itemView4 = ((LinkedActivityViewHolder) this.target).itemView;
                Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
                BrandAwareCheckBox brandAwareCheckBox4 = (BrandAwareCheckBox) itemView4.findViewById(R.id.linked_activities_checkbox);
                Intrinsics.checkNotNullExpressionValue(brandAwareCheckBox4, "itemView.linked_activities_checkbox");
                brandAwareCheckBox3.setChecked(!brandAwareCheckBox4.isChecked());
            }
        } else {
            // Any mode other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }

    /**
     * target must be a LinkedActivityViewHolder. The casts happen on each click.
     */
    public LinkedActivityCheckListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
