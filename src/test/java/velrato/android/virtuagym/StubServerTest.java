package velrato.android.virtuagym;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import server.ApiStubServer;

/** A job test against the app's server stand-in: started before each test on a free port, the app pointed at it. */
public abstract class StubServerTest {
    protected ApiStubServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiStubServer.start(0);
        System.setProperty("api.base_url", server.baseUrl());
        // WorkManager keeps its instance in a static field, bound to the first test's app: each test's app gets its own,
        // so that no test's work runs against (or queues behind) an earlier test's.
        Application app = RuntimeEnvironment.getApplication();
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    @After
    public void stopServer() {
        StartApp.closeFront();
        server.stop();
    }
}
