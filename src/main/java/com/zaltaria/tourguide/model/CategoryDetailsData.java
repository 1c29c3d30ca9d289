package com.zaltaria.tourguide.model;

/**
 * Plain holder for one category's name, Rupes text, country, image reference, details text and
 * numeric id.
 */
public class CategoryDetailsData {

    String categoryName;
    /**
     * categoryRupes is a String, so the value is kept exactly as text, with no numeric parsing.
     */
    String categoryRupes;
    String categoryCountry;
    String categoryimg;
    /**
     * An id that is never set reads as 0, the int default.
     */
    int categoryid;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


    public String getCategoryRupes() {
        return categoryRupes;
    }

    public void setCategoryRupes(String categoryRupes) {
        this.categoryRupes = categoryRupes;
    }

    public String getCategoryCountry() {
        return categoryCountry;
    }

    public void setCategoryCountry(String categoryCountry) {
        this.categoryCountry = categoryCountry;
    }

    public String getCategoryimg() {
        return categoryimg;
    }

    public void setCategoryimg(String categoryimg) {
        this.categoryimg = categoryimg;
    }

    public String getCategorydetails() {
        return categorydetails;
    }

    public void setCategorydetails(String categorydetails) {
        this.categorydetails = categorydetails;
    }

    /**
     * Backs getCategorydetails and setCategorydetails above, even though it is declared after
     * them.
     */
    String categorydetails;

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }



}
