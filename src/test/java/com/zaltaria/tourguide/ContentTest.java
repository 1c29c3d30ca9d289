/*
 * Robolectric tests for the content screens reached from the home drawer or opened on their own,
 * plus the push messaging service. Most tests build home, tap a drawer item through the navigation
 * menu, settle the replies and lay the list out tall enough that every row is a child view, so
 * getChildAt(i) is adapter position i. The contact map is checked without a real map: reflection
 * reads the callbacks SupportMapFragment holds, and onMapReady is then fed a GoogleMap backed by a
 * proxy that records each call. A last test pages each list to its end and checks that a refused
 * offer id leaves the detail screen empty.
 */
package com.zaltaria.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.zaltaria.tourguide.fcm.MyFirebaseMessagingService;
import com.zaltaria.tourguide.fragment.ContactUsFragment;
import com.zaltaria.tourguide.utils.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Jobs 9-13 and 32: offers, blog, testimonials, info pages, notifications and push messages. */
public class ContentTest extends AppTest {

    private static HomeDrawerActivity home() {
        HomeDrawerActivity home = Robolectric.buildActivity(HomeDrawerActivity.class).setup().get();
        // Settling here lets the home screen's first replies arrive before any drawer item is
        // tapped.
        settle();
        return home;
    }

    /** Taps a drawer item and waits for the screen's replies. */
    private static void tap(HomeDrawerActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The drawer item swaps the screen's content and starts its request; settle() waits for
        // that reply.
        settle();
    }

    /** Lays the list out (every row fits) and returns it. */
    private static RecyclerView shown(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // An exact 480 by 20000 measure and layout gives room for every row, so all rows exist as
        // children; with a normal height only the rows that fit would be created and later
        // children would be null.
        int w = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        rv.measure(w, View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        return rv;
    }

    @Test
    public void offersOpenTheTappedOffer() {
        HomeDrawerActivity home = home();
        tap(home, R.id.nav_menu_offers);
        RecyclerView rv = shown(home, R.id.recycler_view_offers);
        // Child 1 is the second offer; its title is what the details screen must show.
        assertEquals("Honeymoon special", text(rv.getChildAt(1), R.id.txtCountry));
        rv.getChildAt(1).performClick();
        OfferDetailsActivity details = next(home, OfferDetailsActivity.class);
        // The text is searched from the window's decor view, covering every view the details
        // screen placed in its window.
        assertEquals("Honeymoon special", text(details.getWindow().getDecorView(), R.id.txtBlogDetailsTitle));
        assertEquals("Free candle-light dinner on honeymoon packages.",
                text(details.getWindow().getDecorView(), R.id.txtBlogDetailsAll));
    }

    @Test
    public void blogReadMoreOpensThePost() {
        HomeDrawerActivity home = home();
        tap(home, R.id.nav_blog);
        // The third blog row's read-more link opens that post's details.
        shown(home, R.id.recycler_view_blog).getChildAt(2).findViewById(R.id.txtReadMore).performClick();
        BlogDetailsActivity details = next(home, BlogDetailsActivity.class);
        assertEquals("Switzerland on a budget", text(details.getWindow().getDecorView(), R.id.txtBlogDetailsTitle));

        // The standalone blog screen shows the same list, its first row being the
        // pack-for-the-mountains post.
        BlogActivity blog = Robolectric.buildActivity(BlogActivity.class).setup().get();
        settle();
        RecyclerView rv = shown(blog, R.id.recycler_view_blog);
        assertEquals("Ten things to pack for the mountains", text(rv.getChildAt(0), R.id.txtBlogTitle));
        rv.getChildAt(1).findViewById(R.id.txtReadMore).performClick();
        details = next(blog, BlogDetailsActivity.class);
        assertEquals("Street food of Goa", text(details.getWindow().getDecorView(), R.id.txtBlogDetailsTitle));
    }

    @Test
    public void testimonialsShowRatingsPhotosAndDetails() {
        HomeDrawerActivity home = home();
        tap(home, R.id.nav_menu_testimonial);
        RecyclerView rv = shown(home, R.id.recycler_view_testimonial);
        View row = rv.getChildAt(0);
        assertEquals("Priya Nair", text(row, R.id.txt_username));
        assertEquals(5f, ((RatingBar) row.findViewById(R.id.MyRating)).getRating(), 0f);
        ViewPager photos = row.findViewById(R.id.bannerViewPager);
        assertEquals(2, photos.getAdapter().getCount());
        // The row recycled for testimonial 2, which has no extra photos, keeps none of Priya's.
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(row), 1);
        // The pager adapter read from the row before rebinding is the one checked, so rebinding
        // must empty that adapter rather than leave Priya's two photos.
        assertEquals(0, photos.getAdapter().getCount());
        // Child 2 is the third testimonial, rated 4 and with a single photo in its details.
        rv.getChildAt(2).findViewById(R.id.txtReadMore).performClick();
        TestimonialDetailsActivity details = next(home, TestimonialDetailsActivity.class);
        assertEquals("Would travel again", text(details.getWindow().getDecorView(), R.id.txt_Title));
        assertEquals(4f, ((RatingBar) details.findViewById(R.id.MyRating)).getRating(), 0f);
        assertEquals(1, ((ViewPager) details.findViewById(R.id.bannerViewPager)).getAdapter().getCount());
    }

