/*
 * Displays coach rows in a RecyclerView. Each holder is inflated from one layout and gets its
 * image loader from a view component created for that view. On bind, the holder fills name,
 * thumbnail, job title and the connected checkmark from the item at that position in the adapter's
 * own items list. Taps on a row go through CoachItemClickListener to the
 * OnCoachPictureClickListener passed in at construction, which every holder shares. Row count and
 * binding both read items, so rows appear only once callers fill that list.
 */
package app.solranix.overview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.coach.overview.item.CoachOverviewItem;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.welrinex.model.WelriNex;
import app.di.component.WelriNexHeaderComponent;
import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.pft.R;
import o1.v.c.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CoachesAdapter extends ListAdapter {
    /**
     * Starts empty; getItemCount and onBindViewHolder both index into it, so positions must stay
     * within its size.
     */
    public List<CoachOverviewItem> items;
    /**
     * Copied into each holder when it is created, so replacing it later reaches only holders
     * created afterwards.
     */
    public OnCoachPictureClickListener listener;

    public CoachesAdapter(OnCoachPictureClickListener listener) {
        // The diff callback casts its arguments to WelriNex, while this adapter binds
        // CoachOverviewItem rows.
        super(new CoachDiffCallback());
        Intrinsics.e(listener, "listener");
        this.listener = listener;
        this.items = (List) (new ArrayList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CoachViewHolder viewHolder = (CoachViewHolder) holder;
        Intrinsics.e(viewHolder, "holder");
        CoachOverviewItem item = items.get(position);
        Intrinsics.e(item, "item");
        // Stored on the holder first, because the reads below and CoachItemClickListener at click
        // time all take the item from the holder.
        viewHolder.item = item;
        View nameItemView = viewHolder.itemView;
        Intrinsics.d(nameItemView, "itemView");
        TextView coachName = (nameItemView.findViewById(R.id.coach_name));
        Intrinsics.d(coachName, "itemView.coach_name");
        CoachOverviewItem coachOverviewItem = viewHolder.item;

        if (coachOverviewItem == null) {
            Intrinsics.m("item");
            throw null;
        }

        coachName.setText(coachOverviewItem.getWelriNex().fullName);
        ThumbnailLoader imageLoader = viewHolder.imageLoader;

        if (imageLoader == null) {
            Intrinsics.m("imageLoader");
            throw null;
        }

        CoachOverviewItem coachOverviewItem1 = viewHolder.item;

        if (coachOverviewItem1 == null) {
            Intrinsics.m("item");
            throw null;
        }

        // The coach's thumbId is requested at PROFILE_PICTURE_THUMB_220_220 quality,
        // center-cropped and loaded into the rounded picture view.
        ImageRequestBuilder pictureRequest = imageLoader.loadThumbnail(coachOverviewItem1.getWelriNex().thumbId,
                ImageQuality.PROFILE_PICTURE_THUMB_220_220);
        pictureRequest.centerCrop2();
        View pictureItemView = viewHolder.itemView;
        Intrinsics.d(pictureItemView, "itemView");
        RoundedImageView coachPicture = (pictureItemView.findViewById(R.id.coach_picture));
        Intrinsics.d(coachPicture, "itemView.coach_picture");
        pictureRequest.into(coachPicture);
        View holderItemView = viewHolder.itemView;
        Intrinsics.d(holderItemView, "itemView");
        RelativeLayout coachPictureHolder = (RelativeLayout) holderItemView.findViewById(R.id.coach_picture_holder);
        CoachOverviewItem coachOverviewItem2 = viewHolder.item;

        if (coachOverviewItem2 == null) {
            Intrinsics.m("item");
            throw null;
        }

        // Transition name is memberId as text, e.g. memberId 42 gives "42"; it is distinct per
        // coach as long as memberIds are, the same key the diff callback uses for identity.
        ViewCompat.setTransitionName(coachPictureHolder, String.valueOf(coachOverviewItem2.getWelriNex().memberId));
        View professionItemView = viewHolder.itemView;
        Intrinsics.d(professionItemView, "itemView");
        TextView profession = (professionItemView.findViewById(R.id.profession));
        Intrinsics.d(profession, "itemView.profession");
        CoachOverviewItem coachOverviewItem3 = viewHolder.item;

        if (coachOverviewItem3 == null) {
            Intrinsics.m("item");
            throw null;
        }

        profession.setText(coachOverviewItem3.getWelriNex().jobTitle);
        // A fresh listener per bind keeps the holder rather than the item, so a click reads
        // whichever item was bound last.
        viewHolder.itemView.setOnClickListener(new CoachItemClickListener(viewHolder));
        CoachOverviewItem coachOverviewItem4 = viewHolder.item;

        if (coachOverviewItem4 == null) {
            Intrinsics.m("item");
            throw null;
        }

        // Both branches set visibility explicitly, since a recycled holder would otherwise keep
        // the checkmark state of a previous coach.
        if (coachOverviewItem4.isConnectedToUser()) {
            View checkmarkItemView = viewHolder.itemView;
            Intrinsics.d(checkmarkItemView, "itemView");
            FrameLayout connectedWithCoachCheckmark = (checkmarkItemView.findViewById(R.id.connected_with_coach_checkmark));
            Intrinsics.d(connectedWithCoachCheckmark, "itemView.connected_with_coach_checkmark");
            connectedWithCoachCheckmark.setVisibility(View.VISIBLE);
        } else {
            View checkmarkItemView = viewHolder.itemView;
            Intrinsics.d(checkmarkItemView, "itemView");
            FrameLayout connectedWithCoachCheckmark = (checkmarkItemView.findViewById(R.id.connected_with_coach_checkmark));
            Intrinsics.d(connectedWithCoachCheckmark, "itemView.connected_with_coach_checkmark");
            connectedWithCoachCheckmark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's own items list, not the list held by the ListAdapter base.
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        View view = ViewUtils.inflate(parent, R.layout.view_holder_coaches_overview_item_layout, false, 2);
        return (RecyclerView.ViewHolder) (new CoachViewHolder(view, this.listener));
    }

    /**
     * Receives the tapped coach's profile and the picture holder view from that row.
     */
    public interface OnCoachPictureClickListener {
        void onPictureClick(WelriNex item, View pictureHolder);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; item stays null until the
     * first bind.
     */
    public final class CoachViewHolder extends RecyclerView.ViewHolder {
        public final OnCoachPictureClickListener listener;
        public View view;
        public ThumbnailLoader imageLoader;
        public CoachOverviewItem item;

        public CoachViewHolder(View view, OnCoachPictureClickListener listener) {
            super(view);
            Intrinsics.e(view, "view");
            Intrinsics.e(listener, "listener");
            this.view = view;
            this.listener = listener;
            // The loader comes from a component created for this holder's view, so each holder
            // carries its own loader reference.
            WelriNexHeaderComponent welriNexHeaderComponent =
                    (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
            this.imageLoader = welriNexHeaderComponent.provideCoachImageLoader();
        }
    }
}
