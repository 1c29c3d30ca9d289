/*
 * Hosts the app's main screen: a navigation drawer whose items swap fragments into one content
 * container, start other activities, or run actions such as sharing, calling, switching language
 * and logging out. onCreate applies the saved locale before inflating the layout, then reads a
 * stored login flag to decide which header views and drawer items show; logout reverses those same
 * changes. A language choice goes from a spinner dialog to setLocale, which stores the code, and
 * then to recreate; loadLocale reads the code back in the next onCreate. Phone calls go through a
 * runtime permission request, and the result handler places the call once it is granted.
 */
package com.zaltaria.tourguide;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.zaltaria.tourguide.adapter.ChangeLanguageAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.fragment.AboutUs;
import com.zaltaria.tourguide.fragment.ChangePasswordFragment;
import com.zaltaria.tourguide.fragment.ContactUsFragment;
import com.zaltaria.tourguide.fragment.DashboardFragment;
import com.zaltaria.tourguide.fragment.FragmentBlog;
import com.zaltaria.tourguide.fragment.FragmentPrivacyPolicy;
import com.zaltaria.tourguide.fragment.FragmentTermsConditions;
import com.zaltaria.tourguide.fragment.FragmentTestimonial;
import com.zaltaria.tourguide.fragment.HolidayPreferencesFragment;
import com.zaltaria.tourguide.fragment.HomeFragment;
import com.zaltaria.tourguide.fragment.MyInquiry;
import com.zaltaria.tourguide.fragment.MyProfileFragment;
import com.zaltaria.tourguide.fragment.RequestCallbackFragment;
import com.zaltaria.tourguide.fragment.Team;
import com.zaltaria.tourguide.fragment.TourVrFragment;
import com.zaltaria.tourguide.fragment.WeareHiring;
import com.zaltaria.tourguide.fragment.WishlistFragment;
import com.zaltaria.tourguide.fragment.myBooking;
import com.zaltaria.tourguide.fragment.offersFragment;
import com.zaltaria.tourguide.model.Changelanguage;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the drawer's item listener, so every tap on the navigation menu arrives in
 * onNavigationItemSelected.
 */
