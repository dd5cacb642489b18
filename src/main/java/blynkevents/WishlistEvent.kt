/*
 * The body of a wishlist post, which carries no video fields at all.
 */
package blynkevents

data class WishlistEvent(val productId: String, val productName: String, val campaignId: String, val eventType: String, val platform: String)
