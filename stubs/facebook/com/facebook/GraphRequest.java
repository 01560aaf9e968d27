// Stand-in for the Facebook SDK's GraphRequest (Facebook sign-in is not rebuilt here): the "me"
// request answers on the main looper with the signed-in token's profile, or null without a token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {

  public interface GraphJSONObjectCallback {
    void onCompleted(JSONObject object, GraphResponse response);
  }

  private final AccessToken token;
  private final GraphJSONObjectCallback callback;

  private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
    this.token = token;
    this.callback = callback;
  }

  public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
    return new GraphRequest(token, callback);
  }

  /**
   * Ignored in this stub; the SDK sends them with the request.
   */
  public void setParameters(Bundle parameters) {
  }

  public void executeAsync() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        callback.onCompleted(token == null ? null : token.profile, new GraphResponse());
      }
    });
  }
}
