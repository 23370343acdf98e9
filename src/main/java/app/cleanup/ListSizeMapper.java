package app.cleanup;

import rx.functions.Func1;

import java.util.List;

/**
 * Maps a List to its size for cleanClubLinkedData; a non-List input throws ClassCastException.
 */
public final class ListSizeMapper<T, R> implements Func1 {
   public static final ListSizeMapper INSTANCE = new ListSizeMapper();

   @Override
   public Object call(Object value) {
      return ((List) value).size();
   }
}
