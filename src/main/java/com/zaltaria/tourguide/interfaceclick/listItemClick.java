package com.zaltaria.tourguide.interfaceclick;

/**
 * Reports a nested-list click by parent and child position, with a boolean status.
 */
public interface listItemClick {
    void listItemClick( int parentpos ,int childpos,boolean status);

}
