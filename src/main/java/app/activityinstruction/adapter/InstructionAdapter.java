/*
 * Shows a numbered list of activity instructions in a RecyclerView. Each row gets its one-based
 * position in a circled character and the instruction text beside it. Rows are inflated from the
 * instruction item layout and bound from the public items list, which also sets the item count.
 */
package app.activityinstruction.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import app.core.view.ViewUtils;
import app.plan.description.Description;
import app.res.ViewIds;
import velrato.android.common.presentation.widget.circle.BrandAwareCircledCharacter;
import velrato.android.virtuagym.pro.pft.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InstructionAdapter
  extends ListAdapter<Description, InstructionViewHolder>
{
  /**
   * Both the item count and each bound row come from this list.
   */
  public List<Description> items = new ArrayList();
  
  public InstructionAdapter()
  {
    // The diff callback is built from InstructionComparator, so two descriptions count as the same
    // when their text matches.
    super(ViewUtils.createItemCallback(InstructionComparator.INSTANCE, null, 2));
  }
  
  public int getItemCount()
  {
    return this.items.size();
  }
  
  public void onBindViewHolder(InstructionViewHolder paramInstructionViewHolder, int paramInt)
  {
    Intrinsics.checkNotNullParameter(paramInstructionViewHolder, "holder");
    Description localDescription = (Description)this.items.get(paramInt);
    // Numbers are one-based: position 0 shows "1" and position 4 shows "5".
    String str = String.valueOf(paramInt + 1);
    Intrinsics.checkNotNullParameter(localDescription, "activityInstruction");
    Intrinsics.checkNotNullParameter(str, "number");
    View localView = paramInstructionViewHolder.itemView;
    Intrinsics.checkNotNullExpressionValue(localView, "itemView");
    ((BrandAwareCircledCharacter)localView.findViewById(ViewIds.item_number)).setCharacter(str);
    String text = localDescription.text;
    localView = paramInstructionViewHolder.itemView;
    Intrinsics.checkNotNullExpressionValue(localView, "itemView");
    ((TextView)localView.findViewById(ViewIds.item_instruction)).setText(text);
  }
  
  public InstructionViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    Intrinsics.checkNotNullParameter(paramViewGroup, "parent");
    View localView = ViewUtils.inflate(paramViewGroup, R.layout.activity_instruction_item, false, 2);
    return new InstructionViewHolder(localView);
  }
}
