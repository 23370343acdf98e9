/*
 * Picasso callback bound to one ImageViewHolder. A successful load hides that holder's loader
 * view, while a failed load changes nothing and leaves the loader in its current state.
 */
package app.workout.editor.adapter;

import android.view.View;
import android.widget.ProgressBar;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.virtuagym.pro.pft.R;

public final class ImageLoadCallback implements com.squareup.picasso.Callback {
    public final ImageAdapter.ImageViewHolder holder;

    public ImageLoadCallback(ImageAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    // Hides the loader once the image has been loaded
    @Override
    public void onSuccess() {
        ProgressBar progressBar = (BrandAwareLoader) holder.itemView.findViewById(R.id.loader);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
    }
}
