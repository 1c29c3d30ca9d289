/*
 * Fetches notifications through TourGuideApi and lists them in a RecyclerView, under a toolbar
 * whose up arrow closes the screen. The response string is first parsed as a JSONObject to check
 * its status, then mapped with Gson to a NotificationResponse whose data list feeds a
 * NotificationAdapter. An empty list shows a data-not-available toast, and a top-level status
 * other than "true" shows the server's message. A failed request only hides the progress dialog.
 */
package com.zaltaria.tourguide;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.adapter.NotificationAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.NotificationResponse;
import com.zaltaria.tourguide.utils.Utility;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity {
    private Toolbar toolbar;
    RecyclerView rv_notification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        rv_notification=findViewById(R.id.rv_notification);
        // The layout manager and animator are set right after the request starts, and the adapter
        // is attached only when a successful response arrives.
        NotificationData();
        rv_notification.setLayoutManager(new LinearLayoutManager(this));
        rv_notification.setItemAnimator(new DefaultItemAnimator());


    }

    //---------------- For Notification Show ------------------
    private void NotificationData() {
        // Without connectivity, no request is made and only the no-internet notice is shown.
        if (Utility.IsInternetConnected(this)) {
            Utility.showCustomProgressDialog(NotificationActivity.this);
            TourGuideApi.getInstance().Notificationdata(new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String jsonstring) {
                    Utility.hideCustomProgressDialog();

                    try {
                        JSONObject jsonObject = new JSONObject(jsonstring);
                        // get returns the raw value, so this passes only when status is the string
                        // "true". A JSON boolean true is a Boolean, so it takes the else branch
                        // and shows the message.
                        if (jsonObject.get("status").equals("true")) {
                            NotificationResponse response = new Gson().fromJson(jsonstring, NotificationResponse.class);
                            // Checks the status again on the Gson-mapped object before its data
                            // list is read.
                            if (response.getStatus().equals("true")) {
                                // An empty list shows the toast instead of an empty list view.
                                if (response.getData().size() > 0) {
                                    List<NotificationResponse.Datum> notificationData = response.getData();
                                    // Each successful load attaches a new adapter, replacing any
                                    // earlier one.
                                    NotificationAdapter adapter = new NotificationAdapter(NotificationActivity.this, notificationData);
                                    rv_notification.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();

                                } else {
                                    Utility.showToast(NotificationActivity.this, getString(R.string.data_not_Available));
                                }
                            } else {
                                Utility.showToast(NotificationActivity.this, getString(R.string.data_not_Available));
                            }
                        } else {
                            Utility.showToast(NotificationActivity.this, String.valueOf(jsonObject.get("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onData_FailureResponse() {
                    // A failed request hides the dialog and shows no message.
                    Utility.hideCustomProgressDialog();
                }
            });
        } else {
            Utility.showNoInternetAvailable(this);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // finish() closes the screen, and the call still falls through to the default handler.
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
