/*
 * Gson model for the reply to a holiday-preference update; only the status and message strings are
 * read, and either is null if the server leaves it out.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of update-holiday-preference: {"status","message"}.
 */
public class UpdateHolidayPreferenceResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
