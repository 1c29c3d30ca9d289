/*
 * Robolectric tests that drive the browsing screens from the first splash through currency and
 * language choice, the package and category lists, package detail, search and filter. Each test
 * builds an activity, lets its server replies land with load() or the inherited settle(), then
 * clicks views and follows the activity each tap starts with next(). Saved values in PrefsManager
 * carry state between screens: a saved currency id decides whether the splash opens home, and the
 * filter screen saves its selection before the result screen reads it. Paging, empty pages,
 * refused ids and slow replies are exercised alongside the normal paths.
 */
package com.zaltaria.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zaltaria.tourguide.utils.CustomProgressDialog;
import com.zaltaria.tourguide.utils.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Jobs 1-8: start, currency, language, packages, categories, package detail, search, filter. */
public class BrowseTest extends AppTest {

    /** Lets the replies arrive and the lists lay out. */
    private static void load() {
        // The first settle delivers pending replies, the 100 ms idle runs main-looper tasks posted
        // with a short delay, and the second settle covers whatever those tasks start, such as a
        // next page request or a layout that binds new rows.
        settle();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        settle();
    }

    /** How many rows the list's adapter holds. */
    private static int count(Activity activity, int id) {
        // The adapter must already be set; a list whose adapter was never attached, as the empty
        // filter result checks with assertNull, would throw here instead of returning 0.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** A later start: a currency is saved, so the splash opens home. */
    private static HomeDrawerActivity home() {
        // With a currency id already saved the splash skips the currency screen; the 3 second idle
        // covers the splash delay before it starts the next activity.
        PrefsManager.savePrefsVal(PrefsManager.CURRENCY_ID, "78");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return next(splash, HomeDrawerActivity.class);
    }

    private static PackageDetailActivity firstPackage(HomeDrawerActivity home) {
        // Child 0 is adapter position 0 only while the list sits at its top, which holds right
        // after home opens.
        list(home, R.id.recyclerviewpackagelist).getChildAt(0).performClick();
        return next(home, PackageDetailActivity.class);
    }

    private static FilterActivity filter(HomeDrawerActivity home) {
        home.findViewById(R.id.imgfilter).performClick();
        return next(home, FilterActivity.class);
    }

    /** Ticks option index option of filter group index group. */
    private static void tick(FilterActivity filter, int group, int option) {
        RecyclerView groups = list(filter, R.id.recycler_view_filter);
        // The group row must be laid out before its holder can be found:
        // findViewHolderForAdapterPosition returns null for a position with no attached view, so
        // without the scroll and load the next line would throw on a group off screen.
        groups.scrollToPosition(group);
        load();
        RecyclerView options = groups.findViewHolderForAdapterPosition(group).itemView
                .findViewById(R.id.list_view_data_filter);
        options.getChildAt(option).performClick();
    }

    @Test
    public void splashAppliesSavedLanguageAndOpensHomeWhenCurrencySaved() {
        // The language is written straight into the "Settings" preferences file under "My_Lang",
        // where the splash reads it, rather than through PrefsManager.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit().putString("My_Lang", "ar").commit();
        PrefsManager.savePrefsVal(PrefsManager.CURRENCY_ID, "44");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("ar", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Nothing is started before the looper advances, so the switch to home waits on the
        // delayed splash task rather than happening in onCreate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        next(splash, HomeDrawerActivity.class);
    }

    @Test
    public void chosenCurrencyIsSavedAndPricesPackages() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        CurrencyActivity currency = next(splash, CurrencyActivity.class);
        RecyclerView rows = list(currency, R.id.rv_currency);
        // The server offers four currencies and the second row, position 1, is USD; its id is 44,
        // as the saved value below shows.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("USD", text(rows.getChildAt(1), R.id.radio));
        rows.getChildAt(1).findViewById(R.id.radio).performClick();
        currency.findViewById(R.id.btnsubmit).performClick();
        // Submitting saves both the id and the code; home then prices packages with the chosen
        // currency.
        assertEquals("44", PrefsManager.readStringPrefsVal(PrefsManager.CURRENCY_ID));
        assertEquals("USD", PrefsManager.readStringPrefsVal(PrefsManager.CURRENCY_CODE));
        HomeDrawerActivity home = next(currency, HomeDrawerActivity.class);
        // Goa's lowest price, 16200 INR, at the USD rate 0.012
        assertEquals("194.4", text(list(home, R.id.recyclerviewpackagelist).getChildAt(0), R.id.txtRupes));

        // a saved currency the server no longer offers: the tapped one is taken
        PrefsManager.savePrefsVal(PrefsManager.CURRENCY_ID, "999");
        // A fresh currency screen is built directly and load() lets its list arrive before a row
        // is tapped.
        currency = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        load();
        rows = list(currency, R.id.rv_currency);
        rows.getChildAt(1).findViewById(R.id.radio).performClick();
        currency.findViewById(R.id.btnsubmit).performClick();
        assertEquals("44", PrefsManager.readStringPrefsVal(PrefsManager.CURRENCY_ID));
        // the checked row's holder reused for another currency
        RecyclerView.ViewHolder checked = bind(rows, null, 1);
        assertTrue(((RadioButton) checked.itemView.findViewById(R.id.radio)).isChecked());
        // Rebinding the same holder to position 2 must clear the radio, or a recycled row would
        // show a second currency as chosen.
        assertFalse(((RadioButton) bind(rows, checked, 2).itemView.findViewById(R.id.radio)).isChecked());
    }

    @Test
    public void languageChosenFromHomeMenuIsSavedAndUsed() {
        // The controller is kept so the activity can be read from it again after the language
        // change, since the check expects the screen to be rebuilt.
        ActivityController<HomeDrawerActivity> controller = Robolectric.buildActivity(HomeDrawerActivity.class).setup();
        load();
        // Clearing the log leaves only requests made after the switch for the "/api/packages/ar?"
        // scan below.
        ShadowLog.clear();
        // Row 2 of the spinner is Arabic and row 1 English, as the check on the first tab after
        // the second choice shows.
        chooseLanguage(controller.get(), 2);
        HomeDrawerActivity home = controller.get();
        assertEquals("ar", PrefsManager.readStringPrefsVal(PrefsManager.MY_LANG));
        assertEquals("ar", home.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", null));
        assertEquals("ar", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        boolean arabicList = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CT_")) {
            arabicList |= item.msg.contains("/api/packages/ar?");
        }
        assertTrue("the recreated home loads its packages in Arabic", arabicList);
        // The first tab title and the offers drawer item both come from the Arabic resources,
        // proving the new locale reached the menus and not only the requests.
        assertEquals("الباقات", firstTab(home));
        assertEquals("العروض", ((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.nav_menu_offers).getTitle().toString());
        chooseLanguage(home, 1);
        assertEquals("Package", firstTab(controller.get()));
    }

    /** Picks row row of the home options menu's language dialog. */
    private static void chooseLanguage(HomeDrawerActivity home, int row) {
        // The options menu item opens the language dialog; getLatestDialog returns it because it
        // is the newest dialog shown.
        shadowOf(home).clickMenuItem(R.id.action_changelanguage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinnerChangeLanguage)).setSelection(row);
        // Setting the spinner selection is all it takes, no confirm button is pressed; load() lets
        // the save, the recreation and the new package request run.
        load();
    }

    private static String firstTab(Activity activity) {
        return ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(0).getText().toString();
    }

    @Test
    public void packagesTabListsTenThenMoreAndOpensOne() {
        HomeDrawerActivity home = home();
        RecyclerView packages = list(home, R.id.recyclerviewpackagelist);
        // The first page holds 10 packages; scrolling to row 9, the last, requests page 2, which
        // adds 2 for a total of 12.
        assertEquals(10, packages.getAdapter().getItemCount());
        packages.scrollToPosition(9);
        load();
        assertEquals(12, packages.getAdapter().getItemCount());
        ViewPager tabs = home.findViewById(R.id.container);
        // Switching to the categories tab and back must neither reset the package list nor load
        // page 1 again, so the count stays 12.
        tabs.setCurrentItem(1);
        load();
        tabs.setCurrentItem(0);
        load();
        assertEquals(12, packages.getAdapter().getItemCount());
        // Scrolling back to the top makes child 0 match position 0 again before its name is read
        // and it is tapped.
        packages.scrollToPosition(0);
        load();
        assertEquals("Goa Beach Escape", text(packages.getChildAt(0), R.id.txtPkgName));
        packages.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), open.getComponent().getClassName());
        // The package id travels to the detail screen as the "pid" extra; Goa Beach Escape is id
        // 1.
        assertEquals(1, open.getIntExtra("pid", 0));
    }

