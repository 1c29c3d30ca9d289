/*
 * Runs a package booking form with a day counter changed by plus and minus images, a departure
 * date chosen from a date picker, and text fields for name, route, email and phone. The view is
 * inflated in onCreateView, but listeners and field references are bound in onActivityCreated by
 * searching the host activity's view tree. A single onClick routes every control by view id.
 * Submitting checks each field in screen order and then the destination checkbox. When all pass it
 * only shows a toast, and nothing is sent or stored.
 */
package com.zaltaria.tourguide.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltaria.tourguide.R;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PackageBookingFragment extends Fragment implements View.OnClickListener {
    View v;
    /**
     * Starts at 1 and changes only through the increment and decrement handlers; it is never read
     * back from the day field, so typing in that field does not move the counter.
     */
    int dayCount = 1;
    ImageView imgincrease, imgdecrease;
    TextInputLayout txtInputFName, txtInputLName, txtInputTo, txtInputFrom, txtInputDate, txtInputEmail, txtInputPhoneNo;
    EditText edtnumber, edtDepaetureDate;
    ImageView imgDepartureDate;
    Button btnCustomBookPackage;
    /**
     * Today's date, read again each time a picker opens so the dialog starts there.
     */
    private int mYear, mMonth, mDay;
    private CheckBox chkDestination;
    /**
     * Same pattern as the profile form: characters from the listed set, an @, then dot-separated
     * labels of letters, digits and hyphens.
     */
    private static final String EMAIL_PATTERN = "^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";
    private Pattern pattern = Pattern.compile(EMAIL_PATTERN);
    private Matcher matcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.activity_package_booking, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the host activity's window resize when the keyboard opens, so lower fields can be
        // scrolled into view above it; the setting is on the activity window, not on this
        // fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The lookups go through the host activity's view tree, so they return the first view
        // there with each id, not necessarily one inside this fragment.
        imgincrease = (ImageView) getActivity().findViewById(R.id.imgincrement);
        imgincrease.setOnClickListener(this);
        imgdecrease = (ImageView) getActivity().findViewById(R.id.imgdecrement);
        imgdecrease.setOnClickListener(this);
        txtInputFName = (TextInputLayout) getActivity().findViewById(R.id.txtInputFName);
        txtInputLName = (TextInputLayout) getActivity().findViewById(R.id.txtInputLName);
        txtInputTo = (TextInputLayout) getActivity().findViewById(R.id.txtInputPackageTo);
        txtInputFrom = (TextInputLayout) getActivity().findViewById(R.id.txtInputPackageFrom);
        edtDepaetureDate = (EditText) getActivity().findViewById(R.id.edtDepaetureDate);
        edtDepaetureDate.setOnClickListener(this);
        txtInputDate = (TextInputLayout) getActivity().findViewById(R.id.txtInputDepartureDate);
        txtInputDate.setOnClickListener(this);
        txtInputEmail = (TextInputLayout) getActivity().findViewById(R.id.txtInputEmailId);
        txtInputPhoneNo = (TextInputLayout) getActivity().findViewById(R.id.txtInputPhone);
        imgDepartureDate = (ImageView) getActivity().findViewById(R.id.imgCalendarDepaetureDate);
        imgDepartureDate.setOnClickListener(this);
        btnCustomBookPackage = (Button) getActivity().findViewById(R.id.btnCustomizeGetQuotes);
        btnCustomBookPackage.setOnClickListener(this);
        chkDestination = (CheckBox) getActivity().findViewById(R.id.chkDestination);
        edtnumber = (EditText) getActivity().findViewById(R.id.edtNumberDays);
    }

    /**
     * Adds one to dayCount and lets display update the field and the decrement button.
     */
    public void increaseInteger() {
        dayCount = dayCount + 1;
        display(dayCount);

    }

    public void decreaseInteger() {
        dayCount = dayCount - 1;
        display(dayCount);
    }

    /**
     * Looks the field up again in the fragment's own view, then sets the decrement button's
     * clickability from the new count. For 0 or 1 only the button is disabled and the field keeps
     * its old text. For 2 the text is written and the button disabled, and above 2 it is written
     * and enabled. Example: from 3 a decrement makes 2, shows "2" and disables decrement, so the
     * count stays at 2 until an increment brings it back to 3.
     */
    private void display(int number) {
        edtnumber = v.findViewById(R.id.edtNumberDays);


        if (number == 0)
        {
            imgdecrease.setClickable(false);
        } else if (number == 1)
        {
            imgdecrease.setClickable(false);
        } else if (number == 2)
        {
            imgdecrease.setClickable(false);
            edtnumber.setText("" + number);
        } else
        {
            imgdecrease.setClickable(true);
            edtnumber.setText("" + number);
        }

    }

    @Override
    public void onClick(View view) {

        // The plus and minus images, the date text, the calendar icon and the submit button each
        // have a case here.
        switch (view.getId()) {
            case R.id.imgincrement:
                increaseInteger();
                break;
            case R.id.imgdecrement:
                decreaseInteger();
                break;
            case R.id.edtDepaetureDate:
                // Opens a picker at today's date and writes the choice into the date field as
                // day-month-year. monthOfYear is zero-based, so 1 is added: monthOfYear 2,
                // dayOfMonth 7 and year y give "7-3-y".
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                edtDepaetureDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            // Repeats the date-field case, so the calendar icon opens the same picker and fills
            // the same field.
            case R.id.imgCalendarDepaetureDate:
                final Calendar a = Calendar.getInstance();
                mYear = a.get(Calendar.YEAR);
                mMonth = a.get(Calendar.MONTH);
                mDay = a.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                edtDepaetureDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog1.show();
                break;
            case R.id.btnCustomizeGetQuotes:
                // Each TextInputLayout must wrap an EditText, since the result of getEditText() is
                // used directly.
                String strFName = txtInputFName.getEditText().getText().toString();
                String strLName = txtInputLName.getEditText().getText().toString();
                String strTo = txtInputTo.getEditText().getText().toString();
                String strFrom = txtInputFrom.getEditText().getText().toString();
                String strDate = txtInputDate.getEditText().getText().toString();
                String strNumber = edtnumber.getText().toString();
                String strEmail = txtInputEmail.getEditText().getText().toString();
                String strPhone = txtInputPhoneNo.getEditText().getText().toString();

                // Checks stop at the first failing field, so one error shows at a time, and each
                // branch clears only the error of the field checked before it. Example: a filled
                // first name and an empty last name focus the last name, set its error and clear
                // the first-name error.
                if (strFName.equals("")) {
                    txtInputFName.requestFocus();
                    txtInputFName.setError("Please Fill this fields");
                } else if (strLName.equals("")) {
                    txtInputLName.requestFocus();
                    txtInputFName.setError(null);
                    txtInputLName.setError("Please Fill this fields");

                } else if (strTo.equals("")) {
                    txtInputTo.requestFocus();
                    txtInputLName.setError(null);
                    txtInputTo.setError("Please Fill this fields");
                } else if (strFrom.equals("")) {
                    txtInputFrom.requestFocus();
                    txtInputTo.setError(null);
                    txtInputFrom.setError("Please Fill this fields");
                } else if (strDate.equals("")) {
                    txtInputDate.requestFocus();
                    txtInputFrom.setError(null);
                    txtInputDate.setError("Please Fill this fields");
                } else if (strNumber.equals("")) {
                    edtnumber.requestFocus();
                    txtInputDate.setError(null);
                    edtnumber.setError("Please Fill this fields");
                } else if (strEmail.equals("") || !validateEmail(strEmail)) {
                    if (strEmail.equals(""))
                    {
                        txtInputEmail.requestFocus();
                        txtInputDate.setError(null);
                        txtInputEmail.setError("Please Fill this fields");
                    }
                    else
                    {
                        txtInputEmail.requestFocus();
                        txtInputDate.setError(null);
                        txtInputEmail.setError("Invalid email address!");
                    }
                } else if (strPhone.equals("") || strPhone.length() < 10) {
                    if (strPhone.equals(""))
                    {
                        txtInputPhoneNo.requestFocus();
                        txtInputEmail.setError(null);
                        txtInputPhoneNo.setError("Please Fill this fields");
                    }
                    else
                    {
                        txtInputPhoneNo.requestFocus();
                        txtInputEmail.setError(null);
                        txtInputPhoneNo.setError("Mobile Number should be 10 digit.");
                    }
                } else if (!chkDestination.isChecked()) {
                    chkDestination.setError("Check Destination Check Box");
                } else {
                    // Success only shows a toast; the entered values are not sent or saved.
                    Toast.makeText(getContext(), "Successfully Details Submit!!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Whole-string match against EMAIL_PATTERN, replacing the matcher field on each call.
     */
    public boolean validateEmail(final String email)
    {
        matcher = pattern.matcher(email);
        return matcher.matches();

    }

}
