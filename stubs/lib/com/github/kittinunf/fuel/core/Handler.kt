// Stand-in for Fuel 1.x's callback interface (com.github.kittinunf.fuel.core.Handler), written from its callers.
package com.github.kittinunf.fuel.core

interface Handler<in T> {
    fun success(request: Request, response: Response, value: T)

    fun failure(request: Request, response: Response, error: FuelError)
}
