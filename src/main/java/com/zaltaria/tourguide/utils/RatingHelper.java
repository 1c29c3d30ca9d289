/*
 * Turns a rating into a string of five star characters, or "N/A" when the rating is not above
 * zero.
 */
package com.zaltaria.tourguide.utils;

public class RatingHelper {

    private final static String blackStar = "\u2605";
    private final static String whiteStar = "\u2606";

    public static String getRatingInStars(double rating) {
        String stars = "";
        if (rating > 0.0) {
            for (int i = 1; i <= 5; i++) {
                // Only whole steps count: 3.7 fills three black stars, then two white, and any
                // value of 5 or more gives all black.
                if (rating >= i) {
                    stars += blackStar;
                } else {
                    stars += whiteStar;
                }
            }
        } else {
            stars = "N/A";
        }
        return stars;
    }
}
