/*
 * Binds the leaderboard header row. It builds a dropdown of ranking options from a
 * LeaderboardModel, tints the spinner with the holder's accent color, restores the selected option
 * and wires a listener that passes user picks back through the model. createViewHolder inflates
 * the header layout, and bindViewHolder must receive a LeaderboardModel item. Each bind replaces
 * the spinner's adapter and listeners, so a recycled holder keeps nothing from its previous item.
 */
package app.challenge.ranking.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import app.challenge.model.RankingType;
import app.common.domain.branding.HasColor;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import challenge.detail.tabs.leaderboard.model.LeaderboardModel;
import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.pro.pft.R;
import app.res.ViewIds;

import o1.v.c.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LeaderboardHeaderDelegate implements ListItemDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.e(parent, "parent");

        View view = ViewUtils.inflate(parent, R.layout.view_holder_leaderboard_header_item, false, 2);

        return new LeaderboardHeaderViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem item) {
        Intrinsics.e(viewHolder, "holder");
        Intrinsics.e(item, "item");

        LeaderboardHeaderViewHolder holder = (LeaderboardHeaderViewHolder)viewHolder;

        LeaderboardModel model = (LeaderboardModel)item;
        Intrinsics.e(model, "item");

        Iterable<RankingType> options = model.options;
        // Labels are built in the same order as model.options, so a spinner position maps straight
        // back to an option index in RankSpinnerCallback. The size hint falls back to 10 only when
        // options is not a Collection.
        Collection<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        for (RankingType option : options) {
            View optionView = holder.itemView;
            Intrinsics.d(optionView, "itemView");
            labels.add(optionView.getResources().getString(option.getTextResId()));
        }
        List<String> list = (List<String>)labels;

        View view = holder.itemView;
        Intrinsics.d(view, "itemView");

        Context context = view.getContext();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.view_holder_spinner_item_challenge_ranking, list);
        // The same row layout serves both the closed spinner and its drop-down entries.
        adapter.setDropDownViewResource(R.layout.view_holder_spinner_item_challenge_ranking);
        AppCompatSpinner spinner = (AppCompatSpinner)view.findViewById(ViewIds.challenge_ranks);
        Intrinsics.d(spinner, "itemView.challenge_ranks");
        spinner.setAdapter(adapter);

        AppCompatSpinner spinner2 = (AppCompatSpinner)view.findViewById(ViewIds.challenge_ranks);
        Intrinsics.d(spinner2, "itemView.challenge_ranks");
        Drawable background = spinner2.getBackground();
        Intrinsics.d(background, "itemView.challenge_ranks.background");
        // accentColor is filled in by the holder's constructor. If it is unset, the bind ends with
        // an exception before the tint or any listener is applied.
        HasColor hasColor = holder.accentColor;
        if (hasColor == null) {
            Intrinsics.m("accentColor");
            throw null;
        }

        ViewUtils.tintDrawable(background, hasColor.getColor());

        // One listener instance is used for both touch and selection events, so its touch flag can
        // gate what reaches the callback.
        SpinnerSelectionListener spinnerSelectionListener = new SpinnerSelectionListener(new RankSpinnerCallback(model));
        // indexOf returns -1 when selectedOption is null or not among the options, and Math.max
        // turns that into 0. For example, options [A, B] with selected C show A. The selection is
        // restored before the listener is attached, and an untouched spinner forwards nothing, so
        // restoring it triggers no refresh.
        int selectedIndex = Math.max(model.options.indexOf(model.selectedOption), 0);
        ((AppCompatSpinner)view.findViewById(ViewIds.challenge_ranks)).setSelection(selectedIndex);
        ((AppCompatSpinner)view.findViewById(ViewIds.challenge_ranks)).setOnTouchListener(spinnerSelectionListener);
        ((AppCompatSpinner)view.findViewById(ViewIds.challenge_ranks)).setOnItemSelectedListener(spinnerSelectionListener);
    }
}
