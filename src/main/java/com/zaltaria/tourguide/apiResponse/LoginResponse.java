/*
 * Gson turns the login JSON into a tree of plain holders. The outer object carries the status and
 * message text plus a Data node, Data holds the token and a User, and User holds the account
 * fields. There are no setters, so values come only from deserialization and are read through the
 * getters. ProfileResponse reuses User, so renaming or adding a field here changes both replies.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of login: {"status","message","data":{"token","user":{"id","fullname","email","phone",
 * "city","profile_pic"}}}. User is also the user object of the profile replies.
 */
public class LoginResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static nested, so Gson can build it without an enclosing LoginResponse instance; when "data"
     * is absent, getData returns null and reading the token from it throws.
     */
    public static class Data {
        @SerializedName("token")
        @Expose
        private String token;
        @SerializedName("user")
        @Expose
        private User user;

        public String getToken() {
            return token;
        }

        public User getUser() {
            return user;
        }
    }

    public static class User {
        /**
         * Boxed Integer, so an absent or null "id" stays null rather than 0, and unboxing it into
         * an int throws a NullPointerException.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("fullname")
        @Expose
        private String fullname;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("profile_pic")
        @Expose
        private String profilePic;

        public Integer getId() {
            return id;
        }

        public String getFullname() {
            return fullname;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getCity() {
            return city;
        }

        public String getProfilePic() {
            return profilePic;
        }
    }
}
