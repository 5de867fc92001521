package com.fenrero

/**
 * The AES/CBC key and IV with which the web API encrypts page paths (ImageHelper.decrypt reads them
 * as UTF-8 bytes: 16 characters each). They are a setting: the JVM system properties
 * `fenrero.page.key` and `fenrero.page.iv`, whose values for the stub server live in
 * stubs/server/page-keys.properties.
 */
object Keys {
    fun key(): String = System.getProperty("fenrero.page.key", "")

    fun iv(): String = System.getProperty("fenrero.page.iv", "")
}
