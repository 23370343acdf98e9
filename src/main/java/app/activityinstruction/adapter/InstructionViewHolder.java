/*
 * Plain RecyclerView holder wrapping an inflated instruction row; it keeps no state of its own.
 */
package app.activityinstruction.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InstructionViewHolder
  extends RecyclerView.ViewHolder
{
  public InstructionViewHolder(View paramView)
  {
    super(paramView);
  }
}
