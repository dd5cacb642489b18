package blynkevents

/** A product that a viewer picked in a live video. */
data class SelectedProduct(val productId: String, val productName: String, val productHandle: String)
