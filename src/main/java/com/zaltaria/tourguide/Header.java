/*
 * A base activity that other screens extend to get a shared frame: a toolbar, an optional side
 * drawer, a bottom navigation bar, a back-button policy and a language switcher. onCreate applies
 * the saved locale first. A subclass then calls setHeader, which picks a parent layout and
 * inflates the screen's own layout into its activity_content container through the overridden
 * setContentView, then wires the toolbar and both navigation listeners. The language dialog saves
 * the chosen code to preferences and recreates the activity so its resources load in the new
 * language.
 */
package com.zaltaria.tourguide;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zaltaria.tourguide.adapter.ChangeLanguageAdapter;
import com.zaltaria.tourguide.model.Changelanguage;
import com.zaltaria.tourguide.utils.PrefsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Header extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public Toolbar toolbar;
    FrameLayout activityContainer;
    NavigationView navigationView;
    DrawerLayout drawer;
    /**
     * Chooses the drawer layout or the plain layout; written by setHeader and read by
     * setContentView and by the home-button handling.
     */
    boolean showMenu = false;
    Spinner spinnerChangeLanguage;
    /**
     * Position 0 is an empty placeholder, 1 is English and 2 is Arabic; the spinner positions and
     * the switch in the language listener depend on this order.
     */
    List<Changelanguage> changelanguages = new ArrayList<>();
    /**
     * Holds the activity itself, so getClass() gives the concrete subclass; the navigation
     * handlers compare it to skip starting the screen already shown.
     */
    Context context;
    CoordinatorLayout content;
    private Locale myLocale;
    private View popupInputDialogView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any layout is inflated, so strings resolve in the saved language.
        loadLocale();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = Header.this;
        changelanguages.add(new Changelanguage(0, ""));
        changelanguages.add(new Changelanguage(R.drawable.flag_united_states, "English"));
        changelanguages.add(new Changelanguage(R.drawable.flag_iran, "عربى"));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Both branches inflate into activityContainer and attach the result, then set the root
        // that setHeader prepared; so setHeader must assign drawer or content and
        // activityContainer before this runs.
        if (showMenu) {
            getLayoutInflater().inflate(layoutResID, activityContainer, true);
            super.setContentView(drawer);
        } else {
            getLayoutInflater().inflate(layoutResID, activityContainer, true);
            super.setContentView(content);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the hardware menu key so it never opens the options menu.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the parent layout for the given mode, installs the screen layout inside it, then
     * configures the action bar and navigation views; it calls findViewById, so it must run after
     * the layout is set, which it does itself.
     */
    public void setHeader(int layoutResId, String title, boolean showMenu) {
        this.showMenu = showMenu;
        if (showMenu) {
            drawer = (DrawerLayout) getLayoutInflater().inflate(R.layout.layout_parent, null);
            activityContainer = drawer.findViewById(R.id.activity_content);
        } else {
            content = (CoordinatorLayout) getLayoutInflater().inflate(R.layout.app_bar_main, null);
            activityContainer = content.findViewById(R.id.activity_content);
        }

        setContentView(layoutResId);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Replaces the reference with the view found by this id in the hierarchy that is now
        // attached.
        drawer = findViewById(R.id.drawer_layout);
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
                // Without the drawer the toolbar shows an up arrow; with it, a drawer toggle is
                // added as a listener and synced so its icon matches the drawer's open state.
                if (!showMenu) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setHomeButtonEnabled(true);
                } else {
                    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                    drawer.addDrawerListener(toggle);
                    toggle.syncState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);
        BottomNavigationView navigation = findViewById(R.id.bottomNavigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_business:
                    if (context.getClass() != BusinessActivity.class) {
                        startActivity(new Intent(context, BusinessActivity.class));
                        finish();
                    }
                    drawer.closeDrawer(GravityCompat.START);
                    return true;
                case R.id.navigation_home:
                    if (context.getClass() != MainActivity.class) {
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                    }
                    drawer.closeDrawer(GravityCompat.START);
                    return true;
                case R.id.navigation_notifications:
                    if (context.getClass() != NotificationsActivity.class) {
                        startActivity(new Intent(context, NotificationsActivity.class));
                        finish();
                    }
                    drawer.closeDrawer(GravityCompat.START);
                    return true;
                case R.id.navigation_search:
                    if (context.getClass() != BusinessActivity.class) {
                        startActivity(new Intent(context, BusinessActivity.class));
                        finish();
                    }
                    drawer.closeDrawer(GravityCompat.START);
                    return true;
            }
            return false;
        }
    };

    /**
     * Replaces whatever fills activity_content with the fragment, without adding the change to the
     * back stack.
     */
    private void FragmentLoad(Fragment fg) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.activity_content, fg);
        ft.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_package_detail, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_menu_home:
                if (context.getClass() != MainActivity.class) {
                    startActivity(new Intent(context, MainActivity.class));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                drawer.closeDrawer(GravityCompat.START);
                return true;

            case R.id.nav_menu_search:
                if (context.getClass() != BusinessActivity.class) {
                    startActivity(new Intent(context, BusinessActivity.class));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                drawer.closeDrawer(GravityCompat.START);
                return true;

            case R.id.nav_menu_my_profile:
                if (context.getClass() != ProfileActivity.class) {
                    startActivity(new Intent(context, ProfileActivity.class));
                }
                drawer.closeDrawer(GravityCompat.START);
                return true;

            case R.id.nav_menu_contact_us:
                drawer.closeDrawer(GravityCompat.START);
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the JVM default locale and updates the base context's resources, then stores the code
     * in both PrefsManager and the "Settings" preferences; loadLocale and the dialog read only the
     * latter. For example, setLocale("ar") stores "ar" under "My_Lang".
     */
    public void setLocale(String lang) {
        myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        PrefsManager.savePrefsVal("My_Lang", lang);
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    public void loadLocale() {
        String language;
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Falls back to "en" when nothing is stored, so the first launch writes "en" through
        // setLocale.
        language = prefs.getString("My_Lang", "en");
        setLocale(language);
    }

    @Override
    public void onBackPressed() {
        int stackHeight;
        stackHeight = getSupportFragmentManager().getBackStackEntryCount();
        try {
            if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else if (stackHeight > 0) {
                for (int i = 0; i < stackHeight; i++) {
                    getSupportFragmentManager().popBackStackImmediate();
                }
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("Tour Guide")
                        .setMessage("Are you sure you want to exit?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Finishes this screen and moves the whole task to the background.
                                Header.this.finish();
                                moveTaskToBack(true);
                            }
                        }).create().show();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } catch (Exception e) {
            super.onBackPressed();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // In drawer mode the press is consumed without going back.
                if (!showMenu) {
                    onBackPressed();
                }
                return true;
            case R.id.action_changelanguage:
                ShowDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a non-cancelable dialog with a spinner of languages, preselects the stored language
     * and reloads the screen when a different one is picked.
     */
    private void ShowDialog() {
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_changelanguage);
        dialog.setTitle("Change Language");

        spinnerChangeLanguage = dialog.findViewById(R.id.spinnerChangeLanguage);
        ChangeLanguageAdapter adapter = new ChangeLanguageAdapter(this, changelanguages);
        spinnerChangeLanguage.setAdapter(adapter);

        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        // The stored code is mapped to its display name and the list is searched for it: "ar"
        // gives the Arabic name at index 2. An unknown code yields an empty name, which matches
        // the placeholder at index 0.
        if (!TextUtils.isEmpty(language)) {
            String lang = "";
            if (language.equals("en")) {
                lang = "English";
            } else if (language.equals("ar")) {
                lang = "عربى";
            }
            for (int i = 0; i < changelanguages.size(); i++) {
                if (changelanguages.get(i).getName().equals(lang)) {
                    spinnerChangeLanguage.setSelection(i);
                    break;
                }
            }
        } else {
            spinnerChangeLanguage.setSelection(0);
        }

        spinnerChangeLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, View view, final int i, long l) {
                // Read again on each selection, so the comparison uses the current saved code.
                SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
                String language = prefs.getString("My_Lang", "");
                // Position 0 is the empty placeholder entry
                if (i != 0) {
                    String lang = changelanguages.get(i).getName();

                    if (lang.equals("English")) {
                        lang = "en";
                    } else if (lang.equals("عربى")) {
                        lang = "ar";
                    }
                    // Picking the language already saved does nothing, so the preselected position
                    // never reloads the screen. With "en" stored and index 2 picked, lang becomes
                    // "ar", setLocale("ar") runs, the activity is recreated and the dialog is
                    // dismissed.
                    if (!language.equals(lang)) {
                        switch (i) {
                            case 1:
                                setLocale("en");
                                recreate();
                                break;
                            case 2:
                                setLocale("ar");
                                recreate();
                                break;
                        }
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ImageButton ib_DialogCancel = dialog.findViewById(R.id.btnDialogCancel);
        ib_DialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Closed only by the cancel button or by a change of language.
        dialog.setCancelable(false);
        dialog.show();
    }
}
