/*
 * Collects a custom package request through a form and checks it field by field before submitting.
 * onCreateView inflates the layout, and init binds every field and registers this fragment as the
 * click handler for the counter buttons, the date controls and the submit button. onClick then
 * dispatches on the clicked view's id. The day counter lives in dayCount and is shown through
 * display, and the date pickers write into the departure date field. The submit branch validates
 * in a fixed order and stops at the first bad field; when all fields pass, it starts an
 * inserttask, shows a toast and clears the text fields.
 */
package com.zaltaria.tourguide.fragment;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltaria.tourguide.R;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomPackageBooking extends Fragment implements View.OnClickListener {
    View v;
    ImageView imgincrease, imgdecrease, imgDepartureDate;
    /**
     * Counter value behind the days field. Only the plus and minus buttons change it; text typed
     * into edtnumber does not.
     */
    int dayCount = 1;
    private CheckBox chkDestination;
    EditText edtnumber;
    EditText edtDepaetureDate;
    private static final String EMAIL_PATTERN =
            "^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";
    /**
     * Compiled once per fragment instance and shared by every validateEmail call.
     */
    private Pattern pattern = Pattern.compile(EMAIL_PATTERN);
    private Matcher matcher;
    Button btnCustomBookPackage;
    TextInputLayout txtInputFName, txtInputLName, txtInputTo, txtInputFrom, txtInputDate, txtInputEmail, txtInputPhoneNo;
    private int mYear, mMonth, mDay;
    String checkdetails;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.activity_package_booking, container, false);
        init();
        return v;
    }

    private void init() {
        imgincrease = v.findViewById(R.id.imgincrement);
        // setOnClickListener also makes each view clickable, which display later switches off and
        // on for the minus button.
        imgincrease.setOnClickListener(this);
        imgdecrease = v.findViewById(R.id.imgdecrement);
        imgdecrease.setOnClickListener(this);
        txtInputFName = v.findViewById(R.id.txtInputFName);
        txtInputLName = v.findViewById(R.id.txtInputLName);
        txtInputTo = v.findViewById(R.id.txtInputPackageTo);
        txtInputFrom = v.findViewById(R.id.txtInputPackageFrom);
        edtDepaetureDate = v.findViewById(R.id.edtDepaetureDate);
        edtDepaetureDate.setOnClickListener(this);
        txtInputDate = v.findViewById(R.id.txtInputDepartureDate);
        txtInputDate.setOnClickListener(this);
        txtInputEmail = v.findViewById(R.id.txtInputEmailId);
        txtInputPhoneNo = v.findViewById(R.id.txtInputPhone);
        imgDepartureDate = v.findViewById(R.id.imgCalendarDepaetureDate);
        imgDepartureDate.setOnClickListener(this);
        btnCustomBookPackage = v.findViewById(R.id.btnCustomizeGetQuotes);
        btnCustomBookPackage.setOnClickListener(this);
        chkDestination = v.findViewById(R.id.chkDestination);
        edtnumber = v.findViewById(R.id.edtNumberDays);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public void increaseInteger() {
        dayCount = dayCount + 1;
        display(dayCount);

    }

    /**
     * No lower bound is enforced here; the only limit comes from display making the minus button
     * unclickable.
     */
    public void decreaseInteger() {
        dayCount = dayCount - 1;
        display(dayCount);

    }

    /**
     * Only values above 1 are written to the field, and the minus button stays clickable only for
     * values of 3 or more. Tracing from the start value 1: plus gives 2, shown as 2 with minus
     * disabled; plus again gives 3 with minus enabled; minus then returns to 2 and disables it
     * again. Values 0 and 1 disable minus without changing the text.
     */
    private void display(int number) {
        edtnumber = v.findViewById(R.id.edtNumberDays);
        if (number == 0) {
            imgdecrease.setClickable(false);

        } else if (number == 1) {
            imgdecrease.setClickable(false);

        } else if (number == 2) {
            imgdecrease.setClickable(false);
            edtnumber.setText("" + number);

        } else {
            imgdecrease.setClickable(true);
            edtnumber.setText("" + number);

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgincrement:
                increaseInteger();
                break;
            case R.id.imgdecrement:
                decreaseInteger();
                break;
            case R.id.edtDepaetureDate:
                // The picker opens on today's date. mYear, mMonth and mDay only carry these values
                // into the dialog constructor.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months count from 0, so 1 is added. Values are not
                                // zero-padded, so month index 0 and day 5 give text ending in
                                // -1-5.
                                edtDepaetureDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            // Opens the same picker as a tap on the date field, so the icon and the field behave
            // alike.
            case R.id.imgCalendarDepaetureDate:
                final Calendar c1 = Calendar.getInstance();
                mYear = c1.get(Calendar.YEAR);
                mMonth = c1.get(Calendar.MONTH);
                mDay = c1.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog1 = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                edtDepaetureDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog1.show();


                break;
            case R.id.btnCustomizeGetQuotes:

                // getEditText is called on each TextInputLayout and assumes it wraps an EditText.
                // The days count is read from edtnumber directly.
                String String_fname = txtInputFName.getEditText().getText().toString();
                String String_lname = txtInputLName.getEditText().getText().toString();
                String String_to = txtInputTo.getEditText().getText().toString();
                String String_from = txtInputFrom.getEditText().getText().toString();
                String String_departureDate = txtInputDate.getEditText().getText().toString();
                String String_number = edtnumber.getText().toString();

                String String_email = txtInputEmail.getEditText().getText().toString();
                String String_phoneno = txtInputPhoneNo.getEditText().getText().toString();
                // Checks run in form order and stop at the first failure, which gets focus and an
                // error message. Each branch clears only the error of the field checked just
                // before it, so an older error further up stays shown until the form passes.
                if (String_fname.equals("")) {
                    txtInputFName.requestFocus();
                    txtInputFName.setError("Please Fill this fields");
                } else if (String_lname.equals("")) {
                    txtInputLName.requestFocus();
                    txtInputFName.setError(null);
                    txtInputLName.setError("Please Fill this fields");
                } else if (String_to.equals("")) {
                    txtInputTo.requestFocus();
                    txtInputLName.setError(null);
                    txtInputTo.setError("Please Fill this fields");
                } else if (String_from.equals("")) {
                    txtInputFrom.requestFocus();
                    txtInputTo.setError(null);
                    txtInputFrom.setError("Please Fill this fields");
                } else if (String_departureDate.equals("")) {
                    txtInputDate.requestFocus();
                    txtInputFrom.setError(null);
                    txtInputDate.setError("Please Fill this fields");
                } else if (String_number.equals("")) {
                    edtnumber.requestFocus();
                    txtInputDate.setError(null);
                    edtnumber.setError("Please Fill this fields");
                } else if (String_email.equals("") || !validateEmail(String_email)) {
                    if (String_email.equals("")) {
                        txtInputEmail.requestFocus();
                        edtnumber.setError(null);
                        txtInputEmail.setError("Please Fill this fields");
                    } else {
                        txtInputEmail.requestFocus();
                        edtnumber.setError(null);
                        txtInputEmail.setError("Invalid email address!");
                    }
                } else if (String_phoneno.equals("") || String_phoneno.length() < 10) {
                    if (String_phoneno.equals("")) {
                        txtInputPhoneNo.requestFocus();
                        txtInputEmail.setError(null);
                        txtInputPhoneNo.setError("Please Fill this fields");
                    } else {
                        txtInputPhoneNo.requestFocus();
                        txtInputEmail.setError(null);
                        txtInputPhoneNo.setError("Mobile Number should be 10 digit.");
                    }
                } else {
                    // setErrorEnabled(false) hides the error area on the name, destination, email
                    // and phone layouts.
                    txtInputFName.setErrorEnabled(false);
                    txtInputLName.setErrorEnabled(false);
                    txtInputTo.setErrorEnabled(false);
                    txtInputFrom.setErrorEnabled(false);
                    txtInputEmail.setErrorEnabled(false);
                    txtInputPhoneNo.setErrorEnabled(false);
                    edtnumber.setError(null);
                    // The toast and the clearing below run right after the task is started,
                    // without waiting for it to finish.
                    new inserttask().execute();
                    Toast.makeText(getContext(), "Successfully Details Submit!!", Toast.LENGTH_SHORT).show();
                    txtInputFName.getEditText().getText().clear();
                    txtInputLName.getEditText().getText().clear();
                    txtInputTo.getEditText().getText().clear();
                    txtInputFrom.getEditText().getText().clear();
                    // edtnumber is emptied while dayCount keeps its value, so the next plus or
                    // minus tap counts on from the old number.
                    edtnumber.getText().clear();
                    txtInputEmail.getEditText().getText().clear();
                    txtInputPhoneNo.getEditText().getText().clear();
                }
                break;
        }
    }

    /**
     * matches requires the whole string to fit EMAIL_PATTERN. The matcher field is replaced on
     * each call.
     */
    public boolean validateEmail(final String email) {

        matcher = pattern.matcher(email);
        return matcher.matches();

    }

    /**
     * AsyncTask with no input, progress or result. The pre and post steps only call through to
     * AsyncTask, and the background step returns null.
     */
    class inserttask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }
}
