package app.fragment

import androidx.fragment.app.Fragment

/**
 * The native page that MixPlugin shows in place of Flutter. MixPlugin.mainFragmentProvider makes it.
 */
open class NativeFragment : Fragment()
