/*
 * Gson turns the package detail reply into a tree rooted at the single Package inside Data. That
 * Package holds text sections, media string lists, the user's like flag, and lists of cities,
 * hotel variants with monthly prices, reviews, day-by-day itinerary, hotels and FAQs. Each
 * Parcelable type pairs a Parcel constructor with a writeToParcel that must move the same fields
 * in the same order, and nested lists go through their element type's CREATOR. Gson fills all
 * values through the fields, and the only setter is Variant's setChecked.
 */
package com.zaltaria.tourguide.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of package/{id}: {"status":"success","message","data":{"package":{...}}}. The package's
 * "review_data" ([] or a ReviewData object) is not mapped here: the screen reads it on its own.
 * Itinerary, Hotel and Faq travel to the tab fragments in a Bundle, hence Parcelable.
 */
public class SinglePackage {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * When "package" is absent, getPackage returns null, and every later read on the screen would
     * throw.
     */
    public static class Data {
        @SerializedName("package")
        @Expose
        private Package _package;

        public Package getPackage() {
            return _package;
        }
    }

    /**
     * Inside SinglePackage this nested Package hides java.lang.Package, so code elsewhere writes
     * SinglePackage.Package.
     */
    public static class Package {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("details")
        @Expose
        private String details;
        @SerializedName("inclusion")
        @Expose
        private String inclusion;
        @SerializedName("exclusion")
        @Expose
        private String exclusion;
        /**
         * Cities keep the order of the JSON array, one stop per entry with its own days and
         * nights.
         */
        @SerializedName("cities")
        @Expose
        private List<City> cities;
        @SerializedName("vr_photos")
        @Expose
        private List<String> vrPhotos;
        @SerializedName("vr_videos")
        @Expose
        private List<String> vrVideos;
        /**
         * Primitive boolean: an absent "user_liked" reads as false, the same as not liked, and a
         * quoted "true" is still parsed as true.
         */
        @SerializedName("user_liked")
        @Expose
        private boolean userLiked;
        /**
         * One entry per hotel type. The list is null when "variants" is absent, so code that picks
         * a default variant must check both null and size.
         */
        @SerializedName("variants")
        @Expose
        private List<Variant> variants;
        /**
         * The individual reviews; the summary counts in ReviewData are not filled from this field.
         */
        @SerializedName("reviews")
        @Expose
        private List<Review> reviews;
        /**
         * The package-level gallery, separate from the photos list that each Itinerary day
         * carries.
         */
        @SerializedName("photos")
        @Expose
        private List<String> photos;
        @SerializedName("itinerary")
        @Expose
        private List<Itinerary> itinerary;
        @SerializedName("hotels")
        @Expose
        private List<Hotel> hotels;
        @SerializedName("faqs")
        @Expose
        private List<Faq> faqs;

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }

        public String getInclusion() {
            return inclusion;
        }

        public String getExclusion() {
            return exclusion;
        }

        public List<City> getCities() {
            return cities;
        }

        public List<String> getVrPhotos() {
            return vrPhotos;
        }

        public List<String> getVrVideos() {
            return vrVideos;
        }

        public boolean getUserLiked() {
            return userLiked;
        }

        public List<Variant> getVariants() {
            return variants;
        }

        public List<Review> getReviews() {
            return reviews;
        }

        public List<String> getPhotos() {
            return photos;
        }

        /** Gson fills lists as ArrayLists, which the screen passes on as is. */
        public List<Itinerary> getItinerary() {
            return itinerary;
        }

        public List<Hotel> getHotels() {
            return hotels;
        }

