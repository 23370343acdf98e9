/*
 * Abstract source of one Intent; subclasses decide what createIntent builds.
 */
package app.sleep.service;

import android.content.Intent;

public abstract class IntentProvider {
	public abstract Intent createIntent();
}
