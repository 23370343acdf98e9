/*
 * Turns a tap on an equipment row into a change of selection in the FilterPresenter held by the
 * bottom sheet, then tells the view to redraw. Single-selection setups keep at most one option
 * selected and then apply the setup. Other setups toggle the tapped item and refresh the view.
 */
package app.equipment.list;

import app.filter.FilterPresenter;
import app.filter.FilterSetup;
import app.filter.equipment2.FilterEquipmentItem;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FilterSelectionHandler implements EquipmentListAdapter.OnItemClickListener {
  public final FilterOptionsBottomSheet presenter;

  public FilterSelectionHandler(FilterOptionsBottomSheet filterFragment) {
    this.presenter = filterFragment;
  }

  @Override
  public void onItemClick(FilterEquipmentItem filterEquipmentItem) {
    Intrinsics.checkNotNullParameter(filterEquipmentItem, "item");
    FilterPresenter filterPresenter = this.presenter.presenter;
    if (filterPresenter == null) {
      // throw null raises NullPointerException when the bottom sheet has no presenter. The unset
      // setup, filterOptions or view properties below raise UninitializedPropertyAccessException
      // instead.
      throw null;
    }
    Intrinsics.checkNotNullParameter(filterEquipmentItem, "item");
    FilterSetup filterSetup = filterPresenter.setup;
    if (filterSetup == null) {
      Intrinsics.throwUninitializedPropertyAccessException("setup");
      throw null;
    } else if (filterSetup.selectionType == FilterSetup.SelectionType.SINGLE) {
      if (filterEquipmentItem.isSelected()) {
        filterEquipmentItem.setSelected(false);
      } else {
        Iterable iterable = filterPresenter.filterOptions;
        if (iterable == null) {
          Intrinsics.throwUninitializedPropertyAccessException("filterOptions");
          throw null;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
          FilterEquipmentItem next = (FilterEquipmentItem) it.next();
          // Options are matched by key, so the option with the tapped key becomes selected and all
          // others are cleared. This holds even when the tapped object is a different instance
          // from the one in filterOptions.
          next.setSelected(Intrinsics.areEqual(next.getKey(), filterEquipmentItem.getKey()));
        }
      }
      FilterPresenter.FilterView filterView = filterPresenter.view;
      if (filterView != null) {
        filterView.notifyOptionsChanged();
        filterPresenter.applySetup();
        return;
      }
      Intrinsics.throwUninitializedPropertyAccessException("view");
      throw null;
    } else {
      filterEquipmentItem.setSelected(!filterEquipmentItem.isSelected());
      FilterPresenter.FilterView filterView2 = filterPresenter.view;
      if (filterView2 != null) {
        filterView2.notifyOptionsChanged();
        filterPresenter.refreshView();
        return;
      }
      Intrinsics.throwUninitializedPropertyAccessException("view");
      throw null;
    }
  }
}
