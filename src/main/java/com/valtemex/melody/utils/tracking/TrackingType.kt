/*
 * Marks event destinations: TrackingHelper logs only Firebase, and UM prevents sending.
 */
package com.valtemex.melody.utils.tracking

enum class TrackingType {
    UM,
    Firebase,
}
