package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) :
    CreationExtras() {

    /**
     * Entries from initialExtras are copied in first, so later put calls change only this map.
     */
    init {
        map.putAll(initialExtras.map)
    }

    /**
     * Associates the specified [element] with the specified [key] in this extras map.
     */
    fun <T> put(key: Key<T>, element: T) {
        // Replaces any value already stored under key.
        map[key] = element
    }
}
