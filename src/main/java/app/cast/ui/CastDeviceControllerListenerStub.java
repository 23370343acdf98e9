/*
 * Decodes incoming binder transactions for the cast device controller listener and routes each one
 * to the CastClient held in the CastDeviceControllerListener's clientRef. Each case reads all of
 * its arguments from the Parcel first, and only then checks for a client, so the data is consumed
 * even when no client is attached. Some events update client fields directly on the binder thread.
 * Others are posted as tasks to the listener's handler so they run on that handler's thread. The
 * casts on this require the runtime object to be a CastDeviceControllerListener.
 */
package app.cast.ui;

import android.os.Handler;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import app.lib.mobile.services.cast.AppMetadata;
import app.lib.mobile.services.common.client.BaseClient;

public abstract class CastDeviceControllerListenerStub extends FilterInteractor implements IInterface {

    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    // Dispatches the incoming listener transaction codes to the connected client
    @Override
    public final boolean dispatchTransaction(int code, Parcel from, Parcel to, int flags) {
        // Stays null unless code 1 detaches a client; the null check below then skips logging and
        // messaging.
        BaseClient disconnectedClient = null;
        int readInt;
        switch (code) {
            case 1: {
                readInt = from.readInt();
                // getAndSet(null) detaches the client atomically, so a disconnect is acted on at
                // most once and later transactions find clientRef empty and do nothing.
                CastClient removedClient = ((CastDeviceControllerListener) this).clientRef.getAndSet(null);
                if (removedClient != null) {
                    removedClient.clearCallbacks();
                    disconnectedClient = removedClient;
                }

                if (disconnectedClient == null) {
                    break;
                }
                CastLogger logger = CastClient.logger;
                Object[] logArgs = {readInt};
                if (logger.isDebugEnabled()) {
                    logger.debug("ICastDeviceControllerListener.onDisconnected: %d", logArgs);
                }
                // Only a nonzero reason triggers message 6, carrying the client's current
                // connection id and arg2 of 2. For example, reason 0 is only logged, while reason
                // 7 also sends the message.
                if (readInt != 0) {
                    Handler handler = disconnectedClient.handler;
                    handler.sendMessage(handler.obtainMessage(6, disconnectedClient.connectionId.get(), 2));
                }
                break;
            }
            case 2: {
                // The read order here (metadata, status text, session id, launched flag) must
                // match the order the sender wrote them.
                AppMetadata metadata = ParcelHelper.readParcelable(from, AppMetadata.CREATOR);
                String statusText = from.readString();
                String sessionId = from.readString();
                boolean launched = from.readInt() != 0;

                CastClient client = ((CastDeviceControllerListener) this).clientRef.get();

                if (client == null) {
                    break;
                }
                client.appMetadata = metadata;
                client.applicationId = metadata.applicationId;
                client.sessionId = sessionId;
                client.statusText = statusText;
                // resultLock guards connectResultHolder; the holder is nulled after delivery, so a
                // repeated code-2 transaction does not set a second result. Status(0) is the
                // success status code.
                synchronized (CastClient.resultLock) {
                    if (client.connectResultHolder != null) {
                        client.connectResultHolder.setResult(new ConnectResult(new Status(0), metadata, statusText, sessionId, launched));
                        client.connectResultHolder = null;
                    }
                    break;
                }
            }
            case 3: {
                readInt = from.readInt();
                CastClient client = ((CastDeviceControllerListener) this).clientRef.get();
                if (client == null) {
                    break;
                }
                // The failure code is passed through unchanged.
                client.reportConnectionFailure(readInt);
                break;
            }
            case 4: {
                // These three values are read only to consume the deprecated status callback's
                // arguments; they are discarded and the call is only logged.
                from.readString();
                from.readDouble();
                ParcelHelper.readBoolean(from);

                CastLogger logger;
                Object[] logArgs;

                logger = CastClient.logger;
                logArgs = new Object[0];
                if (logger.isDebugEnabled()) {
                    logger.debug("Deprecated callback: \"onStatusreceived\"", logArgs);
                }
                break;
            }
            case 5: {
                String namespace = from.readString();
                String message = from.readString();
                CastDeviceControllerListener listener = (CastDeviceControllerListener) this;
                CastClient client = listener.clientRef.get();
                if (client == null) {
                    break;
                }
                CastLogger logger = CastClient.logger;
                Object[] logArgs = {namespace, message};
                if (logger.isDebugEnabled()) {
                    logger.debug("Receive (type=text, ns=%s) %s", logArgs);
                }
                listener.handler.post(new TextMessageTask(client, namespace, message));
                break;
            }
            case 6: {
                String namespace = from.readString();
                // The binary payload is read but never delivered; only its length is logged.
                byte[] payload = from.createByteArray();
                CastClient client = ((CastDeviceControllerListener) this).clientRef.get();
                if (client == null) {
                    break;
                }
                CastLogger logger = CastClient.logger;
                Object[] logArgs = {namespace, payload.length};
                if (logger.isDebugEnabled()) {
                    logger.debug("IGNORING: Receive (type=binary, ns=%s) <%d bytes>", logArgs);
                }
                break;
            }
            case 7: {
                // Codes 7 and 8 are handled identically, both forwarding their int to
                // reportStatus.
                readInt = from.readInt();
                CastClient client = ((CastDeviceControllerListener) this).clientRef.get();
                if (client == null) {
                    break;
                }
                client.reportStatus(readInt);
                break;
            }
            case 8: {
                readInt = from.readInt();
                CastClient client = ((CastDeviceControllerListener) this).clientRef.get();
                if (client == null) {
                    break;
                }
                client.reportStatus(readInt);
                break;
            }
            case 9: {
                readInt = from.readInt();
                CastDeviceControllerListener listener = (CastDeviceControllerListener) this;
                CastClient client = listener.clientRef.get();
                if (client == null) {
                    break;
                }
                // The application and session ids are cleared before the status is reported, and
                // the disconnect task is posted only when a castListener is set.
                client.applicationId = null;
                client.sessionId = null;
                client.reportStatus(readInt);
                if (client.castListener != null) {
                    listener.handler.post(new ApplicationDisconnectedTask(client, readInt));
                }
                break;
            }
            case 10: {
                from.readString();
                // The leading string is discarded; the long identifies the request and the int is
                // the status passed to completeRequest.
                long readLong = from.readLong();
                readInt = from.readInt();

                CastClient client;

                client = ((CastDeviceControllerListener) this).clientRef.get();
                if (client == null) {
                    break;
                }
                client.completeRequest(readLong, readInt);
                break;
            }
            case 11: {
                from.readString();
                // Same layout as code 10 without a status int; the request is completed with
                // status 0.
                long readLong = from.readLong();

                CastClient client;

                client = ((CastDeviceControllerListener) this).clientRef.get();
                if (client == null) {
                    break;
                }
                client.completeRequest(readLong, 0);
                break;
            }
            case 12: {
                // The parsed status is handed to a task on the handler rather than applied here on
                // the binder thread.
                ApplicationStatus applicationStatus = ParcelHelper.readParcelable(from, ApplicationStatus.CREATOR);
                CastDeviceControllerListener listener = (CastDeviceControllerListener) this;
                CastClient client = listener.clientRef.get();
                if (client == null) {
                    break;
                }
                CastLogger logger = CastClient.logger;
                Object[] logArgs = new Object[0];
                if (logger.isDebugEnabled()) {
                    logger.debug("onApplicationStatusChanged", logArgs);
                }
                listener.handler.post(new ApplicationStatusTask(client, applicationStatus));
                break;
            }
            case 13: {
                DeviceStatus deviceStatus = ParcelHelper.readParcelable(from, DeviceStatus.CREATOR);
                CastDeviceControllerListener listener = (CastDeviceControllerListener) this;
                CastClient client = listener.clientRef.get();
                if (client == null) {
                    break;
                }
                CastLogger logger = CastClient.logger;
                Object[] logArgs = new Object[0];
                if (logger.isDebugEnabled()) {
                    logger.debug("onDeviceStatusChanged", logArgs);
                }
                listener.handler.post(new DeviceStatusTask(client, deviceStatus));
                break;
            }
            default:
                // Unknown codes return false to report the transaction as unhandled; every handled
                // case falls through to return true.
                return false;
        }
        return true;
    }
}
