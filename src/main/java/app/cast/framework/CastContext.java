package app.cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import app.cast.ui.BinderStub;

public interface CastContext extends IInterface {

	DiscoveryManager getDiscoveryManager();

	Bundle getExtras();

	SessionManager getSessionManager();

	void addStateListener(final StateListener listener);

	boolean hasActiveSession();

	boolean isReady();

	void removeStateListener(final StateListener listener);

	/**
	 * Base for local implementations; the null passed up means the stub carries no descriptor of
	 * its own.
	 */
	abstract class Stub extends BinderStub implements CastContext {

		protected Stub() {
			super(null);
		}

		/**
		 * Cast a {@link IBinder} to an {@link CastContext}
		 * @param iBinder The object to cast
		 * @return An instance of {@link CastContext}
		 */
		public static CastContext asInterface(IBinder iBinder) {
			// A null binder yields null rather than a proxy around nothing.
			if(iBinder == null)   return null;

			// The descriptor must match the remote side's exactly, or no local object is found and
			// every call goes through a proxy.
			IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ICastContext");
			if (localInterface instanceof CastContext) {
				return (CastContext) localInterface;
			}   else   {
				// No local implementation exists in this process, so calls are marshalled across
				// the binder.
				return new CastContextProxy(iBinder);
			}
		}
	}
}
