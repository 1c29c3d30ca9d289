package com.zaltaria.tourguide.interfaceclick;

/**
 * Reports a nested-list click by parent and child position, with the checked state.
 */
public interface listItemClick {
    void listItemClick( int parentpos ,int childpos,boolean isChecked);

}
