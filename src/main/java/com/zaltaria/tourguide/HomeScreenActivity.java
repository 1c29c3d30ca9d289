/*
 * Hosts a bottom navigation bar that swaps one of five fragments into a single content container,
 * starting with the home fragment. Each tab selection builds a new fragment and replaces whatever
 * the container holds, so no fragment state carries over between tab switches. Back from any other
 * tab returns to the home tab. On the home tab, a second back press while a snackbar is showing is
 * needed before the activity finishes.
 */
package com.zaltaria.tourguide;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.zaltaria.tourguide.fragment.HomeFragment;
import com.zaltaria.tourguide.fragment.MenuFragment;
import com.zaltaria.tourguide.fragment.NotificationsFragment;
import com.zaltaria.tourguide.fragment.SearchFragment;
import com.zaltaria.tourguide.fragment.TripFragment;

public class HomeScreenActivity extends AppCompatActivity {
    BottomNavigationView bottomNavigation;
    /**
     * Set by the first back press on the home tab and cleared when the snackbar is dismissed, so a
     * second press exits only during the snackbar's lifetime.
     */
    private boolean doubleBackToExitPressedOnce = false;
    RelativeLayout relativeLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);

        relativeLayout = findViewById(R.id.relactivityhome);
        bottomNavigation = findViewById(R.id.bottomNavigation);

        // The listener is attached first, but the initial home fragment is loaded directly rather
        // than through a selection, so the listener does not run for it.
        bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        FragmentLoad(new HomeFragment());
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            // Returning true marks the tapped item as selected. An unmatched id returns false,
            // which leaves the previous selection and fragment in place.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    FragmentLoad(new HomeFragment());
                    return true;
                case R.id.navigation_search:
                    FragmentLoad(new SearchFragment());
                    return true;
                case R.id.navigation_business:
                    FragmentLoad(new TripFragment());
                    return true;
                case R.id.navigation_notifications:
                    FragmentLoad(new NotificationsFragment());
                    return true;

                case R.id.navigation_menu_button:
                    FragmentLoad(new MenuFragment());
                    return true;
            }
            return false;
        }
    };

    @Override
    public void onBackPressed() {
        // Example: on the search tab, back selects the home item, which goes through the listener
        // and loads a new home fragment. On the home tab, the first press shows the snackbar, and
        // a second press before it is dismissed calls the default back handling.
        if (bottomNavigation.getSelectedItemId() == R.id.navigation_home) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            // Back again exits only while the message shows.
            Snackbar.make(relativeLayout, getString(R.string.label_press_back_mess), Snackbar.LENGTH_LONG)
                    .addCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            doubleBackToExitPressedOnce = false;
                        }
                    }).show();
        } else {
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        }

    }

    //--------------- Fragment Loaded---------------
    private void FragmentLoad(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, and the transaction is not added
        // to the back stack, so the fragment manager keeps no history of earlier tabs.
        transaction.replace(R.id.contentLoad, fragment);
        transaction.commit();
    }
}
