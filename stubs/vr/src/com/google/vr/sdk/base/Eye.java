// Stand-in for the Google VR SDK's Eye, written from the app's calls (a renderer callback argument).
package com.google.vr.sdk.base;

public class Eye {
}
