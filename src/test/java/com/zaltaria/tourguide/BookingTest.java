/*
 * Exercises the booking-side screens against the stub server: activities are built under
 * Robolectric, and settle() waits until every reply has reached the main looper. Package screens
 * come from openPackage(), and home screens from drawer(), which fires a drawer item through the
 * NavigationView menu. List contents are read by binding rows with each RecyclerView's own adapter
 * rather than from laid-out children. The cart and payment tests call chooseInr() before buy()
 * adds package 1 to the cart, then read the cart and booking lists back through the server.
 */
package com.zaltaria.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.razorpay.PaymentData;
import com.zaltaria.tourguide.utils.PrefsManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Jobs 21-29: wishlist, cart, payment, bookings, quotes, reviews, call back, booking form, refer and help. */
public class BookingTest extends AppTest {

    /** Home, once loaded, then a drawer item. */
    private static HomeDrawerActivity drawer(int item) {
        HomeDrawerActivity home = Robolectric.buildActivity(HomeDrawerActivity.class).setup().get();
        settle();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        settle();
        return home;
    }

    private static android.view.Menu menu(ActivityController<HomeDrawerActivity> home) {
        // Reads the drawer menu from a controller's activity, so the item can still be fired after
        // the test keeps only the controller.
        return ((NavigationView) home.get().findViewById(R.id.nav_view)).getMenu();
    }

    private static void type(View v, int id, String s) {
        ((EditText) v.findViewById(id)).setText(s);
    }

    /** Row pos of a list, bound by the list's own adapter. */
    private static View row(Activity a, int list, int pos) {
        // A null holder makes bind() create a new view holder, so the row is built even when the
        // list was never laid out.
        return bind(a.findViewById(list), null, pos).itemView;
    }

    private static int count(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        // Screens that never set an adapter count as zero rows instead of throwing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static void pickDate(int year, int month, int day) {
        // The picker is taken as the latest dialog, so this must run right after the tap that
        // opened it; only the looper is idled, because picking a date sends no request.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void chooseInr() {
        // Stores the currency id and code under literal keys; the cart and checkout assertions
        // then expect INR amounts.
        PrefsManager.savePrefsVal("CURRENCY_ID", "78");
        PrefsManager.savePrefsVal("CURRENCY_CODE", "INR");
    }

    /** Picks the 5 Star hotel and its February date on package 1, then Buy. */
    private static PackageDetailActivity buy() {
        PackageDetailActivity p = openPackage(1);
        ((RecyclerView) p.findViewById(R.id.rvHotelType)).getChildAt(1).findViewById(R.id.checkHoteltype).performClick();
        // Settles after each choice in case it sends a request before Buy reads it.
        settle();
        ((Spinner) p.findViewById(R.id.txtDate)).setSelection(1);
        settle();
        p.findViewById(R.id.txtBuy).performClick();
        settle();
        return p;
    }

