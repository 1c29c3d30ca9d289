/*
 * Checks the email typed into the form and, when it passes, sends it through TourGuideApi's
 * forgotPassword and writes the reply's "message" field into the text view below the form. The
 * click handler tests for empty input first, then the shared pattern. Only when both pass does it
 * clear the error and call forgotPassword. forgotPassword checks for a connection and shows the
 * progress dialog, and both listener callbacks hide it again. A failure response, a reply that is
 * not JSON, or a reply without "message" leaves the text view as it was.
 */
package com.zaltaria.tourguide;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * Sends the entered email to forgot-password and shows the server's message below the form.
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    /**
     * Same pattern as Login, so both screens accept the same addresses.
     */
    private static final String EMAIL_PATTERN =
            "^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";
    /**
     * Compiled once per activity instance and reused on every click.
     */
    private Pattern pattern = Pattern.compile(EMAIL_PATTERN);
    private TextInputLayout txtlayoutEmailForgot;
    private AppCompatTextView txtForgotMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        txtlayoutEmailForgot = findViewById(R.id.txtlayoutEmailForgot);
        txtForgotMessage = findViewById(R.id.txtForgotMessage);
        findViewById(R.id.btnForgotSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so leading or trailing spaces neither count as input nor fail the
                // pattern; input of only spaces is treated as empty.
                String email = txtlayoutEmailForgot.getEditText().getText().toString().trim();
                if (email.isEmpty()) {
                    txtlayoutEmailForgot.setError(getString(R.string.msg_error_pls_email_address));
                } else if (!pattern.matcher(email).matches()) {
                    txtlayoutEmailForgot.setError(getString(R.string.error_message_invalid_email));
                } else {
                    // Clears any error left by an earlier failed attempt before the request goes
                    // out.
                    txtlayoutEmailForgot.setErrorEnabled(false);
                    forgotPassword(email);
                }
            }
        });
    }

    private void forgotPassword(String email) {
        // Without a connection no request is made and no progress dialog appears.
        if (Utility.isInternetAvailable(this)) {
            Utility.showCustomProgressDialog(this);
            TourGuideApi.getInstance().forgotPassword(email, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    // Hidden before parsing, so a malformed reply cannot leave the dialog on
                    // screen.
                    Utility.hideCustomProgressDialog();
                    try {
                        txtForgotMessage.setText(new JSONObject(response).getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onData_FailureResponse() {
                    // No message is shown on failure; the text view keeps whatever an earlier
                    // reply put there.
                    Utility.hideCustomProgressDialog();
                }
            });
        } else {
            Utility.showNoInternetAvailable(this);
        }
    }
}
