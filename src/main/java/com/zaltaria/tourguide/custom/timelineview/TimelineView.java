package com.zaltaria.tourguide.custom.timelineview;

/**
 * Timeline helpers for list rows.
 */
public class TimelineView {

    /**
     * The line shape for the row at position of a list of total rows: ONLYONE for a single row,
     * BEGIN for the first, END for the last, NORMAL between.
     */
    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) {
            return LineType.ONLYONE;
        } else if (position == 0) {
            return LineType.BEGIN;
        } else if (position == total - 1) {
            return LineType.END;
        }
        return LineType.NORMAL;
    }
}
