/*
 * Sort-key selectors for video category models, each returning a Comparable to compare by. Id 0
 * ranks categories by their id and id 1 returns the model's own sort order.
 */
package unnamed;

import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryOrderKeySelector extends Lambda<Comparable<?>> implements Function1<CategoryJsonModel, Comparable<?>> {
  public static final CategoryOrderKeySelector zeroInstance = new CategoryOrderKeySelector(0);
  public static final CategoryOrderKeySelector oneInstance = new CategoryOrderKeySelector(1);

  // Selects which of the merged lambda bodies runs.
  public final int $id;

  public CategoryOrderKeySelector(int id) {
    super(1);
    this.$id = id;
  }

  @Override
  public final Comparable<?> invoke(CategoryJsonModel model) {
    switch (this.$id) {
      case 0:
        Intrinsics.checkNotNullParameter(model, "it");
        byte value;
        // Category 174 gets -1, 152 gets 1 and every other id gets 0. In an ascending sort, 174
        // therefore comes first, 152 comes last, and the rest stay in between.
        switch (model.id) {
          case 152:
            value = 1;
            break;
          case 174:
            value = -1;
            break;
          default:
            value = 0;
        }

        return Integer.valueOf(value);
      case 1:
        Intrinsics.checkNotNullParameter(model, "it");
        // The stored sort order is returned unchanged as the key.
        return model.sortOrder;
      default:
        throw null;
    }
  }
}
