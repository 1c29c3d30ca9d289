/*
 * Lets the user change their password. A save button checks the three fields in a fixed order and,
 * when all are filled, sends them to the API. Validation checks the old password first, then the
 * new one, then the retyped one. The first empty field gets focus and an error, and the other two
 * have their errors cleared. ChangePassword reads the fields again rather than taking them as
 * arguments. On a "success" status it shows the server message, opens the home activity and
 * finishes the host activity. Any other status is shown in a message dialog.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.zaltaria.tourguide.HomeDrawerActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.ChangepasswordResponse;
import com.zaltaria.tourguide.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordFragment extends Fragment {
    Button btnchangepassSave;
    TextInputLayout textInputOldPassword, textInputNewPassword, textInputReTypeNewPassword;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_change_password, container, false);
        textInputOldPassword = view.findViewById(R.id.textInputOldPassword);
        textInputNewPassword = view.findViewById(R.id.textInputNewPassword);
        textInputReTypeNewPassword = view.findViewById(R.id.textInputReTypeNewPassword);
        btnchangepassSave = view.findViewById(R.id.btnchangepassSave);
        btnchangepassSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String oldPassword = textInputOldPassword.getEditText().getText().toString();
                String newPassword = textInputNewPassword.getEditText().getText().toString();
                String retypedPassword = textInputReTypeNewPassword.getEditText().getText().toString();

                // Only the exact empty string counts as unfilled. A value of a single space passes
                // this check and is sent as entered.
                if (oldPassword.equals("")) {

                    textInputOldPassword.requestFocus();
                    // Clearing the other two errors ensures only one field shows an error at a
                    // time, matching the field that has focus.
                    textInputNewPassword.setError(null);
                    textInputReTypeNewPassword.setError(null);
                    textInputOldPassword.setError(getString(R.string.error_message_filed_this));
                } else if (newPassword.equals("")) {

                    textInputNewPassword.requestFocus();
                    textInputOldPassword.setError(null);
                    textInputReTypeNewPassword.setError(null);
                    textInputNewPassword.setError(getString(R.string.error_message_filed_this));
                } else if (retypedPassword.equals("")) {

                    textInputReTypeNewPassword.requestFocus();
                    textInputOldPassword.setError(null);
                    textInputNewPassword.setError(null);
                    textInputReTypeNewPassword.setError(getString(R.string.error_message_filed_this));
                } else {
                    // setErrorEnabled(false) removes the error text and the space reserved for it,
                    // unlike setError(null) in the branches above.
                    textInputOldPassword.setErrorEnabled(false);
                    textInputNewPassword.setErrorEnabled(false);
                    textInputReTypeNewPassword.setErrorEnabled(false);
                    ChangePassword();
                }
            }
        });
        return view;
    }

    private void ChangePassword() {
        if (Utility.isInternetAvailable(getContext())) {
            Utility.showCustomProgressDialog(getContext());
            // The values are read again from the fields at send time. They match what was
            // validated as long as the user has not edited them since the click.
            String oldPassword = textInputOldPassword.getEditText().getText().toString();
            String newPassword = textInputNewPassword.getEditText().getText().toString();
            String retypedPassword = textInputReTypeNewPassword.getEditText().getText().toString();
            TourGuideApi.getInstance().changePassword(oldPassword, newPassword, retypedPassword, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    Utility.hideCustomProgressDialog();
                    try {
                        JSONObject jObj = new JSONObject(response);
                        if (jObj.get("status").equals("success")) { //success message will show as toast & page will redirect to home page.
                            ChangepasswordResponse changepasswordResponse = new Gson().fromJson(response, ChangepasswordResponse.class);
                            Utility.showToast(getActivity(), changepasswordResponse.getMessage());
                            Utility.startActivity(getContext(), HomeDrawerActivity.class);
                            // Finishing the current activity after starting home means the back
                            // button does not return to this form.
                            getActivity().finish();
                        } else {
                            // The server's "message" is shown for any non-success status. If that
                            // key is missing, get throws and the JSONException is caught below
                            // with nothing shown.
                            Utility.showMessage(getActivity(), false, String.valueOf(jObj.get("message")));

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onData_FailureResponse() {
                    // The failure callback only hides the dialog and shows no message to the user.
                    Utility.hideCustomProgressDialog();
                }
            });
        } else {
            Utility.showNoInternetAvailable(getActivity());
        }


    }

    /**
     * Accepts only passwords of six or more characters, so "abcde" (length 5) gives false and
     * "abcdef" gives true. A null argument would throw.
     */
    public boolean validatePassword(String password) {
        return (password.length() > 5);
    }
}
