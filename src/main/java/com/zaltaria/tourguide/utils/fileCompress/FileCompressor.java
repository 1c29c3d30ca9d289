package com.zaltaria.tourguide.utils.fileCompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture for upload: scaled down to fit MAX_WIDTH x MAX_HEIGHT and saved as a JPEG
 * in the app's cache, under pictures/.
 */
public class FileCompressor {

    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;
    private static final int QUALITY = 80;

    private final File destinationDir;

    public FileCompressor(Context context) {
        destinationDir = new File(context.getCacheDir(), "pictures");
    }

    /**
     * Writes the picture as compressedFileName + ".jpg", replacing an earlier file of that name.
     * Throws IOException if the picture cannot be decoded or written.
     */
    public File compressToFile(File imageFile, String compressedFileName) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // Power-of-two subsampling while the decoded picture stays at least the target size.
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH && options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + imageFile);
        }
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        if (!destinationDir.exists() && !destinationDir.mkdirs()) {
            throw new IOException("Cannot create " + destinationDir);
        }
        File compressed = new File(destinationDir, compressedFileName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        return compressed;
    }
}
