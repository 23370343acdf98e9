/*
 * Holds the header row view and resolves the accent color from a view-scoped component when it is
 * constructed, so the delegate can tint the spinner at bind time without looking the color up
 * again.
 */
package app.challenge.ranking.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.challenge.model.RankingType;
import app.common.domain.branding.ColorItem;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import dagger.internal.Preconditions;

import o1.v.c.Intrinsics;

public final class LeaderboardHeaderViewHolder extends RecyclerView.ViewHolder {

    public ColorItem accentColor;

    /**
     * Receives the option the user picked in the header spinner. LeaderboardModel.extraInfo holds
     * the instance that RankSpinnerCallback calls.
     */
    public interface OnRankSelectedListener {
        void onRankSelected(RankingType rankingType);
    }

    public LeaderboardHeaderViewHolder(View view) {
        super(view);
        Intrinsics.e(view, "itemView");

        WelriNexHeaderComponent component = (WelriNexHeaderComponent)ComponentFactory.createViewComponent(view);

        ColorItem color = component.appComponent.accentColor();
        // A null color fails here, at construction, instead of later during a bind.
        Preconditions.checkNotNull(color, "Cannot return null from a non-@Nullable component method");
        this.accentColor = color;
    }
}
