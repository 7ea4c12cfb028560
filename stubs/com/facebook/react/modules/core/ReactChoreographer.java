// Stand-in for React Native's ReactChoreographer: only the members this library calls.
package com.facebook.react.modules.core;

import android.view.Choreographer;

import com.facebook.react.internal.ChoreographerProvider;

/** Holds the choreographer that frame callbacks go through. */
public class ReactChoreographer {
  public Choreographer choreographer;

  /** Takes the choreographer from the provider. */
  public static void a(ReactChoreographer reactChoreographer, ChoreographerProvider provider) {
    reactChoreographer.choreographer = provider.getChoreographer();
  }
}
