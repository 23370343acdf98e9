/*
 * Drives a filter option list and the prompt shown beside it. One shared list of items is kept,
 * and their isSelected flags are changed in place. After each change the presenter tells the view,
 * then calls refreshView, which picks the prompt from the setup's selection type and the current
 * flags. view, setup and filterOptions are read without null checks, so all three must be assigned
 * before any method runs.
 */
package app.filter;

import java.util.List;

import app.base3.LifecycleScopeHolder;
import app.filter.equipment2.FilterEquipmentItem;

import kotlin.Unit;

public final class FilterPresenter extends LifecycleScopeHolder {

	public FilterView view;
	public FilterSetup setup;
	public List<FilterEquipmentItem> filterOptions;

	/**
	 * Deselects every option, then notifies the view before calling refreshView, so the prompt is
	 * chosen from the updated flags.
	 */
	public final void clearSelection() {
		List<FilterEquipmentItem> it = this.filterOptions;

		for (FilterEquipmentItem option : it) {
			option.isSelected = false;
		}

		FilterView currentView = this.view;

		currentView.notifyOptionsChanged();
		this.refreshView();
	}

	/**
	 * Copies the current option list into the setup object and hands that setup to the view.
	 */
	public final void applySetup() {
		FilterSetup it = this.setup;
		List<FilterEquipmentItem> options = this.filterOptions;


		it.options = options;
		FilterView currentView = this.view;

		currentView.showSetup(it);
	}

	public final void refreshView() {
		FilterSetup it = this.setup;

		FilterView currentView;


		// Single-select always gets the same prompt; its callback clears all flags and then pushes
		// the setup to the view.
		if (it.selectionType == FilterSetup.SelectionType.SINGLE) {
			currentView = this.view;

			kotlin.jvm.functions.Function0<Unit> function0 = () -> {
				this.clearSelection();
				this.applySetup();
				return Unit.INSTANCE;
			};

			currentView.showSingleSelectPrompt(function0);
		} else {
			List<FilterEquipmentItem> options = this.filterOptions;

			// true when no option is selected, also for an empty list
			boolean noneSelected = true;
			for (FilterEquipmentItem option : options) {
				if (option.isSelected) {
					noneSelected = false;
					break;
				}
			}

			// Multi-select: with nothing selected the prompt offers select-all, otherwise it
			// offers clear; the select-all callback re-runs refreshView, which then switches to
			// the clear prompt.
			if (noneSelected) {
				currentView = this.view;

				kotlin.jvm.functions.Function0<Unit> selectAllCallback = () -> {
					List<FilterEquipmentItem> allOptions = this.filterOptions;

                    for (FilterEquipmentItem filterOption : allOptions) {
                        filterOption.isSelected = true;
                    }

					FilterView view = this.view;

					view.notifyOptionsChanged();
					this.refreshView();
					return Unit.INSTANCE;
				};
				currentView.showSelectAllPrompt(selectAllCallback);
			} else {
				currentView = this.view;
				kotlin.jvm.functions.Function0<Unit> clearSelectionCallback = () -> {
					FilterPresenter.this.clearSelection();
					return Unit.INSTANCE;
				};
				currentView.showClearPrompt(clearSelectionCallback);
			}
		}
	}

	public interface FilterView {
		void showOptions(List<FilterEquipmentItem> options);

		void showSetup(FilterSetup setup);

		void hideOptions();

		void showSingleSelectPrompt(kotlin.jvm.functions.Function0<Unit> performClear);

		void showSelectAllPrompt(kotlin.jvm.functions.Function0<Unit> performSelectAll);

		void showClearPrompt(kotlin.jvm.functions.Function0<Unit> performClear);

		void notifyOptionsChanged();
	}
}
