/*
 * The body of an audience-view post; Gson leaves out selectedProduct when it is null.
 */
package blynkevents

data class AudienceViewEvent(val eventType: String, val platform: String, val videoSource: String, val videoType: String, val selectedProduct: Array<SelectedProduct>?)
