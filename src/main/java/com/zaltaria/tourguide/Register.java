/*
 * Collects a sign-up form, checks its fields one at a time in screen order, and sends a form that
 * passes every check to the registration endpoint. onClick shows at most one field error per tap
 * and calls register only when all checks pass. register rereads the fields, adds the stored
 * language and enqueues the request through RestClient. On a "success" status the callback stores
 * name, e-mail and city in PrefsManager and moves to Login; otherwise it shows the server's
 * message or the text that getErrorBody reads from the error body. validateEmail and
 * validatePassword hold the format rules that onClick applies.
 */
package com.zaltaria.tourguide;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltaria.tourguide.api.RestClient;
import com.zaltaria.tourguide.apiResponse.RegisterResponse;
import com.zaltaria.tourguide.model.Errorbody;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, and onClick tells the back link and the sign-up button apart by
 * view id.
 */
public class Register extends AppCompatActivity implements View.OnClickListener{


    private AppCompatTextView txtBackLogin;
    /**
     * Each layout wraps one form field: its text is read through getEditText() and its error is
     * shown with setError on the layout.
     */
    private TextInputLayout txtLayoutFullName,txtLayoutFName,txtLayoutLName,txtLayoutEmailId,txtLayoutMobileNo,txtLayoutCity,txtLayoutPassword,
            txtLayoutConfirmPassword;

    private AppCompatCheckBox chkAgreeCondtion;

    private RelativeLayout relBtnSignUp;


    // Email Pattern
    private static final String EMAIL_PATTERN =
            "^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";

    /**
     * Compiled once in the constructor from EMAIL_PATTERN. Letters, digits and many punctuation
     * marks are allowed before the last @, and the domain after it is one or more dot-separated
     * labels of letters, digits and hyphens. So "a.b@x-y.com" and "a@b" match, while "a@b." does
     * not.
     */
    private Pattern pattern;
    /**
     * Reused by validateEmail, which replaces it on each call, so it carries nothing from one call
     * to the next.
     */
    private Matcher matcher;

    public Register() {
        pattern = Pattern.compile(EMAIL_PATTERN);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);


        txtBackLogin = findViewById(R.id.txtBackLogin);
        txtBackLogin.setOnClickListener(this);

        txtLayoutFullName = findViewById(R.id.txtLayoutFullName);
        txtLayoutEmailId = findViewById(R.id.txtLayoutEmailId);
        txtLayoutMobileNo = findViewById(R.id.txtLayoutMobileNo);
        txtLayoutCity = findViewById(R.id.txtLayoutCity);
        txtLayoutPassword = findViewById(R.id.txtLayoutPassword);
        txtLayoutConfirmPassword = findViewById(R.id.txtLayoutConfirmPassword);

        chkAgreeCondtion = findViewById(R.id.chkAgreeTerms);

