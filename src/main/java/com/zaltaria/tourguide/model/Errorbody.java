package com.zaltaria.tourguide.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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

    /**
     * The message of an error body, or fallback when the body is empty or not JSON, such as a
     * gateway's HTML page.
     */
    public static String messageOf(String body, String fallback) {
        try {
            Errorbody errorbody = new Gson().fromJson(body, Errorbody.class);
            if (errorbody != null) {
                return errorbody.getMessage();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return fallback;
    }
}
