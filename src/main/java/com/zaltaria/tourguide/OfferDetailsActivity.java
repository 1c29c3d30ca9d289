/*
 * Shows one offer's title, details and photo, fetched by id from the offer API. The id comes from
 * the launching intent's extras, and the fetch runs on each resume, but only when the extras carry
 * a SENDER_KEY string. The JSON reply must have an exact message and status before Gson maps it to
 * a SingleOffer; any other reply shows its message as a toast. The toolbar's up arrow closes the
 * screen.
 */
package com.zaltaria.tourguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.SingleOffer;
import com.zaltaria.tourguide.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferDetailsActivity extends AppCompatActivity {
    Toolbar toolbarBlog;
    TextView txttitle,txtdetails;
    ImageView imgblog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);
        toolbarBlog=findViewById(R.id.toolbarBlog);
        setSupportActionBar(toolbarBlog);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //------------------- intialisation -------------
        init();
    }
    //---------------- Find view-----------------
    private void init() {
        txttitle=findViewById(R.id.txtBlogDetailsTitle);
        txtdetails=findViewById(R.id.txtBlogDetailsAll);
        imgblog=findViewById(R.id.imgBlogDetails);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // finish() closes the screen on the up arrow, and the call still reaches the default
            // handler.
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //----------------- get Intent -------------------------
        if (getIntent().getExtras().getString("SENDER_KEY") != null) {
            receiveData();
        }
    }

   //------------- get data receive ------------------
    private void receiveData() {
        Intent intent=getIntent();
        // A missing id extra defaults to 0, and that value is still sent to fetchdata.
        int id=intent.getIntExtra("id",0);
        fetchdata(id);
    }

    //------------ For Get Details ---------------------
    private void fetchdata(int id) {
        // Without connectivity the method does nothing and shows no notice.
        if (Utility.isInternetAvailable(getApplicationContext())) {
            Utility.showCustomProgressDialog(OfferDetailsActivity.this);
            TourGuideApi.getInstance().getsingleoffer(id, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String jsonstring) {
                    Utility.hideCustomProgressDialog();
                    try {
                        JSONObject jsonObject=new JSONObject(jsonstring);
                        // Both values must match exactly: the message must be "All offers" and the
                        // status must be "success". Example: status "success" with any other
                        // message shows that message as a toast. A missing key throws
                        // JSONException, which is caught below.
                        if (jsonObject.get("message").equals("All offers") && jsonObject.get("status").equals("success")){
                                SingleOffer offerResponse= new Gson().fromJson(jsonstring,SingleOffer.class);
                              txttitle.setText(offerResponse.getData().getOffer().getTitle());
                                txtdetails.setText(offerResponse.getData().getOffer().getDetails());
                                // Picasso loads the photo in the background, while the title and
                                // details were already set at once.
                                Picasso.get().load(offerResponse.getData().getOffer().getPhoto()).into(imgblog);
                        }else {
                                Utility.showToast(getApplicationContext(), String.valueOf(jsonObject.get("message")));
                        }
                    } catch (JSONException e) {
                        // A parse error is only logged, and the views keep their earlier content.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onData_FailureResponse() {
                    // A failed request hides the dialog and shows no message.
                    Utility.hideCustomProgressDialog();
                }
            });
        }
    }



}
