/*
 * An API service subclass that adds no members of its own.
 */
package app.support.access.api;

import app.api.client.ApiService;

public final class SupportAccessApi extends ApiService {

}
