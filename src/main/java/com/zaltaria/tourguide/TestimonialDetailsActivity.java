/*
 * Shows one testimonial. onCreate sets up the toolbar and looks up every view, then
 * getTestimonialDetails reads the testimonial id from preferences and asks TourGuideApi for it.
 * The success callback first checks the message and status fields of the raw JSON, then parses the
 * same string with Gson into a SingleTestimonial. It fills the text views, the rating bar, the
 * user photo and, when extra photos exist, the banner pager. The views must be found before the
 * request is sent, because the callback writes straight into those fields.
 */
package com.zaltaria.tourguide;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zaltaria.tourguide.adapter.TestimonialViewPagerAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.SingleTestimonial;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class TestimonialDetailsActivity extends AppCompatActivity {

    Toolbar toolbar_Testimonial;
    TextView txt_Title, txt_description, txt_username, txt_created_at;
    RatingBar MyRating;
    ViewPager bannerViewPager;
    ImageView imgUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testimonial_details);
        toolbar_Testimonial = findViewById(R.id.toolbar_Testimonial);
        setSupportActionBar(toolbar_Testimonial);
        // getSupportActionBar() is only non-null after setSupportActionBar, so these calls must
        // come after it; the up arrow they enable is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txt_Title = findViewById(R.id.txt_Title);
        txt_description = findViewById(R.id.txt_description);
        txt_username = findViewById(R.id.txt_username);
        txt_created_at = findViewById(R.id.txt_created_at);
        MyRating = findViewById(R.id.MyRating);
        bannerViewPager = findViewById(R.id.bannerViewPager);
        imgUser =findViewById(R.id.imgUser);

        getTestimonialDetails();
    }

    private void getTestimonialDetails() {
        // With no connection, nothing is requested and no message appears, so the screen keeps its
        // layout defaults.
        if (Utility.isInternetAvailable(getApplicationContext())) {
            Utility.showCustomProgressDialog(this);
            // The id is read from preferences, not from the Intent, so a value must be stored
            // under TESTIMONIAL_ID before this screen opens.
            int testimonialId = PrefsManager.readIntPrefsVal("TESTIMONIAL_ID");

            TourGuideApi.getInstance().getsingletestimonial(testimonialId, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String result) {
                    final JSONObject jsonObject;
                    // The dialog is hidden before parsing, so it closes even when the JSON is
                    // malformed and the catch below runs.
                    Utility.hideCustomProgressDialog();
                    try {
                        jsonObject = new JSONObject(result);
                        // Both values must match these exact strings; any other message goes to
                        // the toast branch. A missing message or status key throws JSONException,
                        // which ends in the catch with nothing shown.
                        if (jsonObject.get("message").equals("Testimonial Data") && jsonObject.get("status").equals("success")) {
                            final SingleTestimonial singleTestimonial = new Gson().fromJson(result, SingleTestimonial.class);
                            txt_Title.setText(singleTestimonial.getData().getTestimonial().getTitle());
                            txt_description.setText(singleTestimonial.getData().getTestimonial().getDescription());
                            txt_username.setText(singleTestimonial.getData().getTestimonial().getUserName());
                            txt_created_at.setText(singleTestimonial.getData().getTestimonial().getCreatedAt());
                            // The rating arrives as a string, e.g. "4.5" becomes 4.5f on the bar.
                            MyRating.setRating(Float.parseFloat(singleTestimonial.getData().getTestimonial().getRating()));

                            Glide.with(TestimonialDetailsActivity.this)
                                    .load(singleTestimonial.getData().getTestimonial().getPhoto())
                                    .placeholder(R.mipmap.ic_launcher)
                                    .into(imgUser);

                            // With an empty extra-photo list no adapter is set, so the pager stays
                            // empty.
                            if (singleTestimonial.getData().getTestimonial().getExtraPhoto().size() > 0) {
                                TestimonialViewPagerAdapter bannerListAdapter=new TestimonialViewPagerAdapter(TestimonialDetailsActivity.this,singleTestimonial.getData().getTestimonial().getExtraPhoto());
                                bannerViewPager.setAdapter(bannerListAdapter);
                            }
                        } else {
                            Utility.showToast(getApplicationContext(), String.valueOf(jsonObject.get("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onData_FailureResponse() {
                    // This only closes the progress dialog; the user sees no error text.
                    Utility.hideCustomProgressDialog();
                }
            });

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; after finish() the event is still
        // passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
