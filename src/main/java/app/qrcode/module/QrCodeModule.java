/*
 * Empty ApiService subclass; all of its behaviour comes from ApiService.
 */
package app.qrcode.module;

import app.api.client.ApiService;

public class QrCodeModule extends ApiService {}
