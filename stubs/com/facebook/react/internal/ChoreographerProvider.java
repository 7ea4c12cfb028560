// Stand-in for React Native's ChoreographerProvider: only the members this library calls.
package com.facebook.react.internal;

import android.view.Choreographer;

/** Gives a choreographer. */
public interface ChoreographerProvider {
  Choreographer getChoreographer();
}
