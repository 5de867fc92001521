/*
 * A one-method callback whose implementer selects its more tab.
 */
package listeners

interface ModeratorListener {
    fun selectMoreTab()
}
