// Stand-in for the carrier sign-in SDK (not served by any registry): gets the auth page's clicks.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
