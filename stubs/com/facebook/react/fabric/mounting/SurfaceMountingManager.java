// Stand-in for React Native's SurfaceMountingManager: only the members this library calls.
package com.facebook.react.fabric.mounting;

import android.view.View;

/** Keeps the root view of one surface. */
public class SurfaceMountingManager {
  public final int surfaceId;
  public View rootView;

  public SurfaceMountingManager(int surfaceId) {
    this.surfaceId = surfaceId;
  }

  /** Attaches the view as the surface's root view, under the surface's id. */
  public static void b(SurfaceMountingManager manager, View view) {
    view.setId(manager.surfaceId);
    manager.rootView = view;
  }
}
