// Stand-in for the Facebook SDK's AccessToken (Facebook sign-in is not rebuilt here): the token of
// the profile that the last successful login result signed in. No one is signed in before that.
package com.facebook;

import org.json.JSONObject;

public class AccessToken {

  private static AccessToken current;

  /**
   * Unlike the SDK's token, this holds the profile itself.
   */
  final JSONObject profile;

  AccessToken(JSONObject profile) {
    this.profile = profile;
  }

  public static AccessToken getCurrentAccessToken() {
    return current;
  }

  static void setCurrentAccessToken(AccessToken token) {
    current = token;
  }
}
