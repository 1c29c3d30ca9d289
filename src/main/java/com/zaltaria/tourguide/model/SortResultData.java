/*
 * Holds the text of one trip row as strings: month, date, day, trip name, the value named
 * strtripareflying, trip id, booked-on value, an image reference and a button title. The
 * constructor fills eight of the nine fields, and plain getters and setters expose all nine. No
 * value is parsed or checked, so any formatting is left to whoever builds or reads the object.
 */
package com.zaltaria.tourguide.model;

public class SortResultData {
    String strmonth;
    String strdate;
    String strday;
    String strtripname;
    String strtripareflying;
    String strtripidno;
    String strbookedonno;
    /**
     * The constructor does not take this field, so it stays null until setStrimagetrip is called.
     */
    String strimagetrip;

    String strbtntitle;

    /**
     * Arguments are stored in the order given, with no null or format checks. The button title
     * comes last, after the booked-on value, so callers must match this order exactly.
     */
    public SortResultData(String strmonth, String strdate, String strday, String strtripname, String strtripareflying,
                          String strtripidno, String strbookedonno, String strbtntitle) {
        this.strmonth = strmonth;
        this.strdate = strdate;
        this.strday = strday;
        this.strtripname = strtripname;
        this.strtripareflying = strtripareflying;
        this.strtripidno = strtripidno;
        this.strbookedonno = strbookedonno;
        this.strbtntitle = strbtntitle;
    }

    public String getStrmonth() {
        return strmonth;
    }

    public void setStrmonth(String strmonth) {
        this.strmonth = strmonth;
    }

    public String getStrdate() {
        return strdate;
    }

    public void setStrdate(String strdate) {
        this.strdate = strdate;
    }

    public String getStrday() {
        return strday;
    }

    public void setStrday(String strday) {
        this.strday = strday;
    }

    public String getStrtripname() {
        return strtripname;
    }

    public void setStrtripname(String strtripname) {
        this.strtripname = strtripname;
    }

    public String getStrtripareflying() {
        return strtripareflying;
    }

    public void setStrtripareflying(String strtripareflying) {
        this.strtripareflying = strtripareflying;
    }

    public String getStrtripidno() {
        return strtripidno;
    }

    public void setStrtripidno(String strtripidno) {
        this.strtripidno = strtripidno;
    }

    public String getStrbookedonno() {
        return strbookedonno;
    }

    public void setStrbookedonno(String strbookedonno) {
        this.strbookedonno = strbookedonno;
    }

    public String getStrimagetrip() {
        return strimagetrip;
    }

    public void setStrimagetrip(String strimagetrip) {
        this.strimagetrip = strimagetrip;
    }

    public String getStrbtntitle() {
        return strbtntitle;
    }

    public void setStrbtntitle(String strbtntitle) {
        this.strbtntitle = strbtntitle;
    }
}
