package com.vajro.robin.kotlin.zenbefen.blynkliveVideo.zenbefenAudienceView.fragment

import android.app.Fragment
import livevideo.LiveVideoResponse

/** The audience screen of a live video, written no further than what analytics reads of it. */
class ZenbefenAudienceLiveVideoFragment : Fragment() {

    companion object {
        /**
         * It lives in the companion, so it outlives any one fragment. It keeps the last response
         * set, null included, until set again.
         */
        private var liveVideoResponse: LiveVideoResponse? = null

        /** The response of the live video that the screen has loaded, or null before it has. */
        fun getLiveVideoResponse(): LiveVideoResponse? = liveVideoResponse

        fun setLiveVideoResponse(response: LiveVideoResponse?) {
            liveVideoResponse = response
        }
    }
}
