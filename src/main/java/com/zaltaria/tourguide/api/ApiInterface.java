/*
 * Declares the Retrofit endpoints of the tour-guide backend, each returning a Call that the caller
 * runs or enqueues. Paths are relative to the Retrofit base URL, and most end in a {lang} segment
 * filled from the lang argument. Login, register, the 360-tour list and currencyresponse are
 * converted into typed response classes, and all others return a raw Gson JsonElement for the
 * caller to read. Form-encoded methods put their fields in the request body, while the @QueryMap
 * methods, POSTs included, put theirs in the URL query string.
 */
package com.zaltaria.tourguide.api;

import com.google.gson.JsonElement;
import com.zaltaria.tourguide.apiResponse.CurrencyResponse;
import com.zaltaria.tourguide.apiResponse.LoginResponse;
import com.zaltaria.tourguide.apiResponse.RegisterResponse;
import com.zaltaria.tourguide.apiResponse.VrViewListResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiInterface {


    /**
     * Email, password, push token and platform go form-encoded in the body and lang fills the
     * path, so a call with "en" posts to login/en, and the body is converted into LoginResponse.
     */
    @FormUrlEncoded
    @POST("login/{lang}")
    Call<LoginResponse> loginresponse(@Field("email")String email, @Field("password")String password,
                                      @Field("fcm_token")String token,
                                      @Field("os_platform")String os_platform,
                                        @Path("lang")String lang);

    @FormUrlEncoded
    @POST("forgot-password/{lang}")
    Call<JsonElement> forgotPassword(@Field("email")String email,
                                     @Path("lang")String lang);

    @FormUrlEncoded
    @POST("register/{lang}")
    Call<RegisterResponse> registerresponse(@Field("email")String email,
                                            @Field("password")String password,
                                            @Field("c_password")String c_password,
                                            @Field("fullname")String fullname,
                                            @Field("phone")String phone,
                                            @Field("city")String city,
                                            @Path("lang")String lang);


    @GET("categories/{lang}")
    Call<JsonElement> getcategories(@Path("lang")String lang);

    /**
     * Each map entry is appended as name=value using the value's toString, so page 2 and limit 10
     * give packages/en?page=2&limit=10. HashMap iteration decides the order of the pairs, and a
     * null value makes Retrofit refuse to build the request.
     */
    @GET("packages/{lang}")
    Call<JsonElement> getPackageList(@Path("lang") String lang,
                                     @QueryMap HashMap<String, Object> param);

    /**
     * The id is written into the path as its decimal text: id 7 with lang "en" requests
     * package/7/en, followed by the query pairs.
     */
    @GET("package/{id}/{lang}")
    Call<JsonElement> getsinglePackage(@Path("id") int id,
                                       @Path("lang")String lang,
                                       @QueryMap HashMap<String, Object> param);

    @GET("blogs/{lang}")
    Call<JsonElement> getblogs(@Path("lang")String lang,
                               @QueryMap HashMap<String, Object> param);

    @GET("blog/{id}/{lang}")
    Call<JsonElement> getsingleblogs(@Path("id")int id,
                                     @Path("lang")String lang);

    @GET("offers/{lang}")
    Call<JsonElement> getAlloffer(@Path("lang")String lang,
                               @QueryMap HashMap<String, Object> param);

    @GET("offer/{id}/{lang}")
    Call<JsonElement> getsingleoffer(@Path("id")int id,
                                     @Path("lang")String lang);

    @GET("category-search/{lang}")
    Call<JsonElement> SearchCategories(@Path("lang")String lang);

    /**
     * SearchPackagedata, getFilterPackage and Filter all request the same filter-package/{lang}
     * path and differ only in the query pairs their callers put in the map.
     */
    @GET("filter-package/{lang}")
    Call<JsonElement> SearchPackagedata(@Path("lang")String lang,
                                        @QueryMap HashMap<String, Object> param);

    /**
     * POST with no body: the map goes into the query string, and this path, like post-inquiry and
     * request-callback, has no language segment.
     */
    @POST("update-device")
    Call<JsonElement> Update_Token(@QueryMap HashMap<String, Object> param);

    /**
     * Each map entry becomes a multipart part named by its key. Retrofit skips the file part when
     * it is null, so an update without a picture still sends the text parts.
     */
    @POST("update-profile/{lang}")
    @Multipart
    Call<JsonElement> updateProfile(@Path("lang")String lang,
                                    @PartMap Map<String, RequestBody> params,
                                    @Part MultipartBody.Part file);

    @GET("get-profile/{lang}")
    Call<JsonElement> getProfile(@Path("lang") String lang);

    @FormUrlEncoded
    @POST("change-password/{lang}")
    Call<JsonElement> changePassword(@Path("lang")String lang,
                                @FieldMap HashMap<String, Object> param);

    @GET("get-holiday-preference/{lang}")
    Call<JsonElement> getholidaypreference(@Path("lang") String lang);

    @POST("update-holiday-preference/{lang}")
    Call<JsonElement> updateholidaypreference(@Path("lang")String lang,
                                     @QueryMap HashMap<String, Object> param);

    @GET("all-filters/{lang}")
    Call<JsonElement> getAllFilter(@Path("lang") String lang);

    /**
     * The three ids are path segments in this order, so addtocart(5, 2, 9, "en") posts to
     * add-to-cart/5/2/9/en with an empty body.
     */
    @POST("add-to-cart/{package_id}/{variant_type_id}/{variant_id}/{lang}")
    Call<JsonElement> addtocart(@Path("package_id")int package_id,
                                @Path("variant_type_id")int variant_type_id,
                                @Path("variant_id")int variant_id,
                                @Path("lang")String lang);

    @GET("my-cart/{lang}")
    Call<JsonElement> getCartdata(@Path("lang") String lang);

    @POST("post-inquiry")
    Call<JsonElement> postinquiry(@QueryMap HashMap<String, Object> param);

    @POST("logout/{lang}")
    Call<JsonElement> logout(@Path("lang")String lang);

    @GET("page/contact-us/{lang}")
    Call<JsonElement> contactus(@Path("lang")String lang);

    /**
     * Currency and currencyresponse request the same active-currency path; this one hands back raw
     * JSON and the other a CurrencyResponse.
     */
    @GET("active-currency/{lang}")
    Call<JsonElement> Currency(@Path("lang")String lang);

    @GET("page/about-us/{lang}")
    Call<JsonElement> aboutus(@Path("lang")String lang);

    @GET("page/team/{lang}")
    Call<JsonElement> team(@Path("lang")String lang);

    @GET("page/we-are-hiring/{lang}")
    Call<JsonElement> wearehiring(@Path("lang")String lang);

    @GET("page/terms-and-conditions/{lang}")
    Call<JsonElement> termsandconditions(@Path("lang")String lang);

    @GET("page/privacy-policy/{lang}")
    Call<JsonElement> privacypolicy(@Path("lang")String lang);

    @POST("request-callback")
    Call<JsonElement> requestcallback(@QueryMap HashMap<String, Object> param);

    @GET("my-request-callbacks/{lang}")
    Call<JsonElement> requestcalllist(@Path("lang")String lang);

    @GET("my-inquiries/{lang}")
    Call<JsonElement> myInquiries(@Path("lang") String lang);

    @GET("my-wishlist/{lang}")
    Call<JsonElement> myWishlist(@Path("lang") String lang);

    @GET("my-booking/{lang}")
    Call<JsonElement> myBooking(@Path("lang") String lang);

    @POST("like-package/{lang}")
    Call<JsonElement> LikePackage(@Path("lang")String lang,
                                  @QueryMap HashMap<String, Object> param);

    @GET("testimonials/{lang}")
    Call<JsonElement> gettestimonials(@Path("lang")String lang,
                               @QueryMap HashMap<String, Object> param);

    @GET("testimonial/{id}/{lang}")
    Call<JsonElement> getsingletestimonial(@Path("id")int id,
                                     @Path("lang")String lang);

    @GET("360-tour/{lang}")
    Call<VrViewListResponse> vrviewlistresponse(@Path("lang")String lang);

    @GET("active-currency/{lang}")
    Call<CurrencyResponse> currencyresponse(@Path("lang")String lang);

    @GET("filter-package/{lang}")
    Call<JsonElement> getFilterPackage(@Path("lang")String lang,
                                  @QueryMap HashMap<String, Object> param);


    @GET("filter-package/{lang}")
    Call<JsonElement> Filter(@Path("lang")String lang,
                                       @QueryMap HashMap<String, Object> param);

    /**
     * Takes no language and no parameters; the path is fixed.
     */
    @GET("my/notifications")
    Call<JsonElement> Notification();

    @POST("post-review/{lang}")
    Call<JsonElement> PostReview(@Path("lang")String lang,
                               @QueryMap HashMap<String, Object> param);

    /**
     * A GET that carries the payment details only as query pairs, so they appear in the request
     * URL.
     */
    @GET("razor-pay-payment")
    Call<JsonElement> PaymentSuccess(@QueryMap HashMap<String, Object> param);

    @GET
    Call<JsonElement> getWebserviceCall(@Url String webServiceName);

    @GET
    Call<JsonElement> getWebserviceCall(@Url String webServiceName, @Header("Authorization") String header);

    /**
     * Same as the first overload, with the map appended as query pairs.
     */
    @GET
    Call<JsonElement> getWebserviceCall(@Url String webServiceName, @QueryMap HashMap<String, Object> params);

    /**
     * The map is serialized as the request body by the Retrofit converter, not form-encoded or
     * query-encoded.
     */
    @POST
    Call<JsonElement> postWebserviceCall(@Url String webServiceName, @Body HashMap<String, Object> params);
}
