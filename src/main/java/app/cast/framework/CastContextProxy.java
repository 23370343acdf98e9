/*
 * Sends CastContext calls across a binder to the object named by the ICastContext descriptor. Each
 * method gets a request parcel from obtainParcel and sends it with a fixed transaction code. Calls
 * that return a value read the reply and then recycle it. The two manager getters unwrap a
 * returned binder the same way asInterface does.
 */
package app.cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.cast.ui.BinderProxy;
import app.cast.ui.ParcelUtils;

public final class CastContextProxy extends BinderProxy implements CastContext {

	public CastContextProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.cast.framework.ICastContext");
	}

	@Override
	public final DiscoveryManager getDiscoveryManager() {
		Parcel localParcel1 = this.obtainParcel();
		// Code 6 asks for the discovery manager, and the reply holds a strong binder.
		Parcel localParcel2 = this.transactAndReadParcel(6, localParcel1);
		IBinder localIBinder = localParcel2.readStrongBinder();
		DiscoveryManager localDiscoveryManager;
		// If the remote side returned no binder, the caller gets null instead of a proxy around
		// nothing.
		if (localIBinder == null)   localDiscoveryManager = null;
		else   {
			IInterface localIInterface = localIBinder.queryLocalInterface(
					"com.google.android.gms.cast.framework" + ".IDiscoveryManager");
			// If the binder is in the same process, queryLocalInterface hands back the object
			// itself, so no proxy is needed.
			if ((localIInterface instanceof DiscoveryManager))   {
				localDiscoveryManager = (DiscoveryManager) localIInterface;
			}   else    {
				localDiscoveryManager = new DiscoveryManagerProxy(localIBinder);
			}
		}
		// Recycle the reply only after the binder has been read out of it.
		localParcel2.recycle();
		return localDiscoveryManager;
	}

	@Override
	public final Bundle getExtras() {
		Parcel parcel1 = obtainParcel();
		Parcel parcel2 = transactAndReadParcel(1, parcel1);
		// Code 1, and the Bundle is rebuilt from the reply with Bundle.CREATOR.
		Bundle bundle = ParcelUtils.createParcelable(parcel2, Bundle.CREATOR);
		parcel2.recycle();
		return bundle;
	}

	@Override
	public final SessionManager getSessionManager() {

		Parcel parcel1 = this.obtainParcel();
		// Code 5 is unwrapped the same way as the discovery manager above.
		Parcel parcel2 = this.transactAndReadParcel(5, parcel1);
		IBinder iBinder = parcel2.readStrongBinder();
		SessionManager sessionManager;
		if(iBinder == null)   {
			sessionManager = null;
		}   else    {
			IInterface iface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ISessionManager");
			if(iface instanceof SessionManager)   {
				sessionManager = (SessionManager) iface;
			}   else    {
				sessionManager = new SessionManagerProxy(iBinder);
			}
		}
		parcel2.recycle();
		return sessionManager;
	}

	@Override
	public final void addStateListener(final StateListener stateListener) {
		final Parcel obtainParcel = this.obtainParcel();
		// The listener is sent as a binder so the other side can call it. Code 4 adds it and code
		// 3 removes it.
		ParcelUtils.writeStrongInterface(obtainParcel, stateListener);
		this.transact(4, obtainParcel);
	}

	@Override
	public final boolean hasActiveSession() {
		final Parcel obtainParcel = this.obtainParcel();
		final Parcel transactAndReadParcel = this.transactAndReadParcel(2, obtainParcel);
		final boolean boolean1 = ParcelUtils.readBoolean(transactAndReadParcel);
		transactAndReadParcel.recycle();
		return boolean1;
	}

	@Override
	public final boolean isReady() {
		Parcel parcel1 = obtainParcel();
		Parcel parcel2 = transactAndReadParcel(12, parcel1);
		boolean bool = ParcelUtils.readBoolean(parcel2);
		parcel2.recycle();
		return bool;
	}

	@Override
	public final void removeStateListener(final StateListener stateListener) {
		final Parcel obtainParcel = this.obtainParcel();
		ParcelUtils.writeStrongInterface(obtainParcel, stateListener);
		this.transact(3, obtainParcel);
	}
}
