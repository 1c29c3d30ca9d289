/*
 * Shows a splash screen, applies the saved language and moves on after three seconds. If
 * PrefsManager holds a CURRENCY_ID, the user goes to HomeDrawerActivity; otherwise to
 * CurrencyActivity to pick one. Either way the splash finishes. The pending start is posted on
 * this activity's handler and removed in onDestroy.
 */
package com.zaltaria.tourguide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import java.util.Locale;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Holds the "loginTest" value from the "myprefe" file, or null when it is absent; sh and
     * editor are kept static alongside it.
     */
    public static String str_login_test;
    public static SharedPreferences sh;
    public static SharedPreferences.Editor editor ;
    int currency;
    /** Runs the delayed start; destroying the splash, as Back does, cancels it. */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Lang change remember
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang","");
        // Only "en" and "ar" change the locale; the empty default or any other value keeps the
        // device setting.
        if (language.equals("en")) {
            setLocale("en");
        } else if (language.equals("ar")) {
            setLocale("ar");
        }
        sh = getSharedPreferences("myprefe", MODE_PRIVATE);
        editor = sh.edit();
        str_login_test = sh.getString("loginTest", null);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                String currencyCode = PrefsManager.readStringPrefsVal("CURRENCY_ID");

                if (currencyCode != null) {
                    startActivity(new Intent(SplashScreenActivity.this, HomeDrawerActivity.class));
                    finish();
                } else {
                    Utility.startActivity(SplashScreenActivity.this, CurrencyActivity.class);
                    finish();
                }
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sets the JVM default locale and rewrites the base context's resource configuration. This
     * screen's layout is already inflated above, so strings resolved afterwards, such as those in
     * the next activity, use the chosen language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }
}
