/*
 * Shows one tour package and lets the user like it, add a chosen variant to the cart, send a quote
 * inquiry or post a review. onCreate binds every view in initViews, including those inside the
 * inquiry bottom sheet and the rate-us dialog, and only then calls receiveData, which reads the
 * launch extras and, when online, fetches the package by pid through getSinglePackageData. That
 * callback fills the header, review summary, variant and review lists and photo banner, then
 * builds six tab fragments from one shared argument Bundle. HotelTypeAdapter reports the chosen
 * variant through mItemClickListener into the three id fields that Addtocart and GetQuotes later
 * read. A single onClick routes taps by view id.
 */
package com.zaltaria.tourguide;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.adapter.AdapterReview;
import com.zaltaria.tourguide.adapter.HotelTypeAdapter;
import com.zaltaria.tourguide.adapter.PhotoPagerAdapter;
import com.zaltaria.tourguide.adapter.ViewPagerAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.SinglePackage;
import com.zaltaria.tourguide.fragment.ExclusionFragment;
import com.zaltaria.tourguide.fragment.FaqFragment;
import com.zaltaria.tourguide.fragment.HotelsFragment;
import com.zaltaria.tourguide.fragment.InclusionFragment;
import com.zaltaria.tourguide.fragment.ItineraryFragment;
import com.zaltaria.tourguide.fragment.OverViewFragment;
import com.zaltaria.tourguide.interfaceclick.ItemClicklistener;
import com.zaltaria.tourguide.model.PackageListData;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for most of its views; initViews registers them and onClick
 * picks the action by view id.
 */
