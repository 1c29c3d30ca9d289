/*
 * Gson reads the get-profile reply into the message text and a Data node. The user type is shared
 * rather than copied, so editing LoginResponse.User changes how this reply is parsed too.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of get-profile: {"status","message","data":{"user":{...}}}, the user as in
 * LoginResponse.
 */
public class ProfileResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("user")
        @Expose
        private LoginResponse.User user;

        public LoginResponse.User getUser() {
            return user;
        }
    }
}