    @Test
    public void likeShowsInWishlist() {
        signIn();
        PackageDetailActivity p = openPackage(4);
        p.findViewById(R.id.like).performClick();
        settle();
        assertEquals("Added to wishlist", ShadowToast.getTextOfLatestToast());
        HomeDrawerActivity home = drawer(R.id.nav_menu_my_wishlist);
        // The wishlist holds exactly the one liked package.
        assertEquals(1, count(home, R.id.rvWishlist));
        assertEquals("Bali Island Retreat", text(row(home, R.id.rvWishlist, 0), R.id.txtPkgName));
        p.findViewById(R.id.like).performClick();
        settle();
        assertEquals("Removed from wishlist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyShowsInCart() {
        signIn();
        chooseInr();
        PackageDetailActivity p = buy();
        assertEquals("Package added to cart", ShadowToast.getTextOfLatestToast());
        // The cart menu item starts Cart, which is built from that intent.
        shadowOf(p).clickMenuItem(R.id.menu_cart);
        Cart cart = Robolectric.buildActivity(Cart.class, shadowOf(p).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("Goa Beach Escape", text(cart, R.id.txtTitle));
        assertEquals("30000", text(cart, R.id.txt_original_prise));
        assertEquals("28500", text(cart, R.id.txt_prise));
        assertEquals("5%Off", text(cart, R.id.txt_discount));
        assertEquals("February 2027", text(cart, R.id.txt_date));
    }

    @Test
    public void payOpensCheckoutThenBookingShows() throws Exception {
        signIn();
        chooseInr();
        buy();
        // Cart is built with no intent extras, so its contents come from the server.
        Cart cart = Robolectric.buildActivity(Cart.class).setup().get();
        settle();
        cart.findViewById(R.id.txt_btn_payment).performClick();
        settle();
        // The payment tap starts the checkout activity with its options as a JSON string extra.
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        // The amount is in the currency's smallest unit: 28500 × 100 = 2850000.
        assertEquals(2850000, options.getDouble("amount"), 0);
        assertEquals("INR", options.getString("currency"));
        // The checkout's part: it reports a payment with its data.
        PaymentData data = new PaymentData();
        // The library's PaymentData gets its private "data" field set by reflection, then the
        // cart's success callback is called directly.
        Field f = PaymentData.class.getDeclaredField("data");
        f.setAccessible(true);
        f.set(data, new JSONObject().put("razorpay_payment_id", "pay_T1"));
        cart.onPaymentSuccess("pay_T1", data);
        settle();
        // A successful payment shows the cart's paymentSuccess dialog.
        assertTrue(cart.paymentSuccess.isShowing());
        HomeDrawerActivity home = drawer(R.id.nav_menu_mybooking);
        // The new user's booking list holds only the payment just made.
        assertEquals(1, count(home, R.id.rvMybooking));
        View booking = row(home, R.id.rvMybooking, 0);
        assertEquals("Goa Beach Escape", text(booking, R.id.txtTitle));
        assertEquals("(5 Star)", text(booking, R.id.txtHotelType));
        assertEquals("pay_T1", text(booking, R.id.txtTransactionId));
        // The booking row shows the rupee sign before the paid price.
        assertEquals("₹ 28500", text(booking, R.id.txtPrice));
    }

    @Test
    public void quotesShowInMyInquiry() {
        signIn();
        PackageDetailActivity p = openPackage(1);
        p.findViewById(R.id.txtinquiry).performClick();
        // The inquiry form lives in the btdialog bottom sheet, so its fields are looked up inside
        // the sheet container.
        View sheet = p.btdialog.findViewById(R.id.bottomsheetcontainer);
        assertTrue(p.btdialog.isShowing());
        // Submitting the empty form stops at the first-name error.
        p.btdialog.findViewById(R.id.txtGetQuotes).performClick();
        assertEquals(p.getString(R.string.msg_error_pls_first_name),
                ((TextInputLayout) sheet.findViewById(R.id.textFirstName)).getError().toString());
        type(sheet, R.id.edt_First_name, "Asha");
        type(sheet, R.id.edt_last_name, "Rao");
        type(sheet, R.id.edt_from, "Pune");
        type(sheet, R.id.edt_to, "Goa");
        type(sheet, R.id.edt_travellers, "2");
        sheet.findViewById(R.id.edt_departure_date).performClick();
        // Month 0 is January, so the field shows "2027-01-15".
        pickDate(2027, 0, 15);
        assertEquals("2027-01-15", text(sheet, R.id.edt_departure_date));
        sheet.findViewById(R.id.btnAdd).performClick();
        type(sheet, R.id.edt_Email, "asha@example.com");
        type(sheet, R.id.edt_PhoneNo, "98765");
        // A five-digit phone stops the form with the valid-mobile error.
        sheet.findViewById(R.id.txtGetQuotes).performClick();
        assertEquals(p.getString(R.string.msg_error_pls_valid_mobile_no),
                ((TextInputLayout) sheet.findViewById(R.id.textInputPhoneno)).getError().toString());
        type(sheet, R.id.edt_PhoneNo, "9876543210");
        sheet.findViewById(R.id.txtGetQuotes).performClick();
        settle();
        // A successful request closes the sheet.
        assertTrue(!p.btdialog.isShowing());
        HomeDrawerActivity home = drawer(R.id.nav_menu_myinquiry);
        assertEquals(1, count(home, R.id.rvinquiry));
        View inquiry = row(home, R.id.rvinquiry, 0);
        assertEquals("Goa Beach Escape", text(inquiry, R.id.txtname));
        // The inquiry row shows the package's duration as given by the server.
        assertEquals("4 Days & 3 Nights", text(inquiry, R.id.txtDurationValue));
        assertEquals("2", text(inquiry, R.id.txtNoOfDaysValue));
        assertEquals("Pune - Goa", text(inquiry, R.id.txtDepartureCityValue));
    }

    @Test
    public void reviewShowsOnPackage() {
        signIn();
        PackageDetailActivity p = openPackage(3);
        // The count is read first, so the check holds whatever reviews package 3 already has.
        int before = Integer.parseInt(text(p, R.id.txtTotalReview));
        p.findViewById(R.id.txtrateUs).performClick();
        p.txtsubmit.performClick();
        // Submitting the empty rating form shows the title error as a toast.
        assertEquals(p.getString(R.string.msg_error_pls_title), ShadowToast.getTextOfLatestToast());
        p.edt_title.setText("Lovely lakes");
        p.edt_desc.setText("Great guides");
        p.ratingBar.setRating(4);
        p.txtsubmit.performClick();
        settle();
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());
        PackageDetailActivity again = openPackage(3);
        // A reopened package shows the count raised by one.
        assertEquals(String.valueOf(before + 1), text(again, R.id.txtTotalReview));
        RecyclerView reviews = again.findViewById(R.id.rvReview);
        assertEquals(before + 1, reviews.getAdapter().getItemCount());
        // The new review is the last row, at index before, and keeps its rating of 4.
        assertEquals(4, ((RatingBar) row(again, R.id.rvReview, before).findViewById(R.id.ratingBar)).getRating(), 0);
    }

    @Test
    public void callBackIsListed() throws Exception {
        signIn();
        // left before the reply to its empty list arrives
        ActivityController<HomeDrawerActivity> left = Robolectric.buildActivity(HomeDrawerActivity.class).setup();
        settle();
        try (AutoCloseable slow = slowReplies()) {
            menu(left).performIdentifierAction(R.id.nav_menu_request_call_back, 0);
            left.pause().stop().destroy();
        }
        // No assertion follows; settle() must deliver the late list reply without an exception.
        settle();
        HomeDrawerActivity home = drawer(R.id.nav_menu_request_call_back);
        // A new user has no call-back requests, so this toast is shown on opening.
        assertEquals("No call back requests yet", ShadowToast.getTextOfLatestToast());
        View confirm = home.findViewById(R.id.btnConfirmCallback);
        confirm.performClick();
        // Mobile checks run in order: empty, then fewer than ten digits, then the request is sent.
        assertEquals(home.getString(R.string.msg_error_pls_mobile_no), ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.edtmobileRequestCallBack)).setText("12345");
        confirm.performClick();
        assertEquals(home.getString(R.string.msg_error_pls_valid_mobile_no), ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.edtmobileRequestCallBack)).setText("9876501234");
        confirm.performClick();
        settle();
        assertEquals("Your call back request has been received", ShadowToast.getTextOfLatestToast());
        // The list is refreshed with the one request just made.
        assertEquals(1, count(home, R.id.rv_requescalllist));
        assertEquals("9876501234", text(row(home, R.id.rv_requescalllist, 0), R.id.txt_number));

