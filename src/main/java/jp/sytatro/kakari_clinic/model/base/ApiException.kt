/*
 * Sorts API failures into a sealed set of runtime exceptions, so a `when` over them can be
 * exhaustive; bad-request, server and timeout cases carry the server's Errors, and the rest carry
 * null.
 */
package jp.sytatro.kakari_clinic.model.base

import jp.sytatro.kakari_clinic.rest.base.Errors

sealed class ApiException(val errors: Errors?) : RuntimeException() {

    val errorsForBadRequest: Errors?
        get() = errors

    fun hasError(key: String): Boolean {
        // False, not an exception, when there is no Errors object or its map is null.
        return errorsForBadRequest?.errors?.containsKey(key) ?: false
    }

    class BadRequestException(errors: Errors) : ApiException(errors)
    class ForbiddenException : ApiException(null)
    class RequireUpVersionException : ApiException(null)
    class UndefinedException : ApiException(null)
    class ServerMaintenanceException : ApiException(null)
    class ServerException(errors: Errors) : ApiException(errors)
    class OnLoadingException : ApiException(null)

    class TimeoutException(errors: Errors): ApiException(errors)
}
