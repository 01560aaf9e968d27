// Stand-in for the Facebook SDK's LoginResult (Facebook sign-in is not rebuilt here): what a
// successful login hands to onSuccess; the signed-in profile is AccessToken's current one.
package com.facebook.login;

/**
 * Empty here; the SDK's carries the access token.
 */
public class LoginResult {
}
