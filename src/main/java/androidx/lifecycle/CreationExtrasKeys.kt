package androidx.lifecycle

import android.os.Bundle

/** Keys for values handed over in creation extras. */
object CreationExtrasKeys {

    /**
     * Each key is its own anonymous instance, distinct from the other two.
     */
    val savedStateRegistryOwnerKey = object : d1.a_2.b_2<k1.d_2> {}
    val viewModelStoreOwnerKey = object : d1.a_2.b_2<ViewModelStoreOwner> {}
    val defaultArgsKey = object : d1.a_2.b_2<Bundle> {}
}
