/*
 * Empty ApiService subclass; all of its behaviour comes from ApiService.
 */
package app.freemium.module;

import app.api.client.ApiService;

public final class FreemiumCoachingModule extends ApiService {}
