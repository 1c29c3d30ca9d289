/*
 * Holds a blog entry's title, image reference and details text as plain strings with getters and
 * setters.
 */
package com.zaltaria.tourguide.model;

public class BlogData {
    String blogtitle;

    String  blogimg;
    String blogdetails;

    public String getBlogtitle() {
        return blogtitle;
    }

    public void setBlogtitle(String blogtitle) {
        this.blogtitle = blogtitle;
    }

    public String getBlogimg() {
        return blogimg;
    }

    public void setBlogimg(String blogimg) {
        this.blogimg = blogimg;
    }

    public String getBlogdetails() {
        return blogdetails;
    }

    public void setBlogdetails(String blogdetails) {
        this.blogdetails = blogdetails;
    }
}
