// Stand-in for the Facebook SDK's LoginManager (Facebook sign-in is not rebuilt here): starts the
// login screen, named by LOGIN_ACTION, for a result; CallbackManager hands that result on.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

  public static final String LOGIN_ACTION = "com.facebook.login.LOGIN";
  public static final int REQUEST_CODE = 1001;

  private static final LoginManager instance = new LoginManager();

  public static LoginManager getInstance() {
    return instance;
  }

  /**
   * Permissions go unchecked here, unlike the SDK, which throws on publish permissions.
   */
  public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    Intent intent = new Intent(LOGIN_ACTION).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
    activity.startActivityForResult(intent, REQUEST_CODE);
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    callbackManager.registerCallback(callback);
  }
}
