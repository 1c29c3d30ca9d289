/*
 * Gson unwraps the blog/{id} reply to data.blog and reuses Blogs.Blog, so that one class decides
 * which blog fields are parsed; status and message are skipped.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of blog/{id}: {"status":"success","message":"Blog Data","data":{"blog":{...}}}, the blog
 * as in Blogs.
 */
public class SingleBlog {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("blog")
        @Expose
        private Blogs.Blog blog;

        public Blogs.Blog getBlog() {
            return blog;
        }
    }
}
