/*
 * Shows a package's exclusions, which arrive as HTML in the fragment arguments and are rendered
 * into a text view. onCreateView replaces the StrictMode thread policy and reads the saved
 * language. It then takes the "id" int and the "exclusion" string from the arguments bundle.
 * IsInternetConnected is a standalone helper that reports whether the active network is Wi-Fi or
 * mobile.
 */
package com.zaltaria.tourguide.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.zaltaria.tourguide.R;

import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;

public class ExclusionFragment extends Fragment {

    View v;
    public int id;
    AppCompatTextView txtexclusion;
    static InputStream is = null;
    String json = "";
    HttpGet httpGet;
    ProgressDialog dialog;
    String language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_exclusion, container, false);

        // Above Gingerbread the thread policy is swapped for one that permits all operations, so
        // disk or network work on the main thread is not flagged.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Language is read from the "Settings" preferences under "My_Lang" and is an empty string
        // when it was never saved.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        language = sharedPreferences.getString("My_Lang", "");

        txtexclusion = v.findViewById(R.id.txtExclusion);

        // The caller must supply arguments; if none were set, getArguments returns null and the
        // getInt call below throws.
        Bundle bundle = this.getArguments();
        id = bundle.getInt("id");

        // Html.fromHtml turns the markup into styled text, so tags show as formatting rather than
        // as raw characters.
        txtexclusion.setText(Html.fromHtml(bundle.getString("exclusion")));

        return v;
    }

    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile; any other
     * type, or a missing service or active network, gives false.
     */
    public boolean IsInternetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

            if (netInfo != null) {

                if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }

            }

        }
        return false;
    }

}
