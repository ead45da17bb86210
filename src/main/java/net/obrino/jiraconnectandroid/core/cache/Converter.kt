package net.obrino.jiraconnectandroid.core.cache

import java.io.IOException

/**
 * Converter that will convert a response object to a string.
 */
abstract class Converter<T> {

  /**
   * Serialize an item.
   */
  abstract fun serialize(item: T): String

  /**
   * Deserialize an item.
   */
  @Throws(IOException::class)
  abstract fun deserialize(item: String): T
}
