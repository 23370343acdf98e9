/*
 * Rx callback that ignores the emitted Long and asks the presenter to show the QR code again on
 * each emission.
 */
package app.checkin.qr;

import rx.functions.Action1;

public final class RefreshAction<T> implements Action1<Long> {
    public final QrCodePresenter presenter;

    public RefreshAction(QrCodePresenter qrCodePresenter) {
        this.presenter = qrCodePresenter;
    }

    @Override
    public void call(Long l) {
        this.presenter.showQrCode();
    }
}
