package app.filter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import o1.v.c.Intrinsics;

/**
 * A {@link RecyclerView.ItemDecoration} that sets the space to the right of
 * each item to a specified value, skipping the last item unless includeLast is set.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
  public final int spacing;

  public SpacingDecoration(int spacing) {
    this.spacing = spacing;
  }

  /**
   * When true, the last item also gets the spacing.
   */
  public boolean includeLast;

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                 RecyclerView.State state) {
    Intrinsics.e(outRect, "outRect");
    Intrinsics.e(view, "view");
    Intrinsics.e(parent, "parent");
    Intrinsics.e(state, "state");
    // The value is NO_POSITION (-1) while the view is being removed, so that view gets spacing.
    int position = parent.getChildAdapterPosition(view);
    RecyclerView.Adapter adapter = parent.getAdapter();
    // Fails when no adapter is set.
    Intrinsics.c(adapter);
    Intrinsics.d(adapter, "parent.adapter!!");
    // The last item gets no right offset unless includeLast is set.
    if (position != adapter.getItemCount() - 1 || includeLast) {
      outRect.right = spacing;
    }
  }
}
