/*
 * Displays a piece of HTML text passed in through the fragment arguments and reads the saved
 * language setting into a field. A helper reports whether the active network is Wi-Fi or mobile
 * data.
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

public class OverViewFragment extends Fragment
{
    String details,language;
    public int id;
    AppCompatTextView overview;
    static InputStream is;
    HttpGet httpGet;
    String json = "";
    ProgressDialog dialog;
    View v;

    public OverViewFragment()
    {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        v = inflater.inflate(R.layout.fragment_overview, container, false);
        // Lifts all thread-policy checks for the current thread, so disk or network work done on
        // it later does not trigger StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        SharedPreferences prefs = getActivity().getSharedPreferences("Settings",Context.MODE_PRIVATE);
        // Defaults to an empty string when no language has been saved.
        language = prefs.getString("My_Lang","");
        overview = v.findViewById(R.id.OverView);
        // The caller must supply an arguments bundle holding "details" and "id"; getInt gives 0
        // when "id" is absent.
        Bundle bundle = this.getArguments();
        id = bundle.getInt("id");
        details = bundle.getString("details");
        // The details are parsed as HTML, so tags such as <b> show as formatting rather than as
        // text.
        overview.setText(Html.fromHtml(details));

        return v;
    }
    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile; any other
     * network type, no active network, or no ConnectivityManager gives false.
     */
    public boolean IsInternetConnected(Context mContext)
    {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
        {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null)
            {
                if (ni.getType()==ConnectivityManager.TYPE_WIFI)
                {
                    return true;
                }
                else if (ni.getType()==ConnectivityManager.TYPE_MOBILE)
                {
                    return true;
                }
            }
            else
            {
                return false;
            }
        }
        return false;
    }
}
