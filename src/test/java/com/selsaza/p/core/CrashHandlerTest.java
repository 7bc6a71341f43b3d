package com.selsaza.p.core;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.selsaza.p.core.log.RLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.quadavan.maindriver.ServerTest;

/** A crash: the app keeps its stack trace in its own files and hands it on to the system, and the next start sends it to the log. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest extends ServerTest {

    @Test
    public void aCrashIsKeptHandedOnAndSentAtTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e); // the system's, which ends the app
        IllegalStateException crash = new IllegalStateException("no seat list");
        new CrashHandler(app).uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, handedOn[0]);

        RLogger.INSTANCE.setRecordImp(null); // the next start is a new process
        app.onCreate();
        await(() -> server.store().logs().toString().contains("IllegalStateException: no seat list"));
    }
}
