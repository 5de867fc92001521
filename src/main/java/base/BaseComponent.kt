package base

/**
 * Adds nothing and serves only as a shared base type.
 */
open class BaseComponent {
}
