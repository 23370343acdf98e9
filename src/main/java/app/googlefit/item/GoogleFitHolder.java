/*
 * A mutable holder for one settings reference, with no behavior.
 */
package app.googlefit.item;

import app.fit.GoogleFitSettings;

public final class GoogleFitHolder {

    public GoogleFitSettings googleFit;
}
