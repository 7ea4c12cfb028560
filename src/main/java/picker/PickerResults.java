package picker;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds what the image picker reports to its callback.
 */
public final class PickerResults {
  /** One asset per picked image, in order, with its uri, file name and MIME type. */
  public static Bundle buildResponse(List<Uri> uris, Bundle options, Context context) {
    var assets = new ArrayList<Bundle>();
    for (Uri uri : uris) {
      Bundle asset = new Bundle();
      asset.putString("uri", uri.toString());
      asset.putString("fileName", uri.getLastPathSegment());
      asset.putString("type", context.getContentResolver().getType(uri));
      assets.add(asset);
    }
    Bundle response = new Bundle();
    response.putParcelableArrayList("assets", assets);
    return response;
  }

  public static Bundle buildError(String code, String message) {
    Bundle error = new Bundle();
    error.putString("errorCode", code);
    error.putString("errorMessage", message);
    return error;
  }
}
