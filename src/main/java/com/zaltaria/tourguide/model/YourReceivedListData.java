/*
 * Holds one received quote row: company name, review text and quoted amount as strings, plus an
 * int for the logo. All four are set through the constructor and can be changed later by the
 * setters.
 */
package com.zaltaria.tourguide.model;

public class YourReceivedListData {
    String tourcompanyname;
    String companyreview;
    String quotedamount;
    /**
     * Stored as an int rather than a string, so the logo is passed as a numeric value, not as a
     * path or link.
     */
    int imgtourlogo;

    /**
     * Values are stored as given, with no null or range checks; the amount stays text.
     */
    public YourReceivedListData(String tourcompanyname, String companyreview, String quotedamount, int imgtourlogo) {
        this.tourcompanyname = tourcompanyname;
        this.companyreview = companyreview;
        this.quotedamount = quotedamount;
        this.imgtourlogo = imgtourlogo;
    }


    public String getTourcompanyname() {
        return tourcompanyname;
    }

    public void setTourcompanyname(String tourcompanyname) {
        this.tourcompanyname = tourcompanyname;
    }

    public String getCompanyreview() {
        return companyreview;
    }

    public void setCompanyreview(String companyreview) {
        this.companyreview = companyreview;
    }

    public String getQuotedamount() {
        return quotedamount;
    }

    public void setQuotedamount(String quotedamount) {
        this.quotedamount = quotedamount;
    }

    public int getImgtourlogo() {
        return imgtourlogo;
    }

    public void setImgtourlogo(int imgtourlogo) {
        this.imgtourlogo = imgtourlogo;
    }
}
