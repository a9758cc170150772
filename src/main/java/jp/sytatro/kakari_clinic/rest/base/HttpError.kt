/*
 * Pairs an HTTP error status with an optional CommonResponse body.
 */
package jp.sytatro.kakari_clinic.rest.base

class HttpError(
    val status: ResponseStatusEnum,
    val response: CommonResponse?
)
