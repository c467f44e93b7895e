/*
 * Wraps a blocking Fuel request in a Kovenant promise: the request runs in a background task, and
 * the promise resolves with the request, response and body bytes or rejects with the error.
 */
package com.ixtatia.mbparkingkit.helper

import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import nl.komponents.kovenant.Promise
import nl.komponents.kovenant.deferred
import nl.komponents.kovenant.task

fun Request.promise() : Promise<Triple<Request, Response, ByteArray>, Exception> {
    val deferred = deferred<Triple<Request, Response, ByteArray>, Exception>()

    task {
        this.response()
    } success {
        // A Failure result rejects with its error; an exception thrown by response() itself goes
        // to the fail branch instead.
        when (it.third) {
            is Result.Success -> deferred.resolve(Triple(it.first, it.second, (it.third as Result.Success).value))
            is Result.Failure -> {
                deferred.reject((it.third as Result.Failure).error)
                println("Error in fetching")
                (it.third as Result.Failure).error
            }
        }
    } fail {
        deferred.reject(it)
    }
    return deferred.promise
}
