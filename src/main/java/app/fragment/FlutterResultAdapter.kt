/*
 * Adapts MethodChannel.Result to three lambdas so callers can pass plain functions; success always
 * forwards its result, while error and notImplemented do nothing when their optional callback is
 * null.
 */
package app.fragment

import io.flutter.plugin.common.MethodChannel

class FlutterResultAdapter(
    private val successCallback: (Any?) -> Unit,
    private val errorCallback: ((String?, String?, Any?) -> Unit)?,
    private val notImplementedCallback: (() -> Unit)?,
) :
    MethodChannel.Result {
    override fun success(result: Any?) = successCallback.invoke(result)

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        errorCallback?.invoke(errorCode, errorMessage, errorDetails)
    }

    override fun notImplemented() {
        notImplementedCallback?.invoke()
    }
}
