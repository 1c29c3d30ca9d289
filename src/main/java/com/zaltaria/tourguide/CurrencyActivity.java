/*
 * Lets the user pick a currency from a server list and save it. getcurrency fetches the currencies
 * in the saved language, or "en" if none is saved. It turns each one into a CurrencyListData row
 * for the adapter. Tapping a row calls itemOnclick, which records the id and code. The submit
 * button stores both in preferences and returns to HomeDrawerActivity. Submitting before any tap
 * shows a "select one" message instead.
 */
package com.zaltaria.tourguide;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.adapter.CurrencyListAdapter;
import com.zaltaria.tourguide.api.RestClient;
import com.zaltaria.tourguide.apiResponse.CurrencyResponse;
import com.zaltaria.tourguide.interfaceclick.OnclickListtener;
import com.zaltaria.tourguide.model.CurrencyListData;
import com.zaltaria.tourguide.model.Errorbody;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrencyActivity extends AppCompatActivity implements OnclickListtener {
    private Toolbar toolbar;
    Button btnsubmit;
    String currency_id;
    String currency_code;

    RecyclerView rv_currency;
    List<CurrencyResponse.Currency> currencies;
    private List<CurrencyListData> currencyList = new ArrayList<>();

    CurrencyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        rv_currency = findViewById(R.id.rv_currency);


        btnsubmit = findViewById(R.id.btnsubmit);

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // currency_id stays null until a row is tapped; currency_code is saved together
                // with it.
                if (currency_id != null) {
                    PrefsManager.savePrefsVal("CURRENCY_ID", currency_id);
                    PrefsManager.savePrefsVal("CURRENCY_CODE", currency_code);
                    Log.d("Currency_id___", PrefsManager.readStringPrefsVal("CURRENCY_ID"));
                    Intent intent = new Intent(CurrencyActivity.this, HomeDrawerActivity.class);
                    // With CLEAR_TOP, an existing HomeDrawerActivity in the task has the
                    // activities above it closed. finish() also removes this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Utility.showMessage(CurrencyActivity.this, false, getString(R.string.msg_please_select_anyone));
                }
            }
        });

        // The adapter holds currencyList itself, so rows appended later show after
        // notifyDataSetChanged.
        adapter = new CurrencyListAdapter(this, currencyList, this::itemOnclick);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getApplicationContext());
        rv_currency.setLayoutManager(linearlayoutmanager);
        rv_currency.setAdapter(adapter);

        getcurrency();

    }

    private void getcurrency() {
        if (Utility.isInternetAvailable(CurrencyActivity.this)) {
            Utility.showCustomProgressDialog(CurrencyActivity.this);

            String language = "en";
            // The "en" default applies only when the key is absent; a saved value, even an empty
            // one, is used as is.
            if (PrefsManager.containsKey("My_Lang")) {

                language = PrefsManager.readStringPrefsVal("My_Lang");
            }
            RestClient.getInstance().getApiInterface().currencyresponse(language).enqueue(new Callback<CurrencyResponse>() {
                @Override
                public void onResponse(Call<CurrencyResponse> call, Response<CurrencyResponse> response) {
                    Utility.hideCustomProgressDialog();

                    if (response.body() != null) {

                        if (response.body().getStatus().equals("success")) {
                            // Saves the data object's toString() form under DEFAULT_ID, so the
                            // stored text depends on that class's toString.
                            PrefsManager.savePrefsVal("DEFAULT_ID", response.body().getData().toString());

                            currencies = response.body().getData().getCurrencies();

                            // Rows are appended to currencyList without clearing it first. This
                            // method runs once from onCreate.
                            for (int i = 0; i < currencies.size(); i++) {

                                CurrencyListData data = new CurrencyListData();

                                data.setId(currencies.get(i).getCurrencyId());
                                // Every row carries the same default currency id taken from the
                                // response's data object.
                                data.setDefault_currency_id(response.body().getData().getDefaultCurrencyId());
                                data.setCode(currencies.get(i).getCurrencyCode());
                                data.setSymbol(currencies.get(i).getCurrencySymbol());

                                Log.e("Response --->", String.valueOf(currencies.get(i).getCurrencyId()));
                                Log.e("Response --->", currencies.get(i).getCurrencyCode());
                                Log.e("Response --->", currencies.get(i).getCurrencySymbol());
                                currencyList.add(data);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            Utility.showMessage(CurrencyActivity.this, false, response.body().getMessage());
                        }
                    } else {
                        // Retrofit leaves body() null for non-2xx replies, so the text of the
                        // error body is read instead.
                        String errorbody = getErrorBody(response);
                        Log.w("AM_", "--->    Response Error Body : " + errorbody);
                        // A JSON error body in the Errorbody shape gives the message; an empty or
                        // non-JSON one shows the HTTP status text instead.
                        Utility.showMessage(CurrencyActivity.this, false, Errorbody.messageOf(errorbody, response.message()));
                    }
                }

                @Override
                public void onFailure(Call<CurrencyResponse> call, Throwable t) {
                    Utility.hideCustomProgressDialog();
                    // onFailure covers transport or conversion errors. The throwable's message is
                    // shown as is.
                    Utility.showMessage(CurrencyActivity.this, false, t.getMessage());
                }
            });

        } else {
            Utility.showNoInternetAvailable(CurrencyActivity.this);
        }
    }

    /**
     * Reads the error body line by line and joins the lines without separators. An IOException
     * part way through returns what was read so far.
     */
    private String getErrorBody(Response<CurrencyResponse> response) {
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader reader = new BufferedReader(new InputStreamReader(response.errorBody().byteStream()));
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void itemOnclick(int id, String code) {
        // The id is kept as a string because it is stored as a string preference on submit.
        this.currency_id = String.valueOf(id);
        this.currency_code = code;
    }
}
