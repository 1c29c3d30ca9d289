/*
 * Lists a package's FAQ entries, which arrive ready-made as a parcelable list in the fragment
 * arguments. onCreateView reads the "id" and "faqs" arguments and binds the list to a FaqAdapter
 * on a vertical RecyclerView. It then replaces the StrictMode thread policy. Last, it shows a
 * toast if IsInternetConnected finds no Wi-Fi or mobile network. That warning does not block the
 * list, because the caller already supplied the data.
 */
package com.zaltaria.tourguide.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.FaqAdapter;
import com.zaltaria.tourguide.apiResponse.SinglePackage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;

public class FaqFragment extends Fragment
{

    View v;
    public int id;
    private RecyclerView recyclerFaq;
    /**
     * Starts empty but is overwritten by the arguments list in onCreateView, so the adapter
     * receives whatever the bundle holds.
     */
    private List<SinglePackage.Faq> itemList = new ArrayList<SinglePackage.Faq>();
    static InputStream is = null;
    String json = "";
    HttpGet httpGet;
    ProgressDialog dialog;
    String language;
    long timestamp1;
    long timestamp2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_faq, container, false);

        recyclerFaq = v.findViewById(R.id.recycler_view_faqs);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        language = sharedPreferences.getString("My_Lang", "");

        Bundle bundle = this.getArguments();
        id = bundle.getInt("id");
        // Must be stored under "faqs" by the caller; when that key is absent,
        // getParcelableArrayList returns null and the null is passed to the adapter.
        itemList = bundle.getParcelableArrayList("faqs");
        FaqAdapter faqAdapter = new FaqAdapter(getContext(), itemList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerFaq.setLayoutManager(mLayoutManager);
        recyclerFaq.setAdapter(faqAdapter);

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The check runs after the list is bound, so it only informs the user and never changes or
        // reloads the displayed FAQs.
        if (!IsInternetConnected(getContext()))
        {
            Toast.makeText(getContext(), "Please, check internet connection", Toast.LENGTH_SHORT).show();
        }

        return v;
    }

    /**
     * Same test as in ExclusionFragment: true for an active Wi-Fi or mobile network, false when
     * the service or the active network is missing or of another type.
     */
    public boolean IsInternetConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null)
        {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

            if (netInfo != null)
            {

                if (netInfo.getType() == ConnectivityManager.TYPE_WIFI)
                {
                    return true;
                } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                {
                    return true;
                }

            }

        }
        return false;
    }

}
