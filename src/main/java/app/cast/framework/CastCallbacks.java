/*
 * An empty binder interface that adds no methods to IInterface.
 */
package app.cast.framework;

import android.os.IInterface;

public interface CastCallbacks extends IInterface{

}
