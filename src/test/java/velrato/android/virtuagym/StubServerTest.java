package velrato.android.virtuagym;

import org.junit.After;
import org.junit.Before;

import server.ApiStubServer;

/** A job test against the app's server stand-in: started before each test on a free port, the app pointed at it. */
public abstract class StubServerTest {
    protected ApiStubServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiStubServer.start(0);
        System.setProperty("api.base_url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
