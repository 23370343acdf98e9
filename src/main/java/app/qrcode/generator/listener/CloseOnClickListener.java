/*
 * Click listener that closes the QR code generator screen by finishing its activity, whichever
 * view was clicked.
 */
package app.qrcode.generator.listener;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.qrcodegenerator.view.QrCodeGeneratorActivity;

public final class CloseOnClickListener implements View.OnClickListener {
    public final QrCodeGeneratorActivity activity;

    public CloseOnClickListener(QrCodeGeneratorActivity qrCodeGeneratorActivity) {
        this.activity = qrCodeGeneratorActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
