/*
 * The body of a cart post from a live video or a replay; Gson leaves out liveVideoId,
 * liveVideoSaleName and startedAt when they are null.
 */
package blynkevents

data class CartEvent(
        val productId: String,
        val productName: String,
        val productHandle: String,
        val liveVideoId: String?,
        val liveVideoSaleName: String?,
        val startedAt: String?,
        val campaignId: String,
        val videoSource: String,
        val source: String,
        val eventType: String,
        val platform: String
)
