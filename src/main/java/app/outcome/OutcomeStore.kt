/*
 * Contract for storing outcome events: save, update, query by column and arguments, delete one or
 * all, and prune notification ids. The lists are untyped ArrayLists, so callers cast the results
 * themselves.
 */
package app.outcome

import com.onesignal.y3_2

interface OutcomeStore {
    val savedOutcomes: ArrayList<*>
    val notificationIds: Set<String>
    fun saveOutcome(outcome: OutcomeEvent)
    fun updateOutcome(eventParams: OutcomeEvent)
    fun getOutcomesFor(
        column: String,
        args: ArrayList<*>
    ): ArrayList<*>

    fun deleteOutcome(eventParams: OutcomeEvent)
    fun deleteAll()
    fun saveOutcomeEvent(
        name: String,
        channelId: Int,
        outcomeEvent: OutcomeEvent,
        offlineMessages: y3_2
    )

    fun removeNotificationIds(notificationIds: Set<String>)
}
