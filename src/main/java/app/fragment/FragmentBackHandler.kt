/*
 * Turns system back presses into a pop of fragmentManager's back stack. Call register first: it
 * stores an enabled callback in callback, which disable and enable then switch off and on. Before
 * register, those two do nothing.
 */
package app.fragment

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Fragment's back handler.
 */
open class FragmentBackHandler(@JvmField val fragmentManager: FragmentManager) {

    @JvmField
    var callback: OnBackPressedCallback? = null

    /**
     * Handles back.
     */
    open fun handleBack() {
        fragmentManager.popBackStack()
    }

    /**
     * Registers a back callback.
     *
     * @param activity Activity.
     * @param frag Fragment.
     */
    open fun register(activity: FragmentActivity, frag: Fragment) {
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        }
        activity.onBackPressedDispatcher.also {
            // Binding to frag's lifecycle means the callback only receives back presses while frag
            // is started, and it is removed once frag is destroyed.
            it.addCallback(frag, callback!!)
        }
    }

    /**
     * Disables the callback.
     */
    open fun disable() {
        callback?.isEnabled = false
    }

    /**
     * Enables the callback.
     */
    open fun enable() {
        callback?.isEnabled = true
    }
}
