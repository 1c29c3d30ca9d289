/*
 * Drives the account screens end to end under Robolectric against the stub server that AppTest
 * starts once for the class. Users made by one test stay on that server, so each test builds a
 * fresh email from System.nanoTime() rather than reusing a fixed address. Each step builds or
 * reuses an activity, fills TextInputLayouts through the helpers at the bottom, clicks, then calls
 * settle() so every queued HTTP reply reaches the main looper before toasts, preferences or views
 * are read. Follow-on screens are built from the intent the previous activity started, through
 * next(). Several tests wrap a tap and a teardown in slowReplies() so that replies land only after
 * the screen is gone.
 */
package com.zaltaria.tourguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.zaltaria.tourguide.api.RestClient;
import com.zaltaria.tourguide.utils.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import javax.imageio.ImageIO;

/** Jobs 14-20: register, login, forgot password, profile, change password, holiday preferences, sign out. */
public class AccountTest extends AppTest {

    // ---- jobs ----

    @Test
    public void registerFromDrawerOpensLogin() {
        // Taps the drawer's sign-up button on a freshly loaded home screen and builds Register
        // from the intent that tap started; next() fails the test if any other activity was
        // requested.
        Register register = next(home(), R.id.btnSignUpMenu, Register.class);
        String email = "new" + System.nanoTime() + "@example.com";
        // fillRegister maps its six values in order onto name, email, mobile, city, password and
        // confirmation; a ten-digit mobile and two matching seven-character passwords get past
        // every field check tested in registerAndLoginFieldChecksAndRefusals.
        fillRegister(register, "Asha Rao", email, "9876543210", "Pune", "secret1", "secret1");
        ((AppCompatCheckBox) register.findViewById(R.id.chkAgreeTerms)).setChecked(true);
        // The terms box is ticked first because without it the click stops at the check box error,
        // as the refusal test shows.
        register.findViewById(R.id.btnSignUp).performClick();
        settle();
        assertEquals("Registration successful, please log in", ShadowToast.getTextOfLatestToast());
        // Register is expected to have started Login after its success toast; next() picks that
        // intent up, and logIn() signs in with the same email and password.
        assertEquals("Login successful", logIn(next(register, Login.class), email, "secret1"));
    }

    @Test
    public void loginShowsSignedInDrawerAndCarriesToken() {
        String email = "user" + System.nanoTime() + "@example.com";
        // Registers straight through the Retrofit interface with a synchronous call instead of the
        // Register screen; code() turns a network failure into an AssertionError, so only the HTTP
        // status is compared.
        assertEquals(200, code(RestClient.getInstance().getApiInterface()
                .registerresponse(email, "secret1", "secret1", "Test User", "9876543210", "Pune", "en")));
        // The splash screen runs before Login, in the same way that signIn() does it.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Login login = next(home(), R.id.btnLoginMenu, Login.class);
        assertEquals("Login successful", logIn(login, email, "secret1"));
        // A successful sign-in must leave no "PASSWORD" key in the stored preferences.
        assertFalse(PrefsManager.containsKey("PASSWORD"));
        // clickId 0 means no tap: Login already started the home screen after its success, so
        // next() only builds that pending intent.
        HomeDrawerActivity home = next(login, 0, HomeDrawerActivity.class);
        // A signed-in drawer shows the sign-out item, the name sent at registration and no login
        // button.
        assertTrue(menu(home).findItem(R.id.nav_menu_sign_out).isVisible());
        assertEquals("Test User", text(home, R.id.txtUserNameLogin));
        assertEquals(View.GONE, home.findViewById(R.id.btnLoginMenu).getVisibility());
        // get-profile needs the saved token
        open(home, R.id.nav_menu_my_profile);
        // The profile's email field is filled from the server's reply for this user.
        assertEquals(email, text(home, R.id.edEmail));
    }

    @Test
    public void forgotPasswordShowsServerMessage() {
        // The forgot-password link is tapped on a fresh Login screen, separate from the one
        // signIn() used.
        String email = signIn();
        ForgotPasswordActivity forgot = next(Robolectric.buildActivity(Login.class).setup().get(),
                R.id.txtForgotPass, ForgotPasswordActivity.class);
        fill(forgot, R.id.txtlayoutEmailForgot, email);
        forgot.findViewById(R.id.btnForgotSubmit).performClick();
        settle();
        // The server's reply is shown in a text view on the screen, not as a toast.
        assertEquals("A password reset link has been sent to " + email, text(forgot, R.id.txtForgotMessage));
    }

