/*
 * Holds the one receiver of lesson-video download events; while null, events are dropped.
 */
package com.dorbetor.elearning.util.download

object VideoDwdListener {
    var dwdListener: VideoDwdInterface? = null
}
