/*
 * Shows a Google VR stereo view and registers itself as its renderer. Every StereoRenderer
 * callback has an empty body, so no GL state is set up and nothing is drawn for either eye.
 */
package com.zaltaria.tourguide;

import android.os.Bundle;

import com.google.vr.sdk.base.Eye;
import com.google.vr.sdk.base.GvrActivity;
import com.google.vr.sdk.base.GvrView;
import com.google.vr.sdk.base.HeadTransform;
import com.google.vr.sdk.base.Viewport;

import javax.microedition.khronos.egl.EGLConfig;

public class SampleActivity extends GvrActivity implements GvrView.StereoRenderer {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        GvrView gvrView = findViewById(R.id.gvr_view);
        gvrView.setRenderer(this);
    }

    /**
     * Called once per frame before the per-eye draws; headTransform is ignored.
     */
    @Override
    public void onNewFrame(HeadTransform headTransform) {

    }

    @Override
    public void onDrawEye(Eye eye) {

    }

    @Override
    public void onFinishFrame(Viewport viewport) {

    }

    @Override
    public void onSurfaceChanged(int width, int height) {

    }

    @Override
    public void onSurfaceCreated(EGLConfig eglConfig) {

    }

    @Override
    public void onRendererShutdown() {

    }
}
