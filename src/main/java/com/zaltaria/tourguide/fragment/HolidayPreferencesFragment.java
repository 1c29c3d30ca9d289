/*
 * Shows a form for the user's holiday preferences, fills it from the server and sends edits back.
 * onCreateView binds the views, starts getHolidayPreference, and wires up the update button, the
 * date field and six yes/no choice labels. The load callback copies stored values into the text
 * fields and into flight_included, cab_included and local_experience. Tapping a choice label
 * recolours its pair and stores "1" or an empty string in one of those three fields. The update
 * button checks that every text field is non-empty before UpdateHolidayPreference posts them
 * together with the three choice strings.
 */
package com.zaltaria.tourguide.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.zaltaria.tourguide.HomeDrawerActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.GetHolidayPreference;
import com.zaltaria.tourguide.apiResponse.UpdateHolidayPreferenceResponse;
import com.zaltaria.tourguide.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the six choice labels only; the update button and the date
 * field use inner listeners instead.
 */
public class HolidayPreferencesFragment extends Fragment implements View.OnClickListener {
    /**
     * Each layout wraps one of the EditTexts below. Validation and sending read text through
     * getEditText(), while a load writes through the EditText fields directly, so both must refer
     * to the same inputs.
     */
    TextInputLayout textInputDestination, textInputDepartureCity, textInputNoofDays, textInputDepartureDate, textInputNoofAdults, textInputNoofChildrens, textInputAdditionalPreferences;
    EditText edt_destination, edt_departurecity, edt_additional, edt_no_of_days, edt_no_of_adults, edt_no_of_childrens;
    Button btnupdatechanges;
    /**
     * Departure-date input, set by the date picker's listener or by a load; clicking it opens the
     * picker.
     */
    EditText edtDepaetureDates;
    TextView txtairportyes, txtairportno, txtcabyes, txtcabno, txtLocalExperienceYes, txtLocalExperienceNo;
    ArrayAdapter<Integer> arrayAdapter;
    ArrayAdapter<Integer> arrayAdapterChildren;
    List<Integer> lists;
    List<Integer> listChildren;
    /**
     * Start as "no"; after a load they hold String.valueOf of the server values. They are sent
     * unchanged if the user never taps a choice.
     */
    String flight_included = "", cab_included = "", local_experience = "";
    Spinner spinneradults, spinnerchildren;

