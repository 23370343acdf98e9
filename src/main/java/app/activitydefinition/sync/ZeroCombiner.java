/*
 * A single stateless combiner shared by every Single.zip call in ActivityDefinitionsSyncTask;
 * INSTANCE is created once in the static initializer.
 */
package app.activitydefinition.sync;

import rx.functions.FuncN;

// Ignores the zipped results and always emits 0.
public final class ZeroCombiner<R> implements
    FuncN {

  public static final ZeroCombiner INSTANCE;

  @Override public Object call(Object[] args) {
      return Integer.valueOf(0);
   }

   static {
      ZeroCombiner instance = new ZeroCombiner();
      INSTANCE = instance;
   }
}
