/*
 * Holds a nullable message string plus two lists, one of CatProModel and one of ProModel.
 */
package com.fenrero.Pojos.news.SearchAnimePojo

data class SearchAnimePojo(
     val HataMesajı:String?,
     val catProModel:List<CatProModel>,
     val proModel:List<ProModel>
)
