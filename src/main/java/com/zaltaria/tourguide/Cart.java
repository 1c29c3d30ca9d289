/*
 * Shows the single item in the user's cart and takes payment for it through Razorpay Checkout.
 * onCreate preloads Checkout, binds the views, requests the cart, and builds the payment-option
 * sheet and the success dialog. getCartData fills the views and stores the item id, variant id and
 * price that the payment steps use later. The pay button, the sheet's txtStripe option and a
 * granted location permission each open Checkout with that price. On success the payment id is
 * reported to TourGuideApi, then the success dialog is shown.
 */
package com.zaltaria.tourguide;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.GetCartResponse;
import com.zaltaria.tourguide.utils.PermissionUtil;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class Cart extends AppCompatActivity implements PaymentResultWithDataListener {

    Checkout checkout = new Checkout();
    ShapeableImageView img_category;
    private Toolbar toolbar;
    /**
     * Parsed from the cart response; it holds 0.0 until getCartData succeeds, so a payment opened
     * before then uses that value.
     */
    double PackagePrice;
    String transaction_id;
    /**
     * Read once when the activity object is constructed, so a currency stored in preferences later
     * is not seen by this instance.
     */
    String currency_code = PrefsManager.readStringPrefsVal("CURRENCY_CODE");
    AppCompatTextView txt_btn_payment, txtTitle, txt_original_prise, txt_prise, txt_discount, txt_date;
    LinearLayout layMain;
    AppCompatTextView txtNodata;
    BottomSheetDialog btdialog, btdialogPayment;
    AppCompatTextView txtStripe, txtPaypal, txtOk;

    /**
     * Item id and variant id from the cart, sent with the payment id in onPaymentSuccess.
     */
    int packageId;
    String packageprice_id;
    String payment_type;
    Dialog paymentSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // Preloading lets Checkout fetch its resources before the user taps pay.
        Checkout.preload(getApplicationContext());
        initView();
        // The request is asynchronous; the views and price are filled only when its callback runs.
        getCartData();
        // bottomSheet has to run before the listener below is attached, because it is what assigns
        // txtStripe.
        bottomSheet();
        paymentSuccessDialog();

        txtStripe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed first so Checkout opens over the cart screen rather than
                // over the sheet.
                btdialog.dismiss();
                payment();
            }
        });
    }

    /**
     * Built once and kept in a field; onPaymentSuccess only shows it again.
     */
    private void paymentSuccessDialog() {
        paymentSuccess = new Dialog(this);
        paymentSuccess.setContentView(R.layout.layout_payment_success);
        paymentSuccess.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.dialogbackground));
        paymentSuccess.setCancelable(true);
        txtOk = paymentSuccess.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentSuccess.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        switch (permsRequestCode) {
            // For request code 2 the fine-location grant is checked again: if still denied,
            // PermissionUtil is asked to handle it with the label text, otherwise payment
            // proceeds.
            case 2:
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtil.checkPermissionForAccessShould(this, Manifest.permission.ACCESS_FINE_LOCATION, permsRequestCode, getString(R.string.label_give_permision));
                } else {
                    payment();
                }
                break;
        }
    }

    private void bottomSheet() {
        btdialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View paymentsheetview = LayoutInflater.from(this).inflate(R.layout.layout_payment_option, findViewById(R.id.bottomsheetcontainer));
        txtStripe = paymentsheetview.findViewById(R.id.txtStripe);
        txtPaypal = paymentsheetview.findViewById(R.id.txtPaypal);
        btdialog.setContentView(paymentsheetview);
        // Cancelable, so back or a tap outside dismisses the sheet without choosing an option.
        btdialog.setCancelable(true);
    }

    private void payment() {
        // The key id has to be set on the Checkout object before open is called below.
        checkout.setKeyID("RAZORPAY_KEY_ID");
        // reference to this activity
        final Activity activity = this;
        try {
            JSONObject options = new JSONObject();
            /**
             * Name of your business or store
             */
            options.put("name", "Merchant Name");
            options.put("description", "Reference No. #123456");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("theme.color", "#3399cc");

            // The currency comes from the field read at construction time.
            options.put("currency", currency_code);
            // For a price of 499.5 this puts 49950.0; the value is a double, so it is sent as a
            // decimal number.
            options.put("amount", PackagePrice * 100);//pass amount in currency subunits
            // Contact details are prefilled only when the matching preference key exists.
            options.put("prefill.email", PrefsManager.containsKey("EMAIL_ID") ? PrefsManager.readStringPrefsVal("EMAIL_ID") : "");
            options.put("prefill.contact", PrefsManager.containsKey("MOBILENO") ? PrefsManager.readStringPrefsVal("MOBILENO") : "");
            // Checkout is told to allow up to 3 retries of a failed attempt.
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            retryObj.put("max_count", 3);
            options.put("retry", retryObj);

            checkout.open(activity, options);
        } catch (Exception e) {
            Log.e("ContentValues", "Error in starting Razorpay Checkout", e);
        }
    }

    private void getCartData() {
        if (!Utility.isInternetAvailable(this)) {
            Utility.showNoInternetAvailable(this);
            return;
        }
        Utility.showCustomProgressDialog(this);
        TourGuideApi.getInstance().getCartdata(new DataResponseListener() {
            @Override public void onData_SuccessfulResponse(String response) {
                Utility.hideCustomProgressDialog();
                try {
                    JSONObject jb = new JSONObject(response);

                    // Only the status is checked; any value other than "success" toasts the server
                    // message, hides the item layout and shows the no-data text.
                    Object status = jb.get("status");
                    if (status.equals("success")) {
                        GetCartResponse getCartResponse = new Gson().fromJson(response, GetCartResponse.class);
                        Glide
                                .with(Cart.this)
                                .load(getCartResponse.getData().getCartItem().getPhoto())
                                .placeholder(R.mipmap.ic_launcher)
                                .into(img_category);
                        txtTitle.setText(getCartResponse.getData().getCartItem().getName());
                        txt_original_prise.setText(getCartResponse.getData().getCartItem().getAttributes().getOriginalPrice());
                        txt_prise.setText(getCartResponse.getData().getCartItem().getPrice());
                        packageId = getCartResponse.getData().getCartItem().getId();
                        packageprice_id = getCartResponse.getData().getCartItem().getAttributes().getVariantId();
                        // The price is parsed from the same string shown in txt_prise, so the
                        // amount sent to Checkout matches the displayed price.
                        PackagePrice = Double.parseDouble(getCartResponse.getData().getCartItem().getPrice());
                        // A missing discount is shown as "0 %Off".
                        if (getCartResponse.getData().getCartItem().getAttributes().getDiscount() != null) {
                            txt_discount.setText(getCartResponse.getData().getCartItem().getAttributes().getDiscount() + "%Off");
                        } else {
                            txt_discount.setText("0 %Off");
                        }

                        txt_date.setText(getCartResponse.getData().getCartItem().getAttributes().getDate());
                    } else {
                        Utility.showToast(Cart.this, String.valueOf(jb.get("message")));
                        layMain.setVisibility(View.GONE);
                        txtNodata.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    // A malformed body is only logged, leaving the views and stored ids unchanged.
                    e.printStackTrace();
                }
            }

            // A failed request only hides the dialog; the item stays unfilled.
            @Override public void onData_FailureResponse() {
                Utility.hideCustomProgressDialog();
            }
        });
    }

    private void initView() {
        img_category = findViewById(R.id.img_category);
        txtTitle = findViewById(R.id.txtTitle);
        txt_original_prise = findViewById(R.id.txt_original_prise);
        txt_prise = findViewById(R.id.txt_prise);
        txt_discount = findViewById(R.id.txt_discount);
        txt_date = findViewById(R.id.txt_date);
        txt_btn_payment = findViewById(R.id.txt_btn_payment);
        layMain = findViewById(R.id.layMain);
        txtNodata = findViewById(R.id.txtNodata);
        // The main pay button skips the option sheet and opens Checkout directly.
        txt_btn_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("currency code : ", PrefsManager.readStringPrefsVal("CURRENCY_CODE"));
                payment();
            }
        });

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        Log.e("payment id : ", razorpayPaymentId);
        Log.e("payment data : ", paymentData.getData().toString());
        Log.e("transaction data", paymentData.getData().toString());
        transaction_id = razorpayPaymentId;
        double amount = PackagePrice * 100;
        TourGuideApi.getInstance()
                .PaymentSuccess(packageId, packageprice_id, amount, "razor", razorpayPaymentId, new DataResponseListener() {
                    @Override public void onData_SuccessfulResponse(String response) {
                        // The success dialog is shown only once the server accepts the record; a
                        // failed server call shows nothing.
                        paymentSuccess.show();
                    }

                    @Override public void onData_FailureResponse() {

                    }
                });
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // Payment errors are only logged; no message reaches the user and the cart stays open for
        // another attempt.
        Log.e("Error : ", "error in payment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


}
