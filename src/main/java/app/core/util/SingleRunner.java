package app.core.util;

import d3.r;
import d3.t.b;
import d3.z.a;

import app.rx.ErrorLogger;

public abstract class SingleRunner {
    public r subscribeIo(a relay, b action) {
        return relay.l(d3.s.b.a.a()).h(d3.s.b.a.a()).j(action, new ErrorLogger());
    }
}
