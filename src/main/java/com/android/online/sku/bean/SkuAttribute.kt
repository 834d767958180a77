/*
 * Holds one key/value attribute pair of a Sku and parcels it as two strings, key then value, with
 * nulls read back as empty strings. Its data-class equals decides whether two Sku attribute lists
 * match.
 */
package com.android.online.sku.bean

import android.os.Parcel
import android.os.Parcelable

data class SkuAttribute @JvmOverloads constructor(
    var key: String = "",
    var value: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuAttribute> {
        override fun createFromParcel(parcel: Parcel): SkuAttribute {
            return SkuAttribute(parcel)
        }

        override fun newArray(size: Int): Array<SkuAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
