/*
 * Holds an optional name and an integer channel, both read-only after construction.
 */
package app.outcome

class ChannelInfo(
    val name: String?,
    channel: Int
) {
    val channel: Int

    init {
        this.channel = channel
    }
}
