// Stand-in for React Native's Callback: only the members this library calls.
package com.facebook.react.bridge;

/** Called back with results for JavaScript. */
public interface Callback {
  void invoke(Object... args);
}
