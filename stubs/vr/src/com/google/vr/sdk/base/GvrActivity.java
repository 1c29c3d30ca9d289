// Stand-in for the Google VR SDK's GvrActivity, written from the app's calls (SampleActivity).
package com.google.vr.sdk.base;

import android.app.Activity;

/**
 * Activity base for screens holding a GvrView; no head tracking or VR mode is set up here.
 */
public class GvrActivity extends Activity {
}
