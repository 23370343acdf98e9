/*
 * Adds spacing around grid cells. The first row gets top spacing, every cell gets bottom spacing,
 * and the outer columns get full spacing on their outer side.
 */
package app.equipment.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.CommonUtilsKt;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private final int spanCount;
  private final int spacing;

  public GridSpacingItemDecoration(int spanCount, int spacing) {
    this.spanCount = spanCount;
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // spanCount must not be zero, or the modulo throws ArithmeticException. With spanCount 3,
    // position 4 is in column 1, a middle column, and gets no top offset because it is past the
    // first row.
    int column = position % spanCount;

    if (position < spanCount) {
      outRect.top = spacing;
    }

    // item bottom
    outRect.bottom = spacing;
    if (column == 0) {
      outRect.left = spacing;
      outRect.right = CommonUtilsKt.roundScaledFloat(1f, spanCount, spacing);
    } else if (column == spanCount - 1) {
      outRect.left = CommonUtilsKt.roundScaledFloat(1f, spanCount, spacing);
      outRect.right = spacing;
    } else {
      outRect.right = CommonUtilsKt.roundScaledFloat(2f, spanCount, spacing);
      outRect.left = CommonUtilsKt.roundScaledFloat(2f, spanCount, spacing);
    }
  }
}
