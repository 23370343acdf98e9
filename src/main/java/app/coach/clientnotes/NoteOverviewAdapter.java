/*
 * Binds NoteItem rows for the notes list through a ListAdapter whose NoteItemDiffCallback treats
 * notes with equal localId as the same item and compares their contents with equals. Each
 * NoteViewHolder pulls an image loader and user details from a view component when it is created,
 * and onBindViewHolder fills in the avatar, name, category, text and time from the item. Row
 * clicks are wrapped in a NoteClickListener that carries the bound item and are passed to the
 * OnNoteClickListener given to the constructor.
 */
package app.coach.clientnotes;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.coach.notes.list.model.NoteItem;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.units.Timestamp;
import app.units2.DateFormatter;
import app.userprofile.UserProfileManager;

import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.pft.R;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter showing notes.
 */
public final class NoteOverviewAdapter extends ListAdapter<NoteItem, NoteOverviewAdapter.NoteViewHolder> {

    /** The click listener to propagate to the note click layer. */
    public final OnNoteClickListener clickListener;

    /** Callback for when a note is clicked. */
    public interface OnNoteClickListener {

        /**
         * Implemented by ElriTecNotesFragment, which receives the item of the tapped row.
         */
        void onNoteClicked(NoteItem note);
    }

    /** View holder of a note. */
    public final class NoteViewHolder extends RecyclerView.ViewHolder {

        /** The async image loader. */
        public ThumbnailLoader imageLoader;
        /** The utility for formatting timestamps. */
        public DateFormatter dateFormatter;
        /** Utility giving access to user details. */
        public UserProfileManager userDetails;

        public NoteViewHolder(View view) {
            super(view);

            // The dependencies come from a component built for the item view once per holder, so
            // every later bind of this holder reuses them.
            WelriNexHeaderComponent welriNexHeaderComponent =
                    (WelriNexHeaderComponent) ComponentFactory.createViewComponent(itemView);

            imageLoader = welriNexHeaderComponent.provideCoachImageLoader();
            userDetails = welriNexHeaderComponent.provideCoachContextFacade();
            dateFormatter = new DateFormatter();
        }
    }

    /**
     * Constructor
     *
     * @param clickListener The click listener to propagate to the note click layer.
     */
    public NoteOverviewAdapter(@NotNull OnNoteClickListener clickListener) {
        super(new NoteItemDiffCallback());

        this.clickListener = clickListener;
    }

    @NotNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new NoteViewHolder(ViewUtils.inflate(parent, R.layout.view_holder_member_note, false, 2));
    }

    @Override
    public void onBindViewHolder(@NotNull NoteViewHolder holder, int position) {
        NoteItem item = getItem(position);
        OnNoteClickListener clickListener = this.clickListener;

        // Fall back to the image of the current user when the note has none
        String imageId = item.imageId;
        // A null or empty image id falls back to the current user's avatar, so every row requests
        // a thumbnail.
        if (imageId == null || imageId.length() == 0) {
            imageId = holder.userDetails.getAvatarUrl();
        }
        ImageRequestBuilder request = holder.imageLoader.loadThumbnail(imageId, ImageQuality.NOTE_THUMB_220_220);
        request.centerCrop2();
        RoundedImageView profileImage = (RoundedImageView) holder.itemView.findViewById(ViewIds.user_profileimg);
        request.into(profileImage);

        TextView username = (TextView) holder.itemView.findViewById(ViewIds.username);
        username.setText(item.username);

        String category;
        // Notes without a type show an empty category instead of looking up a name resource.
        if (item.type != null) {
            category = holder.itemView.getResources().getString(item.type.getNameResId());
        } else {
            category = "";
        }
        TextView categoryView = (TextView) holder.itemView.findViewById(ViewIds.category);
        categoryView.setText(category);

        TextView mainText = (TextView) holder.itemView.findViewById(ViewIds.main_text);
        mainText.setText(item.text);

        TextView time = (TextView) holder.itemView.findViewById(ViewIds.time);
        DateFormatter dateFormatter = holder.dateFormatter;
        Timestamp timestamp = item.timestamp;
        // Notes from today show an abbreviated time span relative to now, such as a few minutes
        // ago. Older notes show the date pattern, a comma, and then the time pattern, each
        // formatted separately.
        time.setText(timestamp.isToday()
                ? DateUtils.getRelativeTimeSpanString(timestamp.getMillis(), System.currentTimeMillis(), 0L,
                        DateUtils.FORMAT_ABBREV_RELATIVE).toString()
                : dateFormatter.formatDate(DateFormatter.DatePattern._1_JAN_1970, timestamp) + ", " + dateFormatter.formatDate(DateFormatter.DatePattern._TIME, timestamp));

        // A new listener is set on each bind, so a recycled row reports the item it currently
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener(new NoteClickListener(clickListener, item));
    }
}
