package stubs

import android.os.Bundle
import icepick.Bundler
import icepick.Injector

/** A class with one saved field and its injector, in the form the app's $$Icepick classes take. */
open class IcepickTarget {
    @JvmField var text: String? = null
}

class `IcepickTarget$$Icepick`<T : IcepickTarget> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        if (state == null) return
        target.text = H.getString(state, "text")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putString(state, "text", target.text)
    }

    companion object {
        private val H = Injector.Helper("stubs.IcepickTarget\$\$Icepick.", HashMap<String, Bundler<*>>())
    }
}
