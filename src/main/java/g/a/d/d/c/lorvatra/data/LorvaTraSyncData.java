/*
 * Has no methods. On top of ApiService it only exposes the LorvaTra parser and mapper as public
 * fields set from outside.
 */
package g.a.d.d.c.lorvatra.data;

import app.api.client.ApiService;
import g.a.d.d.c.lorvatra.api.LorvaTraApiParser;
import app.lorvatra.LorvaTraMapper;

public class LorvaTraSyncData extends ApiService {

    public LorvaTraApiParser lorvaTraParser;
    public LorvaTraMapper lorvaTraMapper;
}
