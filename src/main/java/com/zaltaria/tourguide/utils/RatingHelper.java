package com.zaltaria.tourguide.utils;

public class RatingHelper {

    private final static String blackStar = "\u2605";
    private final static String whiteStar = "\u2606";

    public static String getRatingInStars(double ratingInNum) {
        String rInStars = "";
        // Zero, negative values and NaN all fail this test and return N/A.
        if (ratingInNum > 0.0) {
            for (int i = 1; i <= 5; i++) {
                // Fractions round down: 3.7 fills three stars and leaves two hollow. Anything
                // above 5 fills all five.
                if (ratingInNum >= i) {
                    rInStars += blackStar;
                } else {
                    rInStars += whiteStar;
                }
            }
        } else {
            rInStars = "N/A";
        }
        return rInStars;
    }
}
