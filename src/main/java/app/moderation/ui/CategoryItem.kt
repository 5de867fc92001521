/*
 * Holds a category's id and name; id is a plain Java field.
 */
package app.moderation.ui

class CategoryItem {
    @JvmField var id = 0
    var name = ""
}