    @Test
    public void infoPagesShowTheirTextPageAndMap() throws Exception {
        HomeDrawerActivity home = home();
        // The three arrays run in parallel; a null page means that screen shows no WebView,
        // otherwise its first WebView must have loaded a URL containing that page slug followed by
        // a query.
        int[] items = {R.id.nav_menu_about_us, R.id.nav_menu_team, R.id.nav_menu_wearehiring,
                R.id.nav_menu_terms_condition, R.id.nav_menu_privacy_policy, R.id.nav_menu_contact_us};
        String[] titles = {"About us", "Our team", "We are hiring", "Terms and conditions", "Privacy policy", "Contact us"};
        String[] pages = {"about-us", null, null, "terms-and-conditions", "privacy-policy", "contact-us"};
        for (int i = 0; i < items.length; i++) {
            tap(home, items[i]);
            // Each tap replaces the fragment in the contentLoad container, and its view is
            // searched for the title and any WebView.
            View page = home.getSupportFragmentManager().findFragmentById(R.id.contentLoad).getView();
            assertEquals(titles[i], text(page, R.id.txttitle));
            List<View> webViews = new ArrayList<>();
            for (View v : allViews(page)) if (v instanceof WebView) webViews.add(v);
            if (pages[i] == null) {
                assertTrue(webViews.isEmpty());
            } else {
                assertTrue(shadowOf((WebView) webViews.get(0)).getLastLoadedUrl().contains("/" + pages[i] + "?"));
            }
        }
        // Contact us is the last item tapped, so it is the fragment still shown.
        View page = home.getSupportFragmentManager().findFragmentById(R.id.contentLoad).getView();
        assertEquals("Email: hello@tourguide.example", text(page, R.id.txtDetails).trim());

        ContactUsFragment contact = (ContactUsFragment) home.getSupportFragmentManager().findFragmentById(R.id.contentLoad);
        // The contact fragment registered itself as the map callback; since no map arrives here,
        // the test calls onMapReady itself with a recording map.
        assertTrue(mapRequests(contact.getChildFragmentManager()).contains(contact));
        List<Object[]> calls = new ArrayList<>();
        contact.onMapReady(recordingMap(calls));
        // The argument recorded for the first addMarker call is the MarkerOptions the fragment
        // built.
        MarkerOptions marker = (MarkerOptions) calls.stream().filter(c -> c[0].equals("addMarker")).findFirst().get()[1];
        assertEquals("Tour Guide Office", marker.getTitle());
        // The office coordinates are compared with a tolerance of 1e-6 degrees.
        assertEquals(47.221810, marker.getPosition().latitude, 1e-6);
        assertEquals(39.720260, marker.getPosition().longitude, 1e-6);
        assertTrue(calls.stream().anyMatch(c -> c[0].equals("animateCamera")));

        // The standalone terms, privacy and contact screens repeat the checks without the drawer;
        // the contact activity registers itself as its map callback.
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        settle();
        assertEquals("Terms and conditions", text(terms, R.id.txttitle));
        assertEquals("Bookings are confirmed on full payment.", text(terms, R.id.txtsubtitle).trim());
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        settle();
        assertEquals("Privacy policy", text(privacy.getWindow().getDecorView(), R.id.txttitle));
        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertTrue(mapRequests(contactUs.getSupportFragmentManager()).contains(contactUs));
    }

