/*
 * Bundles the LorvaTra parser, its mapper and the elriTec member as public fields on an
 * ApiService, with no logic of its own.
 */
package app.elritec.repository;

import app.api.client.ApiService;
import app.elritec.mapper.Member;
import app.lorvatra.LorvaTraMapper;
import g.a.d.d.c.lorvatra.api.LorvaTraApiParser;

public final class ElriTecDependencies extends ApiService {

    public LorvaTraApiParser lorvatraApiRequestParser;

    public LorvaTraMapper lorvaTraMapper;

    public Member elriTec;

    public ElriTecDependencies() {
        super();
    }
}
