package com.zaltaria.tourguide.api;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartUtil {
    public static RequestBody createPartFromString(String value) {
        // Sent as a text part whose content type is multipart/form-data.
        return RequestBody.create(MultipartBody.FORM, value);
    }

    /**
     * The path is opened as a plain File and read only when the request is written, so the file
     * must still exist then. The part's filename is the last path segment, e.g. "/x/pic.jpg" gives
     * "pic.jpg".
     */
    public static MultipartBody.Part prepareFilePart(String partName, String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    public static MultipartBody.Part prepareFilePart(String partName, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }
}
