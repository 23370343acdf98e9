/*
 * Handles Bluetooth not being turned on during a sync. It hides the progress dialog through the
 * presenter and shows a long toast with the out-of-range text. The argument is ignored, and the
 * presenter passes null.
 */
package app.sync.dialog;

import android.content.Context;
import android.widget.Toast;

import rx.functions.Action1;

import velrato.android.virtuagym.pro.pft.R;

public class BluetoothTimeoutHandler implements Action1 {

    public final SyncSettingsPresenter presenter;

    public BluetoothTimeoutHandler(SyncSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object object) {
        presenter.hideProgressDialog();

        String timeoutMessage = presenter.stringProvider.getString(R.string.bluetooth_device_not_in_range);
        Context context = presenter.context;

        Toast.makeText(context, timeoutMessage, Toast.LENGTH_LONG).show();
    }
}
