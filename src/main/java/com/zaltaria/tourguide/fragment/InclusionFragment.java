/*
 * Displays a package's inclusions, passed as HTML in the "inclusion" argument, in one text view.
 * onCreateView inflates the layout, relaxes the thread policy, stores the language preference and
 * the "id" argument in fields, then renders the HTML. Nothing is fetched, so the screen depends
 * only on its arguments.
 */
package com.zaltaria.tourguide.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.zaltaria.tourguide.R;

import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;

public class InclusionFragment extends Fragment {

    static InputStream is;
    HttpGet httpGet;
    String json = "";
    public int id;

    AppCompatTextView txtinclusion;

    ProgressDialog dialog;

    String inclusion,language;

    View v;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.fragment_iclusion, container, false);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // Same relaxed policy as the other detail screens: main-thread network and disk access
            // are not reported.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        language = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", "");
        txtinclusion= v.findViewById(R.id.txtInclusion);

        // Arguments must be set; a missing Bundle makes the next line throw.
        Bundle bundle=this.getArguments();
        id=bundle.getInt("id");

        // Html.fromHtml turns tags such as <b> or <br> into styled text, so the markup is rendered
        // instead of shown literally.
        txtinclusion.setText(Html.fromHtml(bundle.getString("inclusion")));

        return v;
    }

    /**
     * Check for network connectivity (Wi-Fi or mobile).
     */
    public boolean IsInternetConnected(Context context) {
        // True only for an active Wi-Fi or mobile network; any other type, or no active network,
        // gives false.
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {

            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
        }
        return false;
    }
}
