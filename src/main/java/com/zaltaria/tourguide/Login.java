/*
 * Shows an animated login screen, checks the entered email and password locally, and sends them to
 * the login API through Retrofit together with the stored FCM token, the platform name and a
 * language. A response with a status saves the user's id, name, email, phone, city, token and
 * profile picture through PrefsManager, sets a loginTest flag through the splash screen's shared
 * editor, and opens the home drawer screen. An HTTP error body is read as text and reduced to a
 * message, and a network failure shows the exception message. Two links lead to registration and
 * password recovery.
 */
package com.zaltaria.tourguide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltaria.tourguide.api.RestClient;
import com.zaltaria.tourguide.apiResponse.LoginResponse;
import com.zaltaria.tourguide.model.Errorbody;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    private RelativeLayout relLogo;
    private LinearLayout linLogin;

    private TextInputLayout txtEmailLogin, txtPasswordLogin;
    private AppCompatImageView imgSplash;
    private AppCompatTextView txtAppName;
    private RelativeLayout btnLogin;
    private AppCompatTextView txtRegister, txtForgotPassword;
    private Pattern pattern;
    private Matcher matcher;
    private static final String EMAIL_PATTERN =
            "^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";
    private EditText edtemail, edtpass;
    EditText editTextId, editTextP;
    String str_getID, str_getPass;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    SharedPreferences app_preferences;

    List<NameValuePair> nameValuePairs;
    StringBuffer buffer;
    HttpResponse response;
    HttpClient httpclient;
    String email = "", pass = "", str_UserName, str_Password;
    HttpPost httppost;
    byte[] data;
    InputStream inputStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        context = Login.this;
        // Compiled once per activity, and validateEmail reuses it for every login click.
        pattern = Pattern.compile(EMAIL_PATTERN);
        initViews();
    }

    //----------------- findViewById & Set Data-----------------
    private void initViews() {
        imgSplash = findViewById(R.id.imgSplash);
        txtAppName = findViewById(R.id.txtAppName);
        linLogin = findViewById(R.id.linLogin);
        relLogo = findViewById(R.id.relLogo);
        btnLogin = findViewById(R.id.btnLogin);
        txtRegister = findViewById(R.id.txtRegister);
        edtemail = findViewById(R.id.edUserIdLogin);
        edtpass = findViewById(R.id.edPasswordLogin);
        txtEmailLogin = findViewById(R.id.txtlayoutUserIdLogin);
        txtPasswordLogin = findViewById(R.id.txtlayoutPasswordIdLogin);
        Log.e("FCM_TOKEN", "token" + PrefsManager.readStringPrefsVal("Fcm_Token"));
        // Reads the email that a previous successful login stored under EMAIL_ID.
        str_getID = PrefsManager.readStringPrefsVal("EMAIL_ID");
        btnLogin.setOnClickListener(this);
        txtRegister.setOnClickListener(this);



        // The login form is made visible and faded in only when the logo's zoom-out animation
        // ends, so it appears after the splash image settles.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_zoom_out);
        imgSplash.startAnimation(anim);

        Animation moveFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_fade_in);
        txtAppName.startAnimation(moveFadeIn);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation anim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
                linLogin.startAnimation(anim);
                linLogin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        txtForgotPassword = findViewById(R.id.txtForgotPass);
        txtForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login.this,ForgotPasswordActivity.class));
            }
        });
    }


    //---------- login button click listener --------------
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                email = txtEmailLogin.getEditText().getText().toString();
                pass = txtPasswordLogin.getEditText().getText().toString();
                // The checks run in order, so only the first failing field gets an error. Example:
                // "x@y" with "abcd" passes the email check but fails the length check at 4, so the
                // email error is cleared and the password field is marked.
                if (!validateEmail(email)) {
                    txtEmailLogin.setError(getString(R.string.error_message_invalid_email));
                } else if (!validatePassword(pass)) {
                    txtPasswordLogin.requestFocus();
                    txtEmailLogin.setError(null);
                    txtPasswordLogin.setError(getString(R.string.error_message_password_charcter));

                } else {
                    // Turning error display off also removes any earlier error messages before the
                    // request starts.
                    txtEmailLogin.setErrorEnabled(false);
                    txtPasswordLogin.setErrorEnabled(false);
                    doLogin();
                }
                break;
            case R.id.txtRegister:
                startActivity(new Intent(Login.this, Register.class));
                break;


        }
    }

    //----------------- Email Validation------------------
    public boolean validateEmail(String logemail) {
        // matches() needs the whole string to fit the pattern, so any leading or trailing space
        // makes the email fail.
        matcher = pattern.matcher(logemail);
        return matcher.matches();
    }

    //-------------- Pass Validation---------------------
    public boolean validatePassword(String pass) {
        // Only the length is checked: "abcde" passes and "abcd" fails, and five spaces would also
        // pass.
        return pass.length() >= 5;
    }

    //----------- Do login using APIS-----------------------
    public void doLogin() {
        // Without connectivity, no request is made and only the no-internet notice is shown.
        if (Utility.isInternetAvailable(this)) {
            Utility.showCustomProgressDialog(this);
            String email = txtEmailLogin.getEditText().getText().toString();
            String pass = txtPasswordLogin.getEditText().getText().toString();


            //--------------- check language---------------------
            String lang = PrefsManager.containsKey("My_Lang") ? PrefsManager.readStringPrefsVal("My_Lang") : "en";
            // enqueue runs the call in the background and delivers onResponse or onFailure on the
            // main thread, so the progress dialog is hidden at the start of each callback.
            RestClient.getInstance().getApiInterface().loginresponse(email, pass, PrefsManager.readStringPrefsVal("Fcm_Token"), "android", lang) //data and language name
                    .enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                            Utility.hideCustomProgressDialog();
                            // Retrofit leaves body() null when the HTTP status is not successful,
                            // so the else branch reads the error body instead.
                            if (response.body() != null) {
                                // A body without a status counts as a rejected login, and only its
                                // message is shown.
                                if (response.body().getStatus() != null) {
                                    Log.d("@data", response.body().toString().trim());
                                    // The flag is written through the splash screen's static
                                    // editor, so that editor must already have been created when
                                    // this runs.
                                    SplashScreenActivity.editor.putString("loginTest", "true");
                                    SplashScreenActivity.editor.commit();

                                    Utility.showMessage(Login.this, true, response.body().getMessage());

                                    // The user fields are stored under fixed keys. EMAIL_ID is the
                                    // key that initViews reads back on the next visit to this
                                    // screen.
                                    PrefsManager.savePrefsVal("ID", response.body().getData().getUser().getId().intValue());
                                    PrefsManager.savePrefsVal("USERNAME", response.body().getData().getUser().getFullname());
                                    PrefsManager.savePrefsVal("EMAIL_ID", response.body().getData().getUser().getEmail());
                                    PrefsManager.savePrefsVal("MOBILENO", response.body().getData().getUser().getPhone());
                                    PrefsManager.savePrefsVal("CITY", response.body().getData().getUser().getCity());
                                    PrefsManager.savePrefsVal("TOKEN", response.body().getData().getToken());
                                    PrefsManager.savePrefsVal("USER_PROFILE", response.body().getData().getUser().getProfilePic());

                                    Utility.startActivity(Login.this, HomeDrawerActivity.class);
                                    // Finishing the login screen after starting home means back
                                    // from home does not return here.
                                    finish();
                                } else {
                                    Utility.showMessage(Login.this, false, response.body().getMessage());
                                }
                            } else {

                                // The whole error stream is read into one string before it is
                                // logged and parsed.
                                String errorResponse = getErrorBody(response);
                                Log.w("AM_", "--->    Response Error Body : " + errorResponse);
                                // An empty or non-JSON body shows the HTTP status text instead.
                                Utility.showMessage(Login.this, false, Errorbody.messageOf(errorResponse, response.message()));
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            Utility.hideCustomProgressDialog();
                            // onFailure covers network errors and errors raised while handling the
                            // response, and it shows the throwable's message.
                            Utility.showMessage(Login.this, false, t.getMessage());
                        }
                    });
        } else {
            Utility.showNoInternetAvailable(this);
        }
    }

    //-----------------  Get  Error Response---------------------
    private String getErrorBody(Response<LoginResponse> response) {
        // Line breaks are dropped as the lines are appended. For a JSON body this changes only
        // whitespace.
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(response.errorBody().byteStream()));
        String line = null;

        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }
}
