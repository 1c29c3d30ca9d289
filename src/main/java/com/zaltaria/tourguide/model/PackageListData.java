package com.zaltaria.tourguide.model;

/**
 * Plain holder for one package listing: ids, offer value, favourite flag, name, country, details,
 * image, Rupes text, vr image and vr video, each with a getter and setter. Fields left unset keep
 * Java defaults: 0 for ints, false for the boolean and null for strings.
 */
public class PackageListData {


    int id;
    int offersvalue;
    /**
     * Read through isFavourite() and written through setFavourite(boolean).
     */
    boolean isFavourite;
    String packageName;
    String packageCountry;
    String packagedetails;
    String packageimg;
    String packageRupes;
    String packagevrimg;

    public int getOffersvalue() {
        return offersvalue;
    }

    public void setOffersvalue(int offersvalue) {
        this.offersvalue = offersvalue;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public int getSubcategory_id() {
        return subcategory_id;
    }

    public void setSubcategory_id(int subcategory_id) {
        this.subcategory_id = subcategory_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    /**
     * category_id and subcategory_id are declared after their accessors but back getCategory_id
     * and getSubcategory_id above.
     */
    int category_id;
    int subcategory_id;

    public String getPackagevrvideo() {
        return packagevrvideo;
    }

    public void setPackagevrvideo(String packagevrvideo) {
        this.packagevrvideo = packagevrvideo;
    }

    public String getPackagevrimg() {
        return packagevrimg;
    }

    public void setPackagevrimg(String packagevrimg) {
        this.packagevrimg = packagevrimg;
    }

    public String getPackageRupes() {
        return packageRupes;
    }

    public void setPackageRupes(String packageRupes) {
        this.packageRupes = packageRupes;
    }

    public String getPackageimg() {
        return packageimg;
    }

    public void setPackageimg(String packageimg) {
        this.packageimg = packageimg;
    }
    /**
     * Backs getPackagevrvideo and setPackagevrvideo above, even though it is declared after them.
     */
    String packagevrvideo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackagedetails() {
        return packagedetails;
    }

    public void setPackagedetails(String packagedetails) {
        this.packagedetails = packagedetails;
    }

    public String getPackageCountry() {
        return packageCountry;
    }

    public void setPackageCountry(String packageCountry) {
        this.packageCountry = packageCountry;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
