/*
 * Subscription logic for ContentSingleFunction: it keeps the content and the owning function, and
 * on subscribe passes the content through that function's converter.
 */
package app.scanner.qr;

import rx.Single;
import rx.SingleSubscriber;

public final class ContentSingleSubscriber<T> implements Single.OnSubscribe {
    /**
     * The converter's return value, Unit or null included, becomes the single success value; an
     * exception from the converter is not caught here.
     */
    @Override
    public final void call(Object obj) {
        ((SingleSubscriber) obj).onSuccess(this.contentFunction.converter.invoke(this.content));
    }

    public ContentSingleSubscriber(ContentSingleFunction contentSingleFunction, String str) {
        this.contentFunction = contentSingleFunction;
        this.content = str;
    }

    public final ContentSingleFunction contentFunction;
    public final String content;
}
