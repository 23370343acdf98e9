/*
 * Holds a WelriNexApiConfig parser and a WelriNexMapper, both injected, on top of the inherited
 * API service.
 */
package app.welrinex.usecase;

import app.api.client.ApiService;
import app.welrinex.model.WelriNexMapper;
import app.welrinex.request.WelriNexApiConfig;

public final class WelriNexUseCase extends ApiService {
	public WelriNexApiConfig welriNexApi;
	public WelriNexMapper mapper;
}
