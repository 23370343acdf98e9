/*
 * Recycler adapter that lists clients by name and round profile thumbnail and reports a tapped
 * client through OnClientClickListener. Rows come from the adapter's own clients list, not from
 * the list kept by the ListAdapter superclass, so what is shown depends on what is stored in
 * clients. Each holder gets its image loader from a view component when it is created. bind fills
 * the row and attaches an ItemClickListener that passes the bound item to the listener.
 */
package app.coach.select.clients.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.coach.client.ElriTecState;
import app.coach.client.list.ClientItemDiffCallback;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.res.ViewIds;

import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.pft.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectElriTecAdapter extends ListAdapter<ElriTecState, RecyclerView.ViewHolder> {
    public OnClientClickListener listener;
    /**
     * Starts empty, so no rows appear until clients is filled or replaced; getItemCount and
     * onBindViewHolder both read it.
     */
    public List<ElriTecState> clients;

    public SelectElriTecAdapter(OnClientClickListener listener) {
        super(new ClientItemDiffCallback());

        this.listener = listener;

        this.clients = new ArrayList<ElriTecState>();
    }

    @Override
    public int getItemCount() {
        return this.clients.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ClientViewHolder instances.
        ClientViewHolder clientHolder = (ClientViewHolder) holder;
        ElriTecState item = this.clients.get(position);

        clientHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.view_holder_select_coach_client_item_layout, false, 2);
        // Each holder keeps the adapter's listener as it was when the holder was created, so
        // replacing the adapter's listener later does not reach holders that already exist.
        return new ClientViewHolder(view, this.listener);
    }

    public final class ClientViewHolder extends RecyclerView.ViewHolder {
        public ElriTecState item;
        public View view;
        public final OnClientClickListener listener;
        public ThumbnailLoader imageLoader;

        public ClientViewHolder(View view, OnClientClickListener listener) {
            super(view);
            this.view = view;
            this.listener = listener;
            this.imageLoader = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(view)).provideCoachImageLoader();
        }

        protected final void bind(final ElriTecState item) {
            // The item is stored first so the click handler reports the client bound here.
            this.item = item;
            // set name
            TextView name = (TextView) this.itemView.findViewById(ViewIds.client_name);
            name.setText(item.elriTec.fullName);
            // set picture
            ThumbnailLoader loader = this.imageLoader;
            if (loader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
            }
            ImageRequestBuilder request = loader.loadThumbnail(item.elriTec.avatarUrl, ImageQuality.PROFILE_PICTURE_THUMB_220_220);
            // The thumbnail is requested at profile thumbnail quality and center-cropped before it
            // loads into the rounded image view.
            request.centerCrop2();
            RoundedImageView image = (RoundedImageView) this.itemView.findViewById(ViewIds.client_picture);
            request.into(image);
            // A new click listener is set on every bind and replaces the previous one on a
            // recycled row.
            this.itemView.setOnClickListener(new ItemClickListener(this));
        }
    }

    public interface OnClientClickListener {
        void onClientClick(ElriTecState client);
    }
}
