/*
 * Shows equipment filter options in a RecyclerView, with one holder for each FilterEquipmentItem
 * in the public items list. Each holder gets its color, image loader and pixel converter from a
 * view component when it is created. On bind it sets the name, picks a placeholder, a bundled icon
 * or a remote thumbnail from the item key, and draws a colored or grey outline based on selection.
 * A click on a row goes through ViewHolderClickListener to the adapter's OnItemClickListener, with
 * the item bound at the time of the click.
 */
package app.equipment.list;

import app.core.di.support.ComponentFactory;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.domain.branding.ColorLabel;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.filter.equipment2.FilterEquipmentItem;
import app.units2.PixelConverter;

import velrato.android.common.presentation.widget.image.SquareImageView;

import res.R;

import java.util.ArrayList;
import java.util.List;

public final class EquipmentListAdapter extends RecyclerView.Adapter<EquipmentListAdapter.EquipmentViewHolder> {

  private final OnItemClickListener listener;
  /**
   * The adapter never notifies itself. Code that replaces or changes this list must call a notify
   * method for the rows to update.
   */
  public List<FilterEquipmentItem> items = new ArrayList<>();

  public EquipmentListAdapter(OnItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public EquipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = ViewUtils.inflate(parent, R.layout.view_holder_equipment_list_item, false);
    // Every holder gets the same listener instance, so all rows report clicks to one place.
    return new EquipmentViewHolder(view, listener);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public void onBindViewHolder(EquipmentViewHolder holder, int position) {
    FilterEquipmentItem item = items.get(position);
    holder.bind(item);
  }

  public interface OnItemClickListener {
    void onItemClick(FilterEquipmentItem item);
  }

  public final class EquipmentViewHolder extends RecyclerView.ViewHolder {

    public final OnItemClickListener listener;
    /**
     * This is reassigned on each bind because holders are recycled. The click listener reads it at
     * click time.
     */
    public FilterEquipmentItem item;
    private ThumbnailLoader imageLoader;
    private ColorLabel primaryColor;
    private PixelConverter dimensionConverter;

    public EquipmentViewHolder(View view, OnItemClickListener listener) {
      super(view);
      this.listener = listener;
      // The cast assumes the view's context supplies a WelriNexHeaderComponent. Any other host
      // throws ClassCastException when a holder is created.
      WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
      primaryColor = component.appComponent.primaryColor();
      imageLoader = component.provideCoachImageLoader();
      dimensionConverter = component.appComponent.pixelConverter();
    }

    /**
     * A recycled holder keeps the state of its previous item. For that reason each branch sets
     * both image views and the text style explicitly.
     */
    public void bind(FilterEquipmentItem item) {
      this.item = item;

      TextView textView = itemView.findViewById(R.id.equipment_name);
      textView.setText(item.getName());

      // The key without_equipment shows the empty-content image instead of a thumbnail.
      if (item.getKey().equals("without_equipment")) {
        SquareImageView noContentImage = itemView.findViewById(R.id.no_content_image);
        ViewUtils.show(noContentImage);

        SquareImageView thumbnail = itemView.findViewById(R.id.equipment_thumbnail);
        ViewUtils.hide(thumbnail);
      } else {
        SquareImageView noContentImage = itemView.findViewById(R.id.no_content_image);
        ViewUtils.hide(noContentImage);


        SquareImageView thumbnail = itemView.findViewById(R.id.equipment_thumbnail);
        ViewUtils.show(thumbnail);

        // Keys that start with unknown_key_ get the bundled kettlebell icon with no remote load.
        if (item.getKey().startsWith("unknown_key_")) {
          SquareImageView thumbnailImage = itemView.findViewById(R.id.equipment_thumbnail);
          thumbnailImage.setImageResource(R.drawable.ic_kettlebell);
        } else {
          // For the key barbell, the path is images/equipment/barbell.jpg. If the load fails, it
          // falls back to the kettlebell icon.
          String path = "images/equipment/" + item.getKey() + ".jpg";
          ImageRequestBuilder requestBuilder = imageLoader.loadThumbnail(path, ImageQuality.ACTIVITY_EQUIPMENT_600_600);

          requestBuilder.error(R.drawable.ic_kettlebell);
          requestBuilder.centerCrop2();

          SquareImageView thumbnailImage = itemView.findViewById(R.id.equipment_thumbnail);
          requestBuilder.into(thumbnailImage);
        }
      }

      // Selected rows get a 2 dp outline, with the name in the primary color and the black font.
      // Other rows get a 1 dp grey outline and the regular font.
      if (item.isSelected()) {
        int color = primaryColor.getColor();
        applyStroke(color, 2);
        ((TextView) itemView.findViewById(R.id.equipment_name)).setTextColor(color);
        ((TextView) itemView.findViewById(R.id.equipment_name)).setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.sofia_pro_black));
      } else {
        int color = ContextCompat.getColor(itemView.getContext(), R.color.secondary_grey);
        applyStroke(color, 1);
        color = ContextCompat.getColor(itemView.getContext(), R.color.fg_text_primary);
        ((TextView) itemView.findViewById(R.id.equipment_name)).setTextColor(color);
        ((TextView) itemView.findViewById(R.id.equipment_name)).setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.sofia_pro_regular));
      }

      // This passes the holder itself, so a click reports whatever item was bound last.
      itemView.setOnClickListener(new ViewHolderClickListener(this));
    }

    public final void applyStroke(int strokeColor, float size) {
      GradientDrawable drawable = new GradientDrawable();
      // The width is given in dp and converted to pixels. A dash width and gap of zero draw a
      // solid line.
      drawable.setStroke(dimensionConverter.dpToPx(size), strokeColor, 0, 0);
      float radius = itemView.getResources().getDimension(R.dimen.items_corner_radius);
      drawable.setCornerRadius(radius);
      itemView.findViewById(R.id.stroke_view).setBackground(drawable);
    }
  }
}
