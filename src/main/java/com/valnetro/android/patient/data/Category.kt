/*
 * Describes a node in a category tree with an id, title, code and optional children, and can
 * flatten the whole tree into a Parcel. writeToParcel writes the fields, then the children
 * depth-first. Creator.createFromParcel reads them back in exactly that order, so the two methods
 * must change together.
 */
package com.valnetro.android.patient.data

import android.os.Parcel
import android.os.Parcelable

class Category(
    var id: Long = 0,
    var title: String? = null,
    var code: String? = null,
    var children: ArrayList<Category>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(code)
        // Presence flag, then size, then each child written in place
        val children = children
        if (children != null) {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (category in children) {
                category.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            val id = parcel.readLong()
            val title = parcel.readString()
            val code = parcel.readString()
            val children: ArrayList<Category>?
            if (parcel.readInt() != 0) {
                // This is reached only when the presence flag is non-zero, so a count of zero
                // gives an empty list rather than null.
                var count = parcel.readInt()
                children = ArrayList(count)
                while (count != 0) {
                    // Each child reads its own fields and subtree from the parcel before the next
                    // sibling is read.
                    children.add(Category.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                children = null
            }
            return Category(id, title, code, children)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }
}
