package com.fenbenia.adfkit.details.data.remote.api.dto.node

/**
 * Sealed, so every implementer must sit in this module and package.
 */
sealed interface ListNodeDto // marker for list node DTOs
