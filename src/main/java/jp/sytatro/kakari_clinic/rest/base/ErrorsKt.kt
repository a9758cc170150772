/*
 * Decodes a response body as Errors JSON and turns it into a ServerErrorEvent holding only the
 * "base" messages.
 */
package jp.sytatro.kakari_clinic.rest.base

import event.ViewEvent
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody

fun ResponseBody.errors(json: Json): Errors = json.decodeFromString(this.string())

fun Errors?.toServerResponseErrorEvent(): ViewEvent.ServerErrorEvent = if (this == null) {
    // With no Errors, the event has no messages and finish is false.
    ViewEvent.ServerErrorEvent(null, false)
} else {
    ViewEvent.ServerErrorEvent(errors["base"]?.toList(), finish)
}