        // left before the reply to a request arrives
        left = Robolectric.buildActivity(HomeDrawerActivity.class).setup();
        settle();
        menu(left).performIdentifierAction(R.id.nav_menu_request_call_back, 0);
        settle();
        ((EditText) left.get().findViewById(R.id.edtmobileRequestCallBack)).setText("9876505678");
        try (AutoCloseable slow = slowReplies()) {
            left.get().findViewById(R.id.btnConfirmCallback).performClick();
            // The screen is destroyed while the request is held; settle() must then deliver its
            // reply without raising.
            left.pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void bookOpensBookingForm() {
        // Booking needs no sign-in, so none is done here.
        PackageDetailActivity p = openPackage(2);
        p.findViewById(R.id.btnBook).performClick();
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(PackageBookingActivity.class.getName(), next.getComponent().getClassName());
        PackageBookingActivity b = Robolectric.buildActivity(PackageBookingActivity.class, next).setup().get();
        View submit = b.findViewById(R.id.btnCustomizeGetQuotes);
        submit.performClick();
        // Each submit stops at the first failing field: name, email, phone, then the destination
        // check box.
        assertEquals("Please Fill this fields", ((TextInputLayout) b.findViewById(R.id.txtInputFName)).getError());
        ((TextInputLayout) b.findViewById(R.id.txtInputFName)).getEditText().setText("Asha");
        ((TextInputLayout) b.findViewById(R.id.txtInputLName)).getEditText().setText("Rao");
        ((TextInputLayout) b.findViewById(R.id.txtInputPackageTo)).getEditText().setText("Manali");
        ((TextInputLayout) b.findViewById(R.id.txtInputPackageFrom)).getEditText().setText("Pune");
        b.findViewById(R.id.edtDepaetureDate).performClick();
        // Month index 2 is March; the field shows day-month-year without zero padding, so 5 March
        // 2027 reads "5-3-2027".
        pickDate(2027, 2, 5);
        assertEquals("5-3-2027", text(b, R.id.edtDepaetureDate));
        TextInputLayout email = b.findViewById(R.id.txtInputEmailId);
        email.getEditText().setText("asha@");
        submit.performClick();
        assertEquals("Invalid email address!", email.getError());
        email.getEditText().setText("asha@example.com");
        TextInputLayout phone = b.findViewById(R.id.txtInputPhone);
        phone.getEditText().setText("98765");
        submit.performClick();
        assertEquals("Mobile Number should be 10 digit.", phone.getError());
        phone.getEditText().setText("9876543210");
        submit.performClick();
        // The destination check box error is set on the view itself.
        assertEquals("Check Destination Check Box", ((TextView) b.findViewById(R.id.chkDestination)).getError());
        b.findViewById(R.id.chkDestination).performClick();
        submit.performClick();
        // Success is shown right away as a toast, with no settle() needed.
        assertEquals("Successfully Details Submit!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void referShareAndNeedHelpCall() {
        // Refer a friend opens a share chooser at once, carrying the app's share message.
        HomeDrawerActivity home = drawer(R.id.nav_menu_refer_a_friend);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.label_shar_message), share.getStringExtra(Intent.EXTRA_TEXT));
        // Storage was granted earlier, so this tap asks only for CALL_PHONE.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_menu_need_help_call, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Only CALL_PHONE is requested, and the system's request-permissions activity is started.
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is reported by calling the callback with the request code and permissions the
        // activity asked for.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Once the permission is granted, the call intent dials the app's phone_number string.
        assertEquals("tel:" + home.getString(R.string.phone_number), call.getDataString());
    }

