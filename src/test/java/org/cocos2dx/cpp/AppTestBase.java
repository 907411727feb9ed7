package org.cocos2dx.cpp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

/** One stand-in server for all tests, reached through the proxy settings as in the start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new StandInServer();
            server.proxyHere();
        }
        server.hits.clear();
    }

    /** Lets the app's own worker threads (statistics, pay) end, so that no hit of this test reaches the next. */
    @After
    public void awaitAppThreads() throws InterruptedException {
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getClass().getName().matches("(org\\.cocos2dx|com\\.obdavex)\\..*\\$\\d+")));
    }

    /** Lets the main looper run until the condition holds; fails after 10 s. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static List<Map<String, String>> hits(String path) {
        return server.hits.stream().filter(hit -> hit.get("path").equals(path)).collect(Collectors.toList());
    }

    protected static boolean logged(String message) {
        return ShadowLog.getLogsForTag("game").stream().anyMatch(item -> item.msg.equals(message));
    }
}
