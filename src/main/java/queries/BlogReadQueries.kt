package queries

/** Whether a blog post was read; the caller appends the BlogID. */
object BlogReadQueries {
    const val selectBlogQuery = "SELECT BlogID FROM Blog WHERE BlogID="
}
