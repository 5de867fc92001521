/*
 * Creates ViewModels by finding the registered ViewModelInitializer whose class equals the
 * requested one and running its function on the given CreationExtras. The single-argument create
 * always throws, so callers must pass extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/*
 * Factory class that uses sequence of ViewModelInitializers to create ViewModel instances.
 */
@Suppress("TYPE_PARAMETER_HAS_BUILT_IN_VARIANCE")
class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // The last initializer registered for the class wins.
        var viewModel: T? = null
        initializers.forEach {
            if (it.viewModelClass == modelClass) {
                // A result that is not a T becomes null, which also discards any earlier match for
                // the same class.
                viewModel = it.initializer(extras) as? T
            }
        }
        // Throws IllegalArgumentException naming the class if nothing matched or the last match
        // produced null.
        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class " + modelClass.name
        )
    }
}
