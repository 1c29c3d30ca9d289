/*
 * Turns Retrofit's two callbacks into onSuccess and onError. onResponse logs the status, passes an
 * HTTP 200 body to onSuccess, and passes any other status to onError with the error body read out
 * as text. onFailure reports a network or conversion failure to onError as (null, -1). Subclasses
 * supply only the two abstract hooks.
 */
package com.zaltaria.tourguide.api;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DefaultCallBack<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Log.e("CT_", "--->    Status code : " + response.code());
        // Only exactly 200 counts as success. Any other code goes to onError along with the error
        // body text; 201 or 204 have no error body and give "".
        if (response.code() == HttpURLConnection.HTTP_OK) {
            Log.e("CT_", "--->    RESPONSE = " + response.body());
            onSuccess(response.body(), response.code());
        } else {

            // The error body stream can only be read once
            String errorBody = getErrorBody(response);
            Log.e("CT_", "--->    Response NOT OK : "+response.raw().message());
            Log.e("CT_", "--->    Response Error Body : "+ errorBody);
            onError(errorBody, response.code());

        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e("CT_", "--->    ON_Failure = " + t.toString());
        Log.e("CT_", "--->    ON_Failure Localize Message = " + t.getLocalizedMessage());
        Log.e("CT_", "--->    ON_Failure Message = " + t.getMessage());
        // A cancelled call ends here with neither hook called, so a subclass gets no callback at
        // all for it.
        if (!call.isCanceled()) {
            onError(null, -1);
        }
    }

    private String getErrorBody(Response<T> response){
        StringBuilder responseString = new StringBuilder();
        if (response.errorBody() == null) {
            return "";
        }
        // Lines are appended without separators, so an error body of "{" and "}" on two lines
        // comes back as "{}".
        BufferedReader reader = new BufferedReader(new InputStreamReader(response.errorBody().byteStream()));
        String line;

        try {
            while ((line = reader.readLine()) != null){
                responseString.append(line);
            }
        } catch (IOException e) {
            // A read error stops the loop, and the text gathered so far is returned.
            e.printStackTrace();
        }
        return responseString.toString();
    }

    public abstract void onSuccess(T t, int statusCode);

    public abstract void onError(String errorString, int statusCode);
}
