/*
 * Exposes a StringPairRecord as a public repository field on an ApiService.
 */
package app.device.store;

import app.api.client.ApiService;
import app.pair.StringPairRecord;

public class DeviceRegistrationStore extends ApiService {
    public StringPairRecord repository;
}
