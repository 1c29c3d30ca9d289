// Stand-in for the Google VR SDK's Viewport, written from the app's calls (a renderer callback argument).
package com.google.vr.sdk.base;

public class Viewport {
}