    @Test
    public void profileSavesNameAndPicture() throws Exception {
        signIn();
        HomeDrawerActivity home = home();
        open(home, R.id.nav_menu_my_profile);
        assertEquals("Test User", text(home, R.id.edUserName));
        // Both storage permissions are granted up front, so tapping the picture area goes straight
        // to the image chooser instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        home.findViewById(R.id.relative).performClick();
        settle();
        // The chooser is read from the started-for-result queue; it must wrap an intent for any
        // image type.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // A 1300 by 1700 PNG is encoded in memory; the supplier lambda hands out a new stream each
        // time the URI is opened, so the app can read it more than once.
        byte[] png = png(1300, 1700);
        shadowOf(home.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        // Delivers RESULT_OK for the chooser's own request, as if that document had been picked.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        String name = "Renamed " + System.nanoTime();
        ((EditText) home.findViewById(R.id.edUserName)).setText(name);
        home.findViewById(R.id.txtUpdateData).performClick();
        settle();
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        // The stored picture path must end in files/profile-<digits>-<digits>.jpg, so the picked
        // PNG is expected to be saved as a numbered JPEG in app storage.
        assertTrue(PrefsManager.readStringPrefsVal(PrefsManager.USER_PROFILE).matches(".*/files/profile-\\d+-\\d+\\.jpg"));
        // The save is expected to start a new home screen, whose drawer header already shows the
        // new name.
        HomeDrawerActivity after = next(home, 0, HomeDrawerActivity.class);
        assertEquals(name, text(after, R.id.txtUserNameLogin));
        // A separate ProfileActivity loads from the server and must show the renamed user, which
        // proves the name reached the server.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        settle();
        assertEquals(name, text(profile, R.id.edUserName));
        // left before the reply to its load, then to a save, arrives; the saved name is kept
        try (AutoCloseable slow = slowReplies()) {
            // The load request waits on the latch until close(), which runs only after destroy(),
            // so its reply arrives with no live screen.
            Robolectric.buildActivity(ProfileActivity.class).setup().pause().stop().destroy();
        }
        // There is no assertion for this case; the test passes only if settle() delivers the late
        // reply without an exception.
        settle();
        ActivityController<ProfileActivity> left = Robolectric.buildActivity(ProfileActivity.class).setup();
        settle();
        ((EditText) left.get().findViewById(R.id.edUserName)).setText("Left " + name);
        try (AutoCloseable slow = slowReplies()) {
            // The save request is held while the screen is paused, stopped and destroyed on the
            // next line.
            left.get().findViewById(R.id.txtUpdateData).performClick();
            left.pause().stop().destroy();
        }
        settle();
        // The held save still completes after destroy and leaves the "Left" name in the USERNAME
        // preference.
        assertEquals("Left " + name, PrefsManager.readStringPrefsVal(PrefsManager.USERNAME));
    }

    @Test
    public void changePasswordThenLoginWithNewOne() {
        String email = signIn();
        HomeDrawerActivity home = home();
        open(home, R.id.nav_menu_change_password);
        // changePassword fills old, new and retyped password, taps save and settles.
        changePassword(home, "secret1", "secret2", "secret2");
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // A successful change finishes the home screen.
        assertTrue(home.isFinishing());
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The same Login screen is reused: the old password is refused and the new one accepted.
        assertEquals("Invalid email or password", logIn(login, email, "secret1"));
        assertEquals("Login successful", logIn(login, email, "secret2"));
        // the passwords go in the request body, not the URL
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("password", "secret2");
        // request() builds the OkHttp request without sending it; query() is null only when the
        // URL has no query part at all.
        assertNull(RestClient.getInstance().getApiInterface().changePassword("en", fields).request().url().query());
    }

    @Test
    public void holidayPreferencesSaveAndReload() throws Exception {
        signIn();
        HomeDrawerActivity home = home();
        open(home, R.id.nav_menu_holiday_preferences);
        // A new user has nothing saved, so opening the screen shows this toast first.
        assertEquals("No holiday preference saved yet", ShadowToast.getTextOfLatestToast());
        fillHoliday(home, "Goa", "Pune", "5", "3", "1", "Sea view");
        home.findViewById(R.id.edtDepaetureDates).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based: (2027, 0, 15) is 15 January 2027, read back as
        // "2027-01-15".
        picker.updateDate(2027, 0, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
        // only the flight choice is tapped; cab and local experience keep their "no"
        home.findViewById(R.id.txtairportyes).performClick();
        home.findViewById(R.id.btnupdatechanges).performClick();
        settle();
        assertEquals("Holiday preference updated successfully", ShadowToast.getTextOfLatestToast());
        // next(home, 0, ...) builds the home screen the save started, and the preferences are
        // reloaded from the server there.
        HomeDrawerActivity again = next(home, 0, HomeDrawerActivity.class);
        open(again, R.id.nav_menu_holiday_preferences);
        assertEquals("Goa", text(again, R.id.edt_destination));
        assertEquals("2027-01-15", text(again, R.id.edtDepaetureDates));
        assertEquals("3", text(again, R.id.edt_no_of_adults));
        // The chosen answer of each pair is shown in the primary color: airport yes was tapped,
        // while cab and local experience stay on no.
        int primary = again.getColor(R.color.colorPrimary);
        assertEquals(primary, ((TextView) again.findViewById(R.id.txtairportyes)).getCurrentTextColor());
        assertEquals(primary, ((TextView) again.findViewById(R.id.txtCabforlocalNo)).getCurrentTextColor());
        assertEquals(primary, ((TextView) again.findViewById(R.id.txtLocalExperiencesNo)).getCurrentTextColor());
        // left before the reply to its load, then to a save, arrives
        ActivityController<HomeDrawerActivity> left = Robolectric.buildActivity(HomeDrawerActivity.class).setup();
        settle();
        try (AutoCloseable slow = slowReplies()) {
            // The drawer handler is called directly while the load is held, then the screen is
            // torn down before the reply arrives.
            left.get().onNavigationItemSelected(menu(left.get()).findItem(R.id.nav_menu_holiday_preferences));
            left.pause().stop().destroy();
        }
        settle();
        left = Robolectric.buildActivity(HomeDrawerActivity.class).setup();
        open(left.get(), R.id.nav_menu_holiday_preferences);
        try (AutoCloseable slow = slowReplies()) {
            // The save is tapped while requests are held, so its reply also arrives after
            // destroy().
            left.get().findViewById(R.id.btnupdatechanges).performClick();
            left.pause().stop().destroy();
        }
        // Like the profile case, this has no assertion; settle() must deliver both late replies
        // without raising.
        settle();
    }

    @Test
    public void signOutClearsUserAndDrawer() throws Exception {
        signIn();
        PrefsManager.savePrefsVal(PrefsManager.CURRENCY_ID, "5");
        HomeDrawerActivity home = home();
        open(home, R.id.nav_menu_sign_out);
        // Sign-out asks for confirmation in an AlertDialog, and the positive button confirms.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // showedToast searches every toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("Logged out successfully"));
        assertNull(PrefsManager.readStringPrefsVal(PrefsManager.TOKEN));
        assertNull(PrefsManager.readStringPrefsVal(PrefsManager.USERNAME));
        assertEquals("5", PrefsManager.readStringPrefsVal(PrefsManager.CURRENCY_ID));
        // The language preference stays "en" after sign-out.
        assertEquals("en", PrefsManager.readStringPrefsVal(PrefsManager.MY_LANG));
        Menu menu = menu(home);
        assertFalse(menu.findItem(R.id.nav_menu_my_profile).isVisible());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnLoginMenu).getVisibility());
        assertFalse(menu.findItem(R.id.nav_menu_sign_out).isVisible());
        // A freshly built home screen also hides sign-out, so the change is not only in the old
        // screen's menu.
        assertFalse(menu(home()).findItem(R.id.nav_menu_sign_out).isVisible());

        // the reply arrives after the screen has saved its state, as when Home is pressed
        signIn();
        ActivityController<HomeDrawerActivity> left = Robolectric.buildActivity(HomeDrawerActivity.class).setup();
        settle();
        open(left.get(), R.id.nav_menu_sign_out);
        try (AutoCloseable slow = slowReplies()) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Pausing and saving instance state before stop() matches leaving with Home; the latch
            // opens only afterwards, so the reply reaches a screen that has already saved its
            // state.
            left.pause().saveInstanceState(new Bundle()).stop();
        }
        settle();
        // The sign-out still clears the token even though its reply came late.
        assertNull(PrefsManager.readStringPrefsVal(PrefsManager.TOKEN));
    }

    // ---- checks and refusals ----

    @Test
    public void registerAndLoginFieldChecksAndRefusals() {
        // An existing user's email, used later for the duplicate-email refusal.
        String taken = signIn();
        Register r = Robolectric.buildActivity(Register.class).setup().get();
        // Each fillRegister and assertError pair fixes one more field, so errors are checked in
        // field order: name, email, mobile, city, password, confirmation.
        fillRegister(r, "", "", "", "", "", "");
        assertError(r, R.id.btnSignUp, R.id.txtLayoutFullName, R.string.error_message_filed_this);
        fillRegister(r, "Asha", "asha@", "", "", "", "");
        assertError(r, R.id.btnSignUp, R.id.txtLayoutEmailId, R.string.error_message_invalid_email);
        // A five-digit mobile gets the mobile error once name and email are valid.
        fillRegister(r, "Asha", taken, "98765", "", "", "");
        assertError(r, R.id.btnSignUp, R.id.txtLayoutMobileNo, R.string.error_mess_mobile_no);
        fillRegister(r, "Asha", taken, "98765432101", "", "", "");
        // Eleven digits were typed but the field keeps ten, so the mobile passes and the empty
        // city is the next error.
        assertEquals(10, ((TextInputLayout) r.findViewById(R.id.txtLayoutMobileNo)).getEditText().length());
        assertError(r, R.id.btnSignUp, R.id.txtLayoutCity, R.string.error_message_filed_this);
        // A five-character password is refused, while the seven-character "secret1" passes.
        fillRegister(r, "Asha", taken, "9876543210", "Pune", "abcde", "");
        assertError(r, R.id.btnSignUp, R.id.txtLayoutPassword, R.string.error_message_password_charcter);
        fillRegister(r, "Asha", taken, "9876543210", "Pune", "secret1", "secret2");
        assertError(r, R.id.btnSignUp, R.id.txtLayoutConfirmPassword, R.string.label_password_not_password_match);
        fillRegister(r, "Asha", taken, "9876543210", "Pune", "secret1", "secret1");
        r.findViewById(R.id.btnSignUp).performClick();
        // The terms error is set on the check box itself, not on a TextInputLayout.
        assertEquals(r.getString(R.string.error_mess_check_terms),
                ((AppCompatCheckBox) r.findViewById(R.id.chkAgreeTerms)).getError().toString());
        ((AppCompatCheckBox) r.findViewById(R.id.chkAgreeTerms)).setChecked(true);
        r.findViewById(R.id.btnSignUp).performClick();
        settle();
        // The server's duplicate-email refusal appears as a toast, and the screen stays open.
        assertEquals("The email has already been taken.", ShadowToast.getTextOfLatestToast());
        assertFalse(r.isFinishing());

        Login login = Robolectric.buildActivity(Login.class).setup().get();
        fill(login, R.id.txtlayoutUserIdLogin, "nobody");
        // Login checks the email format first, then the password length.
        assertError(login, R.id.btnLogin, R.id.txtlayoutUserIdLogin, R.string.error_message_invalid_email);
        fill(login, R.id.txtlayoutUserIdLogin, taken);
        fill(login, R.id.txtlayoutPasswordIdLogin, "abc");
        assertError(login, R.id.btnLogin, R.id.txtlayoutPasswordIdLogin, R.string.error_message_password_charcter);
        // A well-formed but wrong password reaches the server and is refused there.
        assertEquals("Invalid email or password", logIn(login, taken, "wrong-one"));
        assertFalse(login.isFinishing());
        // a hyphen before the @ passes the field check
        ShadowToast.reset();
        // The reset makes sure that the toast logIn() returns comes from this attempt; a server
        // refusal shows that the field check let the hyphenated address through.
        assertEquals("Invalid email or password", logIn(login, "mary-jane@example.com", "secret1"));

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // An empty email gets its own message before the format check runs.
        assertError(forgot, R.id.btnForgotSubmit, R.id.txtlayoutEmailForgot, R.string.msg_error_pls_email_address);
        fill(forgot, R.id.txtlayoutEmailForgot, "nobody");
        assertError(forgot, R.id.btnForgotSubmit, R.id.txtlayoutEmailForgot, R.string.error_message_invalid_email);
        fill(forgot, R.id.txtlayoutEmailForgot, "nobody" + System.nanoTime() + "@example.com");
        forgot.findViewById(R.id.btnForgotSubmit).performClick();
        settle();
        // An unknown address is refused by the server, and the refusal is shown in the same
        // message view.
        assertEquals("We can't find a user with that email address.", text(forgot, R.id.txtForgotMessage));
    }

    @Test
    public void signedInFormChecksAndRefusals() {
        signIn();
        HomeDrawerActivity home = home();
        open(home, R.id.nav_menu_my_profile);
        // The profile fields are plain EditTexts, so their errors are read from the EditText
        // itself.
        EditText name = home.findViewById(R.id.edUserName), phone = home.findViewById(R.id.edPhone);
        name.setText("");
        home.findViewById(R.id.txtUpdateData).performClick();
        assertEquals(home.getString(R.string.error_message_filed_this), name.getError().toString());
        name.setText("Asha");
        // A five-digit phone is refused here too, once the name is valid.
        phone.setText("12345");
        home.findViewById(R.id.txtUpdateData).performClick();
        assertEquals(home.getString(R.string.error_mess_mobile_no), phone.getError().toString());

        open(home, R.id.nav_menu_change_password);
        // Each change-password field must be non-empty, and they are checked in order: old, new,
        // retyped.
        assertError(home, R.id.btnchangepassSave, R.id.textInputOldPassword, R.string.error_message_filed_this);
        fill(home, R.id.textInputOldPassword, "secret1");
        assertError(home, R.id.btnchangepassSave, R.id.textInputNewPassword, R.string.error_message_filed_this);
        fill(home, R.id.textInputNewPassword, "secret2");
        assertError(home, R.id.btnchangepassSave, R.id.textInputReTypeNewPassword, R.string.error_message_filed_this);
        // A wrong current password is refused by the server; showedToast is used because several
        // toasts appear in this test.
        changePassword(home, "not-mine", "secret2", "secret2");
        assertTrue(ShadowToast.showedToast("Current password is incorrect"));
        changePassword(home, "secret1", "secret2", "secret3");
        assertTrue(ShadowToast.showedToast("The password confirmation does not match."));
        assertFalse(home.isFinishing());

        open(home, R.id.nav_menu_holiday_preferences);
        assertError(home, R.id.btnupdatechanges, R.id.textInputDestination, R.string.error_message_filed_this);
        fillHoliday(home, "Goa", "Pune", "5", "", "", "");
        // The departure date is required; it is then typed straight into its EditText instead of
        // going through the picker.
        assertError(home, R.id.btnupdatechanges, R.id.textInputDepartureDate, R.string.error_message_filed_this);
        ((EditText) home.findViewById(R.id.edtDepaetureDates)).setText("2027-01-15");
        fillHoliday(home, "Goa", "Pune", "5", "2", "1", "");
        // With adults and children filled, the empty additional preferences field is the last one
        // refused.
        assertError(home, R.id.btnupdatechanges, R.id.textInputAdditionalPreferences, R.string.error_message_filed_this);
    }

    @Test
    public void errorPagesThatAreNotJsonShowTheirStatus() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // Both screens are built before the swap, and the assertions show that their later
        // requests go through the swapped interface.
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        fillRegister(register, "Asha", "asha@example.com", "9876543210", "Pune", "secret1", "secret1");
        ((AppCompatCheckBox) register.findViewById(R.id.chkAgreeTerms)).setChecked(true);
        // Every request now gets a 404 with an HTML body; close() at the end of the block puts the
        // app's interface back.
        try (AutoCloseable gateway = htmlErrorPages()) {
            // Each screen is expected to show "Not Found", the 404 status text, when the error
            // body is not JSON.
            assertEquals("Not Found", logIn(login, "asha@example.com", "secret1"));
            // Resetting before each step makes each assertion read a toast from the step just
            // taken.
            ShadowToast.reset();
            register.findViewById(R.id.btnSignUp).performClick();
            settle();
            assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            // The currency screen sends its request during setup, so building it is enough to
            // trigger the error.
            Robolectric.buildActivity(CurrencyActivity.class).setup();
            settle();
            assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        }
    }

    // ---- helpers ----

    private static HomeDrawerActivity home() {
        // Builds and sets up a home screen, then waits for its start-up replies.
        HomeDrawerActivity home = Robolectric.buildActivity(HomeDrawerActivity.class).setup().get();
        settle();
        return home;
    }

    /** Clicks clickId (0: none) and starts the activity the click asked for. */
    private static <T extends Activity> T next(Activity from, int clickId, Class<T> type) {
        // clickId 0 skips the tap, for cases where the intent was already started.
        if (clickId != 0) from.findViewById(clickId).performClick();
        return next(from, type);
    }

    /** Picks a drawer item as the navigation view does. */
    private static void open(HomeDrawerActivity home, int itemId) {
        Menu menu = menu(home);
        // The navigation listener is called directly, as the NavigationView would on a tap, then
        // replies are settled.
        home.onNavigationItemSelected(menu.findItem(itemId));
        settle();
    }

    private static Menu menu(HomeDrawerActivity home) {
        // The drawer menu is read from nav_view, so item visibility reflects that screen's current
        // state.
        return ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
    }

    /** Signs in on the Login screen and returns the toast it shows. */
    private static String logIn(Login login, String email, String password) {
        fill(login, R.id.txtlayoutUserIdLogin, email);
        fill(login, R.id.txtlayoutPasswordIdLogin, password);
        login.findViewById(R.id.btnLogin).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The layout must wrap an EditText, otherwise getEditText() returns null and this throws.
     */
    private static void fill(Activity a, int layoutId, String value) {
        ((TextInputLayout) a.findViewById(layoutId)).getEditText().setText(value);
    }

    /**
     * There is no settle() here: only local field checks are exercised, so the error is set during
     * the click itself.
     */
    private static void assertError(Activity a, int buttonId, int layoutId, int messageId) {
        a.findViewById(buttonId).performClick();
        // String.valueOf turns an absent error into "null", so a missing error fails as a plain
        // mismatch instead of a NullPointerException.
        assertEquals(a.getString(messageId), String.valueOf(((TextInputLayout) a.findViewById(layoutId)).getError()));
    }

    private static void fillRegister(Activity a, String... values) {
        int[] ids = {R.id.txtLayoutFullName, R.id.txtLayoutEmailId, R.id.txtLayoutMobileNo, R.id.txtLayoutCity,
                R.id.txtLayoutPassword, R.id.txtLayoutConfirmPassword};
        // values must hold at least six entries, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ids.length; i++) fill(a, ids[i], values[i]);
    }

    private static void fillHoliday(Activity a, String... values) {
        int[] ids = {R.id.textInputDestination, R.id.textInputDepartureCity, R.id.textInputNoofDays,
                R.id.textInputNoofAdults, R.id.textInputNoofChildrens, R.id.textInputAdditionalPreferences};
        // Same rule: exactly six values in field order, with blanks given as "".
        for (int i = 0; i < ids.length; i++) fill(a, ids[i], values[i]);
    }

    private static void changePassword(Activity a, String old, String password, String again) {
        fill(a, R.id.textInputOldPassword, old);
        fill(a, R.id.textInputNewPassword, password);
        fill(a, R.id.textInputReTypeNewPassword, again);
        // The save tap is followed by settle(), so server refusals are visible when this returns.
        a.findViewById(R.id.btnchangepassSave).performClick();
        settle();
    }

    private static int code(retrofit2.Call<?> call) {
        try {
            // Runs the call on the test thread; a non-2xx reply still returns its code, and only
            // an IOException fails the test.
            return call.execute().code();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] png(int width, int height) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image holds blank pixels; only its size matters to the picker flow.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
