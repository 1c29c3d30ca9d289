package com.zaltaria.tourguide.model;

/**
 * One row of the language chooser: a flag drawable id and the language's display name.
 */
public class Changelanguage {
    int flag;
    String name;

    public Changelanguage(int flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }
}
