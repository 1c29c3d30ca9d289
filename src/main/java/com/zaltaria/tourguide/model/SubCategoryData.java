/*
 * Mutable holder for a subcategory: an int id, an image string and a name, each read and written
 * through plain getters and setters with no checks.
 */
package com.zaltaria.tourguide.model;

public class SubCategoryData {
    int id;
    String subcatimg,subcatname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubcatimg() {
        return subcatimg;
    }

    public void setSubcatimg(String subcatimg) {
        this.subcatimg = subcatimg;
    }

    public String getSubcatname() {
        return subcatname;
    }

    public void setSubcatname(String subcatname) {
        this.subcatname = subcatname;
    }
}
