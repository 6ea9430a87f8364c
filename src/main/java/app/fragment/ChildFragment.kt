/*
 * Inflates the child_fragment layout and prints a console trace when its view is created and when
 * it resumes, pauses or detaches. The resume, pause and detach traces print after the superclass
 * call.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ChildFragment : NativeFragment() {
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        println("ChildNativeFragment.onCreateView")
        // Passing false lets the fragment host attach the view, while container still supplies the
        // layout parameters.
        return inflater.inflate(R.layout.child_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        println("ChildNativeFragment.onResume")
    }

    override fun onPause() {
        super.onPause()
        println("ChildNativeFragment.onPause")
    }

    override fun onDetach() {
        super.onDetach()
        println("ChildNativeFragment.onDetach")
    }
}
