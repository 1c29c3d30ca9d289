package com.zaltaria.tourguide.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.zaltaria.tourguide.R;

/**
 * Dialogs for permissions the user has refused.
 */
public class PermissionUtil {

    /**
     * For permissions that can no longer be asked for: offers the app's system settings page,
     * where the user can grant them.
     */
    public static void showPermissionDailog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.msg_permission_denied_settings)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * After a refusal: while the system still allows asking, explains why with message and asks
     * again with requestCode; once it does not ("don't ask again"), points to the settings.
     */
    public static void checkPermissionForAccessShould(final Activity activity, final String permission,
                                                      final int requestCode, String message) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            showPermissionDailog(activity);
        }
    }
}
