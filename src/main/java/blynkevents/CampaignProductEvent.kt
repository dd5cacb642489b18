/*
 * The body of a campaign-selection post, with its chosen products sent as one array.
 */
package blynkevents

data class CampaignProductEvent(val eventType: String, val platform: String, val videoSource: String, val videoType: String, val campaignId: String, val selectedProduct: Array<CampaignProduct>)