        relBtnSignUp = findViewById(R.id.btnSignUp);
        relBtnSignUp.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the back link and the sign-up button register this listener, so any other id falls
        // through and nothing happens.
        switch (v.getId()){
            case R.id.txtBackLogin:
                onBackPressed();
                break;

            case R.id.btnSignUp:

                String full_name = txtLayoutFullName.getEditText().getText().toString();
                String email_id = txtLayoutEmailId.getEditText().getText().toString();
                String mobile_no = txtLayoutMobileNo.getEditText().getText().toString();
                String city = txtLayoutCity.getEditText().getText().toString();
                String password = txtLayoutPassword.getEditText().getText().toString();
                String confirm_password = txtLayoutConfirmPassword.getEditText().getText().toString();


                // Fields are checked in screen order, and only the first failing one is flagged,
                // with focus moved to it. Each branch clears the errors on the fields above it,
                // which have passed, and leaves errors on fields below as they are until their own
                // turn.
                if (full_name.equals("")) {
                    txtLayoutFullName.requestFocus();
                    txtLayoutFullName.setError(getString(R.string.error_message_filed_this));
                } else if (email_id.equals("") || !validateEmail(email_id)) {
                    if (email_id.equals("")) {
                        txtLayoutEmailId.requestFocus();
                        txtLayoutFullName.setError(null);
                        txtLayoutEmailId.setError(getString(R.string.error_message_filed_this));
                    } else {
                        txtLayoutEmailId.requestFocus();
                        txtLayoutFullName.setError(null);
                        txtLayoutEmailId.setError(getString(R.string.error_message_invalid_email));
                    }
                } else if (mobile_no.equals("") || mobile_no.length() < 10) {

                    if (mobile_no.equals("")) {
                        txtLayoutMobileNo.requestFocus();
                        txtLayoutFullName.setError(null);
                        txtLayoutEmailId.setError(null);
                        txtLayoutMobileNo.setError(getString(R.string.error_message_filed_this));
                    } else {
                        txtLayoutMobileNo.requestFocus();
                        txtLayoutFullName.setError(null);
                        txtLayoutEmailId.setError(null);
                        txtLayoutMobileNo.setError(getString(R.string.error_mess_mobile_no));
                    }
                } else if (city.equals("")) {
                    txtLayoutCity.requestFocus();
                    txtLayoutFullName.setError(null);
                    txtLayoutEmailId.setError(null);
                    txtLayoutMobileNo.setError(null);
                    txtLayoutCity.setError(getString(R.string.error_message_filed_this));
                } else if (password.equals("") || !validatePassword(password)) {
                    if (password.equals("")) {
                        txtLayoutPassword.requestFocus();
                        txtLayoutCity.setError(null);
                        txtLayoutFullName.setError(null);
                        txtLayoutEmailId.setError(null);
                        txtLayoutMobileNo.setError(null);
                        txtLayoutPassword.setError(getString(R.string.error_message_filed_this));
                    } else {
                        txtLayoutPassword.requestFocus();
                        txtLayoutCity.setError(null);
                        txtLayoutFullName.setError(null);
                        txtLayoutEmailId.setError(null);
                        txtLayoutMobileNo.setError(null);
                        txtLayoutPassword.setError(getString(R.string.error_message_password_charcter));
                    }
                } else if (confirm_password.equals("") || !validatePassword(password) || !password.equals(confirm_password)) {
                    if (confirm_password.equals("")) {
                        txtLayoutConfirmPassword.requestFocus();
                        txtLayoutPassword.setError(null);
                        txtLayoutCity.setError(null);
                        txtLayoutFullName.setError(null);
                        txtLayoutEmailId.setError(null);
                        txtLayoutMobileNo.setError(null);
                        txtLayoutConfirmPassword.setError(getString(R.string.error_message_filed_this));

                    } else {
                        txtLayoutConfirmPassword.requestFocus();
                        txtLayoutPassword.setError(null);
                        txtLayoutCity.setError(null);
                        txtLayoutFullName.setError(null);
                        txtLayoutEmailId.setError(null);
                        txtLayoutMobileNo.setError(null);
                        txtLayoutConfirmPassword.setError(getString(R.string.error_message_password_charcter));
                    }
                    // An empty confirmation cannot equal a password of six or more characters, so
                    // every case that reaches this branch ends with the mismatch message in place
                    // of the one set above.
                    if (!password.equals(confirm_password)) {
                        txtLayoutConfirmPassword.setError(getString(R.string.label_password_not_password_match));
                    }

                }else if (!chkAgreeCondtion.isChecked()){

                    txtLayoutCity.setError(null);
                    txtLayoutFullName.setError(null);
                    txtLayoutEmailId.setError(null);
                    txtLayoutMobileNo.setError(null);
                    txtLayoutPassword.setError(null);
                    txtLayoutConfirmPassword.setError(null);

                    // The text-field errors are cleared first because all of them have passed;
                    // only the check box is flagged.
                    chkAgreeCondtion.setError(getString(R.string.error_mess_check_terms));
                }else {

                    // setErrorEnabled(false) removes each layout's error area, not just its text,
                    // before the request goes out.
                    txtLayoutFullName.setErrorEnabled(false);
                    txtLayoutEmailId.setErrorEnabled(false);
                    txtLayoutMobileNo.setErrorEnabled(false);
                    txtLayoutCity.setErrorEnabled(false);
                    txtLayoutPassword.setErrorEnabled(false);
                    txtLayoutConfirmPassword.setErrorEnabled(false);

                    register();
                }
                break;
        }
    }

    /**
     * Sends the form only when Utility reports a connection; otherwise it shows the no-internet
     * notice and sends nothing. Both callback paths hide the progress dialog shown here.
     */
    private void register(){
        if (Utility.isInternetAvailable(Register.this)){
            Utility.showCustomProgressDialog(Register.this);

            // The values are read again from the views rather than passed in from onClick; they
            // come from the same click, so they hold the text that was just validated.
            String full_name = txtLayoutFullName.getEditText().getText().toString();
            String email_id = txtLayoutEmailId.getEditText().getText().toString();
            String mobile_no = txtLayoutMobileNo.getEditText().getText().toString();
            String city = txtLayoutCity.getEditText().getText().toString();
            String password = txtLayoutPassword.getEditText().getText().toString();
            String confirm_password = txtLayoutConfirmPassword.getEditText().getText().toString();

            // The language sent with the request is "en" unless PrefsManager holds a My_Lang
            // value.
            String langPrefs = "en";

            if (PrefsManager.containsKey("My_Lang")) {
                langPrefs = PrefsManager.readStringPrefsVal("My_Lang");
            }

                // Arguments go in this order: e-mail, password, confirmation, name, mobile, city,
                // language. enqueue runs the call asynchronously, and Retrofit on Android delivers
                // these callbacks on the main thread, so they can touch views.
                RestClient.getInstance().getApiInterface().registerresponse(email_id,password,confirm_password,full_name,mobile_no,city,langPrefs)
                        .enqueue(new Callback<RegisterResponse>() {
                            @Override
                            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                                Utility.hideCustomProgressDialog();

                                // Retrofit leaves the body null for a non-2xx status; the text of
                                // that reply is then read from the error body.
                                if (response.body() != null) {

                                    // Only the exact string "success" counts; any other status
                                    // shows the server's message and keeps the user on this
                                    // screen.
                                    if (response.body().getStatus().equals("success")) {

                                        Utility.showMessage(Register.this, false, response.body().getMessage());

                                        // Saved before leaving, so later screens can read the
                                        // registered name, e-mail and city; the password is not
                                        // stored here.
                                        PrefsManager.savePrefsVal("USERNAME", full_name);
                                        PrefsManager.savePrefsVal("EMAIL_ID", email_id);
                                        PrefsManager.savePrefsVal("CITY", city);

                                        Utility.startActivity(Register.this, Login.class);
                                        // finish removes this screen from the back stack, so Back
                                        // from Login does not return to the filled form.
                                        finish();
                                    } else {
                                        Utility.showMessage(Register.this, false, response.body().getMessage());
                                    }
                                } else {
                                    String responseErrorBody = getErrorBody(response);

                                    Log.w("AM_", "--->    Response Error Body : " + responseErrorBody);

                                    // An empty or non-JSON body shows the HTTP status text instead.
                                    Utility.showMessage(Register.this, false, Errorbody.messageOf(responseErrorBody, response.message()));
                                }
                            }

                            @Override
                            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                                Utility.hideCustomProgressDialog();
                                // Reached on network errors or when the reply cannot be converted;
                                // the throwable's message is shown as it is.
                                Utility.showMessage(Register.this, false, t.getMessage());
                            }
                        });

        }else {
            Utility.showNoInternetAvailable(Register.this);
        }
    }

    /**
     * Returns true only when the whole string matches EMAIL_PATTERN, because matches() anchors
     * both ends.
     */
    public boolean validateEmail(String email) {
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Accepts six or more characters of any kind: a length of 5 fails and 6 passes.
     */
    public boolean validatePassword(String password){
        return password.length() > 5;
    }

    /**
     * Reads the error body line by line and joins the lines with no separator, so the lines "{"
     * and "}" come back as "{}". If reading throws, whatever was read so far is returned.
     */
    private String getErrorBody(Response<RegisterResponse> response) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        bufferedReader = new BufferedReader(new InputStreamReader(response.errorBody().byteStream()));
        String line = null;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
