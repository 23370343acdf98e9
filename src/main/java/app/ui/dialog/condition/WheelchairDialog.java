/*
 * Shows a yes/no radio list asking about wheelchair use and reports the answer as a
 * PhysicalCondition. The constructor fills items with the localized yes and no strings and
 * registers the dialog as its own selection listener. setupContent checks the row that matches the
 * condition passed in, and onItemSelected maps the tapped row back to a condition for the
 * ConditionListener.
 */
package app.ui.dialog.condition;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import app.ui.dialog3.RadioListDialog;
import res.StringResources;

import kotlin.jvm.internal.Intrinsics;

public final class WheelchairDialog extends RadioListDialog implements RadioListDialog.SelectionListener {

	public final PhysicalCondition condition;
	public final ConditionListener conditionListener;

	public WheelchairDialog(@NotNull Context context, @NotNull PhysicalCondition selectedCondition, @NotNull ConditionListener listener) {

		super(context);

		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(selectedCondition, "selectedCondition");
		Intrinsics.checkNotNullParameter(listener, "listener");

		this.condition = selectedCondition;
		this.conditionListener = listener;

		setTitle(StringResources.wheelchair_use);
		String s = getContext().getString(StringResources.yes);
		Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.string.yes)");
		String s2 = getContext().getString(StringResources.no);
		Intrinsics.checkNotNullExpressionValue(s2, "context.getString(R.string.no)");
		// Row 0 is yes and row 1 is no. onItemSelected and setupContent both depend on this order.
		this.items = CollectionsKt.listOf(new String[]{s, s2});
		this.listener = this;
	}

	@Override
	public void onItemSelected(int position) {
		// Position 0 (yes) gives WHEELCHAIR. Any other position, such as 1 (no), gives NORMAL.
		PhysicalCondition select = position != 0 ? PhysicalCondition.NORMAL : PhysicalCondition.WHEELCHAIR;
		this.conditionListener.onConditionSelected(select);
	}

	@Override
	public void setupContent() {
		super.setupContent();
		// Any condition other than WHEELCHAIR checks row 1, the no row.
		checkItem(condition == PhysicalCondition.WHEELCHAIR ? 0 : 1);
	}

	public interface ConditionListener {

		void onConditionSelected(PhysicalCondition condition);
	}

}
