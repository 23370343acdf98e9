/*
 * Turns a plain content handler, which maps scanned QR text to a value, into one that returns a
 * Single; ContentSingleSubscriber calls back into converter to produce the emitted value.
 */
package app.scanner.qr;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Single;

public final class ContentSingleFunction extends Lambda implements Function1 {
    // Wraps the converter so that its result is emitted as a Single
    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "content");
        ContentSingleSubscriber contentSingleSubscriber = new ContentSingleSubscriber(this, str);
        // Nothing runs here: the converter is called on each subscription to the returned Single,
        // so its side effects start only after something subscribes.
        Single single = Single.create(contentSingleSubscriber);
        Intrinsics.checkNotNullExpressionValue(single, "Single.create { it.onSuc…action.invoke(content)) }");
        return single;
    }

    public ContentSingleFunction(Function1 function1) {
        super(1);
        this.converter = function1;
    }

    public final Function1 converter;
}
