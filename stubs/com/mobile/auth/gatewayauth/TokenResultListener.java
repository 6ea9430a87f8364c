// Stand-in for the carrier sign-in SDK (not served by any registry): gets the token requests' answers.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
