/*
 * Runs once a club has been loaded: it builds the presenter's QR payload, encrypts it and pushes
 * an optional message, the QR code and a retry control to the presenter's view. It is a
 * one-argument Kotlin function object that holds the presenter, so every step reads and calls
 * through that one presenter instance. A null club skips all of it and still returns Unit.
 */
package app.checkin.qr;

import app.club.mapper.Club;
import app.startup.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadedDataAction extends Lambda<kotlin.Unit> implements Function1<Club, Unit> {
    public final QrCodePresenter presenter;

    public LoadedDataAction(QrCodePresenter qrCodePresenter) {
        super(1);
        this.presenter = qrCodePresenter;
    }

    @Override
    public Unit invoke(Club club) {
        if (club != null) {
            QrCodePresenter qrCodePresenter = this.presenter;
            // The payload is built and encrypted before any view call, and this encrypted string
            // is what displayQrCode receives further down.
            String encryptPayload = qrCodePresenter.encryptPayload(qrCodePresenter.buildQrPayload());
            if (!AppSettings.enabled) {
                // The message falls back from the logo URL to the Facebook URL to an empty string,
                // and it is shown only when AppSettings.enabled is false.
                String facebookUrl = club.facebookUrl;
                if (facebookUrl == null) {
                    facebookUrl = "";
                }
                if (club.hasLogoUrl()) {
                    facebookUrl = club.logoUrl;
                    Intrinsics.checkNotNull(facebookUrl);
                }
                QrCodePresenter.QrCodeView view = qrCodePresenter.view;
                if (view != null) {
                    view.showMessage(facebookUrl);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            }
            // The view is read again for each call. If it was never assigned, the access throws
            // UninitializedPropertyAccessException.
            QrCodePresenter.QrCodeView view2 = qrCodePresenter.view;
            if (view2 != null) {
                view2.displayQrCode(encryptPayload);
                // showRetry follows displayQrCode for every non-null club, whether or not the
                // message branch ran.
                QrCodePresenter.QrCodeView view3 = qrCodePresenter.view;
                if (view3 != null) {
                    view3.showRetry();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
