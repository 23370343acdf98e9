/*
 * Shows workout editor images as a list in which each cell is either an image with an optional
 * selection border or an add button, and reports taps to a Listener. ImageViewHolder fetches a
 * thumbnail loader and accent colour from its view component once, when it is created.
 * onBindViewHolder then uses them on every bind: it loads remote thumbnails through
 * ThumbnailLoader and hands each request an ImageLoadCallback that hides that cell's loader on
 * success. onCreateViewHolder sizes each cell from the parent width, and list changes are diffed
 * by WorkoutItemDiffCallback.
 */
package app.workout.editor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.domain.branding.ColorItem;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.workout.editor.days.WorkoutEditorImageItem;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.virtuagym.pro.pft.R;

public final class ImageAdapter extends ListAdapter {

    /**
     * Click handlers read this field when a tap happens, not when the cell is bound, so a listener
     * assigned later still receives taps from cells that are already bound.
     */
    public Listener listener;
    /**
     * Fraction of the parent's measured width given to each cell; for example, a 1000 px parent
     * yields 400 px cells.
     */
    public float imageWidthRatio;

    public interface Listener {
        void onItemClicked(WorkoutEditorImageItem item);

        void onAddClicked();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ThumbnailLoader imageLoader;
        public ColorItem accentColor;

        /**
         * Holds the item from the latest bind; the image click handler reads it at tap time, so a
         * recycled holder reports its current item.
         */
        public WorkoutEditorImageItem item;

        public ImageViewHolder(View view) {
            super(view);
            rootView = view;

            // The cast assumes the factory returns a WelriNexHeaderComponent for this view.
            // Any other component type throws ClassCastException here.
            WelriNexHeaderComponent viewComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
            // Both are resolved once per holder and reused across every later bind.
            imageLoader = viewComponent.provideCoachImageLoader();
            accentColor = viewComponent.appComponent.provideAccentColor();
        }
    }

    public ImageAdapter(Listener listener) {
        super(new WorkoutItemDiffCallback());
        this.listener = listener;
        imageWidthRatio = 0.4f;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object itemAtPosition = getItem(position);
        final ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // Assumes every entry submitted to this adapter is a WorkoutEditorImageItem; any other
        // type throws ClassCastException.
        viewHolder.item = (WorkoutEditorImageItem) itemAtPosition;

        // The border colour is applied on each bind. Unselected items make the border invisible,
        // which keeps its layout space, rather than hiding it.
        viewHolder.itemView.findViewById(R.id.selection_border).setBackgroundColor(viewHolder.accentColor.getColor());
        if (viewHolder.item.selected) {
            ViewUtils.show(viewHolder.itemView.findViewById(R.id.selection_border));
        } else {
            ViewUtils.invisible(viewHolder.itemView.findViewById(R.id.selection_border));
        }
        if (viewHolder.item.hasImage) {
            ImageView workoutImage = (ImageView) viewHolder.itemView.findViewById(R.id.workout_image);
            workoutImage.setVisibility(View.VISIBLE);

            // A remote thumbnail is requested at IMAGE_1280_720 quality and center-cropped. The
            // callback then hides the loader when loading succeeds; otherwise the local bitmap is
            // set directly.
            if (viewHolder.item.hasThumbnailPath) {
                final ThumbnailLoader imageLoader = viewHolder.imageLoader;
                final ImageQuality imageQuality = ImageQuality.IMAGE_1280_720;
                final ImageRequestBuilder requestBuilder = imageLoader.loadThumbnail(viewHolder.item.thumbnail, imageQuality);
                requestBuilder.centerCrop2();

                ImageView workoutImageView = (ImageView) viewHolder.itemView.findViewById(R.id.workout_image);
                final ImageLoadCallback callback = new ImageLoadCallback(viewHolder);
                requestBuilder.requestCreator.into(workoutImageView, callback);
            } else {
                ((ImageView) viewHolder.itemView.findViewById(R.id.workout_image)).setImageBitmap(viewHolder.item.localThumbnail);
            }
        }

        // Image cells hide the add button. Empty cells show it in the accent colour and hide both
        // the loader and the image.
        if (viewHolder.item.hasImage) {
            ViewUtils.hide((RelativeLayout) viewHolder.itemView.findViewById(R.id.add_button_holder));
        } else {
            ViewUtils.show((RelativeLayout) viewHolder.itemView.findViewById(R.id.add_button_holder));
            ((RelativeLayout) viewHolder.itemView.findViewById(R.id.add_button_holder)).setBackgroundColor(viewHolder.accentColor.getColor());
            ViewUtils.hide((BrandAwareLoader) viewHolder.itemView.findViewById(R.id.loader));
            ViewUtils.invisible((ImageView) viewHolder.itemView.findViewById(R.id.workout_image));
        }

        ((ImageView) viewHolder.itemView.findViewById(R.id.workout_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onItemClicked(viewHolder.item);
            }
        });

        viewHolder.itemView.findViewById(R.id.add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onAddClicked();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.view_holder_workout_editor_image_item_layout, false, 2);
        // Reads the parent's measured width only when the holder is created, so existing cells
        // keep their width even if the parent or imageWidthRatio changes later.
        float itemWidth = (float) parent.getMeasuredWidth() * imageWidthRatio;

        view.getLayoutParams().width = (int) itemWidth;
        return new ImageViewHolder(view);
    }
}
