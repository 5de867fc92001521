package base

import e0.g_2

/**
 * Adds nothing to g_2 and serves only as a shared base type.
 */
open class BaseComponent : g_2() {
}
