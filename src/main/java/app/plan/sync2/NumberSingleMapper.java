/*
 * flatMap step that re-emits a Number unchanged inside a Single, used on the combined activity
 * writes in ElraLorUploader.
 */
package app.plan.sync2;

import rx.Single;
import rx.functions.Func1;

public final class NumberSingleMapper<T, R> implements Func1 {
    public static final NumberSingleMapper INSTANCE = new NumberSingleMapper();

    @Override
    public Object call(Object obj) {
        Number num = (Number) obj;
        return Single.just(num);
    }


}
