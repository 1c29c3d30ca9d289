package com.zaltaria.tourguide.api;

import android.os.Handler;
import android.os.Looper;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.utils.ApplicationController;
import com.zaltaria.tourguide.utils.PrefsManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client. Its base URL is the api_base_url string resource. Once Login has saved
 * a TOKEN, every request carries it as a bearer token.
 */
public class RestClient {

    private static RestClient restClient;

    private final ApiInterface apiInterface;

    private RestClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Read per request, so a login or logout applies to the next call. Login
                        // saves the server's bare token; "Bearer " is added here. A header the call
                        // sets itself (getWebserviceCall's @Header) is left as given.
                        String token = PrefsManager.readStringPrefsVal(PrefsManager.TOKEN);
                        Request request = chain.request();
                        if (token != null && request.header("Authorization") == null) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApplicationController.getAppContext().getString(R.string.api_base_url))
                .client(client)
                // Replies reach the callbacks on the main thread, which the screens update from.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiInterface = retrofit.create(ApiInterface.class);
    }

    public static synchronized RestClient getInstance() {
        if (restClient == null) {
            restClient = new RestClient();
        }
        return restClient;
    }

    public ApiInterface getApiInterface() {
        return apiInterface;
    }
}
