/*
 * Gson model that keeps only the message text of the change-password reply; status is not mapped.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of change-password: {"status","message"}.
 */
public class ChangepasswordResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
