/*
 * Saves and restores EmailLoginFragment's two draft strings in a Bundle for Icepick, under the
 * keys emailIcePick and passwordIcePick. Restore does nothing on a null bundle and otherwise
 * copies both values into the fragment, and save writes both after the parent's save.
 */
package com.valnetro.android.patient.login

import android.os.Bundle
import icepick.Bundler
import icepick.Injector

class `EmailLoginFragment$$Icepick`<T : EmailLoginFragment> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        target.emailIcePick = H.getString(state, "emailIcePick")
        target.passwordIcePick = H.getString(state, "passwordIcePick")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putString(state, "emailIcePick", target.emailIcePick)
        H.putString(state, "passwordIcePick", target.passwordIcePick)
    }

    companion object {
        /**
         * This map stays empty, so no custom bundlers are registered.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper(
            "com.valnetro.android.patient.login.EmailLoginFragment\$\$Icepick.",
            BUNDLERS
        )
    }
}
