// Stand-in for the Facebook SDK's GraphResponse (Facebook sign-in is not rebuilt here): the reply
// that accompanies a GraphRequest's answer.
package com.facebook;

/**
 * Empty here; the SDK's carries the reply's JSON and any error.
 */
public class GraphResponse {
}
