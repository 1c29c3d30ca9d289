package com.zaltaria.tourguide.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.Toast;

import com.zaltaria.tourguide.R;

/**
 * Static helpers shared by the screens: navigation, connectivity, the one progress dialog,
 * messages, field checks and expand/collapse animations.
 */
public class Utility {

    /**
     * The progress dialog on screen, if any; only one is shown at a time.
     */
    private static CustomProgressDialog progressDialog;

    public static void startActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean IsInternetConnected(Context context) {
        return isInternetAvailable(context);
    }

    /**
     * Replaces any dialog still showing. BlogActivity passes the application context, which has
     * no window to show a dialog in; then nothing is shown.
     */
    public static void showCustomProgressDialog(Context context) {
        hideCustomProgressDialog();
        progressDialog = new CustomProgressDialog(context);
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            progressDialog = null;
        }
    }

    /**
     * Safe to call when no dialog is showing; the callers hide on every outcome.
     */
    public static void hideCustomProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showNoInternetAvailable(Activity activity) {
        Toast.makeText(activity, activity.getString(R.string.label_please_check_internet), Toast.LENGTH_SHORT).show();
    }

    /**
     * A Toast, so it stays visible when the caller finishes right after (Login). Errors stay
     * longer on screen than confirmations.
     */
    public static void showMessage(Activity activity, boolean success, String message) {
        Toast.makeText(activity, message, success ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    /**
     * True when the field holds nothing but whitespace.
     */
    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    /**
     * Keeps only the digits, e.g. "40%" gives "40" and "1,250" gives "1250".
     */
    public static String getSeprated(String value) {
        return value.replaceAll("[^0-9]", "");
    }

    /**
     * Shows the view and grows it from nothing to its wrap_content height.
     */
    public static void expand(final View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(animationDuration(view, targetHeight));
        view.startAnimation(animation);
    }

    /**
     * Shrinks the view from its current height to nothing, then hides it.
     */
    public static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(animationDuration(view, initialHeight));
        view.startAnimation(animation);
    }

    /**
     * One millisecond per dp of height, so every size moves at the same speed.
     */
    private static long animationDuration(View view, int heightPx) {
        return (long) (heightPx / view.getContext().getResources().getDisplayMetrics().density);
    }
}