public class PackageDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Each bar shows the count for one star level, filled from the response's star-wise review
     * data.
     */
    ProgressBar pExcellent, pVeryGood, pAverage, pPoor, pTerrible;
    RecyclerView rvReview, rvService, rvHotelType;
    /**
     * txtGetQuotes is bound in bottomSheet, and txtcancel and txtsubmit in rateUsDialog, not from
     * the activity layout.
     */
    AppCompatTextView txtoutofreview, txtTitle, txtDatNight, txtCity, txtPrice, txtDiscount, txtDiscountPrice, txtGetQuotes, txtReviewinText, txtReviewText, txtinquiry, txtrateUs, txtTotalReview, txtcancel, txtsubmit, txtNodataAvailable;
    /**
     * This Spinner is handed to HotelTypeAdapter together with the price views, so the adapter can
     * update them itself when a variant is picked.
     */
    Spinner txtDate;
    ShapeableImageView imgPackage;
    ImageButton btnAdd, btnMinus, like;
    /**
     * Every field except edt_title and edt_desc lives in the inquiry bottom sheet; those two live
     * in the rate-us dialog.
     */
    EditText edt_First_name, edt_last_name, edt_from, edt_to, edt_travellers, edt_departure_date, edt_Days, edt_Email, edt_PhoneNo, edt_title, edt_desc;
    AppCompatRatingBar ratingBar;
    TextInputLayout textFirstName, textInputDepartureDate, textInputLastName, textInputFrom, textInputTo, textInputTravellers, textInputEmail, textInputPhoneno;
    Dialog dialogRateUs;
    /**
     * Written only by mItemClickListener, so all three stay 0 until HotelTypeAdapter reports a
     * selection. Addtocart sends all three, and GetQuotes sends package_id.
     */
    private int package_id, variant_id, variant_type_id;
    /**
     * Built once in bottomSheet and reused, so anything typed in it stays there between openings
     * until the activity ends.
     */
    BottomSheetDialog btdialog;
    private AdapterReview adapterReview;
    AppCompatTextView txtBuy;
    private List<PackageListData> itemList = new ArrayList<>();
    private List<PackageListData> vrphotolist = new ArrayList<>();
    private List<PackageListData> vrvideoList = new ArrayList<>();

    private HotelTypeAdapter hotelTypeAdapter;

    private AppCompatTextView txtPkgName;
    private AppCompatTextView txtPkgCountryName;
    private AppCompatTextView txtCount;
    private AppCompatTextView txtVideo;
    private AppCompatTextView txtView;
    /**
     * Hold the first VR photo and the first VR video from the response. Either one stays null when
     * the package has none, and it is passed to the panorama screens as it is.
     */
    String vrimg=null, vrvideo;
    /**
     * Starts from the server's user-liked flag and is flipped locally on each like tap, whatever
     * the server replies.
     */
    private boolean liked;

    static InputStream is = null;

    List<String> photos = new ArrayList<>();
    private ViewPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;
    LinearLayout layMain;
    /**
     * id and pid come from the launch extras and default to 0. pid keys the package fetch, the
     * like request and the review post, while id only travels to the fragments in their argument
     * Bundle.
     */
    int id, day, pid;

    private ViewPager bannerViewPager;
    /**
     * The six tab fragments are created only after a successful package response, and each gets
     * the same argument Bundle before createViewPager adds them.
     */
    FaqFragment fragmentFaq;
    HotelsFragment fragmentHotel;
    ItineraryFragment fragmentItinerary;
    InclusionFragment fragmentinclusion;
    ExclusionFragment fragmentexclusion;
    OverViewFragment fragmentOverView;
    /**
     * relative is hidden when the package has no cities. relVrImage and relVrVideo open the
     * panorama screens.
     */
    RelativeLayout relative, relVrImage, relVrVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before initViews, because every findViewById there searches
        // this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_detail);
        // The thread policy is replaced with one built by permitAll, so no StrictMode check is
        // enforced on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // initViews must run before receiveData, because the network callback writes straight into
        // the bound views.
        initViews();
        // The launching intent is expected to carry an extras bundle. Only when it holds a
        // SENDER_KEY string is the package loaded; otherwise the layout keeps its defaults and an
        // error is logged.
        if (getIntent().getExtras().getString("SENDER_KEY") != null) {
            receiveData();
        } else {
            Log.e("Package Details---->", "SENDER_KEY is missing");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming only repeats the SENDER_KEY check and log; it never reloads the package.
        if (getIntent().getExtras().getString("SENDER_KEY") == null) {
            Log.e("Package Details---->", "SENDER_KEY is missing");
        }
    }

    public void receiveData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String subcategoryName = intent.getStringExtra("subcategory_name");
        // Both ids default to 0 when the extra is missing, and pid is the one sent to the server.
        id = intent.getIntExtra("id", 0);
        pid = intent.getIntExtra("pid", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        // Without a connection only a toast is shown and nothing is fetched, though the header
        // text below is still filled from the extras.
        if (Utility.IsInternetConnected(getApplicationContext())) {
            getSinglePackageData();
        } else {
            Toast.makeText(getApplicationContext(), "Please, check internet connection", Toast.LENGTH_SHORT).show();
        }
        // These two labels come straight from the extras and appear at once. txtTitle is filled
        // separately, from the server response.
        txtPkgName.setText(title);
        txtPkgCountryName.setText(subcategoryName);
    }

    /*SinglePackageData Getting Data*/
    private void getSinglePackageData() {
        // The progress dialog is hidden at the start of the success callback and in the failure
        // callback, so both outcomes close it.
        Utility.showCustomProgressDialog(PackageDetailActivity.this);
        TourGuideApi.getInstance().getsinglepackage(pid, new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(final String jsonString) {
                try {
                    // Hiding the dialog before any parsing means a JSONException later in this
                    // block leaves no spinner on screen.
                    Utility.hideCustomProgressDialog();
                    JSONObject obj = new JSONObject(jsonString);
                    // Any status other than "success" skips all view updates and shows the
                    // server's message instead.
                    if (obj.get("status").equals("success")) {
                        // The whole response is mapped once with Gson into the typed model. The
                        // raw JSONObject is kept only to read review_data, whose shape can vary.
                        SinglePackage singlePackage = new Gson().fromJson(jsonString, SinglePackage.class);
                        txtTitle.setText(singlePackage.getData().getPackage().getTitle());

                        // The first city drives the duration label: 5 days and 4 nights gives "5
                        // Day & 4 Night". With no cities the label is cleared and the relative
                        // layout is hidden.
                        if (singlePackage.getData().getPackage().getCities().size() > 0) {
                            String dayNightText = singlePackage.getData().getPackage().getCities().get(0).getDays() + " Day & " + singlePackage.getData().getPackage().getCities().get(0).getNights() + " Night";
                            txtDatNight.setText(dayNightText);
                            txtCity.setText(singlePackage.getData().getPackage().getCities().get(0).getName());
                        } else {
                            txtDatNight.setText("");
                            relative.setVisibility(View.GONE);
                        }

                        if (singlePackage.getData().getPackage().getCities().size() > 0) {
                            txtCity.setText(singlePackage.getData().getPackage().getCities().get(0).getName());
                            String dayNightText = singlePackage.getData().getPackage().getCities().get(0).getDays() + " Day & " + singlePackage.getData().getPackage().getCities().get(0).getNights() + " Night";
                            txtDatNight.setText(dayNightText);
                        } else {
                            txtDatNight.setText("");
                        }
                        JSONObject jsonObject = obj.getJSONObject("data").getJSONObject("package");
                        // review_data can arrive as an empty JSON array rather than an object.
                        // Comparing its text with "[]" first avoids getJSONObject, which throws on
                        // an array, and the length check then skips an empty object.
                        if (!jsonObject.get("review_data").toString().equals("[]")) {
                            if (jsonObject.getJSONObject("review_data").length() > 0) {
                                JSONObject review_data = jsonObject.getJSONObject("review_data");
                                // Only this sub-object is mapped by Gson, so its average and
                                // star-wise parts are read without touching the rest of the
                                // package.
                                SinglePackage.ReviewData reviewData = new Gson().fromJson(String.valueOf(review_data), SinglePackage.ReviewData.class);
                                txtoutofreview.setText(reviewData.getAverageDetail().getAvgReview());
                                txtTotalReview.setText(reviewData.getAverageDetail().getTotalReview());
                                txtReviewinText.setText(reviewData.getAverageDetail().getAvgReviewStatus());
                                txtReviewText.setText(reviewData.getAverageDetail().getTotalReviewString());
                                // Each star-level value goes through Utility.getSeprated and must
                                // come out as a plain integer string for Integer.parseInt to set
                                // the bar.
                                pExcellent.setProgress(Integer.parseInt(Utility.getSeprated(reviewData.getStarWiseReview().getExcellent())));
                                pVeryGood.setProgress(Integer.parseInt(Utility.getSeprated(reviewData.getStarWiseReview().getVeryGood())));
                                pAverage.setProgress(Integer.parseInt(Utility.getSeprated(reviewData.getStarWiseReview().getAverage())));
                                pPoor.setProgress(Integer.parseInt(Utility.getSeprated(reviewData.getStarWiseReview().getPoor())));
                                pTerrible.setProgress(Integer.parseInt(Utility.getSeprated(reviewData.getStarWiseReview().getTerrible())));
                            }
                        }
                        // Only the first entry of each VR list is kept; later entries are never
                        // reached from this screen.
                        if (singlePackage.getData().getPackage().getVrPhotos().size()>0){
                            vrimg = singlePackage.getData().getPackage().getVrPhotos().get(0);
                        }
                        if (singlePackage.getData().getPackage().getVrVideos().size()>0){
                            vrvideo = singlePackage.getData().getPackage().getVrVideos().get(0);
                        }
                        // Setting liked here makes the like toggle in onClick start from the
                        // server's state.
                        if (singlePackage.getData().getPackage().getUserLiked()) {
                            liked = true;
                            like.setImageResource(R.drawable.favorite_border);
                        } else {
                            liked = false;
                            like.setImageResource(R.drawable.favorite);
                        }

                        // The first variant, if any, is marked checked so the adapter opens with a
                        // selection shown.
                        if (!singlePackage.getData().getPackage().getVariants().isEmpty()) {
                            singlePackage.getData().getPackage().getVariants().get(0).setChecked(true);
                        }
                        // rvService and the price views go into the adapter with the variants, so
                        // it can redraw services and prices itself, and mItemClickListener
                        // receives the ids of the chosen variant.
                        hotelTypeAdapter = new HotelTypeAdapter(getApplicationContext(), rvService, txtDate, txtDiscountPrice, txtPrice, txtDiscount,
                                singlePackage.getData().getPackage().getVariants(), mItemClickListener);
                        rvHotelType.setAdapter(hotelTypeAdapter);
                        rvHotelType.setHasFixedSize(true);
                        hotelTypeAdapter.notifyDataSetChanged();

                        // The review list height is fixed in raw pixels by review count: 0
                        // collapses it, 1 gives 600, and 2 or more give 1200. Five reviews
                        // therefore get 1200 pixels and scroll inside the list.
                        ViewGroup.LayoutParams params = rvReview.getLayoutParams();
                        switch (singlePackage.getData().getPackage().getReviews().size()) {
                            case 0:
                                params.height = 0;
                                break;
                            case 1:
                                params.height = 600;
                                break;
                            case 2:
                                params.height = 1200;
                                break;
                            default:
                                params.height = 1200;
                                break;
                        }
                        rvReview.setLayoutParams(params);
                        // The adapter gets the same review list whose size set the height above.
                        adapterReview = new AdapterReview(getApplicationContext(), singlePackage.getData().getPackage().getReviews());
                        rvReview.setAdapter(adapterReview);

                        // The first photo is loaded into imgPackage with Picasso, and the banner
                        // pager gets all photos. With no photos the no-data label is shown
                        // instead.
                        if (singlePackage.getData().getPackage().getPhotos().size() > 0) {
                            Picasso.get().load(String.valueOf(singlePackage.getData().getPackage().getPhotos().get(0))).into(imgPackage);
                            bannerViewPager.setAdapter(new PhotoPagerAdapter(getApplicationContext(), singlePackage.getData().getPackage().getPhotos()));
                        } else {
                            txtNodataAvailable.setVisibility(View.VISIBLE);
                        }
                        if (singlePackage.getData().getPackage().getPhotos().size() > 0) {
                            Picasso.get().load(String.valueOf(singlePackage.getData().getPackage().getPhotos().get(0))).into(imgPackage);
                        }
                        // The banner adapter is set even when the photo list is empty, so after
                        // any successful response the pager has an adapter.
                        bannerViewPager.setAdapter(new PhotoPagerAdapter(getApplicationContext(), singlePackage.getData().getPackage().getPhotos()));

                        // One Bundle serves all six fragments. The casts require the itinerary,
                        // hotel and FAQ lists to be ArrayLists of Parcelable items, or a
                        // ClassCastException is thrown here.
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", id);
                        bundle.putString("details", singlePackage.getData().getPackage().getDetails());
                        bundle.putString("exclusion", singlePackage.getData().getPackage().getExclusion());
                        bundle.putString("inclusion", singlePackage.getData().getPackage().getInclusion());
                        bundle.putParcelableArrayList("itinerary", (ArrayList<? extends Parcelable>) singlePackage.getData().getPackage().getItinerary());
                        bundle.putParcelableArrayList("hotels", (ArrayList<? extends Parcelable>) singlePackage.getData().getPackage().getHotels());
                        bundle.putParcelableArrayList("faqs", (ArrayList<? extends Parcelable>) singlePackage.getData().getPackage().getFaqs());

                        fragmentOverView = new OverViewFragment();
                        fragmentOverView.setArguments(bundle);
                        fragmentinclusion = new InclusionFragment();
                        fragmentinclusion.setArguments(bundle);
                        fragmentexclusion = new ExclusionFragment();
                        fragmentexclusion.setArguments(bundle);
                        fragmentItinerary = new ItineraryFragment();
                        fragmentItinerary.setArguments(bundle);
                        fragmentHotel = new HotelsFragment();
                        fragmentHotel.setArguments(bundle);
                        fragmentFaq = new FaqFragment();
                        fragmentFaq.setArguments(bundle);
                        // The field mViewPager is already linked to the tabs in initViews, so the
                        // tab titles appear as soon as this sets the adapter.
                        createViewPager(mViewPager);

                    } else {
                        Utility.showToast(getApplicationContext(), String.valueOf(obj.get("message")));
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed; the progress dialog was already hidden
                    // above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onData_FailureResponse() {
                Utility.hideCustomProgressDialog();
            }
        });

    }

    /**
     * Called by HotelTypeAdapter when a variant is chosen. It overwrites the three id fields, so a
     * later cart request always sends the latest choice.
     */
    ItemClicklistener mItemClickListener = new ItemClicklistener() {
        @Override
        public void onItemSelected(int package_id, int variant_id, int variant_type_id) {
            PackageDetailActivity.this.package_id = package_id;
            PackageDetailActivity.this.variant_id = variant_id;
            PackageDetailActivity.this.variant_type_id = variant_type_id;
        }
    };

    /**
     * Binds the activity layout, the inquiry bottom sheet and the rate-us dialog, and wires their
     * listeners. It must run after setContentView.
     */
    private void initViews() {
        relative = findViewById(R.id.relative);
        txtPkgName = findViewById(R.id.txtPkgName);
        txtPkgCountryName = findViewById(R.id.txtCountry);
        txtCount = findViewById(R.id.txtCount);
        txtVideo = findViewById(R.id.txtVideo);
        txtView = findViewById(R.id.txt360View);
        bannerViewPager = findViewById(R.id.bannerViewPager);
        imgPackage = findViewById(R.id.imgPackage);

        txtoutofreview = findViewById(R.id.txtoutofreview);
        txtTotalReview = findViewById(R.id.txtTotalReview);
        txtReviewinText = findViewById(R.id.txtReviewinText);
        txtReviewText = findViewById(R.id.txtReviewText);

        pExcellent = findViewById(R.id.pExcellent);
        pVeryGood = findViewById(R.id.pVeryGood);
        pAverage = findViewById(R.id.pAverage);
        pPoor = findViewById(R.id.pPoor);
        pTerrible = findViewById(R.id.pTerrible);

        rvService = findViewById(R.id.rvService);
        txtTitle = findViewById(R.id.txtTitle);
        txtDatNight = findViewById(R.id.txtDatNight);
        txtCity = findViewById(R.id.txtCity);
        rvHotelType = findViewById(R.id.rvHotelType);
        txtDate = findViewById(R.id.txtDate);
        txtDiscountPrice = findViewById(R.id.txtDiscountPrice);
        txtPrice = findViewById(R.id.txtPrice);
        txtDiscount = findViewById(R.id.txtDiscount);
        rvReview = findViewById(R.id.rvReview);
        like = findViewById(R.id.like);
        layMain = findViewById(R.id.layMain);
        txtBuy = findViewById(R.id.txtBuy);
        txtinquiry = findViewById(R.id.txtinquiry);
        relVrImage = findViewById(R.id.relVrImage);
        relVrVideo = findViewById(R.id.relVrVideo);
        // The two VR layouts route to onClick, which opens the panorama screens with vrimg or
        // vrvideo.
        relVrVideo.setOnClickListener(this);
        relVrImage.setOnClickListener(this);
        txtNodataAvailable = findViewById(R.id.txtNodataAvailable);
        txtrateUs = findViewById(R.id.txtrateUs);

        // Services show in a two-column grid, variants in one horizontal row, and reviews in a
        // vertical list.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        rvService.setLayoutManager(mGridLayoutManager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvHotelType.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvReview.setLayoutManager(linearLayoutManager2);

        bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The toolbar becomes the action bar, and its up arrow arrives in onOptionsItemSelected as
        // android.R.id.home.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mSectionsPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);
        // The tabs are linked while the pager has no adapter yet; TabLayout follows adapter
        // changes, so the tabs appear when createViewPager sets one.
        tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(mViewPager);
        like.setOnClickListener(this);
        txtBuy.setOnClickListener(this);
        txtinquiry.setOnClickListener(this);
        // bottomSheet and rateUsDialog must run before the listener lines below, since they assign
        // edt_Days, btnMinus, btnAdd, txtGetQuotes, txtcancel and txtsubmit, which are null until
        // then.
        bottomSheet();
        rateUsDialog();
        edt_Days.setOnClickListener(this);
        edt_departure_date.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        txtGetQuotes.setOnClickListener(this);
        txtrateUs.setOnClickListener(this);
        // This replaces the listener rateUsDialog put on txtcancel; the txtcancel case in onClick
        // dismisses the dialog the same way.
        txtcancel.setOnClickListener(this);
        txtsubmit.setOnClickListener(this);
        AppCompatButton btnBook = findViewById(R.id.btnBook);
        // Booking opens PackageBookingActivity with no extras and finishes this screen, so back
        // from booking returns to the screen before this one.
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PackageDetailActivity.this, PackageBookingActivity.class));
                finish();
            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the field id and holds only the menu item's id.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_cart) {
            // A stored "ID" key in PrefsManager counts as being logged in; without it a login
            // message is shown instead of the cart.
            if (PrefsManager.containsKey("ID")) {
                startActivity(new Intent(this, Cart.class));
            } else {
                Utility.showMessage(this, false, getString(R.string.msg_please_login));
            }
        }
        // After handling, the item still goes to the superclass, and its result is what is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_to_cart, menu);
        // Returning true makes the inflated cart menu show in the action bar.
        return true;
    }

    /**
     * Builds a new adapter on each call. The six tabs always come in this order: overview,
     * inclusion, exclusion, itinerary, hotels, FAQ. The parameter shadows the field of the same
     * name.
     */
    private void createViewPager(ViewPager mViewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(fragmentOverView, getString(R.string.tabbar_menu_overview));
        adapter.addFrag(fragmentinclusion, getString(R.string.label_inclusion));
        adapter.addFrag(fragmentexclusion, getString(R.string.label_exclusion));
        adapter.addFrag(fragmentItinerary, getString(R.string.tabbar_menu_itinerary));
        adapter.addFrag(fragmentHotel, getString(R.string.tabbar_menu_hotels));
        adapter.addFrag(fragmentFaq, getString(R.string.tabbar_menu_faq));
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The cases are view ids of the activity layout, the bottom sheet and the rate-us dialog,
        // all of which initViews routes here.
        switch (v.getId()) {
            /*bottom sheet controls*/
            case R.id.btnAdd:
                // The day count goes up by one, for example "3" becomes "4". A field reading
                // exactly "9999" becomes "1", and an empty field is left as it is.
                edt_Days.setCursorVisible(false);
                if (edt_Days.getText().toString().trim().equals("9999")) {
                    edt_Days.setText("1");
                } else {
                    if (!edt_Days.getText().toString().trim().equals("")) {
                        int day = Integer.parseInt(edt_Days.getText().toString().trim());
                        day = day + 1;
                        edt_Days.setText(String.valueOf(day));
                    }
                }

                break;
            case R.id.btnMinus:
                edt_Days.setCursorVisible(false);
                // The day count goes down by one, for example "4" becomes "3". It stays put at "1"
                // or when empty.
                if (!edt_Days.getText().toString().trim().equals("1")) {
                    if (!edt_Days.getText().toString().trim().equals("")) {
                        int day = Integer.parseInt(edt_Days.getText().toString().trim());
                        day = day - 1;
                        edt_Days.setText(String.valueOf(day));
                    }
                }
                break;

            case R.id.edt_Days:
                // After the first tap the field stops taking focus, so the count is changed only
                // with the plus and minus buttons.
                edt_Days.setFocusable(false);
                break;
            case R.id.edt_departure_date:
                // The picker opens on myCalendar's current value: today at first, then the last
                // date picked.
                new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            /*bottom sheet controls*/
            case R.id.like:
                // Liking needs the stored "ID" key. The request is sent and the icon flips at
                // once, without waiting for the reply; the server's action text arrives later as a
                // toast.
                if (PrefsManager.containsKey("ID")) {
                    likePackage();
                    if (liked) {
                        liked = false;
                        like.setImageResource(R.drawable.favorite);
                    } else {
                        liked = true;
                        like.setImageResource(R.drawable.favorite_border);
                    }
                } else {
                    Utility.showMessage(this, false, getString(R.string.msg_please_login));
                }
                break;
            case R.id.relVrImage:
                // vrimg is null when the package has no VR photos, and it is passed on that way;
                // the SENDER_KEY extra tells the panorama screen where the call came from.
                Intent intent = new Intent(getApplicationContext(), PanoramaActivity.class);
                intent.putExtra("SENDER_KEY", "PackageAdapter");
                intent.putExtra("vrimage", vrimg);
                startActivity(intent);

             break;
            case R.id.relVrVideo:
                // Same launch pattern as the VR image, with vrvideo, which is null when the
                // package has no VR videos.
                Intent intentv = new Intent(getApplicationContext(), PanoramaVideoActivity.class);
                intentv.putExtra("SENDER_KEY", "PackageAdapter");
                intentv.putExtra("vrvideo", vrvideo);
                startActivity(intentv);
                break;
            case R.id.txtBuy:
                // Sends the ids last stored by mItemClickListener, all 0 if no variant was
                // reported.
                Addtocart();
                break;
            /*Bottom Sheet*/
            case R.id.txtGetQuotes:
                // The quote is sent only when every bottom sheet field passes isValid.
                if (isValid()) {
                    GetQuotes();
                }
                break;
            /*rate us*/
            case R.id.txtcancel:
                dialogRateUs.dismiss();
                break;
            /*inquiry*/
            case R.id.txtinquiry:
                // Shows the bottom sheet built once in bottomSheet, with whatever was typed before
                // still in place.
                btdialog.show();
                break;
            /*rate us*/
            case R.id.txtrateUs:
                dialogRateUs.show();
                break;
            // SubmitReview checks the fields first and sends nothing if title or description is
            // empty.
            case R.id.txtsubmit:
                SubmitReview();
                break;
        }
    }

    /**
     * Sends pid to the like endpoint. "data" is read with getString and parsed again, which works
     * whether the server sends it as an object or as a JSON string. Failures are ignored.
     */
    private void likePackage() {
        TourGuideApi.getInstance().likePackage(pid, new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String jsonString) {
                try {
                    JSONObject obj = new JSONObject(jsonString);
                    JSONObject object = new JSONObject(obj.getString("data"));
                    Utility.showToast(getApplicationContext(), String.valueOf(object.get("action")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onData_FailureResponse() {
            }
        });
    }

    /**
     * Sends the selected package, variant and variant type ids, and shows the server's message as
     * a toast. Without internet it shows the no-internet message and sends nothing.
     */
    private void Addtocart() {
        if (Utility.isInternetAvailable(PackageDetailActivity.this)) {
            Utility.showCustomProgressDialog(PackageDetailActivity.this);
            // These logs show exactly which ids go into the cart request, all 0 when no variant
            // was selected.
            Log.d("Packege_id________", String.valueOf(package_id));
            Log.d("variant_id________", String.valueOf(variant_id));
            Log.d("variant_type_id________", String.valueOf(variant_type_id));
            TourGuideApi.getInstance().Addtocart(package_id, variant_id, variant_type_id, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String jsonString) {
                    Utility.hideCustomProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(jsonString);
                        Utility.showToast(getApplicationContext(), String.valueOf(obj.get("message")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onData_FailureResponse() {
                    Utility.hideCustomProgressDialog();
                }
            });
        } else {
            Utility.showNoInternetAvailable(this);
        }
    }

    /**
     * Builds the inquiry sheet once and binds its input layouts, fields and stepper buttons into
     * the activity's fields, so onClick and isValid can reach them.
     */
    private void bottomSheet() {
        btdialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.layout_inquiry,
                (RelativeLayout) findViewById(R.id.bottomsheetcontainer));

        txtGetQuotes = bottomSheetView.findViewById(R.id.txtGetQuotes);
        textFirstName = bottomSheetView.findViewById(R.id.textFirstName);
        textInputLastName = bottomSheetView.findViewById(R.id.textInputLastName);
        textInputFrom = bottomSheetView.findViewById(R.id.textInputFrom);
        textInputTo = bottomSheetView.findViewById(R.id.textInputTo);
        textInputTravellers = bottomSheetView.findViewById(R.id.textInputTravellers);
        textInputDepartureDate = bottomSheetView.findViewById(R.id.textInputDepartureDate);
        textInputEmail = bottomSheetView.findViewById(R.id.textInputEmail);
        textInputPhoneno = bottomSheetView.findViewById(R.id.textInputPhoneno);

        edt_First_name = bottomSheetView.findViewById(R.id.edt_First_name);
        edt_last_name = bottomSheetView.findViewById(R.id.edt_last_name);
        edt_from = bottomSheetView.findViewById(R.id.edt_from);
        edt_to = bottomSheetView.findViewById(R.id.edt_to);
        edt_travellers = bottomSheetView.findViewById(R.id.edt_travellers);
        edt_departure_date = bottomSheetView.findViewById(R.id.edt_departure_date);
        edt_Days = bottomSheetView.findViewById(R.id.edt_Days);
        edt_Email = bottomSheetView.findViewById(R.id.edt_Email);
        edt_PhoneNo = bottomSheetView.findViewById(R.id.edt_PhoneNo);

        btnAdd = bottomSheetView.findViewById(R.id.btnAdd);
        btnMinus = bottomSheetView.findViewById(R.id.btnMinus);
        // Setting the content here means every later btdialog.show() reuses this same view and its
        // field contents.
        btdialog.setContentView(bottomSheetView);
        btdialog.setCancelable(true);
    }

    /**
     * Builds the rate-us dialog once with a custom background and binds its views. It is shown and
     * dismissed from onClick.
     */
    private void rateUsDialog() {
        dialogRateUs = new Dialog(this);
        dialogRateUs.setContentView(R.layout.layout_rate_us);
        dialogRateUs.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.dialogbackground));
        dialogRateUs.setCancelable(true);

        txtcancel = dialogRateUs.findViewById(R.id.txtcancel);
        txtsubmit = dialogRateUs.findViewById(R.id.txtsubmit);
        edt_title = dialogRateUs.findViewById(R.id.edt_title);
        edt_desc = dialogRateUs.findViewById(R.id.edt_desc);
        ratingBar = dialogRateUs.findViewById(R.id.ratingBar);

        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRateUs.dismiss();
            }
        });
    }

    /*Posts the review entered in the rate-us dialog*/
    private void SubmitReview() {
        // Only the two text fields are checked; the rating is sent as the bar's float value. The
        // dialog is dismissed before the request, so a failed post loses nothing on screen but the
        // dialog.
        if (checkReviewField()) {
            dialogRateUs.dismiss();
            Utility.showCustomProgressDialog(PackageDetailActivity.this);
            TourGuideApi.getInstance().postReview(pid, edt_title.getText().toString().trim(),
                    edt_desc.getText().toString().trim(), ratingBar.getRating(), new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String jsonString) {
                            try {
                                Utility.hideCustomProgressDialog();
                                JSONObject obj = new JSONObject(jsonString);
                                // The server's message is shown whether or not it reports success;
                                // a failure only closes the progress dialog.
                                Utility.showToast(getApplicationContext(), String.valueOf(obj.get("message")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onData_FailureResponse() {
                            Utility.hideCustomProgressDialog();
                        }
                    });

        }
    }

    /**
     * Reads the trimmed sheet fields and posts them with package_id, which comes from the variant
     * selection, not from pid.
     */
    private void GetQuotes() {
        String fName = edt_First_name.getText().toString().trim();
        String lName = edt_last_name.getText().toString().trim();
        String from = edt_from.getText().toString().trim();
        String to = edt_to.getText().toString().trim();
        String travellers = edt_travellers.getText().toString().trim();
        String departureDate = edt_departure_date.getText().toString().trim();
        String days = edt_Days.getText().toString().trim();
        String email = edt_Email.getText().toString().trim();
        String phone = edt_PhoneNo.getText().toString().trim();
        TourGuideApi.getInstance().postInquiry(package_id, fName, lName, to, from, travellers, "", departureDate,
                days, email, phone, new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String jsonString) {
                // Only a successful reply closes the sheet; its body is not read. On failure the
                // sheet stays open with its entries.
                btdialog.cancel();
            }

            @Override
            public void onData_FailureResponse() {
            }
        });

    }

    /**
     * Checks the title first and then the description; the first empty one gets a toast and focus,
     * and false is returned.
     */
    private boolean checkReviewField() {
        if (Utility.isEmpty(edt_title)) {
            Utility.showToast(getApplicationContext(), getString(R.string.msg_error_pls_title));
            edt_title.requestFocus();
            return false;
        } else if (Utility.isEmpty(edt_desc)) {
            Utility.showToast(getApplicationContext(), getString(R.string.msg_error_pls_desc));
            edt_desc.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Writes the picked date back into myCalendar, so the picker reopens there. monthOfYear is
     * zero-based, which matches Calendar.MONTH, so no offset is added.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The format gives a four-digit year, two-digit month and two-digit day joined by
            // hyphens. Locale.US keeps the digits Western whatever the device language.
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            edt_departure_date.setText(sdf.format(myCalendar.getTime()));
        }
    };

    /**
     * This is declared after the date listener, which is fine: the listener reads myCalendar only
     * when a date is set, long after both fields are initialized.
     */
    Calendar myCalendar = Calendar.getInstance();
    private TabLayout tabs;

    /**
     * All input layouts have their errors cleared first, so old messages vanish. Fields are then
     * checked in form order, stopping at the first failure, which gets an error and focus.
     */
    private boolean isValid() {
        textFirstName.setErrorEnabled(false);
        textInputLastName.setErrorEnabled(false);
        textInputFrom.setErrorEnabled(false);
        textInputTo.setErrorEnabled(false);
        textInputTravellers.setErrorEnabled(false);
        textInputDepartureDate.setErrorEnabled(false);
        textInputEmail.setErrorEnabled(false);
        textInputPhoneno.setErrorEnabled(false);
        if (Utility.isEmpty(edt_First_name)) {
            textFirstName.setError(getString(R.string.msg_error_pls_first_name));
            edt_First_name.requestFocus();
            return false;
        } else if (Utility.isEmpty(edt_last_name)) {
            textInputLastName.setError(getString(R.string.msg_error_pls_last_name));
            edt_last_name.requestFocus();
            return false;
        } else if (Utility.isEmpty(edt_from)) {
            textInputFrom.setError(getString(R.string.msg_error_pls_from));
            edt_from.requestFocus();
            return false;
        } else if (Utility.isEmpty(edt_to)) {
            textInputTo.setError(getString(R.string.msg_error_pls_destination));
            edt_to.requestFocus();
            return false;
        } else if (Utility.isEmpty(edt_travellers)) {
            textInputTravellers.setError(getString(R.string.msg_error_pls_travellor));
            edt_travellers.requestFocus();
            return false;
        } else if (Utility.isEmpty(edt_departure_date)) {
            textInputDepartureDate.setError(getString(R.string.msg_error_pls_departure_date));
            edt_departure_date.requestFocus();
            return false;
        } else if (Utility.isEmpty(edt_Days)) {
            // edt_Days has no wrapping input layout, so its error is set on the EditText itself.
            edt_Days.setError(getString(R.string.msg_error_pls_day));
            edt_Days.requestFocus();
            return false;
        } else if (Utility.isEmpty(edt_Email)) {
            textInputEmail.setError(getString(R.string.msg_error_pls_email_address));
            edt_Email.requestFocus();
            return false;
        } else if (Utility.isEmpty(edt_PhoneNo)) {
            textInputPhoneno.setError(getString(R.string.msg_error_pls_mobile_no));
            edt_PhoneNo.requestFocus();
            return false;
        } else if ((edt_PhoneNo.getText().toString().trim().length() != 10)) {
            textInputPhoneno.setError(getString(R.string.msg_error_pls_valid_mobile_no));
            edt_PhoneNo.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back runs the default handling and then finishes the activity, so it does not stay in
        // the back stack.
        super.onBackPressed();
        finish();
    }
}
