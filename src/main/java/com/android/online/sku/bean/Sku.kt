/*
 * Holds one purchasable product variant, with its stock, prices kept as strings, its attribute
 * list, and the IDs that link it to bundle-discount, advance, group-buy and points products. It
 * implements Parcelable so it can be passed between Android components. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them. equals and hashCode cover the
 * same fifteen properties.
 */
package com.android.online.sku.bean

import android.os.Parcel
import android.os.Parcelable

data class Sku @JvmOverloads constructor(
    var id: String = "",
    var mainImage: String = "",
    var stockQuantity: Int = 0,  // 库存
    var inStock: Boolean = false,
    var originPrice: String = "",// 原价
    var sellingPrice: String = "",// 售价
    var attributes: List<SkuAttribute>? = null, //属性
    var specSkuId: String? = null, // 搭配优惠 - 商品规格ID - 绑定的商品规格ID
    var advanceProductId: String = "", // 预告商品ID
    var advanceProductSkuId: String = "", // 预告商品规格ID
    var assembleProductSkuId: String = "", // 拼团商品规格ID

    var assembleProductId: String = "", // 拼团商品ID

    var pointNum: String = "", // 积分数量
    var pointProductSkuId: String = "", // 积分商品规格ID
    var pointProductId: String = "", // 积分商品ID
) : Parcelable {
    /**
     * Reads values back in write order, so adding a field means inserting it at the same position
     * here and in writeToParcel, or every later value shifts. Strings read as null become empty
     * strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(SkuAttribute.CREATOR),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(mainImage)
        parcel.writeInt(stockQuantity)
        // The Boolean is stored as one byte and read back as true for any non-zero byte.
        parcel.writeByte(if (inStock) 1 else 0)
        parcel.writeString(originPrice)
        parcel.writeString(sellingPrice)
        // A list is written as its count followed by each SkuAttribute's own writeToParcel output.
        // A null list is written as -1 and createTypedArrayList turns that back into null.
        parcel.writeTypedList(attributes)
        parcel.writeString(specSkuId)
        parcel.writeString(advanceProductId)
        parcel.writeString(advanceProductSkuId)
        parcel.writeString(assembleProductSkuId)
        parcel.writeString(assembleProductId)
        parcel.writeString(pointNum)
        parcel.writeString(pointProductSkuId)
        parcel.writeString(pointProductId)

    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The attribute lists are equal when they have the same length and pairwise-equal elements,
     * using SkuAttribute's data-class equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sku) return false

        if (id != other.id) return false
        if (mainImage != other.mainImage) return false
        if (stockQuantity != other.stockQuantity) return false
        if (inStock != other.inStock) return false
        if (originPrice != other.originPrice) return false
        if (sellingPrice != other.sellingPrice) return false
        if (attributes != other.attributes) return false
        if (specSkuId != other.specSkuId) return false
        if (advanceProductId != other.advanceProductId) return false
        if (advanceProductSkuId != other.advanceProductSkuId) return false
        if (assembleProductSkuId != other.assembleProductSkuId) return false
        if (assembleProductId != other.assembleProductId) return false
        if (pointNum != other.pointNum) return false
        if (pointProductSkuId != other.pointProductSkuId) return false
        if (pointProductId != other.pointProductId) return false

        return true
    }

    /**
     * Folds each property into the hash with the multiplier 31, and a null attributes or specSkuId
     * adds 0. All properties are var, so changing one alters the hash of a Sku already stored in a
     * hash-based collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mainImage.hashCode()
        result = 31 * result + stockQuantity.hashCode()
        result = 31 * result + inStock.hashCode()
        result = 31 * result + originPrice.hashCode()
        result = 31 * result + sellingPrice.hashCode()
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (specSkuId?.hashCode() ?: 0)
        result = 31 * result + advanceProductId.hashCode()
        result = 31 * result + advanceProductSkuId.hashCode()
        result = 31 * result + assembleProductSkuId.hashCode()
        result = 31 * result + assembleProductId.hashCode()
        result = 31 * result + pointNum.hashCode()
        result = 31 * result + pointProductSkuId.hashCode()
        result = 31 * result + pointProductId.hashCode()
        return result
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
     * newArray returns an array of nulls that the platform fills.
     */
    companion object CREATOR : Parcelable.Creator<Sku> {
        override fun createFromParcel(parcel: Parcel): Sku {
            return Sku(parcel)
        }

        override fun newArray(size: Int): Array<Sku?> {
            return arrayOfNulls(size)
        }
    }
}
