/*
 * Mutable holder for one list entry: an int id, a link string and a title, exposed through plain
 * getters and setters with no checks.
 */
package com.zaltaria.tourguide.model;

public class VrListData {
    int idvr;
    String vrlink;
    String title;

    public String getVrlink() {
        return vrlink;
    }

    public void setVrlink(String vrlink) {
        this.vrlink = vrlink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIdvr() {
        return idvr;
    }

    public void setIdvr(int idvr) {
        this.idvr = idvr;
    }
}
