package com.zaltaria.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import com.zaltaria.tourguide.utils.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class StartTest extends AppTest {

    @Test
    public void splashOpensCurrencyOnFirstRun() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CurrencyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Robolectric.buildActivity(CurrencyActivity.class, next).setup();
    }

    @Test
    public void everyManifestActivityCreates() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo("com.zaltaria.tourguide", PackageManager.GET_ACTIVITIES).activities;
        PrefsManager.savePrefsVal(PrefsManager.FILTER, "[]");
        StringBuilder failures = new StringBuilder();
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith("com.zaltaria")) continue;
            try {
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), info.name)
                        .putExtra("SENDER_KEY", "test");
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
            } catch (Throwable t) {
                failures.append(info.name).append(": ").append(t).append('\n');
            }
        }
        assertEquals("", failures.toString());
    }
}