    public HolidayPreferencesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_holiday_preferences, container, false);


        //TextInputLayout
        textInputDestination = v.findViewById(R.id.textInputDestination);
        textInputDepartureCity = v.findViewById(R.id.textInputDepartureCity);
        textInputNoofDays = v.findViewById(R.id.textInputNoofDays);
        textInputNoofAdults = v.findViewById(R.id.textInputNoofAdults);
        textInputNoofChildrens = v.findViewById(R.id.textInputNoofChildrens);
        textInputDepartureDate = v.findViewById(R.id.textInputDepartureDate);
        textInputAdditionalPreferences = v.findViewById(R.id.textInputAdditionalPreferences);

        edt_destination = v.findViewById(R.id.edt_destination);
        edt_departurecity = v.findViewById(R.id.edt_departurecity);
        edt_additional = v.findViewById(R.id.edt_additional);
        edt_no_of_days = v.findViewById(R.id.edt_no_of_days);
            edt_no_of_adults = v.findViewById(R.id.edt_no_of_adults);
            edt_no_of_childrens = v.findViewById(R.id.edt_no_of_childrens);
        // The load starts before edtDepaetureDates and the choice labels are looked up further
        // down, yet its callback writes to them, so filling the form relies on the reply arriving
        // after onCreateView has finished binding.
        getHolidayPreference();
        btnupdatechanges = v.findViewById(R.id.btnupdatechanges);
        btnupdatechanges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation works on the current text of all seven layouts; nothing is sent until
                // every one is non-empty.
                String destination = textInputDestination.getEditText().getText().toString();
                String departurecity = textInputDepartureCity.getEditText().getText().toString();
                String noofdays = textInputNoofDays.getEditText().getText().toString();
                String departuredate = textInputDepartureDate.getEditText().getText().toString();
                String noofadults = textInputNoofAdults.getEditText().getText().toString();
                String noofchildren = textInputNoofChildrens.getEditText().getText().toString();
                String additionalPreferences = textInputAdditionalPreferences.getEditText().getText().toString();
                // Fields are checked in on-screen order and only the first empty one is flagged:
                // it gets focus and the error text, and every other layout has its error cleared
                // so a message from an earlier tap disappears. For example, with destination
                // filled but departure city blank, only textInputDepartureCity shows the error,
                // even if later fields are blank too.
                if (destination.equals("")) {
                    textInputDestination.requestFocus();
                    textInputDepartureCity.setError(null);
                    textInputNoofDays.setError(null);
                    textInputDepartureDate.setError(null);
                    textInputNoofAdults.setError(null);
                    textInputNoofChildrens.setError(null);

                    textInputAdditionalPreferences.setError(null);
                    textInputDestination.setError(getString(R.string.error_message_filed_this));
                } else if (departurecity.equals("")) {
                    textInputDepartureCity.requestFocus();
                    textInputDestination.setError(null);
                    textInputNoofDays.setError(null);
                    textInputDepartureDate.setError(null);
                    textInputNoofAdults.setError(null);
                    textInputNoofChildrens.setError(null);

                    textInputAdditionalPreferences.setError(null);
                    textInputDepartureCity.setError(getString(R.string.error_message_filed_this));
                } else if (noofdays.equals("")) {
                    textInputNoofDays.requestFocus();
                    textInputDepartureCity.setError(null);
                    textInputDestination.setError(null);
                    textInputDepartureDate.setError(null);
                    textInputNoofAdults.setError(null);
                    textInputNoofChildrens.setError(null);

                    textInputAdditionalPreferences.setError(null);
                    textInputNoofDays.setError(getString(R.string.error_message_filed_this));
                } else if (departuredate.equals("")) {
                    textInputDepartureDate.requestFocus();
                    textInputDepartureCity.setError(null);
                    textInputNoofDays.setError(null);
                    textInputDestination.setError(null);
                    textInputNoofAdults.setError(null);
                    textInputNoofChildrens.setError(null);

                    textInputAdditionalPreferences.setError(null);
                    textInputDepartureDate.setError(getString(R.string.error_message_filed_this));
                } else if (noofadults.equals("")) {
                    textInputNoofAdults.requestFocus();
                    textInputDepartureCity.setError(null);
                    textInputNoofDays.setError(null);
                    textInputDepartureDate.setError(null);
                    textInputDestination.setError(null);
                    textInputNoofChildrens.setError(null);
                    textInputAdditionalPreferences.setError(null);
                    textInputNoofAdults.setError(getString(R.string.error_message_filed_this));
                } else if (noofchildren.equals("")) {
                    textInputNoofChildrens.requestFocus();
                    textInputDepartureCity.setError(null);
                    textInputNoofDays.setError(null);
                    textInputDepartureDate.setError(null);
                    textInputNoofAdults.setError(null);
                    textInputDestination.setError(null);
                    textInputAdditionalPreferences.setError(null);
                    textInputNoofChildrens.setError(getString(R.string.error_message_filed_this));
                } else if (additionalPreferences.equals("")) {
                    textInputAdditionalPreferences.requestFocus();
                    textInputDepartureCity.setError(null);
                    textInputNoofDays.setError(null);
                    textInputDepartureDate.setError(null);
                    textInputNoofAdults.setError(null);
                    textInputNoofChildrens.setError(null);
                    textInputDestination.setError(null);
                    textInputAdditionalPreferences.setError(getString(R.string.error_message_filed_this));
                } else {
                    // Turning error display off on every layout removes the error area, not just
                    // the text, before the request goes out.
                    textInputDestination.setErrorEnabled(false);
                    textInputDepartureCity.setErrorEnabled(false);
                    textInputNoofDays.setErrorEnabled(false);
                    textInputDepartureDate.setErrorEnabled(false);
                    textInputNoofAdults.setErrorEnabled(false);
                    textInputNoofChildrens.setErrorEnabled(false);
                    textInputAdditionalPreferences.setErrorEnabled(false);
                    UpdateHolidayPreference();

                }
            }
        });

        edtDepaetureDates = v.findViewById(R.id.edtDepaetureDates);
        //date picker start
        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                // DatePicker months are zero-based like Calendar.MONTH, so the value is stored
                // without adjustment.
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String format = "yyyy-MM-dd";
                // Gives a four-digit year and zero-padded month and day joined by hyphens.
                // Locale.US keeps the digits Latin whatever the device locale is.
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
                edtDepaetureDates.setText(sdf.format(calendar.getTime()));

            }

        };
        edtDepaetureDates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getContext(), date, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        //date picker end

        txtairportyes = v.findViewById(R.id.txtairportyes);
        // All six choice labels route to this fragment's onClick(View), which tells them apart by
        // view id.
        txtairportyes.setOnClickListener(this);
        txtairportno = v.findViewById(R.id.txtairportNo);
        txtairportno.setOnClickListener(this);
        txtcabyes = v.findViewById(R.id.txtCabforlocalyes);
        txtcabyes.setOnClickListener(this);
        txtcabno = v.findViewById(R.id.txtCabforlocalNo);
        txtcabno.setOnClickListener(this);
        txtLocalExperienceYes = v.findViewById(R.id.txtLocalExperiencesyes);
        txtLocalExperienceYes.setOnClickListener(this);
        txtLocalExperienceNo = v.findViewById(R.id.txtLocalExperiencesNo);
        txtLocalExperienceNo.setOnClickListener(this);


        return v;
    }

    /**
     * Sends every form field plus the three choice strings. It shows the server message; on
     * success it opens HomeDrawerActivity and finishes the current activity. On failure the form
     * stays as typed.
     */
    private void UpdateHolidayPreference() {
        // When offline, no progress dialog is shown and no request is made; only the no-internet
        // notice appears.
        if (Utility.IsInternetConnected(getContext())) {
            Utility.showCustomProgressDialog(getContext());
            // Reads the same texts the button handler has just validated, since nothing runs in
            // between.
            String destination = textInputDestination.getEditText().getText().toString();
            String departurecity = textInputDepartureCity.getEditText().getText().toString();
            String noofdays = textInputNoofDays.getEditText().getText().toString();
            String departuredate = textInputDepartureDate.getEditText().getText().toString();
            String noofadults = textInputNoofAdults.getEditText().getText().toString();
            String noofchildren = textInputNoofChildrens.getEditText().getText().toString();
            String additionalPreferences = textInputAdditionalPreferences.getEditText().getText().toString();

            // The three choice strings go out as they are: "1", empty, or whatever the last load
            // set, if the user tapped nothing.
            TourGuideApi.getInstance().updateholidaypreference(destination, departurecity, noofdays, departuredate, noofadults, noofchildren, additionalPreferences,
                    flight_included, cab_included, local_experience, new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String response) {
                            Utility.hideCustomProgressDialog();
                            // A screen left before the reply has nothing to show it on.
                            if (!isAdded()) {
                                return;
                            }
                            Gson gson = new Gson();
                            // The message is shown whatever the status; only "success" leaves
                            // the screen.
                            UpdateHolidayPreferenceResponse updateHolidayPreferenceResponse = gson.fromJson(response, UpdateHolidayPreferenceResponse.class);
                            Utility.showToast(getActivity(), updateHolidayPreferenceResponse.getMessage());
                            if ("success".equals(updateHolidayPreferenceResponse.getStatus())) {
                                Utility.startActivity(getContext(), HomeDrawerActivity.class);
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onData_FailureResponse() {
                            // A failed request only hides the dialog; the user gets no message and
                            // the form stays as typed.
                            Utility.hideCustomProgressDialog();
                        }
                    });

        } else {
            Utility.showNoInternetAvailable(getActivity());
        }
    }

    /**
     * Loads the saved preference and fills the form with it. The fields are filled only when the
     * reply's message and status both match the expected strings exactly; any other reply just
     * shows its message.
     */
    private void getHolidayPreference() {
        // Same offline handling as the update: no request and no dialog, only the notice.
        if (Utility.IsInternetConnected(getContext())) {
            Utility.showCustomProgressDialog(getContext());
            TourGuideApi.getInstance().getholidaypreference(new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    Utility.hideCustomProgressDialog();
                    // A screen left before the reply has no form to fill.
                    if (!isAdded()) {
                        return;
                    }
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                        // JSONObject.get throws JSONException when either key is missing, and the
                        // catch below then only logs it, so the user sees nothing.
                        if (jsonObject.get("message").equals("User's holiday preference") && jsonObject.get("status").equals("success")) {
                            Gson gson = new Gson();
                            GetHolidayPreference getHolidayPreference = gson.fromJson(response, GetHolidayPreference.class);
                            edt_destination.setText(getHolidayPreference.getData().getHolidayPreference().getDestination());
                            edt_departurecity.setText(getHolidayPreference.getData().getHolidayPreference().getDepartureCity());
                            edt_additional.setText(getHolidayPreference.getData().getHolidayPreference().getAdditionalPreferences());
                            edtDepaetureDates.setText(getHolidayPreference.getData().getHolidayPreference().getDepartureDate());
                            // The counts are converted with String.valueOf because setText is
                            // given their text form here.
                            edt_no_of_days.setText(String.valueOf(getHolidayPreference.getData().getHolidayPreference().getNoOfDays()));
                            edt_no_of_adults.setText(String.valueOf(getHolidayPreference.getData().getHolidayPreference().getNoOfAdults()));
                            edt_no_of_childrens.setText(String.valueOf(getHolidayPreference.getData().getHolidayPreference().getNoOfChildrens()));
                            // String.valueOf makes these comparable with "1" and the empty string
                            // that onClick stores, so a loaded value and a tapped value follow the
                            // same rules when sent.
                            flight_included = String.valueOf(getHolidayPreference.getData().getHolidayPreference().getFlightIncluded());
                            cab_included = String.valueOf(getHolidayPreference.getData().getHolidayPreference().getCabIncluded());
                            local_experience = String.valueOf(getHolidayPreference.getData().getHolidayPreference().getHaveLocalExperience());
                            // "1" highlights yes and an empty string highlights no. In those two
                            // branches only the chosen label is recoloured, and the other keeps
                            // its current colour. Any other value, for example "0", greys both
                            // labels.
                            if (flight_included.equals("1")) {
                                txtairportyes.setTextColor(getResources().getColor(R.color.colorPrimary));
                            } else if (flight_included.equals("")) {
                                txtairportno.setTextColor(getResources().getColor(R.color.colorPrimary));

                            } else {
                                txtairportyes.setTextColor(getResources().getColor(R.color.secondary_text));
                                txtairportno.setTextColor(getResources().getColor(R.color.secondary_text));
                            }
                            if (cab_included.equals("1")) {
                                txtcabyes.setTextColor(getResources().getColor(R.color.colorPrimary));
                            } else if (cab_included.equals("")) {
                                txtcabno.setTextColor(getResources().getColor(R.color.colorPrimary));
                            } else {
                                txtcabyes.setTextColor(getResources().getColor(R.color.secondary_text));
                                txtcabno.setTextColor(getResources().getColor(R.color.secondary_text));
                            }

                            if (local_experience.equals("1")) {
                                txtLocalExperienceYes.setTextColor(getResources().getColor(R.color.colorPrimary));
                            } else if (local_experience.equals("")) {
                                txtLocalExperienceNo.setTextColor(getResources().getColor(R.color.colorPrimary));
                            } else {
                                txtLocalExperienceYes.setTextColor(getResources().getColor(R.color.secondary_text));
                                txtLocalExperienceNo.setTextColor(getResources().getColor(R.color.secondary_text));
                            }

                        } else {
                            // A reply that isn't the expected preference payload surfaces its
                            // message text as a toast instead of filling the form.
                            Utility.showToast(getContext(), String.valueOf(jsonObject.get("message")));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onData_FailureResponse() {
                    Utility.hideCustomProgressDialog();
                }
            });
        } else
            Utility.showNoInternetAvailable(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies to the host activity's window, so a resized layout under the soft keyboard stays
        // in effect for whatever the activity shows next.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View view) {
        // Each case recolours its pair first, then stores "1" for yes or an empty string for no. A
        // label id not listed here changes nothing.
        switch (view.getId()) {
            case R.id.txtairportyes:
                setTextClickAirport(view.getId());
                flight_included = "1";
                break;
            case R.id.txtairportNo:
                setTextClickAirport(view.getId());
                flight_included = "";
                break;
            case R.id.txtCabforlocalyes:
                setTextCabClick(view.getId());
                cab_included = "1";
                break;
            case R.id.txtCabforlocalNo:
                setTextCabClick(view.getId());
                cab_included = "";
                break;
            case R.id.txtLocalExperiencesyes:
                setTextLocalExprienceClick(view.getId());
                local_experience = "1";
                break;
            case R.id.txtLocalExperiencesNo:
                setTextLocalExprienceClick(view.getId());
                local_experience = "";
                break;

        }
    }

    /**
     * Exactly one label of the pair ends up in the primary colour: the one whose id matches, with
     * the other in secondary_text. An id matching neither greys both.
     */
    private void setTextClickAirport(int viewId) {
        int colorPrimary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int colorSecondary = ContextCompat.getColor(getContext(), R.color.secondary_text);
        txtairportyes.setTextColor(viewId == R.id.txtairportyes ? colorPrimary : colorSecondary);
        txtairportno.setTextColor(viewId == R.id.txtairportNo ? colorPrimary : colorSecondary);
    }

    /**
     * Same rule as the airport pair, applied to the cab labels.
     */
    private void setTextCabClick(int viewId) {
        int colorPrimary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int colorSecondary = ContextCompat.getColor(getContext(), R.color.secondary_text);
        txtcabyes.setTextColor(viewId == R.id.txtCabforlocalyes ? colorPrimary : colorSecondary);
        txtcabno.setTextColor(viewId == R.id.txtCabforlocalNo ? colorPrimary : colorSecondary);
    }

    /**
     * Same rule again, for the local-experience labels.
     */
    private void setTextLocalExprienceClick(int viewId) {
        int colorPrimary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int colorSecondary = ContextCompat.getColor(getContext(), R.color.secondary_text);
        txtLocalExperienceYes.setTextColor(viewId == R.id.txtLocalExperiencesyes ? colorPrimary : colorSecondary);
        txtLocalExperienceNo.setTextColor(viewId == R.id.txtLocalExperiencesNo ? colorPrimary : colorSecondary);
    }
}
