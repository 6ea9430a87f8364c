// Stand-in for the carrier sign-in SDK (not served by any registry; a sign-in service is not
// rebuilt). It answers as a phone with no carrier network would: the environment check says
// unavailable, and token and pre-login requests answer through their failure callbacks with
// {code: CODE_NO_NETWORK, msg}. Only a test's own call to deliverToken or click makes it deliver a
// token or an auth page click.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneNumberAuthHelper {
    /** The stand-in's own code for "no carrier network". */
    public static final String CODE_NO_NETWORK = "699000";

    private static PhoneNumberAuthHelper instance;

    private final Reporter reporter = new Reporter();
    private Context context;
    private TokenResultListener authListener;
    private AuthUIControlClickListener clickListener;
    private AuthUIConfig authUIConfig;
    private String authSDKInfo;
    private boolean loginPageShowing;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.context = context;
        instance.authListener = listener;
        return instance;
    }

    /** The helper that getInstance made, for a test. */
    public static PhoneNumberAuthHelper forTest() {
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public String getAuthSDKInfo() {
        return authSDKInfo;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /** Asks for the environment check; with no carrier network there is nothing to report. */
    public void checkEnvAvailable(int type) {
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        listener.onTokenFailed("", noNetwork());
    }

    /** Opens the auth page, which finds no carrier network. */
    public void getLoginToken(Context context, int timeout) {
        loginPageShowing = true;
        if (authListener != null) {
            authListener.onTokenFailed(noNetwork());
        }
    }

    /** As when the user signs in on the auth page: the token listener, if any, gets code 600000 and the token. */
    public void deliverToken(String token) {
        loginPageShowing = true;
        if (authListener != null) {
            authListener.onTokenSuccess(answer("600000", "ok", token));
        }
    }

    /** As when the user clicks on the auth page. */
    public void click(String code, String jsonString) {
        clickListener.onClick(code, context, jsonString);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public AuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    public void closeAuthPageReturnBack(boolean close) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void setAuthPageUseDayLight(boolean use) {
    }

    public void quitLoginPage() {
        loginPageShowing = false;
    }

    public boolean isLoginPageShowing() {
        return loginPageShowing;
    }

    private static String noNetwork() {
        return answer(CODE_NO_NETWORK, "no carrier network", null);
    }

    private static String answer(String code, String msg, String token) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).putOpt("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Reporter {
        private boolean loggerEnabled;

        public void setLoggerEnable(boolean enable) {
            loggerEnabled = enable;
        }

        public boolean isLoggerEnabled() {
            return loggerEnabled;
        }
    }
}
