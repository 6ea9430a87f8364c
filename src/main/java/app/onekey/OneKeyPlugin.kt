/*
 * Connects the Flutter method channel "ali.one_key" to the PhoneNumberAuthHelper SDK for one-tap
 * phone-number login. Incoming calls go through onMethodCall to one handler per method name.
 * "init" creates the helper, and the other handlers reach it through safe calls, so before init
 * they either do nothing or report an error. getLoginToken styles the auth page, installs a fresh
 * token listener and starts the request. Its outcome returns later as an "onAuthEvent" call to
 * Dart, posted on the attached activity's UI thread.
 */
package app.onekey

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import org.json.JSONException
import org.json.JSONObject

class OneKeyPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    companion object {
        const val TAG = "OneKeyPlugin"
    }

    /**
     * Assigned in onAttachedToEngine; the token listener's callbacks also use it to push
     * "onAuthEvent", so they rely on the engine having attached first.
     */
    private lateinit var channel: MethodChannel
    private var context: Context? = null
    /**
     * Set by the activity-aware callbacks and null between onDetachedFromActivity and the next
     * attach; checkActivity and runOnUiThread depend on it.
     */
    private var activity: Activity? = null

    /**
     * Created once by the first "init" and then reused; a repeat init only re-applies the key.
     */
    private var authHelper: PhoneNumberAuthHelper? = null

    //  checkbox是否选中
    private var checkboxChecked: Boolean = false

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // This name must match the channel name used on the Dart side, or no calls arrive.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "ali.one_key")
        channel.setMethodCallHandler(this)
        this.context = flutterPluginBinding.applicationContext
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        Log.d(TAG, "onMethodCall: ${call.method}")
        when (call.method) {
            "init" -> init(call, result)
            "getLoginToken" -> getLoginToken(call, result)
            "accelerateLogin" -> accelerateLogin(call, result)
            "checkAvailable" -> checkAvailable(call, result)
            "loggerEnabled" -> setLoggerEnabled(call, result)
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clears the handler so that no call is dispatched after the engine detaches.
        channel.setMethodCallHandler(null)
        this.context = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.activity = binding.activity
    }

    /**
     * The old activity is kept until onReattachedToActivityForConfigChanges replaces it.
     */
    override fun onDetachedFromActivityForConfigChanges() {}

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        this.activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        this.activity = null
    }


    private fun init(call: MethodCall, result: Result) {
        checkContext(call, result)
        // On the first init, authHelper is still null here, so createTokenListener cannot register
        // the listener on the helper; it reaches the helper through getInstance on the next line
        // instead.
        createTokenListener()
        if (authHelper == null) {
            authHelper = PhoneNumberAuthHelper.getInstance(context!!, tokenListener)
            authHelper?.checkEnvAvailable(2)
            // Routes the SDK's page click events, including checkbox toggles, to onUiEvent.
            authHelper?.setUIClickListener { code, context, jsonString ->
                onUiEvent(code, context, jsonString)
            }
        }
        // The key must be a non-empty String; a missing key returns an error, but the helper
        // created above is kept for the next init.
        val key = call.arguments as String?
        if (key == null || key.isEmpty()) {
            result.error(call.method, "key is null", null)
        } else {
            authHelper?.setAuthSDKInfo(key)
            result.success(null)
        }
    }

    private fun setLoggerEnabled(call: MethodCall, result: Result) {
        if (checkActivity(call, result)) {
            return
        }
        val enable = call.arguments as Boolean?
        if (enable == null) {
            result.error(call.method, "enable is null", null)
        } else {
            // If init has not created the helper, this does nothing and the call still reports
            // success.
            authHelper?.reporter?.setLoggerEnable(enable)
            result.success(null)
        }
    }

    private fun accelerateLogin(call: MethodCall, result: Result) {
        if (checkActivity(call, result)) {
            return
        }
        // Local copy so the null check smart-casts for the call below.
        val helper = authHelper
        if (helper == null) {
            result.error(call.method, "authHelper is null", null)
            return
        }
        // The Dart Result is answered exactly once, either with the vendor string on success or
        // with an error that carries ret as its details.
        helper.accelerateLoginPage(
            3,
            object : PreLoginResultListener {
                override fun onTokenSuccess(vendor: String) {
                    Log.d(TAG, "accelerateLogin => onTokenSuccess: $vendor")
                    // The reply is posted through the activity's UI thread; if no activity is
                    // attached at that moment, nothing runs.
                    runOnUiThread {
                        result.success(vendor)
                    }
                }

                override fun onTokenFailed(vendor: String, ret: String) {
                    Log.d(TAG, "accelerateLogin => onTokenFailed: $vendor $ret")
                    runOnUiThread {
                        result.error(call.method, "accelerateLogin => onTokenFailed failed", ret)
                    }
                }
            }
        )
    }

    private fun checkAvailable(call: MethodCall, result: Result) {
        if (checkContext(call, result)) {
            return
        }
        if (checkActivity(call, result)) {
            return
        }
        // Returns whatever checkEnvAvailable() gives, or null when init has not created the
        // helper.
        result.success(authHelper?.checkEnvAvailable())
    }

    /**
     * Replaced by every init and getLoginToken, so only the newest listener is registered with the
     * helper.
     */
    private var tokenListener: TokenResultListener? = null
    private fun createTokenListener() {
        tokenListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String?) {
                Log.d(TAG, "onTokenSuccess: $s")
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Only "600000" passes the combined test. For example, "600001" fails the
                    // first clause, and any other code fails the last, so those successes send no
                    // event.
                    if (tokenRet.code != "600001"
                        && tokenRet.code != "600024"
                        && tokenRet.code == "600000"
                    ) {
                        // Keys "code", "msg" and "token" form the payload that Dart receives for a
                        // successful login.
                        val map = HashMap<String?, String?>()
                        map["code"] = tokenRet.code
                        map["msg"] = tokenRet.msg
                        map["token"] = tokenRet.token
                        Log.d(TAG, "map: $map")
                        runOnUiThread {
                            channel.invokeMethod("onAuthEvent", map)
                        }
                        // 销毁授权页
                        quitLoginPage()
                    }
                } catch (e: Exception) {
                    // Parse failures are logged and swallowed, so Dart gets no event for them.
                    Log.e(TAG, "onTokenSuccess error: ", e)
                }
            }

            override fun onTokenFailed(s: String?) {
                Log.d(TAG, "onTokenFailed: $s")
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Failure payloads carry only "code" and "msg", with no "token" key.
                    val map = HashMap<String?, String?>()
                    map["code"] = tokenRet.code
                    map["msg"] = tokenRet.msg
                    runOnUiThread {
                        channel.invokeMethod("onAuthEvent", map)
                    }
                    // 销毁授权页
                    quitLoginPage()

                } catch (e: Exception) {
                    Log.e(TAG, "onTokenFailed error: ", e)
                }
                // The listener is detached after every failure, including a parse failure; the
                // next getLoginToken installs a new one through createTokenListener.
                authHelper?.setAuthListener(null)
            }
        }
        // Does nothing while authHelper is null, which is the case during the first init.
        authHelper?.setAuthListener(tokenListener)
    }


    private fun getLoginToken(call: MethodCall, result: Result) {
        if (checkContext(call, result)) {
            return
        }
        if (checkActivity(call, result)) {
            return
        }
        // A null or missing arguments map leaves every text and privacy entry null in the page
        // config.
        configureAuthUI(call.arguments<Map<String, Any>?>())
        createTokenListener()
        authHelper?.getLoginToken(context, 3000)
        // Success is sent at once; the token itself arrives later through the "onAuthEvent"
        // channel call.
        result.success(null)
    }

    /**
     * Returns true after it has already sent an error, so callers must return at once and not
     * answer the Result a second time; checkActivity follows the same rule.
     */
    private fun checkContext(call: MethodCall, result: Result): Boolean {
        if (context is Activity) {
            result.error(call.method, "context is not activity", null)
            return true
        }
        return false
    }

    private fun checkActivity(call: MethodCall, result: Result): Boolean {
        if (activity == null) {
            result.error(call.method, "activity is null", null)
            return true
        }
        return false
    }

    /**
     * The context parameter is the one passed in by the SDK callback and hides the field of the
     * same name.
     */
    private fun onUiEvent(code: String?, context: Context?, jsonString: String?) {
        Log.d(TAG, "code: $code, context: $context, jsonString: $jsonString")
        var jsonObject: JSONObject? = null
        try {
            // A null or empty jsonString leaves jsonObject null; malformed JSON is logged and also
            // leaves it null.
            if (!TextUtils.isEmpty(jsonString)) {
                jsonObject = JSONObject(jsonString)
            }
        } catch (e: JSONException) {
            jsonObject = null
            Log.e(TAG, "jsonString error: $e")
        }
        when (code) {
            "700001" -> {

            }

            "700002" -> {

            }

            "700003" -> {
                // Both a missing "isChecked" key and an absent JSON object give false.
                val isChecked = jsonObject?.optBoolean("isChecked") ?: false
                this.checkboxChecked = isChecked
                Log.d(TAG, "checkbox: $isChecked")
            }

            else -> {}
        }

    }


    private fun configureAuthUI(data: Map<String, Any>?) {
        // Absent keys give null; a value of another type throws ClassCastException, which would
        // escape getLoginToken.
        val loginBtnText = data?.get("loginBtnText") as String?
        val changeBtnText = data?.get("changeBtnText") as String?

        val privacyOneName = data?.get("privacyOneName") as String?
        val privacyOneUrl = data?.get("privacyOneUrl") as String?
        val privacyTwoName = data?.get("privacyTwoName") as String?
        val privacyTwoUrl = data?.get("privacyTwoUrl") as String?

        /// 是否展示微信登陆
        val showWXLogin = data?.get("showWXLogin") as Boolean?
        /// 是否展示qq登陆
        val showQQLogin = data?.get("showQQLogin") as Boolean?
        /// 是否展示苹果登陆
        val showAppleLogin = data?.get("showAppleLogin") as Boolean?


        val builder = AuthUIConfig.Builder()
            .setPageBackgroundPath("login_bg")
            .setStatusBarColor(Color.TRANSPARENT)
            .setStatusBarHidden(false)
            .setLightColor(true)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setWebNavColor(Color.WHITE)
            .setWebNavTextColor(Color.BLACK)
            .setNavColor(Color.TRANSPARENT)
            .setNavText("")
            .setNavReturnHidden(true)
            .setNavHidden(false)
            .setBottomNavColor(Color.TRANSPARENT)
            .setLogoWidth(96)
            .setLogoHeight(144)
            .setLogoOffsetY(106)
            .setLogoImgPath("login_logo")
            .setSloganHidden(true)
            .setNumberColor(0xFF1D2129.toInt())
            .setNumberSizeDp(26)
            .setNumFieldOffsetY_B(236)
            .setLogBtnText(loginBtnText)
            .setLogBtnTextSizeDp(16)
            .setLogBtnTextColor(0xFF1D2129.toInt())
            .setLogBtnOffsetY_B(172)
            .setLogBtnWidth(295)
            .setLogBtnHeight(48)
            .setLogBtnBackgroundPath("login_btn_bg")
            .setSwitchAccText(changeBtnText)
            .setSwitchAccTextColor(0xFF1D2129.toInt())
            .setSwitchAccTextSizeDp(14)
            .setSwitchOffsetY_B(132)
            .setCheckBoxWidth(16)
            .setCheckBoxHeight(16)
            .setCheckedImgPath("checkbox_on")
            .setUncheckedImgPath("checkbox_off")
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setAppPrivacyOne(privacyOneName, privacyOneUrl)
            .setAppPrivacyTwo(privacyTwoName, privacyTwoUrl)
            .setPrivacyConectTexts(arrayOf("和", "以及"))
            .setPrivacyBefore("我已阅读并同意")
            .setAppPrivacyColor(0xFF4E5969.toInt(), 0xFF0097FF.toInt())
            .setPrivacyOffsetY_B(44)
            .setLogBtnToastHidden(false)
            .setPrivacyAlertIsNeedShow(false)

        // The config must be applied before getLoginToken opens the page, which is why
        // getLoginToken calls this first.
        authHelper?.setAuthUIConfig(builder.create())

        authHelper?.closeAuthPageReturnBack(true)
        authHelper?.expandAuthPageCheckedScope(true)
        authHelper?.setAuthPageUseDayLight(false) // 不使用日夜色模式
    }


    private fun quitLoginPage() {
        authHelper?.quitLoginPage()
    }

    /**
     * Runnables are dropped when no activity is attached, so any "onAuthEvent" posted then is
     * lost.
     */
    private fun runOnUiThread(runnable: Runnable) {
        activity?.runOnUiThread(runnable)
    }
}
