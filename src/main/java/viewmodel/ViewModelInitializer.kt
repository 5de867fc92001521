package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.a0_2
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Holds a ViewModel creator ([initializer]) and the
 * corresponding ViewModel [viewModelClass].
 *
 * It is used in [InitializerViewModelFactory].
 */
class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>
) {
    /**
     * Every instance uses a0_2.s whatever viewModelClass is. The cast is unchecked, so a wrong
     * return type shows up only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    val initializer: (creationExtras: CreationExtras) -> T = a0_2.s as (CreationExtras) -> T
}
