/*
 * Gives every diary row the same spacing: a 2-pixel top offset and a bottom offset equal to the
 * content_spacing dimension.
 */
package app.diary.list;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public final class DiaryItemDecoration extends RecyclerView.ItemDecoration {
    public final Context context;

    public DiaryItemDecoration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // getDimension returns pixels as a float and the cast truncates, so 16.75 px becomes 16;
        // the resource is read again for every item.
        int bottomSpace = (int) this.context.getResources().getDimension(R.dimen.content_spacing);
        rect.top = 2;
        rect.bottom = bottomSpace;
    }
}