        public List<Faq> getFaqs() {
            return faqs;
        }
    }

    /**
     * City days and nights are text, so a trip total needs parsing first: adding "3" and "2" as
     * Strings gives "32", not 5.
     */
    public static class City {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("days")
        @Expose
        private String days;
        @SerializedName("nights")
        @Expose
        private String nights;

        public String getName() {
            return name;
        }

        public String getDays() {
            return days;
        }

        public String getNights() {
            return nights;
        }
    }

    /** A hotel type of the package, with its facilities and monthly prices. */
    public static class Variant {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("package_id")
        @Expose
        private int packageId;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("facilities")
        @Expose
        private List<Facility> facilities;
        /**
         * One VariantPrice per travel month for this hotel type; the month, prices and discount
         * all come from that entry.
         */
        @SerializedName("variant_prices")
        @Expose
        private List<VariantPrice> variantPrices;
        /** Selection on screen only. */
        private transient boolean checked;

        public int getId() {
            return id;
        }

        public int getPackageId() {
            return packageId;
        }

        public String getType() {
            return type;
        }

        public List<Facility> getFacilities() {
            return facilities;
        }

        public List<VariantPrice> getVariantPrices() {
            return variantPrices;
        }

        /**
         * Reads the transient flag, which Gson neither fills nor writes, so every freshly parsed
         * Variant starts unchecked.
         */
        public boolean isChecked() {
            return checked;
        }

        /**
         * Changes only this variant: keeping a single choice across the list means clearing the
         * previously checked one as well.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class Facility {
        @SerializedName("icon")
        @Expose
        private String icon;
        @SerializedName("name")
        @Expose
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    /** Price of a variant for one month; prices are text such as "1500". */
    public static class VariantPrice {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("month")
        @Expose
        private String month;
        /**
         * Price, discounted_price and discount are three independent strings, for example "1500"
         * and "1200"; nothing here derives one from another or checks that they agree.
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("discounted_price")
        @Expose
        private String discountedPrice;
        @SerializedName("discount")
        @Expose
        private String discount;

        public int getId() {
            return id;
        }

        public String getMonth() {
            return month;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountedPrice() {
            return discountedPrice;
        }

        public String getDiscount() {
            return discount;
        }
    }

    public static class Review {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("user_profile_pic")
        @Expose
        private String userProfilePic;
        @SerializedName("date")
        @Expose
        private String date;
        /**
         * Boxed Float, so an absent or null rating stays null, unlike the primitive rating in
         * MyInquiries.Package, which falls back to 0.0f.
         */
        @SerializedName("rating")
        @Expose
        private Float rating;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getDate() {
            return date;
        }

        /**
         * Returns the boxed value; unboxing a null here into a float throws a
         * NullPointerException.
         */
        public Float getRating() {
            return rating;
        }
    }

    /**
     * The package's "review_data" object: {"average_detail":{"avg_review","total_review",
     * "avg_review_status","total_review_string"},"star_wise_review":{"excellent","very_good",
     * "average","poor","terrible"}}, all text; star counts are whole numbers.
     */
    public static class ReviewData {
        /**
         * Each of the two parts is null when its member is absent from review_data.
         */
        @SerializedName("average_detail")
        @Expose
        private AverageDetail averageDetail;
        @SerializedName("star_wise_review")
        @Expose
        private StarWiseReview starWiseReview;

        public AverageDetail getAverageDetail() {
            return averageDetail;
        }

        public StarWiseReview getStarWiseReview() {
            return starWiseReview;
        }
    }

    public static class AverageDetail {
        @SerializedName("avg_review")
        @Expose
        private String avgReview;
        @SerializedName("total_review")
        @Expose
        private String totalReview;
        @SerializedName("avg_review_status")
        @Expose
        private String avgReviewStatus;
        @SerializedName("total_review_string")
        @Expose
        private String totalReviewString;

        public String getAvgReview() {
            return avgReview;
        }

        public String getTotalReview() {
            return totalReview;
        }

        public String getAvgReviewStatus() {
            return avgReviewStatus;
        }

        public String getTotalReviewString() {
            return totalReviewString;
        }
    }

    /**
     * Each count is a String, so Integer.parseInt is needed before any arithmetic, and a count
     * absent from the JSON stays null.
     */
    public static class StarWiseReview {
        @SerializedName("excellent")
        @Expose
        private String excellent;
        @SerializedName("very_good")
        @Expose
        private String veryGood;
        @SerializedName("average")
        @Expose
        private String average;
        @SerializedName("poor")
        @Expose
        private String poor;
        @SerializedName("terrible")
        @Expose
        private String terrible;

        public String getExcellent() {
            return excellent;
        }

        public String getVeryGood() {
            return veryGood;
        }

        public String getAverage() {
            return average;
        }

        public String getPoor() {
            return poor;
        }

        public String getTerrible() {
            return terrible;
        }
    }

    /** One day of the tour. */
    public static class Itinerary implements Parcelable {
        @SerializedName("day")
        @Expose
        private String day;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("tags")
        @Expose
        private String tags;
        @SerializedName("detail")
        @Expose
        private String detail;
        @SerializedName("benefits")
        @Expose
        private List<Benefit> benefits;
        @SerializedName("photos")
        @Expose
        private List<String> photos;

        /**
         * Runs only when unparceling, because Itinerary has no no-arg constructor and Gson
         * allocates it without calling any constructor. The reads must mirror writeToParcel field
         * for field (day, title, tags, detail, benefits, photos); a swapped pair would shift every
         * later value.
         */
        protected Itinerary(Parcel in) {
            day = in.readString();
            title = in.readString();
            tags = in.readString();
            detail = in.readString();
            // Rebuilds the benefits as an ArrayList through Benefit.CREATOR; a list written as
            // null comes back null.
            benefits = in.createTypedArrayList(Benefit.CREATOR);
            // The photos likewise come back as an ArrayList of Strings, or as null when null was
            // written.
            photos = in.createStringArrayList();
        }

        public String getDay() {
            return day;
        }

        public String getTitle() {
            return title;
        }

        public String getTags() {
            return tags;
        }

        public String getDetail() {
            return detail;
        }

        public List<Benefit> getBenefits() {
            return benefits;
        }

        public List<String> getPhotos() {
            return photos;
        }

        @Override
        public int describeContents() {
            // 0 because none of the fields holds a file descriptor; the other Parcelable types
            // here return 0 for the same reason.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the contract with the Parcel constructor, so a new field must be
            // added at the same position in both methods.
            dest.writeString(day);
            dest.writeString(title);
            dest.writeString(tags);
            dest.writeString(detail);
            // Each Benefit writes its own two strings through its writeToParcel, and a null list
            // is recorded as null.
            dest.writeTypedList(benefits);
            dest.writeStringList(photos);
        }

        /**
         * Android looks up this public static final field by the name CREATOR when reading an
         * Itinerary back from a Parcel; without it, unparceling fails.
         */
        public static final Creator<Itinerary> CREATOR = new Creator<Itinerary>() {
            @Override
            public Itinerary createFromParcel(Parcel in) {
                return new Itinerary(in);
            }

            @Override
            public Itinerary[] newArray(int size) {
                // Returns an array of nulls of the requested size for the framework to fill.
                return new Itinerary[size];
            }
        };
    }

    public static class Benefit implements Parcelable {
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Reads image then name, the same order writeToParcel uses. Like Itinerary's constructor,
         * it runs only when unparceling, because Gson allocates Benefit without calling this
         * constructor.
         */
        protected Benefit(Parcel in) {
            image = in.readString();
            name = in.readString();
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(name);
        }

        /**
         * Used when Android unparcels a Benefit directly and also by Itinerary's
         * createTypedArrayList call, so both paths depend on it.
         */
        public static final Creator<Benefit> CREATOR = new Creator<Benefit>() {
            @Override
            public Benefit createFromParcel(Parcel in) {
                return new Benefit(in);
            }

            @Override
            public Benefit[] newArray(int size) {
                return new Benefit[size];
            }
        };
    }

    public static class Hotel implements Parcelable {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("details")
        @Expose
        private String details;
        @SerializedName("photo")
        @Expose
        private String photo;
        @SerializedName("facilities")
        @Expose
        private List<HotelFacility> facilities;

        /**
         * Reads title, details and photo, then the facilities through HotelFacility.CREATOR,
         * mirroring writeToParcel. Gson never calls this constructor.
         */
        protected Hotel(Parcel in) {
            title = in.readString();
            details = in.readString();
            photo = in.readString();
            facilities = in.createTypedArrayList(HotelFacility.CREATOR);
        }

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }

        public String getPhoto() {
            return photo;
        }

        public List<HotelFacility> getFacilities() {
            return facilities;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(details);
            dest.writeString(photo);
            // The facilities go last, matching the constructor's final read.
            dest.writeTypedList(facilities);
        }

        public static final Creator<Hotel> CREATOR = new Creator<Hotel>() {
            @Override
            public Hotel createFromParcel(Parcel in) {
                return new Hotel(in);
            }

            @Override
            public Hotel[] newArray(int size) {
                return new Hotel[size];
            }
        };
    }

    /** A hotel's facility: {"icon","title"}, each "" rather than absent. */
    public static class HotelFacility implements Parcelable {
        @SerializedName("icon")
        @Expose
        private String icon;
        @SerializedName("title")
        @Expose
        private String title;

        /**
         * Reads icon then title, in writeToParcel's order; readString returns "" for a written ""
         * and null for a written null, so the server's empty strings survive the round trip.
         */
        protected HotelFacility(Parcel in) {
            icon = in.readString();
            title = in.readString();
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(title);
        }

        public static final Creator<HotelFacility> CREATOR = new Creator<HotelFacility>() {
            @Override
            public HotelFacility createFromParcel(Parcel in) {
                return new HotelFacility(in);
            }

            @Override
            public HotelFacility[] newArray(int size) {
                return new HotelFacility[size];
            }
        };
    }

    public static class Faq implements Parcelable {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("detail")
        @Expose
        private String detail;

        /**
         * Reads title then detail, the same order writeToParcel uses; a swap would put each answer
         * under the other's heading.
         */
        protected Faq(Parcel in) {
            title = in.readString();
            detail = in.readString();
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Faq Parcel constructor.
            dest.writeString(title);
            dest.writeString(detail);
        }

        /**
         * The CREATOR that Android uses to rebuild each Faq from a Parcel; it keeps the same name
         * and modifiers as the other types here.
         */
        public static final Creator<Faq> CREATOR = new Creator<Faq>() {
            @Override
            public Faq createFromParcel(Parcel in) {
                return new Faq(in);
            }

            @Override
            public Faq[] newArray(int size) {
                return new Faq[size];
            }
        };
    }
}
