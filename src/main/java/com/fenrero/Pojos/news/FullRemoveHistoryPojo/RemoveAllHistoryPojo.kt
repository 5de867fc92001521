/*
 * Carries one message string; being a data class, it gets value equality and copy.
 */
package com.fenrero.Pojos.news.FullRemoveHistoryPojo

data class RemoveAllHistoryPojo(
    val message: String
)
