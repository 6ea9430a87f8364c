/*
 * Drives OneKeyPlugin over the ali.one_key channel and checks the effects on the
 * PhoneNumberAuthHelper returned by forTest. It covers the SDK key, the logger switch, the
 * pre-login and login-token flows, and the checkbox state. Auth events the plugin sends back to
 * Dart as onAuthEvent calls are recorded by handle, which answers each one with null.
 */
package app.onekey

import app.Dart
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OneKeyPluginTest {
    /**
     * Field initialisers run for each test instance, so every test has its own activity and event
     * recorder.
     */
    private val dart = Dart()
    private val authEvents = dart.handle("ali.one_key")

    private fun call(method: String, arguments: Any? = null) = dart.call("ali.one_key", method, arguments)

    /**
     * Fails the test if the latest call to Dart was not onAuthEvent, then returns that call's
     * argument map.
     */
    private fun lastEvent(): Map<*, *> = authEvents.last().also { assertEquals("onAuthEvent", it.method) }.arguments as Map<*, *>

    @Test
    fun initSetsTheKeyOnTheHelperAndRefusesAnEmptyOne() {
        // Before init, checkAvailable answers with null.
        assertNull(call("checkAvailable").result)
        assertTrue(call("init", "sdk-key").answered)
        val helper = PhoneNumberAuthHelper.forTest()
        assertEquals("sdk-key", helper.authSDKInfo)
        // An empty or missing key is refused with an error and leaves the earlier key in place.
        assertEquals("key is null", call("init", "").error)
        assertEquals("key is null", call("init").error)
        assertEquals("sdk-key", helper.authSDKInfo)
        // Once a key is set, checkAvailable answers false in this environment.
        assertEquals(false, call("checkAvailable").result)
    }

    @Test
    fun loggerEnabledSwitchesTheLoggerOrAsksForAValue() {
        call("init", "sdk-key")
        call("loggerEnabled", true)
        assertTrue(PhoneNumberAuthHelper.forTest().reporter.isLoggerEnabled)
        call("loggerEnabled", false)
        assertFalse(PhoneNumberAuthHelper.forTest().reporter.isLoggerEnabled)
        // Without a value the call answers an error rather than picking a default.
        assertEquals("enable is null", call("loggerEnabled").error)
    }

    @Test
    fun accelerateLoginAnswersThePreLoginFailure() {
        call("init", "sdk-key")
        // The pre-login failure comes back as an error whose message names the failing callback.
        assertEquals("accelerateLogin => onTokenFailed failed", call("accelerateLogin").error)
    }

    @Test
    fun withoutAnActivityEachCallAnswersActivityIsNull() {
        call("init", "sdk-key")
        // After destroy the plugin no longer has an activity.
        dart.controller.pause().stop().destroy()
        for (method in listOf("checkAvailable", "loggerEnabled", "accelerateLogin", "getLoginToken")) {
            // Only loggerEnabled gets an argument, true, so a missing value cannot be what fails.
            // The method name labels any failing assertion.
            assertEquals(method, "activity is null", call(method, true.takeIf { method == "loggerEnabled" }).error)
        }
    }

    @Test
    fun getLoginTokenConfiguresThePageAndSendsTheAuthEvents() {
        call("init", "sdk-key")
        val helper = PhoneNumberAuthHelper.forTest()
        // A token delivered after init already reaches Dart, with no login page showing.
        helper.deliverToken("token-1")
        assertEquals(mapOf("code" to "600000", "msg" to "ok", "token" to "token-1"), lastEvent())
        assertFalse(helper.isLoginPageShowing)

        val ui = mapOf("loginBtnText" to "Sign in", "changeBtnText" to "Other ways", "privacyOneName" to "Terms",
            "privacyOneUrl" to "https://example.invalid/terms", "privacyTwoName" to "Privacy",
            "privacyTwoUrl" to "https://example.invalid/privacy", "showWXLogin" to true)
        // The UI map is copied onto the helper's config keys: loginBtnText becomes logBtnText,
        // changeBtnText becomes switchAccText, and each privacy name and url become a two-item
        // list.
        val answer = call("getLoginToken", ui)
        assertTrue(answer.answered && answer.result == null)
        val config = helper.authUIConfig
        assertEquals("Sign in", config.get("logBtnText"))
        assertEquals("Other ways", config.get("switchAccText"))
        assertEquals(listOf("Terms", "https://example.invalid/terms"), config.get("appPrivacyOne"))
        assertEquals(listOf("Privacy", "https://example.invalid/privacy"), config.get("appPrivacyTwo"))
        // The login then fails for lack of a carrier network, and that failure arrives as an auth
        // event.
        assertEquals(mapOf("code" to PhoneNumberAuthHelper.CODE_NO_NETWORK, "msg" to "no carrier network"), lastEvent())
        assertFalse(helper.isLoginPageShowing)
        // A failure drops the listener: a later token reaches no one.
        helper.deliverToken("token-2")
        // Still two events: the first token and the network failure.
        assertEquals(2, authEvents.size)
    }

    @Test
    fun checkboxClickRecordsItsState() {
        call("init", "sdk-key")
        val plugin = dart.engine.plugins.get(OneKeyPlugin::class.java)!!
        // Read by reflection because checkboxChecked is private.
        val checked = OneKeyPlugin::class.java.getDeclaredField("checkboxChecked").apply { isAccessible = true }
        // A click whose JSON has isChecked true sets the field.
        PhoneNumberAuthHelper.forTest().click("700003", """{"isChecked": true}""")
        assertEquals(true, checked.get(plugin))
        // JSON that cannot be parsed resets the field to false rather than keeping the old state.
        PhoneNumberAuthHelper.forTest().click("700003", "not json")
        assertEquals(false, checked.get(plugin))
    }
}
