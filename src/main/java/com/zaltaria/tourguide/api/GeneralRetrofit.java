package com.zaltaria.tourguide.api;

import android.util.Log;

import com.google.gson.JsonElement;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Runs one prepared call and reports to the listener: a 200 response as its JSON text, anything
 * else (another status, a transport failure) as a failure. Callbacks arrive on the main thread.
 */
public class GeneralRetrofit {

    private final Call<JsonElement> call;
    /**
     * The parameters already placed in the call; kept for the log only.
     */
    private final HashMap<String, Object> params;
    private final DataResponseListener listener;

    public GeneralRetrofit(Call<JsonElement> call, HashMap<String, Object> params, DataResponseListener listener) {
        this.call = call;
        this.params = params;
        this.listener = listener;
    }

    public void call() {
        Log.e("CT_", "--->    REQUEST = " + call.request().url() + " PARAMS = " + params);
        call.enqueue(new DefaultCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement body, int statusCode) {
                listener.onData_SuccessfulResponse(String.valueOf(body));
            }

            @Override
            public void onError(String errorString, int statusCode) {
                listener.onData_FailureResponse();
            }
        });
    }
}
