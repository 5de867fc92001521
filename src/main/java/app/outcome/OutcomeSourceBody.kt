/*
 * Holds notification ids and in-app message ids as JSON arrays. Each defaults to a new empty array
 * per instance, and toString prints both with labels.
 */
package app.outcome

import org.json.JSONArray

class OutcomeSourceBody(
    var notificationIds: JSONArray = JSONArray(),
    var inAppMessagesIds: JSONArray = JSONArray(),
) {
    override fun toString(): String {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + notificationIds +
                ", inAppMessagesIds=" + inAppMessagesIds +
                '}'
    }
}