    @Test
    public void categoriesTabOpensSubcategoryPackages() {
        HomeDrawerActivity home = home();
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(1);
        load();
        RecyclerView categories = list(home, R.id.recycler_view_category);
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("Domestic", text(categories.getChildAt(0), R.id.txtCategoryNameList));
        RecyclerView subs = categories.getChildAt(0).findViewById(R.id.recycler_view_subcategory);
        assertEquals("Beaches", text(subs.getChildAt(0), R.id.txtSubCatName));
        subs.getChildAt(0).performClick();
        CategoryDetailsActivity details = next(home, CategoryDetailsActivity.class);
        // The tapped subcategory's name becomes the details screen title, and its list holds the 3
        // packages of that subcategory.
        assertEquals("Beaches", text(details, R.id.txttitleSubCatname));
        RecyclerView packages = list(details, R.id.recycler_view_category_Details);
        assertEquals(3, packages.getAdapter().getItemCount());
        assertEquals("Goa Beach Escape", text(packages.getChildAt(0), R.id.txtPkgName));
        packages.getChildAt(0).performClick();
        assertEquals(1, shadowOf(details).getNextStartedActivity().getIntExtra("pid", 0));
    }

    @Test
    public void packageDetailShowsTheReply() {
        PackageDetailActivity detail = firstPackage(home());
        assertEquals("Goa Beach Escape", text(detail, R.id.txtTitle));
        assertEquals("Goa", text(detail, R.id.txtCity));
        assertEquals("4 Day & 3 Night", text(detail, R.id.txtDatNight));
        assertEquals("18000", text(detail, R.id.txtPrice));
        assertEquals("16200", text(detail, R.id.txtDiscountPrice));
        // The shown discount matches the prices: 18000 less 10 % is 16200.
        assertEquals("10 %Off", text(detail, R.id.txtDiscount));
        assertEquals("4.5", text(detail, R.id.txtoutofreview));
        assertEquals(2, count(detail, R.id.rvReview));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.bannerViewPager)).getAdapter().getCount());
        RecyclerView types = list(detail, R.id.rvHotelType);
        assertEquals(2, types.getAdapter().getItemCount());
        // Ticking the second hotel type and then choosing the second date reprices the package;
        // both steps need load() for the new reply to arrive.
        types.getChildAt(1).findViewById(R.id.checkHoteltype).performClick();
        load();
        ((Spinner) detail.findViewById(R.id.txtDate)).setSelection(1);
        load();
        assertEquals("30000", text(detail, R.id.txtPrice));
        // The new prices give 30000 less 1500, a 5 % cut, so the discount follows the chosen type
        // and date rather than the first reply.
        assertEquals("28500", text(detail, R.id.txtDiscountPrice));
        assertEquals(4, count(detail, R.id.rvService));
        ViewPager tabs = detail.findViewById(R.id.container);
        assertEquals(6, tabs.getAdapter().getCount());
        assertTrue(text(detail, R.id.OverView).startsWith("Sun, sand"));
        // Position 5 is the last of the six tabs; the FAQ list is counted only after paging there
        // and loading.
        tabs.setCurrentItem(5);
        load();
        assertEquals(1, count(detail, R.id.recycler_view_faqs));
    }

    @Test
    public void searchNarrowsAndListsPickedOrSubmittedCategory() throws Exception {
        HomeDrawerActivity home = home();
        home.findViewById(R.id.cardviewSearch).performClick();
        SearchViewResultActivity search = next(home, SearchViewResultActivity.class);
        ListView categories = search.findViewById(R.id.lv1);
        // Seven categories are listed before any query; typing "asia" leaves 2, so matching
        // ignores case.
        assertEquals(7, categories.getAdapter().getCount());
        ((SearchView) search.findViewById(R.id.searchViewResult)).setQuery("asia", false);
        assertEquals(2, categories.getAdapter().getCount());
        // Position 1 of the narrowed list is East Asia; picking it loads that category's 2
        // packages, whose first is id 11.
        categories.performItemClick(null, 1, 1);
        load();
        assertEquals("East Asia", text(search, R.id.txttitleSearchList));
        assertEquals(2, count(search, R.id.recycler_view_search_data));
        list(search, R.id.recycler_view_search_data).getChildAt(0).performClick();
        assertEquals(11, shadowOf(search).getNextStartedActivity().getIntExtra("pid", 0));

        // "East Asia" also matches "South East Asia", listed first; typed before the list arrives
        try (AutoCloseable slow = slowReplies()) {
            search = Robolectric.buildActivity(SearchViewResultActivity.class).setup().get();
            ((SearchView) search.findViewById(R.id.searchViewResult)).setQuery("East", false);
        }
        // Leaving the slow-replies block lets the late category list land after "East" was typed;
        // submitting "East Asia" must then open the exact match, not the first partial match.
        load();
        ((SearchView) search.findViewById(R.id.searchViewResult)).setQuery("East Asia", true);
        load();
        assertEquals("East Asia", text(search, R.id.txttitleSearchList));
        assertEquals(2, count(search, R.id.recycler_view_search_data));

        search = Robolectric.buildActivity(SearchViewResultActivity.class).setup().get();
        load();
        ((SearchView) search.findViewById(R.id.searchViewResult)).setQuery("Mars", true);
        // An unknown submitted category shows the toast at once, with no load() between the submit
        // and the check.
        assertEquals("Not Record", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filterListsWhatTheOptionsSelect() {
        FilterActivity filter = filter(home());
        // Three filter groups come from the server; group 0 option 0 is the one ticked here.
        assertEquals(3, count(filter, R.id.recycler_view_filter));
        tick(filter, 0, 0);
        // the ticked option's row reused for the next option
        RecyclerView options = list(filter, R.id.recycler_view_filter).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.list_view_data_filter);
        RecyclerView.ViewHolder ticked = bind(options, null, 0);
        assertTrue(((CheckBox) ticked.itemView.findViewById(R.id.chkDestinationIndiaFilter)).isChecked());
        assertFalse(((CheckBox) bind(options, ticked, 1).itemView.findViewById(R.id.chkDestinationIndiaFilter)).isChecked());
        filter.findViewById(R.id.btnFilter).performClick();
        // The saved selection keys the ticked group's id to a list of its ticked option ids; the
        // result screen reads this value back.
        assertEquals("[{\"1\":[1]}]", PrefsManager.readStringPrefsVal(PrefsManager.FILTER));
        FilterdataActivity result = next(filter, FilterdataActivity.class);
        // the packages of up to 4 nights
        assertEquals(6, count(result, R.id.rv_filterdata));
    }

    @Test
    public void submitWithNoneChosenShowsSelectMessage() throws Exception {
        // Reset before the filters arrive
        try (AutoCloseable slow = slowReplies()) {
            // Reset is tapped while the filter reply is still held back; the discarded activity
            // only has to survive that tap.
            Robolectric.buildActivity(FilterActivity.class).setup().get().findViewById(R.id.txttitleReset).performClick();
        }
        FilterActivity filter = filter(home());
        filter.findViewById(R.id.btnFilter).performClick();
        // Submitting with nothing ticked shows the select message and starts no screen.
        assertEquals(filter.getString(R.string.msg_please_select_anyone), ShadowToast.getTextOfLatestToast());
        tick(filter, 0, 0);
        filter.findViewById(R.id.txttitleReset).performClick();
        load();
        // Clearing toasts first makes the next check see a toast raised by this submit, not the
        // one left from the first.
        ShadowToast.reset();
        filter.findViewById(R.id.btnFilter).performClick();
        assertEquals(filter.getString(R.string.msg_please_select_anyone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(filter).getNextStartedActivity());

        // offline on a first run: no list, so nothing is chosen
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The shadow connectivity manager now reports no active network, so this currency screen
        // gets no list and its submit has no row to save.
        CurrencyActivity currency = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        currency.findViewById(R.id.btnsubmit).performClick();
        assertEquals(currency.getString(R.string.msg_please_select_anyone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(currency).getNextStartedActivity());
    }

    @Test
    public void emptyResultsKeepTheListAndTell() {
        HomeDrawerActivity home = home();
        RecyclerView packages = list(home, R.id.recyclerviewpackagelist);
        // The first scroll loads page 2 for 12 packages; scrolling to row 11 asks for a third
        // page, which comes back empty.
        packages.scrollToPosition(9);
        load();
        packages.scrollToPosition(11);
        load();
        assertEquals("No packages found", ShadowToast.getTextOfLatestToast());
        // The empty page only raises the toast; the 12 rows already shown stay.
        assertEquals(12, packages.getAdapter().getItemCount());

        FilterActivity filter = filter(home);
        // Option 1 of group 0 with the first option of groups 1 and 2 is a combination that
        // matches no package.
        tick(filter, 0, 1);
        tick(filter, 1, 0);
        tick(filter, 2, 0);
        filter.findViewById(R.id.btnFilter).performClick();
        FilterdataActivity result = next(filter, FilterdataActivity.class);
        assertEquals(result.getString(R.string.data_not_Available), ShadowToast.getTextOfLatestToast());
        // With no data the result screen never attaches an adapter to its list, which is why
        // count() cannot be used here.
        assertNull(list(result, R.id.rv_filterdata).getAdapter());
    }

    @Test
    public void refusedPackageLeavesIntentTitleAndHidesProgress() {
        // Id 999 is one the server refuses; the title comes only from the intent extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PackageDetailActivity.class)
                .putExtra("SENDER_KEY", "PackageAdapter").putExtra("title", "Gone Tour").putExtra("pid", 999);
        PackageDetailActivity detail = Robolectric.buildActivity(PackageDetailActivity.class, open).setup().get();
        load();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog);
        // The screen's progress dialog is the latest dialog and must be dismissed once the refusal
        // arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Gone Tour", text(detail, R.id.txtPkgName));
        // The intent title fills the header while the detail title stays empty, since no package
        // reply filled it.
        assertEquals("", text(detail, R.id.txtTitle));
    }
}
