package com.sysalor.aichat.remote;

import static org.junit.Assert.assertEquals;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sysalor.aichat.AppDriver;

import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Firebase config fetch the app makes at its start (FirebaseInitializer), with its retries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FirebaseRemoteConfigsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @After
    public void fetchesWork() {
        FirebaseRemoteConfig.failNextFetches(0);
    }

    @Test
    public void aFailedFetchIsTriedAgainFiveFetchesInAll() {
        AppDriver driver = new AppDriver(null);
        FirebaseRemoteConfigs configs = FirebaseRemoteConfigs.Companion.getInstance().getValue();
        // Two failures: the third fetch goes through.
        FirebaseRemoteConfig.failNextFetches(2);
        configs.fetchRemoteConfig(5);
        driver.run(1000);
        assertEquals(0, FirebaseRemoteConfig.failingFetchesLeft());
        // No network at all: five fetches, then it stops.
        FirebaseRemoteConfig.failNextFetches(9);
        configs.fetchRemoteConfig(5);
        driver.run(2000);
        assertEquals(4, FirebaseRemoteConfig.failingFetchesLeft());
    }
}
