/*
 * Drives the app's screens under Robolectric by building activities, tapping views and choosing
 * bottom-navigation or drawer items. Each step is checked by popping the next started intent from
 * the activity's shadow, so the order of clicks and checks must match. A few cases turn JSON into
 * model lists with Gson and rebind one view holder to a second item, catching rows that keep state
 * from the previous item. Helpers at the end switch bottom tabs, check two-tab layouts and return
 * the next started class name.
 */
package com.zaltaria.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zaltaria.tourguide.adapter.CategoryHotelTypeAdapter;
import com.zaltaria.tourguide.adapter.MyInquiryAdapter;
import com.zaltaria.tourguide.adapter.NotificationAdapter;
import com.zaltaria.tourguide.adapter.SearchPackageAdapter;
import com.zaltaria.tourguide.apiResponse.ApplyFilter;
import com.zaltaria.tourguide.apiResponse.MyInquiries;
import com.zaltaria.tourguide.apiResponse.NotificationResponse;
import com.zaltaria.tourguide.apiResponse.SeachPackage;
import com.zaltaria.tourguide.fragment.NotificationsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * Every test builds on AppTest and calls its settle(), signIn() and other helpers between steps.
 */
public class ScreensTest extends AppTest {

    /** Job 33: Home tabs, Search card, Trip tabs' login buttons (Login, then home once signed in), Notifications. */
    @Test
    public void homeScreenBottomNavigation() {
        // Built before signIn() is called, so the Trip tab's request button leads to Login here.
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        settle();
        assertTabs(home, R.string.label_Package, R.string.label_category);
        // select idles the looper after switching tabs, so the search fragment's card exists
        // before findViewById looks for it.
        select(home, R.id.navigation_search);
        home.findViewById(R.id.cardviewSearch).performClick();
        // nextStarted removes the intent it reads, so each assertion consumes exactly one start
        // and later checks see only later clicks.
        assertEquals(SearchViewResultActivity.class.getName(), nextStarted(home));
        select(home, R.id.navigation_notifications);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.contentLoad) instanceof NotificationsFragment);
        select(home, R.id.navigation_business);
        assertTabs(home, R.string.label_myrequest, R.string.label_upcoming);
        home.findViewById(R.id.btnLoginMyRequest).performClick();
        assertEquals(Login.class.getName(), nextStarted(home));
        // Besides starting Login, this tap also finishes the home screen.
        assertTrue(home.isFinishing());

        // A fresh activity is built after signing in; in that state the Upcoming tab's button
        // starts HomeDrawerActivity instead.
        signIn();
        HomeScreenActivity signedIn = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        settle();
        select(signedIn, R.id.navigation_business);
        signedIn.findViewById(R.id.btnLoginUpComing).performClick();
        assertEquals(HomeDrawerActivity.class.getName(), nextStarted(signedIn));
    }

    /** Job 33: the Menu tab's rows open their screens, the language dialog and the help call. */
    @Test
    public void homeScreenMenu() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        settle();
        select(home, R.id.navigation_menu_button);
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i], so a new
        // row needs its class at the same index.
        int[] rows = {R.id.btnLoginMenu, R.id.btnSignUpMenu, R.id.relative_lay_mywishlist, R.id.relative_lay_blog,
                R.id.relative_lay_360_tour, R.id.relative_lay_terms_condition, R.id.relative_lay_privacy_policy,
                R.id.relative_lay_contact_us};
        Class<?>[] screens = {Login.class, Register.class, WishListActivity.class, BlogActivity.class,
                TourVrVideoListActivity.class, TermsAndConditionsActivity.class, PrivacyPolicyActivity.class,
                ContactUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(home));
        }
        home.findViewById(R.id.relative_lay_changelanguage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // On the first open, the spinner's selection is position 1, not 0.
        assertEquals(1, ((Spinner) dialog.findViewById(R.id.spinnerChangeLanguage)).getSelectedItemPosition());
        // the menu's view built again, as coming back to it does
        Fragment menu = home.getSupportFragmentManager().findFragmentById(R.id.contentLoad);
        home.getSupportFragmentManager().beginTransaction().detach(menu).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(menu).commitNow();
        home.findViewById(R.id.relative_lay_changelanguage).performClick();
        assertEquals(3, ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spinnerChangeLanguage)).getAdapter().getCount());

        // The permissions are granted on the application's shadow before the help row is tapped;
        // the tap is expected to start an ACTION_CALL to tel: plus the phone_number string.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.relative_lay_need_help_call).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + home.getString(R.string.phone_number), call.getDataString());
    }

    /** Job 34: MainActivity's tabs, VR buttons, Header drawer items and bottom tabs. */
    @Test
    public void mainActivityWithHeaderDrawer() {
        // The same two tabs as the home screen are expected, but MainActivity reaches other
        // screens through its drawer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTabs(main, R.string.label_Package, R.string.label_category);
        main.findViewById(R.id.btnView).performClick();
        // The intent btnView started builds the panorama screen; with it, the screen shows its
        // empty-state text and hides the image.
        PanoramaActivity panorama = Robolectric.buildActivity(PanoramaActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, panorama.findViewById(R.id.txtPanoramaEmpty).getVisibility());
        assertEquals(View.GONE, panorama.findViewById(R.id.imgPanorama).getVisibility());
        main.findViewById(R.id.btnVrView).performClick();
        assertEquals(SampleActivity.class.getName(), nextStarted(main));

        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Choosing home while already on MainActivity starts nothing, so the queue stays empty.
        drawer.getMenu().performIdentifierAction(R.id.nav_menu_home, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        drawer.getMenu().performIdentifierAction(R.id.nav_menu_my_profile, 0);
        assertEquals(ProfileActivity.class.getName(), nextStarted(main));
        drawer.getMenu().performIdentifierAction(R.id.nav_menu_search, 0);
        // The search item leads to BusinessActivity, whose tabs and login button behave like the
        // home screen's Trip tab.
        BusinessActivity business = next(main, BusinessActivity.class);
        assertTabs(business, R.string.label_myrequest, R.string.label_upcoming);
        business.findViewById(R.id.btnLoginMyRequest).performClick();
        assertEquals(Login.class.getName(), nextStarted(business));

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_notifications);
        // Switching to Notifications both starts NotificationsActivity and finishes MainActivity;
        // that screen's home tab starts MainActivity again, so the two hand off to each other.
        assertEquals(NotificationsActivity.class.getName(), nextStarted(main));
        assertTrue(main.isFinishing());
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ((BottomNavigationView) notifications.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_home);
        assertEquals(MainActivity.class.getName(), nextStarted(notifications));
    }

    /** Job 34: SearchActivity's card, HotelDetailsActivity and DestinationDetailsActivity with their extras. */
    @Test
    public void searchHotelAndDestinationScreens() {
        // SearchActivity's card must open the same results screen as the home screen's search tab.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.cardviewSearch).performClick();
        assertEquals(SearchViewResultActivity.class.getName(), nextStarted(search));

        // The intent is built by hand with the string keys the screen reads; the title and details
        // views must show the hotelname and hoteldetails values.
        Intent hotel = new Intent(RuntimeEnvironment.getApplication(), HotelDetailsActivity.class)
                .putExtra("SENDER_KEY", "HotelsAdapter").putExtra("hotelname", "Sea Breeze Resort")
                .putExtra("hoteldetails", "Beachfront rooms").putExtra("hotelimg", "http://127.0.0.1:8089/files/hotel-1.png");
        Activity hotelScreen = Robolectric.buildActivity(HotelDetailsActivity.class, hotel).setup().get();
        assertEquals("Sea Breeze Resort", text(hotelScreen, R.id.txtHotelTitle));
        assertEquals("Beachfront rooms", text(hotelScreen, R.id.txtHotelDetails));

        // subcategory_id is put as an int, and name must reach the category title view.
        Intent destination = new Intent(RuntimeEnvironment.getApplication(), DestinationDetailsActivity.class)
                .putExtra("SENDER_KEY", "PackageAdapter").putExtra("name", "Goa").putExtra("subcategory_id", 11);
        Activity destinationScreen = Robolectric.buildActivity(DestinationDetailsActivity.class, destination).setup().get();
        assertEquals("Goa", text(destinationScreen, R.id.txttitleDestinationCatname));
    }

    /** Job 34: WishListActivity shows its Destinations and Packages tabs over its pager. */
    @Test
    public void wishListTabs() {
        WishListActivity wishList = Robolectric.buildActivity(WishListActivity.class).setup().get();
        assertTabs(wishList, R.string.label_destination, R.string.label_Package);
        ((TabLayout) wishList.findViewById(R.id.tabs)).getTabAt(1).select();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) wishList.findViewById(R.id.container)).getCurrentItem());
    }

    /** Rows that scrolling reuses show only their own item; each inquiry row opens on its own. */
    @Test
    public void rowsShowOnlyTheirOwnItem() {
        Context c = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // a package with a price after one without (filter results), and the other way (search)
        String two = "{\"packages\":[{\"title\":\"Goa\"},{\"title\":\"Bali\",\"price_start\":\"500\"}]}";
        RecyclerView filtered = list(new CategoryHotelTypeAdapter(c, gson.fromJson(two, ApplyFilter.class).getPackages()));
        // The inner bind puts item 0 (Goa, no price) into a new holder, and the outer bind reuses
        // that holder for item 1 (Bali, 500). The price view must be visible again.
        assertEquals(View.VISIBLE, bind(filtered, bind(filtered, null, 0), 1).itemView.findViewById(R.id.txtRupes).getVisibility());
        RecyclerView found = list(new SearchPackageAdapter(c, gson.fromJson(two, SeachPackage.class).getPackages()));
        // This is the reverse order: the holder shows Bali first and then Goa, so the rupee text
        // must be cleared to an empty string.
        assertEquals("", text(bind(found, bind(found, null, 1), 0).itemView, R.id.txtRupes));
        // a notification without a picture after one with
        String notes = "{\"data\":[{\"title\":\"Sale\",\"image\":\"http://127.0.0.1:8089/files/offer-1.png\"},"
                + "{\"title\":\"News\",\"image\":\"\"}]}";
        RecyclerView notifications = list(new NotificationAdapter(c, gson.fromJson(notes, NotificationResponse.class).getData()));
        // The holder first shows Sale with an image and then News with an empty image field, so
        // the image view must end up GONE.
        assertEquals(View.GONE, bind(notifications, bind(notifications, null, 0), 1).itemView
                .findViewById(R.id.img_image).getVisibility());
        // the second inquiry opened after the first
        String inquiries = "{\"data\":{\"inquiries\":[{\"package\":{\"name\":\"Goa\"}},{\"package\":{\"name\":\"Bali\"}}]}}";
        // The inquiries are copied into an ArrayList before being handed to the adapter.
        RecyclerView rows = list(new MyInquiryAdapter(
                new ArrayList<>(gson.fromJson(inquiries, MyInquiries.class).getData().getInquiries()), c));
        // Each item gets its own holder; after both expand buttons are tapped in turn, the second
        // row's details must be visible.
        RecyclerView.ViewHolder first = bind(rows, null, 0), second = bind(rows, null, 1);
        first.itemView.findViewById(R.id.btnExpand).performClick();
        second.itemView.findViewById(R.id.btnExpand).performClick();
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.layDetails).getVisibility());
    }

    /**
     * Idling the main looper after the selection runs work the selection posted, such as a
     * fragment change, before callers look up views.
     */
    private static void select(HomeScreenActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Requires exactly two tabs, with texts resolved from the given string ids through the
     * activity.
     */
    private static void assertTabs(Activity activity, int first, int second) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(first), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(second), tabs.getTabAt(1).getText().toString());
    }

    /**
     * If nothing was started, this throws a NullPointerException, so a missing start fails the
     * test instead of passing quietly.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
