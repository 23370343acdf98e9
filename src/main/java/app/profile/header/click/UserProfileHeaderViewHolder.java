/*
 * Holds the inflated profile header view for the list and, on construction, creates the view's
 * dependency component and asks it for the coach image loader. The returned loader is not stored.
 */
package app.profile.header.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileHeaderViewHolder extends RecyclerView.ViewHolder {
    public UserProfileHeaderViewHolder(View view) {
        super(view);
        // The null check comes after super, so a null view reaches the ViewHolder constructor
        // first.
        Intrinsics.checkNotNullParameter(view, "itemView");
        ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(view)).provideCoachImageLoader();
    }
}
