/*
 * Turns the argument array of a FuncN call into a new ArrayList holding the same elements in the
 * same order.
 */
package app.extensions;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.FuncN;

public final class ArrayToListFunc<R> implements FuncN {
    public static final ArrayToListFunc INSTANCE = new ArrayToListFunc();

    @Override
    public Object call(Object[] objArr) {
        Intrinsics.checkNotNullExpressionValue(objArr, "it");
        // The list is presized to the array length, and an empty array yields an empty list.
        ArrayList arrayList = new ArrayList(objArr.length);
        for (Object add : objArr) {
            arrayList.add(add);
        }
        return arrayList;
    }
}
