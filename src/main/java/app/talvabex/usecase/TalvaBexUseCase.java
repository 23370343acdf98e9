/*
 * Holds a WelriNexMapper and a TalvaBexApi parser, both injected, on top of the inherited API
 * service.
 */
package app.talvabex.usecase;

import app.api.client.ApiService;
import app.welrinex.model.WelriNexMapper;
import app.talvabex.request.TalvaBexApi;

public final class TalvaBexUseCase extends ApiService {
	public WelriNexMapper mapper;
	public TalvaBexApi talvaBexApi;
}
