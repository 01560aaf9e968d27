// Stand-in for the Facebook SDK's CallbackManager (Facebook sign-in is not rebuilt here): hands the
// login screen's result to the callback that LoginManager registered. RESULT_OK signs in the
// profile that the result's data carries (first_name, last_name and, where given, email).
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackManager {

  private FacebookCallback<LoginResult> callback;

  public static class Factory {
    public static CallbackManager create() {
      return new CallbackManager();
    }
  }

  public void registerCallback(FacebookCallback<LoginResult> callback) {
    this.callback = callback;
  }

  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != LoginManager.REQUEST_CODE || callback == null) {
      return false;
    }
    if (resultCode == Activity.RESULT_CANCELED) {
      callback.onCancel();
    } else if (resultCode == Activity.RESULT_OK && data != null) {
      try {
        JSONObject profile = new JSONObject()
            .put("first_name", data.getStringExtra("first_name"))
            .put("last_name", data.getStringExtra("last_name"));
        if (data.hasExtra("email")) {
          profile.put("email", data.getStringExtra("email"));
        }
        AccessToken token = new AccessToken(profile);
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult());
      } catch (JSONException e) {
        callback.onError(new FacebookException(e.getMessage()));
      }
    } else {
      callback.onError(new FacebookException("Login failed: result " + resultCode));
    }
    return true;
  }
}
