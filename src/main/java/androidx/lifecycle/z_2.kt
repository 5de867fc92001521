package androidx.lifecycle

import android.os.Bundle

/** Keys for values handed over in creation extras. */
object z_2 {

    /**
     * Each key is its own anonymous instance, distinct from the other two.
     */
    val a = object : d1.a_2.b_2<k1.d_2> {}
    val b = object : d1.a_2.b_2<ViewModelStoreOwner> {}
    val c = object : d1.a_2.b_2<Bundle> {}
}
