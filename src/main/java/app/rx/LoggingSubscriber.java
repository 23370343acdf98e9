package app.rx;

import rx.Subscriber;

import app.account.data.CursorUtils;

/**
 * A base subscriber whose onError() passes the exception to
 * {@link CursorUtils#logException}. The other callbacks do nothing.
 */

public class LoggingSubscriber<T> extends Subscriber<T> {
	@Override
	public void onError(Throwable e) {
		// Errors are logged here rather than rethrown, so the stream ends quietly.
		CursorUtils.logException(e);
	}

	@Override
	public void onNext(T one) {

	}

	/**
	 * Completion needs no handling; only errors are reported.
	 */
	@Override
	public void onCompleted() {

	}
}
