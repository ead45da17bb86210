/*
 * The outcome of one check: Valid, or Invalid carrying a display message. errorMessage is null
 * exactly when the result is Valid.
 */
package net.obrino.jiraconnectandroid.project.create.validation

sealed class ValidationResult {
    object Valid : ValidationResult()
    data class Invalid(val message: String) : ValidationResult()

    val isValid get() = this is Valid
    val errorMessage
        get() = when (this) {
            is Invalid -> message
            is Valid -> null
        }
}
