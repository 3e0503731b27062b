/*
 * Adapts the generated binding's static inflate to a plain function value that the fragment's base
 * class constructor accepts.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

object RemoteSamsungBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRemoteSamsungBinding {
   override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentRemoteSamsungBinding {
        return FragmentRemoteSamsungBinding.inflate(p1,p2,p3)
    }
}
