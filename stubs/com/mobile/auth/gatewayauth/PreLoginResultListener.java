// Stand-in for the carrier sign-in SDK (not served by any registry): gets the pre-login's answer.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
