/*
 * Gives the app one method per backend request on top of ApiInterface. Each method builds the
 * Retrofit Call and packs its arguments into a HashMap when the endpoint takes query or form
 * pairs. It then passes the call, that map or null, and the caller's DataResponseListener to a new
 * GeneralRetrofit and invokes its call(). Language-specific paths use lang_Code, and priced
 * requests add currency_id; both are read from PrefsManager when an instance is built, falling
 * back to "en" and "78". apiService is a single static interface shared by every instance.
 */
package com.zaltaria.tourguide.api;

import com.zaltaria.tourguide.utils.PrefsManager;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TourGuideApi {

    private static TourGuideApi tourGuideApi;
    /**
     * Static and shared by every instance; it is taken from RestClient once, when the class is
     * initialized, and is never reassigned here.
     */
    private static ApiInterface apiService = RestClient.getInstance().getApiInterface();

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Read once per instance at construction, so a language saved to My_Lang later reaches only
     * instances built afterwards. With no stored value, every language path ends in /en, for
     * example categories/en.
     */
    String lang_Code = PrefsManager.containsKey("My_Lang") ? PrefsManager.readStringPrefsVal("My_Lang")
            : "en";

    /**
     * Same pattern for the currency: the stored CURRENCY_ID string when present, otherwise the
     * fixed "78", which the price-related calls send as the currency_id query pair.
     */
    String currency_id = PrefsManager.containsKey("CURRENCY_ID") ? PrefsManager.readStringPrefsVal("CURRENCY_ID")
            : "78";

    /**
     * Returns tourGuideApi when it is set, otherwise a new instance whose lang_Code and
     * currency_id are read at that moment.
     */
    public static TourGuideApi getInstance() {
        return tourGuideApi == null ? new TourGuideApi() : tourGuideApi;
    }

    public void Update_Token(String os_platform, String token, DataResponseListener dataResponseListener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("os_platform", os_platform);
        param.put("fcm_token", token);
        new GeneralRetrofit(apiService.Update_Token(param),
                param, dataResponseListener).call();
    }

    public void Currency(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.Currency(lang_Code), null, dataResponseListener).call();
    }

    /**
     * Paged list priced in the current currency: page 2 and limit 10 with no stored currency give
     * packages/en?page=2&limit=10&currency_id=78, with the pairs in HashMap order.
     */
    public void getpackageList(int page,int limit, DataResponseListener dataResponseListener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page",page);
        param.put("limit",limit);
        param.put("currency_id",currency_id);
        new GeneralRetrofit(apiService.getPackageList(lang_Code,param),
                param, dataResponseListener).call();
    }

    /**
     * Only the currency goes in the query; the package id is a path segment, as in
     * package/7/en?currency_id=78.
     */
    public void getsinglepackage(int packageID,DataResponseListener dataResponseListener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("currency_id",currency_id);
        new GeneralRetrofit(apiService.getsinglePackage(packageID,lang_Code,param),
                param, dataResponseListener).call();
    }

    public void getcategories(DataResponseListener dataResponseListener) {
        new GeneralRetrofit(apiService.getcategories(lang_Code), null, dataResponseListener).call();
    }

    /**
     * Sends exactly the same categories request as getcategories; only the listener's handling of
     * the result can differ.
     */
    public void getDestination(DataResponseListener dataResponseListener) {
        new GeneralRetrofit(apiService.getcategories(lang_Code), null, dataResponseListener).call();
    }

    /**
     * Unlike the package list, the blog, offer and testimonial lists send no currency_id.
     */
    public void getBlogs(int page,int limit, DataResponseListener dataResponseListener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page",page);
        param.put("limit",limit);
        new GeneralRetrofit(apiService.getblogs(lang_Code,param), param, dataResponseListener).call();
    }

    public void getsingleblog(int blogid, DataResponseListener dataResponseListener) {
        new GeneralRetrofit(apiService.getsingleblogs(blogid,lang_Code), null, dataResponseListener).call();
    }

    public void getOffers(int page,int limit, DataResponseListener dataResponseListener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page",page);
        param.put("limit",limit);
        new GeneralRetrofit(apiService.getAlloffer(lang_Code,param), param, dataResponseListener).call();
    }

    public void getsingleoffer(int offerid, DataResponseListener dataResponseListener) {
        new GeneralRetrofit(apiService.getsingleoffer(offerid,lang_Code), null, dataResponseListener).call();
    }

    public void Searchcategories(DataResponseListener dataResponseListener) {
        new GeneralRetrofit(apiService.SearchCategories(lang_Code), null, dataResponseListener).call();
    }

    /**
     * parentValue 0 sends the id as mainCategory and any other value sends it as subCategory. For
     * example, (0, 12) sends mainCategory=12 and (3, 12) sends subCategory=12, each with
     * currency_id.
     */
    public void SearchListPackage(int parentValue,int categoryId, DataResponseListener dataResponseListener) {
        HashMap<String, Object> param = new HashMap<>();
        if (parentValue == 0 ){
            param.put("mainCategory",categoryId);
        }else {
            param.put("subCategory",categoryId);
        }
        param.put("currency_id",currency_id);
        new GeneralRetrofit(apiService.SearchPackagedata(lang_Code,param), param, dataResponseListener).call();
    }

    public void forgotPassword(String email, DataResponseListener dataResponseListener) {
        new GeneralRetrofit(apiService.forgotPassword(email, lang_Code), null, dataResponseListener).call();
    }

    public void getProfile(DataResponseListener dataResponseListener) {
        new GeneralRetrofit(apiService.getProfile(lang_Code), null, dataResponseListener).call();
    }

    /**
     * The text fields become multipart parts keyed fullname and phone, and profile is treated as a
     * file path. When profile is null, no profile_pic part is sent. GeneralRetrofit receives null
     * in place of a parameter map here.
     */
    public void UpdateProfile(String fullname,String phone,String profile,DataResponseListener dataResponseListener) {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("fullname", MultipartUtil.createPartFromString(fullname));
        params.put("phone", MultipartUtil.createPartFromString(phone));
        MultipartBody.Part fileToUpload = null;
        if (profile != null)
            fileToUpload = MultipartUtil.prepareFilePart("profile_pic", profile);
        new GeneralRetrofit(apiService.updateProfile(lang_Code, params, fileToUpload),
                null, dataResponseListener).call();
    }

    /**
     * The three passwords go in a form-encoded body rather than in the URL.
     */
    public void changePassword(String current_password,String password,String password_confirmation,
                        DataResponseListener dataResponseListener){
        HashMap<String, Object> param = new HashMap<>();
        param.put("current_password", current_password);
        param.put("password", password);
        param.put("password_confirmation", password_confirmation);
        new GeneralRetrofit(apiService.changePassword(lang_Code,param), param, dataResponseListener).call();
    }

    public void getholidaypreference(DataResponseListener dataResponseListener) {
        new GeneralRetrofit(apiService.getholidaypreference(lang_Code), null, dataResponseListener).call();
    }

    public void updateholidaypreference(String destination,String departure_city,String no_of_days,String departure_date,
                                 String no_of_adults,String no_of_childrens,String additional_preferences,
                                 String flight_included,String cab_included,String have_local_experience,
                                 DataResponseListener dataResponseListener){
        // All ten values are strings and all ten keys are always put, so none may be null; they
        // travel as query pairs on the POST.
        HashMap<String, Object> param = new HashMap<>();
        param.put("destination", destination);
        param.put("departure_city", departure_city);
        param.put("no_of_days", no_of_days);
        param.put("departure_date", departure_date);
        param.put("no_of_adults", no_of_adults);
        param.put("no_of_childrens", no_of_childrens);
        param.put("additional_preferences", additional_preferences);
        param.put("flight_included", flight_included);
        param.put("cab_included", cab_included);
        param.put("have_local_experience", have_local_experience);
        new GeneralRetrofit(apiService.updateholidaypreference(lang_Code,param), param, dataResponseListener).call();
    }

    public void GetAllFilter(DataResponseListener dataResponseListener) {
        new GeneralRetrofit(apiService.getAllFilter(lang_Code), null, dataResponseListener).call();
    }

    public void Addtocart(int package_id,int variant_type_id,int variant_id,DataResponseListener dataResponseListener){
        // No map: the three ids become path segments in the order package, variant type, variant,
        // followed by the language.
        new GeneralRetrofit(apiService.addtocart(package_id,variant_type_id,variant_id,lang_Code), null, dataResponseListener).call();
    }

    public void getCartdata(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.getCartdata(lang_Code), null, dataResponseListener).call();
    }

    //post inquiry
    public void postInquiry(int package_id,String first_name,String last_name,String to,String from,String travellers,
                     String exploring_destination,String departure_date,String no_of_days,String email_id,
                     String phone,DataResponseListener dataResponseListener){
        // Eleven pairs are sent as query values on a POST to post-inquiry, which has no language
        // segment. package_id goes as its decimal text, and every String must be non-null.
        HashMap<String, Object> param = new HashMap<>();
        param.put("package_id", package_id);
        param.put("first_name", first_name);
        param.put("last_name", last_name);
        param.put("to", to);
        param.put("from", from);
        param.put("travellers", travellers);
        param.put("exploring_destination", exploring_destination);
        param.put("departure_date", departure_date);
        param.put("no_of_days", no_of_days);
        param.put("email_id", email_id);
        param.put("phone", phone);
        new GeneralRetrofit(apiService.postinquiry(param), param, dataResponseListener).call();
    }

    public void logout(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.logout(lang_Code), null, dataResponseListener).call();
    }

    public void contactus(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.contactus(lang_Code), null, dataResponseListener).call();
    }

    public void aboutus(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.aboutus(lang_Code), null, dataResponseListener).call();
    }

    public void team(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.team(lang_Code), null, dataResponseListener).call();
    }

    public void wearehiring(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.wearehiring(lang_Code), null, dataResponseListener).call();
    }

    public void termsandconditions(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.termsandconditions(lang_Code), null, dataResponseListener).call();
    }

    public void privacypolicy(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.privacypolicy(lang_Code), null, dataResponseListener).call();
    }

    public void requestcallback(String req_call_phone,DataResponseListener dataResponseListener){
        // One query pair, req_call_phone, sent on a path with no language segment.
        HashMap<String, Object> param = new HashMap<>();
        param.put("req_call_phone", req_call_phone);
        new GeneralRetrofit(apiService.requestcallback(param), param, dataResponseListener).call();
    }

    public void requestcalllist(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.requestcalllist(lang_Code), null, dataResponseListener).call();
    }

    public void myInquiry(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.myInquiries(lang_Code), null, dataResponseListener).call();
    }

    public void myWishlist(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.myWishlist(lang_Code), null, dataResponseListener).call();
    }

    public void myBooking(DataResponseListener dataResponseListener){
        new GeneralRetrofit(apiService.myBooking(lang_Code), null, dataResponseListener).call();
    }

    //api to like and dislike package
    public void likePackage(int package_id,DataResponseListener dataResponseListener){
        // The package id is the only pair sent; the request carries no value saying which way the
        // like goes.
        HashMap<String, Object> param = new HashMap<>();
        param.put("package_id", package_id);
        new GeneralRetrofit(apiService.LikePackage(lang_Code,param), param, dataResponseListener).call();
    }

    public void getsingletestimonial(int id, DataResponseListener dataResponseListener) {
        new GeneralRetrofit(apiService.getsingletestimonial(id,lang_Code), null, dataResponseListener).call();
    }

    public void gettestimonials(int page,int limit, DataResponseListener dataResponseListener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page",page);
        param.put("limit",limit);
        new GeneralRetrofit(apiService.gettestimonials(lang_Code,param), param, dataResponseListener).call();
    }
    //for filter package wrt to category
    public void getFilterPackage(int mainCategory,int subCategory,DataResponseListener dataResponseListener) {
        // Both category keys are always sent and currency_id is not. SearchListPackage differs: it
        // sends one key plus currency_id to the same filter-package path.
        HashMap<String, Object> param = new HashMap<>();
        param.put("mainCategory",mainCategory);
        param.put("subCategory",subCategory);
        new GeneralRetrofit(apiService.getFilterPackage(lang_Code,param), param, dataResponseListener).call();
    }

    public void Filterdata(String filterData,DataResponseListener dataResponseListener) {
        // The whole filterData string becomes a single filter query value, which Retrofit
        // percent-encodes, and currency_id is sent with it.
        HashMap<String, Object> param = new HashMap<>();
        param.put("filter",filterData);
        param.put("currency_id",currency_id);
        new GeneralRetrofit(apiService.Filter(lang_Code,param), param, dataResponseListener).call();
    }

    public void Notificationdata(DataResponseListener dataResponseListener) {
        new GeneralRetrofit(apiService.Notification(),null, dataResponseListener).call();
    }

    public void postReview(int packageId,String title,String description,Float rating,
                    DataResponseListener dataResponseListener) {
        // rating is a boxed Float: 4.5f is sent as rating=4.5, and a null rating makes Retrofit
        // refuse the request.
        HashMap<String, Object> param = new HashMap<>();
        param.put("package_id",packageId);
        param.put("title",title);
        param.put("description",description);
        param.put("rating",rating);
        new GeneralRetrofit(apiService.PostReview(lang_Code,param), param, dataResponseListener).call();
    }

    public void PaymentSuccess(int package_id,String package_price_id,double amount,String payment_type,String razorpay_payment_id,
                        DataResponseListener dataResponseListener) {
        // amount is a double written by toString, so 1499 goes as amount=1499.0. currency_id is
        // added from the instance field, and all pairs go in the GET query.
        HashMap<String, Object> param = new HashMap<>();
        param.put("package_id",package_id);
        param.put("package_price_id",package_price_id);
        param.put("amount",amount);
        param.put("currency_id",currency_id);
        param.put("payment_type",payment_type);
        param.put("razorpay_payment_id",razorpay_payment_id);
        new GeneralRetrofit(apiService.PaymentSuccess(param), param, dataResponseListener).call();
    }
}
