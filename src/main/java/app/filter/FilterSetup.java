/*
 * Holds a filter's selection mode and option list, and compares by value, so two setups with the
 * same mode and equal lists are equal.
 */
package app.filter;

import java.util.ArrayList;
import java.util.List;

import app.filter.equipment2.FilterEquipmentItem;

import kotlin.jvm.internal.Intrinsics;

public final class FilterSetup {
	public final SelectionType selectionType;
	public List<FilterEquipmentItem> options;

	public FilterSetup(SelectionType selectionType, List<FilterEquipmentItem> options) {
		super();
		Intrinsics.checkNotNullParameter(selectionType, "selectionType");
		Intrinsics.checkNotNullParameter(options, "options");

		this.selectionType = selectionType;
		this.options = options;

	}

	/**
	 * Returns a new list of the options whose isSelected is true, kept in list order; it is empty
	 * when none are selected.
	 */
	public final List<FilterEquipmentItem> getSelectedOptions() {
		Iterable allOptions = this.options;

		List selectedOptions = new ArrayList();


		for (Object element : (Iterable) allOptions) {
			FilterEquipmentItem option = (FilterEquipmentItem) element;

			if (option.isSelected) {
				selectedOptions.add(element);
			}
		}



		return selectedOptions;
	}

	/**
	 * The lists are compared with List equality, element by element; options can be reassigned,
	 * which changes the result.
	 */
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof FilterSetup) {
				FilterSetup setup = (FilterSetup) other;
				if (Intrinsics.areEqual(this.selectionType, setup.selectionType) && Intrinsics.areEqual(this.options, setup.options)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * Computes 31 times the mode's hash plus the list's hash, using the same fields that equals
	 * compares.
	 */
	@Override
	public int hashCode() {
		SelectionType type = this.selectionType;
		int result = (type != null ? type.hashCode() : 0) * 31;
		List<FilterEquipmentItem> optionList = this.options;
		return result + (optionList != null ? optionList.hashCode() : 0);
	}

	@Override
	public String toString() {
		return new StringBuilder("EquipmentFilterSetup(selectionType=").append(this.selectionType)
				.append(", options=").append(this.options).append(")").toString();
	}

	public enum SelectionType {
		SINGLE,
		MULTIPLE;
	}
}
