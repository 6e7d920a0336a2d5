/*
 * Holds one process-wide mutable counter, recordingTimeNumber, starting at zero.
 */
package com.valtemex.melody.utils.tracking

object LoginTrackingNum {


    var recordingTimeNumber = 0

}
