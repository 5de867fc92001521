/*
 * A list type for MangaCategoryDetailModelItem entries. Every member it overrides passes straight
 * to ArrayList, so it behaves like a plain ArrayList.
 */
package com.fenrero.Pojos.CategoryDetailPack

 class MangaCategoryDetailModel : ArrayList<MangaCategoryDetailModelItem>() {
    /**
     * contains, indexOf, lastIndexOf and remove find matches through the data class equals. An
     * item counts as a match only when all seven fields are equal.
     */
    override fun contains(element: MangaCategoryDetailModelItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: MangaCategoryDetailModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MangaCategoryDetailModelItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * An index outside 0 until size makes ArrayList throw IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): MangaCategoryDetailModelItem {
        return super.removeAt(index)
    }

    override fun remove(element: MangaCategoryDetailModelItem): Boolean {
        return super.remove(element)
    }
}
