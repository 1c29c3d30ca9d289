package com.zaltaria.tourguide.model;

/**
 * One checkbox option of a FilterData group. Only used as an element type; the server's options
 * are read through AllFilter.Option.
 */
public class CheckBoxFilterListData {
}
