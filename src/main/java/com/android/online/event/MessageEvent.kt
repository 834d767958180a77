/*
 * Immutable event holding an integer type and an optional untyped payload.
 */
package com.android.online.event

data class MessageEvent @JvmOverloads constructor(val eventType: Int, val data: Any? = null){

    companion object {
    }

}
