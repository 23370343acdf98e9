/*
 * Adds up measureItem over every element, inside the transaction that IntTransactionOperation
 * opens; the list is stored as given, not copied.
 */
package app.database.operation;

import java.util.List;

import o1.v.c.Intrinsics;

/**
 * Sums a measured value over the items of a list.
 */
public abstract class ListSumOperation<ListType> extends IntTransactionOperation {
  public final List<ListType> items;

  public ListSumOperation(List<? extends ListType> list) {
    Intrinsics.e(list, "list");
    items = (List<ListType>) list;
  }

  public abstract int measureItem(ListType item);

  @Override public int computeResult() {
    // An empty list yields 0.
    int sum = 0;
    for (ListType item : items) {
      sum += measureItem(item);
    }

    return sum;
  }
}
