/*
 * A list of CategoryModelItem built on ArrayList. Each override only calls the ArrayList version,
 * so lookups and removals match items by data-class equality.
 */
package com.fenrero.Pojos.CategoryPack

class CategoryModel : ArrayList<CategoryModelItem>() {
    override fun contains(element: CategoryModelItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CategoryModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CategoryModelItem): Int {
        return super.lastIndexOf(element)
    }


    /**
     * Goes through the removeAt override below, so an index outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    fun removeItemAt(index: Int): CategoryModelItem {
        return removeAt(index)
    }

    override fun removeAt(index: Int): CategoryModelItem {
        return super.removeAt(index)
    }

    override fun remove(element: CategoryModelItem): Boolean {
        return super.remove(element)
    }


}
