/*
 * Holds one asset attribute value: a raw value, the text to show, an optional search value,
 * optional links to an asset, user, group, status, project or Bitbucket repo, and an extra string.
 * The companion factory builds an instance from defaults, so callers supply only the fields they
 * need.
 */
package com.fenbenia.assets.ui.entity.attribute

import com.fenbenia.assets.ui.entity.Asset

data class AssetValue(
   val value: String?,
   val displayValue: String,
   val searchValue: String?,
   val referencedObject: Asset?,
   val user: AssetUser?,
   val group: AssetGroup?,
   val status: AssetStatus?,
   val project: AssetProject?,
   val bitbucketRepo: AssetBitbucketRepo?,
   val additionalValue: String?
) {
   companion object {
      /**
       * Every parameter defaults to null, and displayValue to an empty string; for example,
       * empty(value = "x") returns an instance with only value and the empty displayValue set.
       */
      fun empty(
         value: String? = null,
         displayValue: String = "",
         searchValue: String? = null,
         referencedObject: Asset? = null,
         user: AssetUser? = null,
         group: AssetGroup? = null,
         status: AssetStatus? = null,
         project: AssetProject? = null,
         bitbucketRepo: AssetBitbucketRepo? = null,
         additionalValue: String? = null) = AssetValue(
         value = value,
         displayValue = displayValue,
         searchValue = searchValue,
         referencedObject = referencedObject,
         user = user,
         group = group,
         status = status,
         project = project,
         bitbucketRepo = bitbucketRepo,
         additionalValue = additionalValue
      )
   }
}
