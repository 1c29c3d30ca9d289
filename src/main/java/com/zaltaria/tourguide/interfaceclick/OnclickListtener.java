package com.zaltaria.tourguide.interfaceclick;

/**
 * Click callback taking an int view value and a String argument.
 */
public interface OnclickListtener {
    void itemOnclick( int view,String a);
}
