/*
 * Fixes the JVM class name holding this file's top-level constant.
 */
@file:JvmName("AssetsActivityKt")

package com.fenbenia.assets

const val workspaceId: String = "workspaceId"
