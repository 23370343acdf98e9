/*
 * Shows coach clients in a RecyclerView list. Each row has an avatar, a name, pro markers and, in
 * selectable mode, a checkbox. Items arrive through ListAdapter's diffed list and are compared by
 * ClientItemDiffCallback. onBindViewHolder copies the current state into the holder, fills the row
 * and installs a ClientItemClickListener, which later reads that same holder state and the
 * adapter's selectable flag. The selectable flag is fixed at construction, and the listener passed
 * in is handed to each holder as it is created.
 */
package app.coach.client.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.pft.R;

import app.coach.client.ElriTecState;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.common.util.CommonUtilsKt;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;

import app.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ElriTecListAdapter extends ListAdapter<ElriTecState, ElriTecListAdapter.ElriTecViewHolder> {
    public ClientActionListener listener;
    public List<ElriTecState> items;
    /**
     * Fixed for the adapter's life. It decides both checkbox visibility at bind time and what a
     * row tap does.
     */
    public final boolean selectable;

    public interface ClientActionListener {
        void onItemClicked(ElriTecState elriTecState);

        void onItemCheckChanged(ElriTecState elriTecState);
    }

    public ElriTecListAdapter(boolean z, ClientActionListener clientActionListener) {
        super(new ClientItemDiffCallback());
        Intrinsics.checkNotNullParameter(clientActionListener, "listener");
        this.selectable = z;
        this.listener = clientActionListener;
        this.items = new ArrayList<>();
    }

    @Override
    public ElriTecViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = ViewUtils.inflate(viewGroup, R.layout.view_holder_coach_client_list_item, false, 2);
        // Each holder keeps the listener it gets here in a final field, so assigning the adapter's
        // listener field later does not reach holders that already exist.
        return new ElriTecViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(ElriTecViewHolder elriTecViewHolder, int i) {
        Intrinsics.checkNotNullParameter(elriTecViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        ElriTecState elriTecState = (ElriTecState) item;
        Intrinsics.checkNotNullParameter(elriTecState, "elriTec");
        // The holder's item is set first because every later step, and the click listener, reads
        // the state back from the holder.
        elriTecViewHolder.item = elriTecState;
        // A client counts as pro when the wrapped client's isActive is true, and both markers
        // follow that one flag.
        boolean isPro = elriTecState.elriTec.isActive;
        ImageView imageView = (ImageView) elriTecViewHolder.itemView.findViewById(ViewIds.pro_circle);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.pro_circle");
        // INVISIBLE hides the pro markers but keeps their space, so rows line up whether or not
        // the client is pro.
        imageView.setVisibility(isPro ? View.VISIBLE : View.INVISIBLE);
        ImageView imageView2 = (ImageView) elriTecViewHolder.itemView.findViewById(ViewIds.pro_badge);
        Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.pro_badge");
        imageView2.setVisibility(isPro ? View.VISIBLE : View.INVISIBLE);
        // The loader comes from the holder's constructor. A null loader throws
        // UninitializedPropertyAccessException after the pro markers are updated but before the
        // picture, name or checkbox are touched.
        ThumbnailLoader imageLoader = elriTecViewHolder.imageLoader;
        if (imageLoader != null) {
            ElriTecState holderItem = elriTecViewHolder.item;
            if (holderItem != null) {
                // The request combines the avatar URL from getAvatarUrlOrDefault, the 220 by 220
                // profile thumbnail quality and the gender-neutral drawable, and is then loaded
                // into the rounded client picture.
                ImageRequestBuilder createAndSetRequest = CommonUtilsKt.createAndSetRequest(imageLoader, holderItem.elriTec.getAvatarUrlOrDefault(), ImageQuality.PROFILE_PICTURE_THUMB_220_220, R.drawable.ic_gender_neutral);
                RoundedImageView roundedImageView = (RoundedImageView) elriTecViewHolder.itemView.findViewById(ViewIds.client_picture);
                Intrinsics.checkNotNullExpressionValue(roundedImageView, "itemView.client_picture");
                createAndSetRequest.into(roundedImageView);
                TextView textView = (TextView) elriTecViewHolder.itemView.findViewById(ViewIds.client_name);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.client_name");
                ElriTecState holderItem2 = elriTecViewHolder.item;
                if (holderItem2 != null) {
                    textView.setText(holderItem2.elriTec.fullName);
                    // 0 and 8 are View.VISIBLE and View.GONE, so outside selectable mode the
                    // checkbox takes no space at all, unlike the pro markers.
                    int i2 = elriTecViewHolder.getAdapter().selectable ? 0 : 8;
                    CheckBox checkBox = (BrandAwareCheckBox) elriTecViewHolder.itemView.findViewById(ViewIds.checkbox);
                    Intrinsics.checkNotNullExpressionValue(checkBox, "itemView.checkbox");
                    checkBox.setVisibility(i2);
                    CheckBox checkBox2 = (BrandAwareCheckBox) elriTecViewHolder.itemView.findViewById(ViewIds.checkbox);
                    Intrinsics.checkNotNullExpressionValue(checkBox2, "itemView.checkbox");
                    boolean isChecked = checkBox2.isChecked();
                    ElriTecState holderItem3 = elriTecViewHolder.item;
                    if (holderItem3 != null) {
                        // setChecked is called only when the box disagrees with the item. A
                        // recycled row still showing the previous client's state is corrected
                        // here, and a box that already matches is left alone.
                        if (isChecked != holderItem3.isEnabled) {
                            CheckBox checkBox3 = (BrandAwareCheckBox) elriTecViewHolder.itemView.findViewById(ViewIds.checkbox);
                            Intrinsics.checkNotNullExpressionValue(checkBox3, "itemView.checkbox");
                            ElriTecState holderItem4 = elriTecViewHolder.item;
                            if (holderItem4 != null) {
                                checkBox3.setChecked(holderItem4.isEnabled);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("item");
                                throw null;
                            }
                        }
                        // A new listener is attached on every bind, so it always points at this
                        // holder, whose item was just replaced.
                        elriTecViewHolder.itemView.setOnClickListener(new ClientItemClickListener(elriTecViewHolder));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
        throw null;
    }

    /**
     * An inner rather than nested class, so each holder can reach the adapter that created it
     * through getAdapter.
     */
    public final class ElriTecViewHolder extends RecyclerView.ViewHolder {
        public ElriTecState item;
        public View view;
        public final ClientActionListener listener;
        public ThumbnailLoader imageLoader;

        public ElriTecViewHolder(View view, ClientActionListener clientActionListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(clientActionListener, "listener");
            this.view = view;
            this.listener = clientActionListener;
            // Each holder builds its own view component from its root view to obtain the coach
            // image loader.
            this.imageLoader = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(view)).provideCoachImageLoader();
        }

        // The adapter that created this holder.
        public ElriTecListAdapter getAdapter() {
            return ElriTecListAdapter.this;
        }
    }
}
