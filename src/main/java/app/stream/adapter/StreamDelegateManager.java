/*
 * Registers one delegate per view type in a SparseArray that the base adapter reads through
 * getDelegates.
 */
package app.stream.adapter;

import android.util.SparseArray;

import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;
import kotlin.jvm.functions.Function0;

public class StreamDelegateManager extends BaseItemAdapter {

  public SparseArray<ListItemDelegate> delegates;

  public StreamDelegateManager() {
    delegates = new SparseArray<>();

    // Shared callback that lets each delegate query the adapter's live item count at bind time,
    // instead of a count captured at construction.
    Function0<Integer> itemCount = new Function0<Integer>() {

      @Override public Integer invoke() {
        return getItemCount();
      }
    };
    // Keyed by the view type of the items each delegate binds
    delegates.put(Integer.MAX_VALUE, new StreamItemAdapter(itemCount));
    delegates.put(Integer.MAX_VALUE - 1, new DetailItemDelegate(itemCount));
    delegates.put(Integer.MAX_VALUE - 2, new HighlightedTextDelegate(itemCount));
    // MAX_VALUE - 4 matches the view type NoContentItem reports. MAX_VALUE - 3 has no delegate
    // registered here.
    delegates.put(Integer.MAX_VALUE - 4, new MessageItemDelegate());
    delegates.put(Integer.MAX_VALUE - 5, new StreamItemDelegate(itemCount));
  }

  @Override public SparseArray<ListItemDelegate> getDelegates() {
    return delegates;
  }
}
