/*
 * A RecyclerView ListAdapter that shows each EquipmentItem as an image with a label. List diffing
 * treats two items as the same entry when their technicalName matches, through
 * EquipmentItemComparator. When an item is bound, a technical name starting with "unknown_key_"
 * gets the kettlebell icon directly. Any other name loads a thumbnail from a path built from that
 * name, with the same icon shown if the load fails. imageLoader must be assigned before the first
 * such bind.
 */
package app.activity.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.res.drawable.DrawableIds;
import app.res.drawable.ResId;
import app.res.drawable.ResLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EquipmentAdapter extends ListAdapter<EquipmentItem, EquipmentAdapter.EquipmentViewHolder> {

    /**
     * Late-initialised. Binding any item whose technical name does not start with "unknown_key_"
     * throws UninitializedPropertyAccessException while this is unset.
     */
    public ThumbnailLoader imageLoader;

    public final class EquipmentViewHolder extends RecyclerView.ViewHolder {

        public EquipmentViewHolder(View view) {
            super((View)view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public EquipmentAdapter() {
        // The diff callback relies on EquipmentItemComparator, so updating the list keeps the rows
        // whose technicalName is unchanged.
        super(ViewUtils.createItemCallback(EquipmentItemComparator.INSTANCE, null, 2));
    }

    @Override
    public EquipmentAdapter.EquipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflated = ViewUtils.inflate(parent, ResLayout.view_holder_activity_detail_equipment_item, false, 2);

        return new EquipmentViewHolder(inflated);
    }

    @Override
    public void onBindViewHolder(EquipmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EquipmentItem current = (EquipmentItem) this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(current, "getItem(position)");
        EquipmentItem item = current;
        Intrinsics.checkNotNullParameter(item, "item");
        String imageName = item.technicalName;
        // Equipment without a known image falls back to the kettlebell icon.
        if (StringsKt.startsWith((String)imageName, "unknown_key_", false)) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ((ImageView)itemView.findViewById(ResId.image)).setImageResource(DrawableIds.ic_kettlebell);
        } else {

            String path  = "images/equipment/";
            // The path is built from the technical name; for example, "bench" becomes
            // "images/equipment/bench.jpg".
            imageName = CommonUtilsKt.concatThreeStrings(path, imageName, ".jpg");

            ThumbnailLoader loader = this.imageLoader;
            if (loader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
            }

            // The thumbnail is requested at the ACTIVITY_EQUIPMENT_600_600 quality level.
            ImageRequestBuilder  imageUrl = loader.loadThumbnail( (String)imageName, ImageQuality.ACTIVITY_EQUIPMENT_600_600);
            // A failed load shows the same kettlebell icon as the unknown-key branch, so both
            // cases look alike.
            imageUrl.error(DrawableIds.ic_kettlebell);
            imageUrl.centerCrop2();
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ImageView  imageViewThumb = (ImageView)itemView.findViewById(ResId.image);
            Intrinsics.checkNotNullExpressionValue(imageViewThumb, "itemView.image");

            // The load is started only after the error image and crop have been set on the
            // builder.
            imageUrl.into(imageViewThumb);
        }

        // The label is set in both branches, so every row shows the display name whatever happens
        // to the image.
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView labelView = itemView.findViewById(ResId.label);
        Intrinsics.checkNotNullExpressionValue(labelView, "itemView.label");
        labelView.setText(item.name);
    }

}
