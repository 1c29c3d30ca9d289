package com.zaltaria.tourguide.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed (non-2xx) reply, e.g. {"status":"error","message":"..."}.
 */
public class Errorbody {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
