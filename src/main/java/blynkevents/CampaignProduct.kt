package blynkevents

/** A product that a viewer picked from a live video's campaign. */
data class CampaignProduct(val productId: String, val productName: String, val productHandle: String)
