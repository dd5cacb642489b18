package com.vajro.robin.kotlin.zenbefen.blynkliveVideo.zenbefenReplayLiveVideo.fragment

import android.app.Fragment

/** The replay screen of a live video, written no further than what analytics reads of it. */
class ZenbefenReplayLiveVideoFragment : Fragment() {

    /** Those of the replay that the screen has loaded. */
    companion object {
        /**
         * These are shared by every instance and keep their last value until set again, even after
         * the screen closes.
         */
        var liveVideoId: String? = null
        var liveVideoSaleName: String? = null
        private var videoStartedAt: String? = null

        fun getVideoStartedAt(): String? = videoStartedAt

        fun setVideoStartedAt(startedAt: String?) {
            videoStartedAt = startedAt
        }
    }
}
