/*
 * Plain String aliases that name asset, type-attribute and value ids. All three can be used in
 * place of each other.
 */
package com.fenbenia.assets.repository.assets.remote

typealias AssetId = String

typealias AssetTypeAttributeId = String

typealias AssetValueId = String
