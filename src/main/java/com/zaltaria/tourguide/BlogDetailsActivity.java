/*
 * Shows one blog post's title, text and photo, fetched by id. onCreate sets up the toolbar and
 * binds the three views in init. On each onResume, when the launching intent carries a
 * "SENDER_KEY" extra, receiveData takes the blog id and fetchdata requests that post from
 * TourGuideApi. A reply with message "Blog Data" and status "success" fills the views.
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
import com.zaltaria.tourguide.apiResponse.SingleBlog;
import com.zaltaria.tourguide.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogDetailsActivity extends AppCompatActivity {

    Toolbar toolbarBlog;
    TextView txttitle, txtdetails;
    ImageView imgblog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_details);
        toolbarBlog = findViewById(R.id.toolbarBlog);
        setSupportActionBar(toolbarBlog);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // init has to run here because the fetch started in onResume writes into these views.
        init();
    }

    private void init() {
        txttitle = findViewById(R.id.txtBlogDetailsTitle);
        txtdetails = findViewById(R.id.txtBlogDetailsAll);
        imgblog = findViewById(R.id.imgBlogDetails);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen requests the post again.
        if (getIntent().getExtras().getString("SENDER_KEY") != null) {
            receiveData();
        }
    }

    private void receiveData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String details = intent.getStringExtra("details");
        String images = intent.getStringExtra("photo");
        // A missing "id" extra falls back to 0, and that value is still sent as the blog id.
        int id = intent.getIntExtra("id", 0);
        fetchdata(id);

    }

    private void fetchdata(int blogId) {
        // With no connection the method returns before showing the dialog, leaving the views
        // empty.
        if (!Utility.isInternetAvailable(getApplicationContext())) {
            return;
        }
        Utility.showCustomProgressDialog(this);
        TourGuideApi.getInstance().getsingleblog(blogId, new DataResponseListener() {
            @Override public void onData_SuccessfulResponse(String response) {
                Utility.hideCustomProgressDialog();
                try {
                    JSONObject jb = new JSONObject(response);
                    // Only this exact message and status pair fills the views; any other reply
                    // shows the server's message as a toast.
                    if (jb.get("message").equals("Blog Data") && jb.get("status").equals("success")) {
                        SingleBlog singleBlog = new Gson().fromJson(response, SingleBlog.class);
                        txttitle.setText(singleBlog.getData().getBlog().getTitle());
                        txtdetails.setText(singleBlog.getData().getBlog().getDetails());
                        // Picasso loads the photo URL in the background and sets it on imgblog
                        // once it arrives.
                        Picasso.get().load(singleBlog.getData().getBlog().getPhoto())
                                .into(imgblog);
                    } else {
                        Utility.showToast(getApplicationContext(), String.valueOf(jb.get("message")));
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; the views keep their previous content.
                    e.printStackTrace();
                }


            }

            // A failed request only dismisses the dialog.
            @Override public void onData_FailureResponse() {
                Utility.hideCustomProgressDialog();
            }
        });

    }


}
