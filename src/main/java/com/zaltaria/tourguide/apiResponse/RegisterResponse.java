/*
 * Gson fills the two text fields from the register reply; each stays null when the server omits
 * it, so check for null before comparing.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of register: {"status","message"}.
 */
public class RegisterResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
