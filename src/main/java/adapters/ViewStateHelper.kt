/*
 * Sets a view's activated flag from a static method that Java can call.
 */
package adapters

import android.view.View

object ViewStateHelper {

    @JvmStatic
    fun setActivatedState(view: View, activated: Boolean) {
        view.isActivated = activated
    }
}
