/*
 * Turns the reply of an nFeed field-configuration GET into one Boolean for an RxJava Single. The
 * reply is read as a JSON array, and `isMultiple` is taken from its first object. A parse failure
 * is logged and sent as an error. A transport failure is passed on as the FuelError itself.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import io.reactivex.SingleEmitter
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpResponseHelper
import org.json.JSONArray

class MultiselectResponseHandler(private val emitter: SingleEmitter<Boolean>): HttpResponseHelper<String>() {

    override fun success(request: Request, response: Response, value: String?) {
        super.success(request, response, value)
        try {
            if(!emitter.isDisposed) {
                // If the array is empty or its first element is not an object, the result is
                // false. A body that is not a JSON array makes the constructor throw, which leads
                // to the catch below.
                val result = JSONArray(value).optJSONObject(0)?.optBoolean("isMultiple", false) ?: false
                emitter.onSuccess(result)
            }
        }catch (e:Exception){
            LogUtilities.log("NFeed isMultiple request parsing fail \nresponse=$value")
            // Every emission is guarded by isDisposed, so nothing is signalled once the subscriber
            // has gone away.
            if(!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    override fun failure(request: Request, response: Response, error: FuelError) {
        super.failure(request, response, error)
        if(!emitter.isDisposed) {
            emitter.onError(error)
        }
    }
}
