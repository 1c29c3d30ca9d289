/*
 * Shows an upcoming-trips screen with a single button. Each tap reads "loginTest" from the
 * "myprefe" preferences. If a value is stored, the tap opens HomeDrawerActivity; otherwise it
 * opens Login. Either way the hosting activity is finished. The preferences, editor and read value
 * are kept in static fields shared by all instances and refreshed on every tap.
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

public class UpcomingTripFragment extends Fragment {
    View v;
    public static String str_login_test;
    public static SharedPreferences sh;
    public static SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /* Init view*/
        v = inflater.inflate(R.layout.frgament_upcomingtrip, container, false);
        Button button = v.findViewById(R.id.btnLoginUpComing);

        /* Set click listener*/
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sh = getContext().getSharedPreferences("myprefe", Context.MODE_PRIVATE);
                editor = sh.edit();
                // Only null versus non-null matters here; any stored value counts as logged in.
                str_login_test = sh.getString("loginTest", null);
                if (str_login_test != null) {
                    Intent intent = new Intent(getContext(), HomeDrawerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // Finishing the hosting activity removes it from the back stack, in both
                    // branches.
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getContext(), Login.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });

        return v;
    }
}
