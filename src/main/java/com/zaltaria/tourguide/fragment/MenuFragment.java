/*
 * Builds the app's menu screen: the rows and buttons in fragment_menu are wired to this fragment's
 * onClick, which starts an activity for most of them. Language is handled in three steps that
 * share the "My_Lang" key of the "Settings" preferences. loadLocale applies the saved code before
 * the layout is inflated. ShowDialog offers a spinner over changelanguages, and its listener calls
 * setLocale and recreates the activity so strings load in the new language. The help row requests
 * call and storage permissions at run time and places the call only once CALL_PHONE is held.
 */
package com.zaltaria.tourguide.fragment;

import static android.content.Context.MODE_PRIVATE;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zaltaria.tourguide.BlogActivity;
import com.zaltaria.tourguide.ContactUsActivity;
import com.zaltaria.tourguide.Login;
import com.zaltaria.tourguide.PrivacyPolicyActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.Register;
import com.zaltaria.tourguide.TermsAndConditionsActivity;
import com.zaltaria.tourguide.TourVrVideoListActivity;
import com.zaltaria.tourguide.WishListActivity;
import com.zaltaria.tourguide.adapter.ChangeLanguageAdapter;
import com.zaltaria.tourguide.model.Changelanguage;
import com.zaltaria.tourguide.utils.PrefsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MenuFragment extends Fragment implements View.OnClickListener {
    View v;
    Spinner spinnerChangeLanguage;
    RelativeLayout relChangeLanguage, relWishList, relOffers, relBlog, relrateapp, relneedhelpcall, reltour,
            reltermscondition, relprivacypolicy, relcontactus;
    Button btnlogin, btnsignup;
    /**
     * Spinner entries for the language dialog; onItemSelected ties their positions to language
     * codes.
     */
    List<Changelanguage> changelanguages = new ArrayList<>();
    private Locale myLocale;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflate so the layout picks up resources in the saved language.
        loadLocale();
        v = inflater.inflate(R.layout.fragment_menu, container, false);

        // Index 0 is a blank placeholder that onItemSelected ignores. A spinner fires a selection
        // as soon as it is shown, so without this entry opening the dialog would switch language
        // at once. Indexes 1 and 2 must stay English and Arabic, because onItemSelected maps those
        // positions to "en" and "ar".
        // Cleared first, since a view built again on this fragment runs this again.
        changelanguages.clear();
        changelanguages.add(new Changelanguage(0, ""));
        changelanguages.add(new Changelanguage(R.drawable.flag_united_states, "English"));
        changelanguages.add(new Changelanguage(R.drawable.flag_iran, "عربى"));

        relChangeLanguage = v.findViewById(R.id.relative_lay_changelanguage);
        relChangeLanguage.setOnClickListener(this);

        btnlogin = v.findViewById(R.id.btnLoginMenu);
        btnlogin.setOnClickListener(this);

        btnsignup = v.findViewById(R.id.btnSignUpMenu);
        btnsignup.setOnClickListener(this);

        relWishList = v.findViewById(R.id.relative_lay_mywishlist);
        relWishList.setOnClickListener(this);

        relOffers = v.findViewById(R.id.relative_lay_offers);
        relOffers.setOnClickListener(this);

        relBlog = v.findViewById(R.id.relative_lay_blog);
        relBlog.setOnClickListener(this);

        relrateapp = v.findViewById(R.id.relative_lay_rate_app);
        relrateapp.setOnClickListener(this);

        relneedhelpcall = v.findViewById(R.id.relative_lay_need_help_call);
        relneedhelpcall.setOnClickListener(this);

        reltour = v.findViewById(R.id.relative_lay_360_tour);
        reltour.setOnClickListener(this);

        reltermscondition = v.findViewById(R.id.relative_lay_terms_condition);
        reltermscondition.setOnClickListener(this);

        relprivacypolicy = v.findViewById(R.id.relative_lay_privacy_policy);
        relprivacypolicy.setOnClickListener(this);

        relcontactus = v.findViewById(R.id.relative_lay_contact_us);
        relcontactus.setOnClickListener(this);
        return v;
    }

    /**
     * Opens a dialog whose spinner starts on the saved language and switches language on a new
     * pick. Example: a saved "ar" maps to the Arabic label, which the loop finds at index 2, so
     * the spinner starts at 2.
     */
    private void ShowDialog() {

        final Dialog dialog = new Dialog(getContext(), R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_changelanguage);
        dialog.setTitle("Change Language");


        spinnerChangeLanguage = dialog.findViewById(R.id.spinnerChangeLanguage);
        ChangeLanguageAdapter changeLanguageAdapter = new ChangeLanguageAdapter(getContext(), changelanguages);
        spinnerChangeLanguage.setAdapter(changeLanguageAdapter);

        String langCode = getContext().getSharedPreferences("Settings", MODE_PRIVATE).getString("My_Lang", "");

        // An empty code selects the blank entry. A code other than "en" or "ar" leaves language as
        // "", which equals the blank name at index 0, so the loop also selects 0.
        if (!TextUtils.isEmpty(langCode)) {
            String language = "";
            if (langCode.equals("en")) {
                language = "English";
            } else if (langCode.equals("ar")) {
                language = "عربى";
            }
            for (int i = 0; i < changelanguages.size(); i++) {
                if (changelanguages.get(i).getName().equals(language)) {
                    spinnerChangeLanguage.setSelection(i);
                    break;
                }
            }

        } else {
            spinnerChangeLanguage.setSelection(0);

        }

        // The first callback, for the preselected entry, returns early: index 0 by the position
        // check, and the saved language by the equality check below.
        spinnerChangeLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String currentLangCode = getContext().getSharedPreferences("Settings", MODE_PRIVATE).getString("My_Lang", "");
                if (position == 0) {
                    return;
                }

                // Maps the label back to its code, e.g. position 1 gives "English" and then "en",
                // so it can be compared with the saved code.
                String language = changelanguages.get(position).getName();
                if (language.equals("English")) {
                    language = "en";
                } else if (language.equals("عربى")) {
                    language = "ar";
                }

                // Picking the language already in use does nothing and keeps the dialog open.
                if (currentLangCode.equals(language)) {
                    return;
                }
                // recreate rebuilds the activity so its views are inflated again under the new
                // locale; the dialog is then dismissed.
                if (position == 1) {
                    setLocale("en");
                    getActivity().recreate();
                } else if (position == 2) {
                    setLocale("ar");
                    getActivity().recreate();
                }

                dialog.dismiss();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ImageButton btnDialogCancel = dialog.findViewById(R.id.btnDialogCancel);
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Back presses and outside touches are ignored, so the dialog closes through the cancel
        // button or after a language change.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Sets the JVM default locale and pushes it into the base context's resources, then stores the
     * code twice: through PrefsManager and in the "Settings" file that these fragments read.
     */
    public void setLocale(String lang) {

        myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getActivity().getBaseContext().getResources().updateConfiguration(config,
                getActivity().getBaseContext().getResources().getDisplayMetrics());
        PrefsManager.savePrefsVal("My_Lang", lang);

        SharedPreferences.Editor editor = getContext().getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // recreated activity already reads the new code.
        editor.apply();
    }

    public void loadLocale() {
        String langPref = "My_Lang";
        SharedPreferences prefs = getContext().getSharedPreferences("Settings", MODE_PRIVATE);
        // Falls back to "en" when nothing is saved; setLocale then stores it, so later reads of
        // "My_Lang" are no longer empty.
        String language = prefs.getString(langPref, "en");
        setLocale(language);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_lay_changelanguage:
                ShowDialog();
                break;

            case R.id.btnLoginMenu:
                startActivity(new Intent(getContext(), Login.class));
                break;

            case R.id.btnSignUpMenu:
                startActivity(new Intent(getContext(), Register.class));
                break;

            case R.id.relative_lay_mywishlist:
                startActivity(new Intent(getContext(), WishListActivity.class));
                break;

            case R.id.relative_lay_offers:
                break;

            case R.id.relative_lay_blog:
                startActivity(new Intent(getContext(), BlogActivity.class));
                break;

            case R.id.relative_lay_rate_app:
                break;

            case R.id.relative_lay_need_help_call:
                // getContext is cast to Activity, so the fragment must sit directly in one.
                // Without CALL_PHONE the request, code 101, goes to the host activity and this
                // click places no call.
                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    ActivityCompat.requestPermissions((Activity) getContext(),
                            new String[]{Manifest.permission.CALL_PHONE},
                            101);
                } else {
                    // Permission has already been granted

                    Intent intentNeedHelp = new Intent(Intent.ACTION_CALL);

                    // ACTION_CALL dials straight away, without the dialer's confirmation, which is
                    // why it needs CALL_PHONE.
                    intentNeedHelp.setData(Uri.parse("tel:" + getString(R.string.phone_number)));
                    startActivity(intentNeedHelp);
                }

                // Checked on every help tap, separately from the call branch, so one click can
                // lead to both permission requests.
                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted

                    ActivityCompat.requestPermissions((Activity) getContext(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            100);

                }


                break;

            case R.id.relative_lay_360_tour:

                startActivity(new Intent(getContext(), TourVrVideoListActivity.class));
                break;

            case R.id.relative_lay_terms_condition:

                startActivity(new Intent(getContext(), TermsAndConditionsActivity.class));


                break;

            case R.id.relative_lay_privacy_policy:

                startActivity(new Intent(getContext(), PrivacyPolicyActivity.class));

                break;

            case R.id.relative_lay_contact_us:

                startActivity(new Intent(getContext(), ContactUsActivity.class));

                break;


        }
    }
}
