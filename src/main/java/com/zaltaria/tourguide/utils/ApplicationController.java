package com.zaltaria.tourguide.utils;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.zaltaria.tourguide.R;

/**
 * The app's Application. It keeps the application context for static helpers such as
 * PrefsManager and creates the notification channel that push messages are posted to.
 */
public class ApplicationController extends Application {

    /**
     * Must match the channel id MyFirebaseMessagingService posts to.
     */
    private static final String CHANNEL_ID = "TourGuide";

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
