/*
 * Holds a type code, an id and an optional extra payload; fromData builds one from MediaData and
 * keeps that source object as the extra.
 */
package model

import media.MediaData

data class Item( val type: Int,  val id: Long,  val extra: Any? = null) {

    inline fun <reified T> getExtraChecked(): T? {
        return getExtraRaw() as T?
    }

    fun getExtraRaw(): Any? {
        return this.extra
    }

    fun getIdValue(): Long {
        return this.id
    }

    fun getTypeValue(): Int {
        return this.type
    }

    companion object {
        fun fromData(data: MediaData): Item {
            return Item(data.type(), data.id(), data)
        }
    }
}
