/*
 * Part of the stand-in TourGuide backend (stubs/server): the API's logic and in-memory state.
 * Seed data comes from data.json; users, tokens, likes, carts, bookings, inquiries, callbacks,
 * reviews and holiday preferences live while the server runs.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {

    /** A refusal: sent as {"status":"error","message":...} with this HTTP status. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        int id;
        String fullname, email, phone, city, password, profilePic, fcmToken, osPlatform, currencyId;
        final Set<Integer> likes = new LinkedHashSet<>();
        JsonObject cart, holiday;
        final JsonArray bookings = new JsonArray(), inquiries = new JsonArray(), callbacks = new JsonArray();
    }

    private static final Gson GSON = new Gson();

    /** Uploaded profile pictures by file name, served under /files/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Device tokens sent by signed-out devices: token -> platform. */
    final Map<String, String> devices = new HashMap<>();

    private final JsonObject data;
    private final String filesBase;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();

    Store(String json, String filesBase) {
        data = JsonParser.parseString(json).getAsJsonObject();
        this.filesBase = filesBase;
    }

    JsonObject handle(TourServer.Req r) {
        String[] s = r.seg;
        switch (s[0]) {
            case "login": return login(r);
            case "register": return register(r);
            case "forgot-password": return forgotPassword(r);
            case "active-currency": return currencies();
            case "categories": return categories();
            case "category-search": return categorySearch();
            case "packages": return packages(r);
            case "package": return singlePackage(r, num(s[1]));
            case "filter-package": return filterPackage(r);
            case "all-filters": return ok("All Filters", o("filters", data.get("filters")));
            case "blogs": return list(r, "blogs", "Blog List");
            case "blog": return ok("Blog Data", o("blog", item(find("blogs", num(s[1]), "Blog"))));
            case "offers": return list(r, "offers", "All offers");
            case "offer": return ok("All offers", o("offer", item(find("offers", num(s[1]), "Offer"))));
            case "testimonials": return list(r, "testimonials", "All Testimonials");
            case "testimonial":
                return ok("Testimonial Data", o("testimonial", item(find("testimonials", num(s[1]), "Testimonial"))));
            case "page": return page(s[1]);
            case "360-tour": return videos(s[1]);
            case "my": return notifications();
            case "update-device": return updateDevice(r);
            default: return userCall(r, user(r));
        }
    }

    /** Calls that need a signed-in user. */
    private JsonObject userCall(TourServer.Req r, User u) {
        String[] s = r.seg;
        switch (s[0]) {
            case "logout":
                tokens.remove(bearer(r));
                return ok("Logged out successfully", null);
            case "get-profile": return ok("User profile", o("user", userJson(u)));
            case "update-profile": return updateProfile(r, u);
            case "change-password": return changePassword(r, u);
            case "get-holiday-preference":
                return u.holiday == null ? ok("No holiday preference saved yet", null)
                        : ok("User's holiday preference", o("holiday_preference", u.holiday));
            case "update-holiday-preference": return updateHoliday(r, u);
            case "like-package": return like(r, u);
            case "my-wishlist": return wishlist(r, u);
            case "add-to-cart": return addToCart(u, num(s[1]), num(s[2]), num(s[3]));
            case "my-cart": return cart(u);
            case "razor-pay-payment": return payment(r, u);
            case "my-booking": return ok("My booking", u.bookings);
            case "post-inquiry": return postInquiry(r, u);
            case "my-inquiries": return ok("User's inquiries", o("inquiries", u.inquiries,
                    "why_book_with_us", str(data.getAsJsonObject("inquiry_content"), "why_book_with_us"),
                    "not_satisfied_content", str(data.getAsJsonObject("inquiry_content"), "not_satisfied_content")));
            case "request-callback": return requestCallback(r, u);
            case "my-request-callbacks":
                return ok(u.callbacks.size() > 0 ? "Request callback list" : "No call back requests yet",
                        o("callback", u.callbacks));
            case "post-review": return postReview(r, u);
            default: throw new Refusal(404, "Unknown endpoint");
        }
    }

    // ---- account ----

    private JsonObject login(TourServer.Req r) {
        User u = byEmail(r.p.get("email"));
        if (u == null || !u.password.equals(r.p.get("password"))) {
            throw new Refusal(401, "Invalid email or password");
        }
        if (r.p.get("fcm_token") != null) u.fcmToken = r.p.get("fcm_token");
        if (r.p.get("os_platform") != null) u.osPlatform = r.p.get("os_platform");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return ok("Login successful", o("token", token, "user", userJson(u)));
    }

    private JsonObject register(TourServer.Req r) {
        String email = required(r, "email"), password = required(r, "password");
        required(r, "fullname");
        if (byEmail(email) != null) throw new Refusal(422, "The email has already been taken.");
        if (!password.equals(r.p.get("c_password"))) {
            throw new Refusal(422, "The password confirmation does not match.");
        }
        User u = new User();
        u.id = users.size() + 1;
        u.email = email.trim();
        u.password = password;
        u.fullname = r.p.get("fullname");
        u.phone = r.p.get("phone");
        u.city = r.p.get("city");
        u.profilePic = filesBase + "avatar.png";
        users.add(u);
        return ok("Registration successful, please log in", o("user", userJson(u)));
    }

    private JsonObject forgotPassword(TourServer.Req r) {
        User u = byEmail(r.p.get("email"));
        // 200: the screens that call these through GeneralRetrofit read the message from the body.
        if (u == null) throw new Refusal(200, "We can't find a user with that email address.");
        // No mail is sent here. This stub only replies that a reset link was sent, while the
        // message describes a backend that emails one.
        return ok("A password reset link has been sent to " + u.email, null);
    }

    private JsonObject updateDevice(TourServer.Req r) {
        String token = required(r, "fcm_token");
        User u = tokens.get(bearer(r));
        if (u != null) {
            u.fcmToken = token;
            u.osPlatform = r.p.get("os_platform");
        } else {
            devices.put(token, r.p.get("os_platform"));
        }
        return ok("Device token updated", null);
    }

    private JsonObject updateProfile(TourServer.Req r, User u) {
        u.fullname = required(r, "fullname");
        u.phone = required(r, "phone");
        byte[] pic = r.files.get("profile_pic");
        if (pic != null) {
            String name = r.fileNames.get("profile_pic");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String file = "profile-" + u.id + "-" + (uploads.size() + 1) + ext;
            uploads.put(file, pic);
            u.profilePic = filesBase + file;
        }
        return ok("Profile updated successfully", o("user", userJson(u)));
    }

    private JsonObject changePassword(TourServer.Req r, User u) {
        if (!u.password.equals(r.p.get("current_password"))) {
            throw new Refusal(200, "Current password is incorrect");
        }
        String password = required(r, "password");
        if (!password.equals(r.p.get("password_confirmation"))) {
            throw new Refusal(200, "The password confirmation does not match.");
        }
        u.password = password;
        return ok("Password changed successfully", null);
    }

    private JsonObject updateHoliday(TourServer.Req r, User u) {
        JsonObject h = new JsonObject();
        for (String k : new String[]{"destination", "departure_city", "no_of_days", "departure_date", "no_of_adults",
                "no_of_childrens", "additional_preferences", "flight_included", "cab_included", "have_local_experience"}) {
            h.addProperty(k, r.p.getOrDefault(k, ""));
        }
        u.holiday = h;
        return ok("Holiday preference updated successfully", o("holiday_preference", h));
    }

    // ---- catalogue ----

    private JsonObject currencies() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("currencies")) {
            JsonObject c = e.getAsJsonObject();
            list.add(o("currency_id", c.get("id"), "currency_code", c.get("code"), "currency_symbol", c.get("symbol")));
        }
        return ok("Active currencies", o("currencies", list, "default_currency_id", data.get("default_currency_id")));
    }

    private JsonObject categories() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject(), copy = item(c);
            JsonArray subs = new JsonArray();
            for (JsonElement s : c.getAsJsonArray("subcategories")) {
                JsonObject sub = item(s.getAsJsonObject());
                sub.add("parent_id", c.get("id"));
                subs.add(sub);
            }
            copy.add("subcategories", subs);
            list.add(copy);
        }
        return ok("All Categories", o("categories", list));
    }

    /** Main categories (parent_id 0) and their subcategories, as the search list shows them. */
    private JsonObject categorySearch() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            list.add(o("id", c.get("id"), "name", c.get("name"), "parent_id", 0));
            for (JsonElement s : c.getAsJsonArray("subcategories")) {
                list.add(o("id", s.getAsJsonObject().get("id"), "name", s.getAsJsonObject().get("name"),
                        "parent_id", c.get("id")));
            }
        }
        JsonObject reply = ok("List of Category", null);
        reply.add("packages", list);
        return reply;
    }

    private JsonObject packages(TourServer.Req r) {
        JsonObject cur = currency(r, tokens.get(bearer(r)));
        JsonArray list = new JsonArray();
        for (JsonElement e : page(r, data.getAsJsonArray("packages"))) list.add(summary(e.getAsJsonObject(), cur));
        return list.size() == 0 ? ok("No packages found", new JsonArray()) : ok("All packages", o("packages", list));
    }

    /** mainCategory / subCategory (0 = any) and filter=[{"filterId":[optionId,..]},..]. */
    private JsonObject filterPackage(TourServer.Req r) {
        int main = num(r.p.getOrDefault("mainCategory", "0")), sub = num(r.p.getOrDefault("subCategory", "0"));
        List<Set<String>> groups = new ArrayList<>();
        if (r.p.get("filter") != null) {
            try {
                for (JsonElement g : JsonParser.parseString(r.p.get("filter")).getAsJsonArray()) {
                    for (Map.Entry<String, JsonElement> f : g.getAsJsonObject().entrySet()) {
                        Set<String> options = new HashSet<>();
                        for (JsonElement id : f.getValue().getAsJsonArray()) options.add(id.getAsString());
                        groups.add(options);
                    }
                }
            } catch (RuntimeException e) {
                throw new Refusal(422, "Invalid filter");
            }
        }
        JsonObject cur = currency(r, tokens.get(bearer(r)));
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            boolean match = (main == 0 || p.get("category_id").getAsInt() == main)
                    && (sub == 0 || p.get("subcategory_id").getAsInt() == sub);
            for (Set<String> options : groups) {
                boolean any = false;
                for (JsonElement id : p.getAsJsonArray("filter_options")) any |= options.contains(id.getAsString());
                match &= any;
            }
            if (match) list.add(summary(p, cur));
        }
        JsonObject reply = o("status", true, "message", list.size() > 0 ? "Packages found" : "No packages found");
        reply.add("packages", list);
        return reply;
    }

    private JsonObject singlePackage(TourServer.Req r, int id) {
        User u = tokens.get(bearer(r));
        JsonObject cur = currency(r, u), p = find("packages", id, "Package");
        JsonObject out = o("id", id, "title", p.get("title"), "details", p.get("details"),
                "inclusion", p.get("inclusion"), "exclusion", p.get("exclusion"), "cities", p.get("cities"),
                "category_id", p.get("category_id"), "subcategory_id", p.get("subcategory_id"),
                "photos", urls(p.getAsJsonArray("photos")), "vr_photos", urls(p.getAsJsonArray("vr_photos")),
                "vr_videos", urls(p.getAsJsonArray("vr_videos")), "user_liked", u != null && u.likes.contains(id),
                "currency_symbol", cur.get("symbol"), "faqs", p.get("faqs"));
        JsonArray variants = new JsonArray();
        for (JsonElement ve : p.getAsJsonArray("variants")) {
            JsonObject v = ve.getAsJsonObject();
            JsonArray facilities = new JsonArray(), prices = new JsonArray();
            for (JsonElement f : v.getAsJsonArray("facilities")) {
                facilities.add(item(data.getAsJsonObject("facilities").getAsJsonObject(f.getAsString())));
            }
            for (JsonElement pe : v.getAsJsonArray("prices")) {
                JsonObject pr = pe.getAsJsonObject();
                prices.add(o("id", pr.get("id"), "month", pr.get("month"), "price", money(pr.get("price").getAsDouble(), cur),
                        "discounted_price", money(discounted(pr), cur), "discount", pr.get("discount").getAsString()));
            }
            variants.add(o("id", v.get("id"), "package_id", id, "type", v.get("type"),
                    "facilities", facilities, "variant_prices", prices));
        }
        out.add("variants", variants);
        JsonArray itinerary = new JsonArray(), hotels = new JsonArray(), reviews = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("itinerary")) {
            JsonObject it = item(e.getAsJsonObject());
            JsonArray benefits = new JsonArray();
            for (JsonElement b : it.getAsJsonArray("benefits")) benefits.add(item(b.getAsJsonObject()));
            it.add("benefits", benefits);
            itinerary.add(it);
        }
        for (JsonElement e : p.getAsJsonArray("hotels")) {
            JsonObject h = item(e.getAsJsonObject());
            JsonArray facilities = new JsonArray();
            for (JsonElement f : h.getAsJsonArray("facilities")) facilities.add(item(f.getAsJsonObject()));
            h.add("facilities", facilities);
            hotels.add(h);
        }
        for (JsonElement e : p.getAsJsonArray("reviews")) reviews.add(item(e.getAsJsonObject()));
        out.add("itinerary", itinerary);
        out.add("hotels", hotels);
        out.add("reviews", reviews);
        out.add("review_data", reviewData(p.getAsJsonArray("reviews")));
        return ok("Package details", o("package", out));
    }

    /** Average, count, wording and per-star shares (percent) of a package's reviews; [] with none. */
    private static JsonElement reviewData(JsonArray reviews) {
        int n = reviews.size();
        if (n == 0) return new JsonArray();
        double sum = 0;
        int[] stars = new int[6];
        for (JsonElement e : reviews) {
            double rating = e.getAsJsonObject().get("rating").getAsDouble();
            sum += rating;
            stars[Math.max(1, Math.min(5, (int) Math.round(rating)))]++;
        }
        double avg = sum / n;
        String status = avg >= 4.5 ? "Excellent" : avg >= 3.5 ? "Very Good" : avg >= 2.5 ? "Average"
                : avg >= 1.5 ? "Poor" : "Terrible";
        return o("average_detail", o("avg_review", String.format("%.1f", avg), "total_review", String.valueOf(n),
                        "avg_review_status", status, "total_review_string", n + (n == 1 ? " Review" : " Reviews")),
                "star_wise_review", o("excellent", pct(stars[5], n), "very_good", pct(stars[4], n),
                        "average", pct(stars[3], n), "poor", pct(stars[2], n), "terrible", pct(stars[1], n)));
    }

    private static String pct(int count, int n) {
        return String.valueOf(Math.round(count * 100.0 / n));
    }

    private JsonObject list(TourServer.Req r, String key, String message) {
        JsonArray list = new JsonArray();
        for (JsonElement e : page(r, data.getAsJsonArray(key))) list.add(item(e.getAsJsonObject()));
        return ok(message, o(key, list));
    }

    private JsonObject page(String slug) {
        JsonObject p = data.getAsJsonObject("pages").getAsJsonObject(slug);
        if (p == null) throw new Refusal(404, "Page not found");
        return ok(p.get("title").getAsString(), p);
    }

    /** The videos in the path's language; none gives an empty reply (null: 204 No Content). */
    private JsonObject videos(String lang) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            if (str(e.getAsJsonObject(), "lang").equals(lang)) list.add(item(e.getAsJsonObject()));
        }
        return list.size() == 0 ? null : ok("360 tour videos", o("videos", list));
    }

    private JsonObject notifications() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("notifications")) list.add(item(e.getAsJsonObject()));
        return o("status", "true", "message", "Notifications", "data", list);
    }

    // ---- plan, book and pay ----

    private JsonObject like(TourServer.Req r, User u) {
        int id = num(required(r, "package_id"));
        find("packages", id, "Package");
        boolean liked = u.likes.add(id);
        if (!liked) u.likes.remove(id);
        return ok(liked ? "Package liked" : "Package unliked", o("package_id", id, "liked", liked,
                "action", liked ? "Added to wishlist" : "Removed from wishlist"));
    }

    private JsonObject wishlist(TourServer.Req r, User u) {
        JsonObject cur = currency(r, u);
        JsonArray list = new JsonArray();
        for (int id : u.likes) list.add(summary(find("packages", id, "Package"), cur));
        return ok("My wishlist", o("packages", list));
    }

    /** Path order: package, variant (hotel type), variant price (month). One item: the latest. */
    private JsonObject addToCart(User u, int packageId, int variantId, int priceId) {
        JsonObject[] vp = variantPrice(packageId, variantId, priceId);
        u.cart = o("package_id", packageId, "variant_id", vp[0].get("id"), "price_id", priceId);
        return ok("Package added to cart", u.cart);
    }

    private JsonObject cart(User u) {
        if (u.cart == null) return o("status", "error", "message", "Your cart is empty");
        int packageId = u.cart.get("package_id").getAsInt();
        JsonObject p = find("packages", packageId, "Package"), cur = currency(null, u);
        JsonObject[] vp = variantPrice(packageId, u.cart.get("variant_id").getAsInt(), u.cart.get("price_id").getAsInt());
        return ok("My cart", o("cart_item", o("id", packageId, "name", p.get("title"),
                "photo", url(p.getAsJsonArray("photos").get(0)), "price", money(discounted(vp[1]), cur),
                "currency_code", cur.get("code"), "attributes", o("original_price", money(vp[1].get("price").getAsDouble(), cur),
                        "variant_id", vp[1].get("id").getAsString(), "discount", vp[1].get("discount").getAsString(),
                        "date", vp[1].get("month"), "hotel", vp[0].get("type")))));
    }

    /** Records a booking; amount is in currency subunits (x100), as the app's Razorpay checkout sends it. */
    private JsonObject payment(TourServer.Req r, User u) {
        int packageId = num(required(r, "package_id")), priceId = num(required(r, "package_price_id"));
        JsonObject p = find("packages", packageId, "Package"), variant = null, price = null;
        for (JsonElement v : p.getAsJsonArray("variants")) {
            for (JsonElement pr : v.getAsJsonObject().getAsJsonArray("prices")) {
                if (pr.getAsJsonObject().get("id").getAsInt() == priceId) {
                    variant = v.getAsJsonObject();
                    price = pr.getAsJsonObject();
                }
            }
        }
        if (price == null) throw new Refusal(422, "Unknown package price");
        double amount;
        try {
            amount = Double.parseDouble(required(r, "amount")) / 100;
        } catch (NumberFormatException e) {
            throw new Refusal(422, "Invalid amount");
        }
        JsonObject cur = currency(r, u);
        JsonObject booking = o("id", u.bookings.size() + 1, "package_id", packageId, "package_name", p.get("title"),
                "order_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                "price", cur.get("symbol").getAsString() + " " + money(amount, null), "selected_date", price.get("month"),
                "transaction_id", required(r, "razorpay_payment_id"), "hotel", variant.get("type"),
                "payment_type", r.p.get("payment_type"));
        u.bookings.add(booking);
        if (u.cart != null && u.cart.get("price_id").getAsInt() == priceId) u.cart = null;
        return ok("Payment successful, your booking is confirmed", booking);
    }

    private JsonObject postInquiry(TourServer.Req r, User u) {
        JsonObject p = find("packages", num(required(r, "package_id")), "Package");
        int days = 0, nights = 0;
        for (JsonElement c : p.getAsJsonArray("cities")) {
            days += c.getAsJsonObject().get("days").getAsInt();
            nights += c.getAsJsonObject().get("nights").getAsInt();
        }
        JsonArray reviews = p.getAsJsonArray("reviews");
        double sum = 0;
        for (JsonElement e : reviews) sum += e.getAsJsonObject().get("rating").getAsDouble();
        JsonObject inquiry = o("id", u.inquiries.size() + 1, "first_name", r.p.get("first_name"), "last_name", r.p.get("last_name"),
                "from", r.p.get("from"), "to", r.p.get("to"), "date", r.p.get("departure_date"),
                "phone", required(r, "phone"), "email", required(r, "email_id"), "no_of_days", r.p.get("no_of_days"),
                "travellers", r.p.get("travellers"), "exploring_destination", r.p.get("exploring_destination"),
                "package", o("id", p.get("id"), "name", p.get("title"), "days", String.valueOf(days),
                        "nights", String.valueOf(nights), "rating", reviews.size() == 0 ? 0 : sum / reviews.size()));
        u.inquiries.add(inquiry);
        return ok("Your inquiry has been submitted", inquiry);
    }

    private JsonObject requestCallback(TourServer.Req r, User u) {
        JsonObject callback = o("phone", required(r, "req_call_phone"),
                "date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        u.callbacks.add(callback);
        return ok("Your call back request has been received", callback);
    }

    private JsonObject postReview(TourServer.Req r, User u) {
        JsonObject p = find("packages", num(required(r, "package_id")), "Package");
        double rating;
        try {
            rating = Double.parseDouble(required(r, "rating"));
        } catch (NumberFormatException e) {
            rating = -1;
        }
        if (rating < 0 || rating > 5) throw new Refusal(422, "The rating must be between 0 and 5.");
        JsonObject review = o("title", required(r, "title"), "description", required(r, "description"),
                "user_name", u.fullname, "user_profile_pic", u.profilePic, "rating", rating,
                "date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        p.getAsJsonArray("reviews").add(review);
        return ok("Thank you for your review", review);
    }

    // ---- helpers ----

    private User user(TourServer.Req r) {
        User u = tokens.get(bearer(r));
        if (u == null) throw new Refusal(401, "Unauthenticated.");
        return u;
    }

    /** Accepts "Bearer <token>" and a bare token. */
    private static String bearer(TourServer.Req r) {
        if (r.auth == null) return "";
        String a = r.auth.trim();
        return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a;
    }

    private User byEmail(String email) {
        for (User u : users) if (email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    /** currency_id sent (remembered for the user), else the user's last, else the default. */
    private JsonObject currency(TourServer.Req r, User u) {
        String id = r == null ? null : r.p.get("currency_id");
        if (id != null && u != null) u.currencyId = id;
        if (id == null && u != null) id = u.currencyId;
        JsonObject fallback = null;
        for (JsonElement e : data.getAsJsonArray("currencies")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(id)) return c;
            if (c.get("id").equals(data.get("default_currency_id"))) fallback = c;
        }
        return fallback;
    }

    /** A price in the given currency (null = as is), at most two decimals, e.g. "16200" or "194.4". */
    private static String money(double base, JsonObject cur) {
        double v = cur == null ? base : base * cur.get("rate").getAsDouble();
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static double discounted(JsonObject price) {
        return price.get("price").getAsDouble() * (100 - price.get("discount").getAsDouble()) / 100;
    }

    /** A package as list rows show it: lowest discounted price, first photo, category names. */
    private JsonObject summary(JsonObject p, JsonObject cur) {
        double min = Double.MAX_VALUE;
        for (JsonElement v : p.getAsJsonArray("variants")) {
            for (JsonElement pr : v.getAsJsonObject().getAsJsonArray("prices")) min = Math.min(min, discounted(pr.getAsJsonObject()));
        }
        String catName = null, subName = null;
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").equals(p.get("category_id"))) catName = c.get("name").getAsString();
            for (JsonElement s : c.getAsJsonArray("subcategories")) {
                if (s.getAsJsonObject().get("id").equals(p.get("subcategory_id"))) subName = s.getAsJsonObject().get("name").getAsString();
            }
        }
        return o("id", p.get("id"), "package_id", p.get("id"), "title", p.get("title"),
                "photo", url(p.getAsJsonArray("photos").get(0)), "category_id", p.get("category_id"),
                "category_name", catName, "subcategory_id", p.get("subcategory_id"), "subcategory_name", subName,
                "price_start", money(min, cur), "currency_symbol", cur.get("symbol"));
    }

    private JsonObject[] variantPrice(int packageId, int variantId, int priceId) {
        for (JsonElement v : find("packages", packageId, "Package").getAsJsonArray("variants")) {
            if (v.getAsJsonObject().get("id").getAsInt() != variantId) continue;
            for (JsonElement pr : v.getAsJsonObject().getAsJsonArray("prices")) {
                if (pr.getAsJsonObject().get("id").getAsInt() == priceId) {
                    return new JsonObject[]{v.getAsJsonObject(), pr.getAsJsonObject()};
                }
            }
        }
        throw new Refusal(404, "This hotel type or date is not available");
    }

    private JsonObject find(String key, int id, String what) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Refusal(404, what + " not found");
    }

    private static List<JsonElement> page(TourServer.Req r, JsonArray all) {
        int page = Math.max(1, num(r.p.getOrDefault("page", "1"))), limit = Math.max(1, num(r.p.getOrDefault("limit", "10")));
        List<JsonElement> out = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) out.add(all.get(i));
        return out;
    }

    /** A copy whose image/video fields (photo, icon, image, file, extra_photo) are full URLs. */
    private JsonObject item(JsonObject src) {
        JsonObject copy = src.deepCopy();
        for (String k : new String[]{"photo", "icon", "image", "file", "photos", "extra_photo", "user_profile_pic"}) {
            if (copy.has(k)) copy.add(k, copy.get(k).isJsonArray() ? urls(copy.getAsJsonArray(k)) : url(copy.get(k)));
        }
        return copy;
    }

    private JsonElement url(JsonElement name) {
        String s = name.getAsString();
        return GSON.toJsonTree(s.startsWith("http") ? s : filesBase + s);
    }

    private JsonArray urls(JsonArray names) {
        JsonArray out = new JsonArray();
        for (JsonElement n : names) out.add(url(n));
        return out;
    }

    private JsonObject userJson(User u) {
        return o("id", u.id, "fullname", u.fullname, "email", u.email, "phone", u.phone, "city", u.city,
                "profile_pic", u.profilePic);
    }

    private static String required(TourServer.Req r, String key) {
        String v = r.p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Refusal(422, "The " + key.replace('_', ' ') + " field is required.");
        return v;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static int num(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Refusal(404, "Not found");
        }
    }

    private static JsonObject ok(String message, Object data) {
        JsonObject o = o("status", "success", "message", message);
        if (data != null) o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** Builds an object from key/value pairs; values may be JSON elements, strings, numbers or booleans. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
