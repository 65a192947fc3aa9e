/*
 * Event classes for the app's bus, where listeners subscribe by class.
 */
package com.dorbetor.elearning.util.rxbus

object RxEvent {
    class EventStatus2(val msg: String?)
    class EventAutoLogin
    class EventSessionExpired
    class EventRetryHome
}
