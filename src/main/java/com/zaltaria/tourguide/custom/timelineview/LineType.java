/*
 * Integer constants naming four line kinds for a timeline view.
 */
package com.zaltaria.tourguide.custom.timelineview;

public class LineType {
    public final static int NORMAL = 0;
    public final static int BEGIN = 1;
    public final static int END = 2;
    public final static int ONLYONE = 3;
}
