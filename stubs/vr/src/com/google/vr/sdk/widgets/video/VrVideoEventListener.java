// Stand-in for the Google VR SDK's VrVideoEventListener, written from the app's calls.
package com.google.vr.sdk.widgets.video;

/**
 * Callbacks of a VrVideoView, all delivered on the main thread; each does nothing by default.
 */
public class VrVideoEventListener {

    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }

    public void onNewFrame() {
    }

    public void onCompletion() {
    }
}