    private static List<View> allViews(View v) {
        // Collects the root and then, depth first, every descendant, so WebViews nested at any
        // depth are found.
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(allViews(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The callbacks SupportMapFragment holds until its map arrives (none arrives on the host). */
    @SuppressWarnings("unchecked")
    private static List<OnMapReadyCallback> mapRequests(FragmentManager fm) throws Exception {
        Fragment map = fm.findFragmentById(R.id.mapload);
        // The fragment's field named zza holds a helper object; the first field of type List in
        // that helper is taken as the pending callback list.
        Field f = SupportMapFragment.class.getDeclaredField("zza");
        f.setAccessible(true);
        Object helper = f.get(map);
        for (Field g : helper.getClass().getDeclaredFields()) {
            if (g.getType() == List.class) {
                g.setAccessible(true);
                return (List<OnMapReadyCallback>) g.get(helper);
            }
        }
        // Reached only if the helper has no List field, failing the test with a plain message.
        throw new AssertionError("no callback list");
    }

    /** A GoogleMap (and the factories a ready map has) whose calls are recorded as {name, first arg}. */
    private static GoogleMap recordingMap(List<Object[]> calls) {
        // The one proxy stands for the map delegate and both factory delegates; each call is
        // recorded as its method name and first argument, or null when called without arguments.
        Object p = Proxy.newProxyInstance(ContentTest.class.getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class, ICameraUpdateFactoryDelegate.class, zzi.class},
                (proxy, m, args) -> {
                    calls.add(new Object[]{m.getName(), args == null ? null : args[0]});
                    // Methods returning an IObjectWrapper get a wrapper around the method name,
                    // which gives GoogleMap a non-null object back; any other return type gets
                    // null.
                    return m.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(m.getName()) : null;
                });
        // Installing the proxy in both factories lets camera updates and marker icons built in
        // onMapReady go through it, so those calls are recorded too.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) p);
        BitmapDescriptorFactory.zza((zzi) p);
        return new GoogleMap((IGoogleMapDelegate) p);
    }

    @Test
    public void notificationsListed() {
        HomeDrawerActivity home = home();
        home.findViewById(R.id.img_notification).performClick();
        NotificationActivity notifications = next(home, NotificationActivity.class);
        RecyclerView rv = shown(notifications, R.id.rv_notification);
        // With the full layout from shown(), two children means the list holds exactly two
        // notifications.
        assertEquals(2, rv.getChildCount());
        assertEquals("Monsoon sale", text(rv.getChildAt(0), R.id.txt_title));
        assertEquals("Bali packages are now live.", text(rv.getChildAt(1), R.id.txt_body));
    }

    @Test
    public void pushMessagesAndToken() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        ShadowNotificationManager nm = shadowOf(manager);
        // Creating the service must already have created the "TourGuide" channel, before any
        // message arrives.
        assertNotNull(manager.getNotificationChannel("TourGuide"));
        Bundle b = new Bundle();
        // The bundle carries the keys RemoteMessage reads for a notification's title and body.
        b.putString("gcm.n.e", "1");
        b.putString("gcm.notification.title", "Flash sale");
        b.putString("gcm.notification.body", "Goa at 30% off today.");
        service.onMessageReceived(new RemoteMessage(b));
        assertEquals(1, nm.size());
        Notification n = nm.getAllNotifications().get(0);
        assertEquals("TourGuide", n.getChannelId());
        assertEquals("Flash sale", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Goa at 30% off today.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        manager.cancelAll();
        // A data-only message, carrying just an offer value, must post no notification.
        service.onMessageReceived(new RemoteMessage.Builder("tourguide@fcm.googleapis.com").addData("offer", "5").build());
        assertEquals(0, nm.size());

        // The nanoTime suffix makes the token unique, so the saved value and the logged request
        // can only come from this call.
        String token = "token-" + System.nanoTime();
        service.onNewToken(token);
        // Settling lets the device update request run and log its reply before the log is read.
        settle();
        assertEquals(token, PrefsManager.readStringPrefsVal("Fcm_Token"));
        // All messages under the "CT_" tag are joined into one string so a request URL and its
        // reply can be checked together.
        String log = ShadowLog.getLogsForTag("CT_").stream().map(l -> l.msg).reduce("", String::concat);
        assertTrue(log.contains("/api/update-device?") && log.contains("fcm_token=" + token));
        assertTrue(log.contains("Device token updated"));
    }

    /** Pages 2 and on are appended and shown, an empty page changes nothing, a refusal leaves the screen calm. */
    @Test
    public void pagingEmptyPagesAndRefusals() {
        HomeDrawerActivity home = home();
        int[][] lists = {{R.id.nav_menu_offers, R.id.recycler_view_offers, R.id.txtCountry},
                {R.id.nav_blog, R.id.recycler_view_blog, R.id.txtBlogTitle},
                {R.id.nav_menu_testimonial, R.id.recycler_view_testimonial, R.id.txt_Title}};
        String[] lastTitles = {"Long-stay discount", "Schengen visa tips", "Great food"};
        for (int i = 0; i < lists.length; i++) {
            tap(home, lists[i][0]);
            // Each list ends at 11 rows: a first page of 10, a second page of 1 and then an empty
            // page that changes nothing.
            assertEquals(11, scrollToEnd(shown(home, lists[i][1])));
            RecyclerView rv = shown(home, lists[i][1]);
            // The last child after a fresh full layout is the row from page 2, the final title for
            // that list.
            assertEquals(lastTitles[i], text(rv.getChildAt(rv.getChildCount() - 1), lists[i][2]));
        }
        BlogActivity blog = Robolectric.buildActivity(BlogActivity.class).setup().get();
        settle();
        assertEquals(11, scrollToEnd(shown(blog, R.id.recycler_view_blog)));

        // Id 999 is refused by the server, so the offer details must stay empty and the progress
        // dialog hidden.
        Intent intent = new Intent(home, OfferDetailsActivity.class).putExtra("SENDER_KEY", "PackageAdapter").putExtra("id", 999);
        OfferDetailsActivity offer = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        settle();
        assertEquals("", text(offer.getWindow().getDecorView(), R.id.txtBlogDetailsTitle));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** Scrolls to the last row until no further page arrives; returns the rows the list holds. */
    private static int scrollToEnd(RecyclerView rv) {
        // Three rounds are enough for page 2 to arrive, the empty page to answer and a last round
        // to show no more growth; scrollBy nudges the list so its scroll listener runs, and the
        // relayout creates the new rows.
        for (int i = 0; i < 3; i++) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            rv.scrollBy(0, 1);
            settle();
            rv.layout(0, 0, 480, 20000);
        }
        return rv.getAdapter().getItemCount();
    }
}
