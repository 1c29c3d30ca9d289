/*
 * Shows a sign-in button that routes by a stored flag. When the "loginTest" string exists in the
 * "myprefe" preferences the button opens the home drawer screen, and otherwise it opens the login
 * screen. In both cases it finishes the hosting activity.
 */
package com.zaltaria.tourguide.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.zaltaria.tourguide.HomeDrawerActivity;
import com.zaltaria.tourguide.Login;
import com.zaltaria.tourguide.R;

public class MyRequestsFragment extends Fragment {
    View v;
    /**
     * These are static, so the preferences handle, the editor and the last read flag are shared by
     * every instance and are set again on each tap.
     */
    public static SharedPreferences sh;
    public static SharedPreferences.Editor editor;
    public static String str_login_test;

    public MyRequestsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_myrequests, container, false);

        Button signin = v.findViewById(R.id.btnLoginMyRequest);
        signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sh=getContext().getSharedPreferences("myprefe", Context.MODE_PRIVATE);
                editor = sh.edit();
                // Only a missing key, which comes back as null, leads to the login screen; any
                // stored value counts as signed in.
                str_login_test = sh.getString("loginTest",null);
                if(str_login_test!=null){
                    Intent intSign = new Intent(getContext(), HomeDrawerActivity.class);
                    // The current activity is finished right after the start, so Back does not
                    // return to it; CLEAR_TOP also removes anything above an existing instance of
                    // the target.
                    intSign.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intSign);
                    getActivity().finish();
                }else {
                    Intent intlogin = new Intent(getContext(), Login.class);
                    intlogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intlogin);
                    getActivity().finish();
                }

            }
        });
        return v;
    }


}