    @Test
    public void signedOutAndEmptyLists() {
        // Signed out: liking and the cart ask to log in first.
        PackageDetailActivity p = openPackage(5);
        p.findViewById(R.id.like).performClick();
        assertEquals(p.getString(R.string.msg_please_login), ShadowToast.getTextOfLatestToast());
        shadowOf(p).clickMenuItem(R.id.menu_cart);
        // While signed out the cart item starts no activity.
        assertNull(shadowOf(p).getNextStartedActivity());
        // The server refuses My booking without a sign-in: the screen shows no list and no message.
        ShadowToast.reset();
        HomeDrawerActivity bookings = drawer(R.id.nav_menu_mybooking);
        assertNull(((RecyclerView) bookings.findViewById(R.id.rvMybooking)).getAdapter());
        // Neither a list nor a toast appears for the refused request.
        assertEquals(0, ShadowToast.shownToastCount());
        // A new user's lists are empty and the server refuses an empty cart.
        signIn();
        drawer(R.id.nav_menu_my_wishlist);
        // A new user's wishlist and bookings show the data-not-available toast.
        assertEquals(p.getString(R.string.data_not_Available), ShadowToast.getTextOfLatestToast());
        drawer(R.id.nav_menu_mybooking);
        assertEquals(p.getString(R.string.data_not_Available), ShadowToast.getTextOfLatestToast());
        // The inquiry list is empty, read through count().
        assertEquals(0, count(drawer(R.id.nav_menu_myinquiry), R.id.rvinquiry));
        Cart cart = Robolectric.buildActivity(Cart.class).setup().get();
        settle();
        // An empty cart is refused by the server with this toast, and the cart swaps its main
        // layout for the no-data view.
        assertEquals("Your cart is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.txtNodata).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.layMain).getVisibility());
    }
}
