/*
 * Holds the blog entry list under a single GetBlogListResult property.
 */
package com.fenrero.Pojos.ForBlog.BlogProfile

data class BlogProfile(
    val GetBlogListResult: List<GetBlogResult>
)
