/*
 * flatMap step that narrows any Number result to an int and re-emits it as an Integer Single, used
 * on the zipped writes in ElraLorUploader.
 */
package app.plan.sync2;

import rx.Single;
import rx.functions.Func1;

public final class IntValueMapper<T, R> implements Func1 {
    public static final IntValueMapper INSTANCE = new IntValueMapper();

    @Override
    public Object call(Object obj) {
        Integer value = ((Number) obj).intValue();
        return Single.just(value);
    }


}