public class HomeDrawerActivity extends AppCompatActivity

        implements NavigationView.OnNavigationItemSelectedListener {
    public Toolbar toolbar;
    public DrawerLayout drawer;
    NavigationView navigationView;
    FrameLayout activityContainer;
    CoordinatorLayout content;
    ShapeableImageView imgUser;
    TextView txtUserName, txtEmail;
    RelativeLayout reltoolbar;
    /**
     * Public and static so other classes can reach it without holding this activity; FragmentLoad
     * and onBackPressed here use getSupportFragmentManager() instead.
     */
    public static FragmentManager fragmentManager;
    Button btnlogin, btnsignup;
    LinearLayout linearLayout;
    /**
     * Opened on the private "myprefe" file in onCreate. Because these are static, other classes
     * see the store and editor of the instance that was created most recently.
     */
    public static SharedPreferences sh;
    public static SharedPreferences.Editor editor;
    /**
     * While false, the toolbar's home item in onOptionsItemSelected acts as a back press; while
     * true, that item is consumed with no action.
     */
    boolean showMenu = false;
    /**
     * Holds the "loginTest" value read in onCreate; a non-null value selects the logged-in header
     * and menu.
     */
    public static String str_login_test;
    String strUsername, strEmailid;
    Context context;
    Spinner spinnerChangeLanguage;
    /**
     * Spinner entries for the language dialog. Their positions matter: 0 is a blank placeholder, 1
     * is English and 2 is Arabic, and both ShowDialog's preselection and its selection handler
     * depend on that order.
     */
    List<Changelanguage> changelanguages = new ArrayList<>();
    private Locale myLocale;
    private View popupInputDialogView = null;
    /**
     * Set by the first back press on the root screen. Once it is true, the next such press goes to
     * the default back handling.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout and every string it loads resolve against the
        // saved language.
        loadLocale();
        setContentView(R.layout.activity_home_drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The local toolbar becomes the action bar here and is also handed to the drawer toggle
        // below, so getSupportActionBar() is non-null from this point on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.manu_home);

        ImageView imgNotification = findViewById(R.id.img_notification);
        // Opens the notification screen as a separate activity on top of this one; the drawer and
        // the current fragment stay as they are underneath.
        imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeDrawerActivity.this, NotificationActivity.class));
            }
        });

        CardView cardview_search = findViewById(R.id.cardviewSearch);
        cardview_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeDrawerActivity.this, SearchViewResultActivity.class));
            }
        });
        reltoolbar = findViewById(R.id.reltoolbarnavigationdrawer);

        context = this;
        // Placeholder with no icon (0) and an empty name; ShowDialog selects it when the stored
        // code is neither "en" nor "ar", because the empty name then matches this entry.
        changelanguages.add(new Changelanguage(0, ""));
        changelanguages.add(new Changelanguage(R.drawable.flag_united_states, "English"));
        changelanguages.add(new Changelanguage(R.drawable.flag_iran, "عربى"));
        this.drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button, and syncState sets that
        // button's icon to match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, this.drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawer.addDrawerListener(toggle);
        toggle.syncState();
        this.navigationView = findViewById(R.id.nav_view);
        this.navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon's own colours instead of applying one shared tint.
        this.navigationView.setItemIconTintList(null);
        Menu navMenu = this.navigationView.getMenu();
        // Every account item starts hidden, and the logged-in branch below reveals some of them
        // again. Rate and dashboard stay hidden in both branches.
        navMenu.findItem(R.id.nav_menu_my_profile).setVisible(false);
        navMenu.findItem(R.id.nav_menu_holiday_preferences).setVisible(false);
        navMenu.findItem(R.id.nav_menu_rate_the).setVisible(false);
        navMenu.findItem(R.id.nav_menu_request_call_back).setVisible(false);
        navMenu.findItem(R.id.nav_menu_dashboard_index).setVisible(false);
        navMenu.findItem(R.id.nav_menu_my_wishlist).setVisible(false);
        navMenu.findItem(R.id.nav_menu_change_password).setVisible(false);
        navMenu.findItem(R.id.nav_menu_sign_out).setVisible(false);
        // The header view at index 0 shows either the login and sign-up buttons or the user's
        // photo, name and email, depending on the login check below.
        View header = this.navigationView.getHeaderView(0);
        linearLayout = header.findViewById(R.id.linerheader);
        imgUser = header.findViewById(R.id.imgUser);
        txtUserName = header.findViewById(R.id.txtUserNameLogin);
        txtEmail = header.findViewById(R.id.txtEmailLogin);
        strUsername = PrefsManager.readStringPrefsVal("USERNAME");
        strEmailid = PrefsManager.readStringPrefsVal("EMAIL_ID");
        btnlogin = header.findViewById(R.id.btnLoginMenu);
        // Login and sign-up open their own activities; the header does not change until this
        // activity is created again.
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeDrawerActivity.this, Login.class));
            }
        });
        btnsignup = header.findViewById(R.id.btnSignUpMenu);
        btnsignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeDrawerActivity.this, Register.class));
            }
        });
        // The presence of "loginTest" in this file is the only sign of login checked here; the
        // username and email read above are not tested.
        sh = getSharedPreferences("myprefe", MODE_PRIVATE);
        editor = sh.edit();
        str_login_test = sh.getString("loginTest", null);
        if (str_login_test != null) {
            btnlogin.setVisibility(View.GONE);
            btnsignup.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            // Glide shows ic_person while the stored profile image loads.
            Glide.with(this).load(PrefsManager.readStringPrefsVal("USER_PROFILE")).placeholder( R.drawable.ic_person).into(imgUser);
            txtUserName.setText(strUsername);
            txtEmail.setText(strEmailid);
            // Profile, holiday preferences, callback, wishlist, change password and sign-out
            // become visible only for a logged-in session.
            navMenu.findItem(R.id.nav_menu_my_profile).setVisible(true);
            navMenu.findItem(R.id.nav_menu_holiday_preferences).setVisible(true);
            navMenu.findItem(R.id.nav_menu_request_call_back).setVisible(true);
            navMenu.findItem(R.id.nav_menu_rate_the).setVisible(false);
            navMenu.findItem(R.id.nav_menu_dashboard_index).setVisible(false);
            navMenu.findItem(R.id.nav_menu_my_wishlist).setVisible(true);
            navMenu.findItem(R.id.nav_menu_change_password).setVisible(true);
            navMenu.findItem(R.id.nav_menu_sign_out).setVisible(true);
        } else {
            getSupportActionBar().setTitle(R.string.manu_home);
            FragmentLoad(new HomeFragment());
        }
        // Runs after both branches, so the content container always starts with the home fragment.
        FragmentLoad(new HomeFragment());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so the keyboard overlays the window without resizing or panning
        // it, even if a previous screen changed the mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * replace() without addToBackStack, so screens opened from the drawer never add back stack
     * entries. It may also run from a reply that arrives after the activity has saved its state,
     * as sign-out's does, so the change is committed allowing state loss.
     */
    private void FragmentLoad(Fragment fragment) {
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        tr.replace(R.id.contentLoad, fragment);
        // The commit only schedules the change; the new fragment is attached on a later pass of
        // the main thread.
        tr.commitAllowingStateLoss();
    }

    /**
     * Applies the code as the JVM default locale and to this activity's resources, then saves it
     * in two places: under "My_Lang" through PrefsManager, and in the "Settings" file that
     * loadLocale and ShowDialog read. Views that already exist keep their old text until the
     * activity is rebuilt.
     */
    public void setLocale(String lang) {
        myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // The new Configuration carries only the locale; for example, "ar" becomes Locale("ar"),
        // so resources are resolved from their Arabic variants where these exist.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
//        Here add in sharedpreference of language.
        PrefsManager.savePrefsVal("My_Lang", lang);
// Here also added SharedPreference for Language
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * Uses "en" when nothing is stored. Because setLocale also writes the code back, the first
     * launch leaves "en" saved in both places.
     */
    public void loadLocale() {
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
        String language = sharedPreferences.getString("My_Lang", "en");
        setLocale(language);
    }

    /**
     * Builds the language dialog on each call. It preselects the entry for the stored code, and a
     * pick that differs from the stored code applies the new language and restarts the activity.
     */
    private void ShowDialog() {
        Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_changelanguage);
        dialog.setTitle("Change Language");
        ImageButton btnDialogCancel = dialog.findViewById(R.id.btnDialogCancel);
        spinnerChangeLanguage = dialog.findViewById(R.id.spinnerChangeLanguage);
        ChangeLanguageAdapter changelanguageAdapter = new ChangeLanguageAdapter(this, changelanguages);
        spinnerChangeLanguage.setAdapter(changelanguageAdapter);
//        Here we fetch value to sharedpreference.. by default null value and set language in spinner
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
        String languagecode = sharedPreferences.getString("My_Lang", "");
        // Example: a stored "ar" maps to the Arabic label, the loop finds that label at index 2
        // and selects it. A code other than "en" or "ar" leaves the name empty, which matches the
        // placeholder at index 0.
        if (!TextUtils.isEmpty(languagecode)) {
            String languageName = "";
            if (languagecode.equals("en"))
                languageName = "English";
            else if (languagecode.equals("ar"))
                languageName = "عربى";
            for (int i = 0; i < changelanguages.size(); i++) {
                if (changelanguages.get(i).getName().equals(languageName)) {
                    spinnerChangeLanguage.setSelection(i);
                    break;
                }
            }
        } else {
            spinnerChangeLanguage.setSelection(0);
        }

        // A Spinner also reports the preselected item once after layout, not only picks made by
        // the user, so this handler must ignore a selection that changes nothing.
        spinnerChangeLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            //---------Change language at if condition here---------------------------------------
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SharedPreferences sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
                String languagecode = sharedPreferences.getString("My_Lang", "");
                // Picking the placeholder does nothing and leaves the dialog open.
                if (i == 0) {
                    return;
                }
                // Turns the label back into a code ("English" to "en", the Arabic label to "ar")
                // so that it can be compared with the stored value.
                String languagename = changelanguages.get(i).getName();
                if (languagename.equals("English"))
                    languagename = "en";
                else if (languagename.equals("عربى"))
                    languagename = "ar";
                // Choosing the language that is already stored returns here. This also absorbs the
                // initial callback for the preselected entry, which would otherwise restart the
                // activity as soon as the dialog opened.
                if (languagecode.equals(languagename)) {
                    return;
                }
                // Indices 1 and 2 map to "en" and "ar". recreate() rebuilds the activity, so
                // loadLocale in onCreate applies the new language to every view.
                if (i == 1) {
                    setLocale("en");
                    recreate();
                } else if (i == 2) {
                    setLocale("ar");
                    recreate();
                }
                // Reached for both index branches; with the three-entry list, no other index can
                // get past the checks above.
                dialog.dismiss();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Not cancelable: the back key and taps outside do not close it. Only the cancel button or
        // a language change closes it.
        dialog.setCancelable(false);
        dialog.show();
    }
    @Override
    public void onBackPressed() {
        // Back is handled in this order: close an open drawer; otherwise pop every back stack
        // entry; otherwise ask for a second press before exiting.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        try {
            if (this.drawer != null && this.drawer.isDrawerOpen(GravityCompat.START)) {
                this.drawer.closeDrawer(GravityCompat.START);
            } else if (count > 0) {
                // The count is read once before the loop, and each immediate pop runs at once, so
                // a single press empties the whole stack instead of going back one step.
                for (int i = 0; i < count; i++) {
                    getSupportFragmentManager().popBackStackImmediate();
                }
            } else {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                // An indefinite snackbar stays on screen until it is dismissed, so the hint
                // remains visible while the user decides whether to press again.
                Snackbar.make(drawer, getString(R.string.label_press_back_mess), Snackbar.LENGTH_INDEFINITE).show();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } catch (Exception e) {
            super.onBackPressed();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_drawer, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true. Unknown ids go to the superclass so that its default handling
        // still runs.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (!this.showMenu) {
                    onBackPressed();
                    break;
                }
                break;
            case R.id.action_changecurrency:
                startActivity(new Intent(this, CurrencyActivity.class));
                break;
            case R.id.action_changelanguage:
                ShowDialog();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_menu_home) {
            // Only the Home branch makes reltoolbar visible; every other fragment branch hides it.
            reltoolbar.setVisibility(View.VISIBLE);
            FragmentLoad(new HomeFragment());
            getSupportActionBar().setTitle(R.string.manu_home);
        } else if (id == R.id.nav_menu_change_language) {
            ShowDialog();
        } else if (id == R.id.nav_menu_change_currency) {
            startActivity(new Intent(this, CurrencyActivity.class));
        } else if (id == R.id.nav_menu_my_profile) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new MyProfileFragment());
            getSupportActionBar().setTitle(R.string.menu_my_profile);
        } else if (id == R.id.nav_menu_holiday_preferences) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new HolidayPreferencesFragment());
            getSupportActionBar().setTitle(R.string.side_menu_holiday_preferences);
        } else if (id == R.id.nav_menu_dashboard_index) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new DashboardFragment());
            getSupportActionBar().setTitle(R.string.label_dashboard_details);
        } else if (id == R.id.nav_menu_mybooking) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new myBooking());
            getSupportActionBar().setTitle(R.string.label_mybooking);
        } else if (id == R.id.nav_menu_myinquiry) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new MyInquiry());
            getSupportActionBar().setTitle(R.string.label_myinquiry);
        } else if (id == R.id.nav_menu_my_wishlist) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new WishlistFragment());
            getSupportActionBar().setTitle(R.string.label_my_wishlist);
        } else if (id == R.id.nav_menu_offers) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new offersFragment());
            getSupportActionBar().setTitle(R.string.label_offers);
        } else if (id == R.id.nav_blog) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new FragmentBlog());
            getSupportActionBar().setTitle(R.string.bottom_menu_blog);
        } else if (id == R.id.nav_menu_three_six) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new TourVrFragment());
            getSupportActionBar().setTitle(R.string.label_360_tour);
        } else if (id == R.id.nav_menu_refer_a_friend) {
            // Shares plain text through a chooser titled with the app name; the content fragment
            // stays as it is.
            String shareMessage = getString(R.string.label_shar_message );
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(share, getResources().getString(R.string.app_name)));
        } else if (id == R.id.nav_menu_request_call_back) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new RequestCallbackFragment());
            getSupportActionBar().setTitle(R.string.side_menu_request_a_callback);
        } else if (id == R.id.nav_menu_need_help_call) {
            // The call is placed on this tap only if CALL_PHONE is already granted. Otherwise the
            // permission is requested with code 1, and onRequestPermissionsResult calls on a grant.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Permission to callphone has not been granted. Request it directly.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);        // Callback invoked with the request code (1).
            }else {
                // else if already permission granted..
                Intent intentCall = new Intent(Intent.ACTION_CALL);
                intentCall.setData(Uri.parse("tel:" + this.getString(R.string.phone_number)));
                startActivity(intentCall);
            }


            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Ask for write external storage permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
                // Callback invoked with the request code (100).
            }
        } else if (id == R.id.nav_menu_terms_condition) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new FragmentTermsConditions());
            getSupportActionBar().setTitle(R.string.label_terms_and_conditions);
        } else if (id == R.id.nav_menu_privacy_policy) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new FragmentPrivacyPolicy());
            getSupportActionBar().setTitle(R.string.label_privacy_policy);
        } else if (id == R.id.nav_menu_contact_us) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new ContactUsFragment());
            getSupportActionBar().setTitle(R.string.menu_contact_us);
        } else if (id == R.id.nav_menu_about_us) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new AboutUs());
            getSupportActionBar().setTitle(R.string.menu_about_us);
        } else if (id == R.id.nav_menu_team) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new Team());
            getSupportActionBar().setTitle(R.string.menu_team);
        } else if (id == R.id.nav_menu_wearehiring) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new WeareHiring());
            getSupportActionBar().setTitle(R.string.menu_wearehiring);
        } else if (id == R.id.nav_menu_change_password) {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new ChangePasswordFragment());
            getSupportActionBar().setTitle(R.string.side_menu_change_password);
        }else if (id == R.id.nav_menu_testimonial)
        {
            reltoolbar.setVisibility(View.GONE);
            FragmentLoad(new FragmentTestimonial());
            getSupportActionBar().setTitle(R.string.side_menu_testimonial);
        } else if (id == R.id.nav_menu_sign_out) {
            // The logout request is sent only after OK is tapped, and local state is cleared only
            // when the reply's status is "success".
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeDrawerActivity.this);
            alertDialogBuilder.setMessage(getString(R.string.label_logout));
            alertDialogBuilder.setPositiveButton(getString(R.string.label_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            TourGuideApi.getInstance().logout(new DataResponseListener() {
                                @Override
                                public void onData_SuccessfulResponse(String response) {
                                    try {
                                        JSONObject jo = new JSONObject(response);
                                        // get throws JSONException when "status" or "message" is
                                        // missing; the catch below prints the error and nothing is
                                        // cleared.
                                        String status = jo.get("status").toString();
                                        if (status.equals("success")) {

                                            Utility.showToast(getApplicationContext(), String.valueOf(jo.get("message")));
                                            // Keep currency, language and push token across logout
                                            String currencyId=PrefsManager.readStringPrefsVal("CURRENCY_ID");
                                            // Each value is read before removeAllKey and then
                                            // written back under the key it came from.
                                            String currencyCode=PrefsManager.readStringPrefsVal("CURRENCY_CODE");
                                            String fcmToken=PrefsManager.readStringPrefsVal("Fcm_Token");
                                            String lang=PrefsManager.readStringPrefsVal("My_Lang");
                                            // Keys that are not written back right after this
                                            // call, such as USERNAME, EMAIL_ID and USER_PROFILE
                                            // from onCreate, are not restored.
                                            PrefsManager.removeAllKey();
                                            PrefsManager.savePrefsVal("My_Lang",lang);
                                            PrefsManager.savePrefsVal("CURRENCY_CODE",currencyCode);
                                            PrefsManager.savePrefsVal("CURRENCY_ID",currencyId);
                                            PrefsManager.savePrefsVal("Fcm_Token",fcmToken);
                                            // commit() writes the removal synchronously, before
                                            // the views below switch to the logged-out state.
                                            SplashScreenActivity.editor.remove("loginTest");
                                            SplashScreenActivity.editor.commit();
                                            // These steps mirror onCreate's logged-out setup: the
                                            // login and sign-up buttons return, the user details
                                            // are hidden, the account items are hidden, and Home
                                            // is loaded with the search row visible.
                                            reltoolbar.setVisibility(View.VISIBLE);
                                            FragmentLoad(new HomeFragment());
                                            linearLayout.setVisibility(View.GONE);
                                            btnlogin.setVisibility(View.VISIBLE);
                                            btnsignup.setVisibility(View.VISIBLE);
                                            Menu navMenu = HomeDrawerActivity.this.navigationView.getMenu();
                                            navMenu.findItem(R.id.nav_menu_my_profile).setVisible(false);
                                            navMenu.findItem(R.id.nav_menu_request_call_back).setVisible(false);
                                            navMenu.findItem(R.id.nav_menu_holiday_preferences).setVisible(false);
                                            navMenu.findItem(R.id.nav_menu_dashboard_index).setVisible(false);
                                            navMenu.findItem(R.id.nav_menu_rate_the).setVisible(false);
                                            navMenu.findItem(R.id.nav_menu_my_wishlist).setVisible(false);
                                            navMenu.findItem(R.id.nav_menu_change_password).setVisible(false);
                                            navMenu.findItem(R.id.nav_menu_sign_out).setVisible(false);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onData_FailureResponse() {

                                }
                            });
                        }
                    });
            alertDialogBuilder.setNegativeButton(getString(R.string.label_cancel_logout),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // if this button is clicked, just close
                            // the dialog box and do nothing
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        }
        // Looked up again by the same id as the drawer field. The drawer closes for every item,
        // including those that open a dialog or another activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    // Making function for callng the user
    public void call_action(){
        Intent intentCall = new Intent(Intent.ACTION_CALL);
        intentCall.setData(Uri.parse("tel:"+this.getString(R.string.phone_number)));
        startActivity(intentCall);
    }

    // check permission is granted or not...
    public  boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG","Permission is granted");
                return true;
            } else {

                Log.v("TAG","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG","Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(),"Permission granted",Toast.LENGTH_SHORT).show();
                    call_action();   //call the user
                } else {

                    Toast.makeText(getApplicationContext(),"Permission denied",Toast.LENGTH_SHORT).show();

                }
                return;
            }
        }
    }
}
