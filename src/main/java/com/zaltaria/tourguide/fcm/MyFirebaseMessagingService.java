/*
 * Shows incoming push notifications and reports refreshed push tokens to the app's server. When a
 * message carries a notification part, onMessageReceived passes its title, body and image URI to
 * showNotification, which downloads the image into the shared bigPicStyleImage field before
 * building the notification. onNewToken stores the token in preferences and in newToken, then
 * Updatetoken reads that field to send it to the server. So the field must be set before
 * Updatetoken runs.
 */
package com.zaltaria.tourguide.fcm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Built only when an image URI is present; showNotification then reads it back when it sets
     * the style.
     */
    NotificationCompat.BigPictureStyle bigPicStyleImage;
    /**
     * Written by onNewToken just before Updatetoken reads it.
     */
    String newToken;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A data-only payload is logged but never shown to the user.
        if (remoteMessage.getData().size() > 0) {
            Log.d("Nootification", "Message data payload: " + remoteMessage.getData());
        }
        // Only messages with a notification part produce a visible notification.
        if (remoteMessage.getNotification() != null) {
            Log.d("Nootification", "Message Notification Image: " + remoteMessage.getNotification().getImageUrl());
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getImageUrl());
        }
    }

    public void showNotification(String title, String body, Uri imageUri) {
        String CHANNEL_ID = "TourGuide";

        // The image is fetched and decoded in this call before the notification is posted. If
        // opening the stream fails, the IOException is caught and bmImage stays null, so the style
        // gets a null picture.
        if (imageUri != null) {
            Bitmap bmImage = null;
            try (InputStream in = new URL(String.valueOf(imageUri)).openStream()) {
                bmImage = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            bigPicStyleImage = new NotificationCompat.BigPictureStyle();
            bigPicStyleImage.bigPicture(bmImage);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher_foreground)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // The style is applied only when the URI is non-null and its text is non-empty. An empty
        // URI therefore gives a plain notification even though a style object was built above.
        if (imageUri != null && !imageUri.toString().equalsIgnoreCase("")) {
            builder.setStyle(bigPicStyleImage);
        }

        // The id is fixed, so each new notification replaces the one currently shown instead of
        // adding another.
        notificationManager.notify(101, builder.build());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // The token is saved under "Fcm_Token" before any network attempt, so it is kept even when
        // the upload below is skipped.
        PrefsManager.savePrefsVal("Fcm_Token", token);
        newToken = token;
        Updatetoken();
    }

    private void Updatetoken() {
        // The upload happens only when a connection is reported. It is not retried later, and a
        // failure response is ignored.
        if (Utility.IsInternetConnected(getApplicationContext())) {
            TourGuideApi.getInstance().Update_Token("android", newToken,new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {

                    try {
                        JSONObject jObj = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onData_FailureResponse() {

                }
            });

        }

    }
}
