package com.imagepicker;

import android.content.Context;
import android.os.Bundle;

import com.facebook.react.bridge.Callback;

/**
 * The image picker's pending request: its context, its callback and its options.
 */
public final class PickRequest {
  public Context context;
  public Callback callback;
  public Bundle options;
}
