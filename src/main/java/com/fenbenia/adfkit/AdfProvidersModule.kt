/*
 * A Dagger module with no provider methods, so it adds no bindings.
 */
package com.fenbenia.adfkit

import dagger.Module

@Module
class AdfProvidersModule {
}
