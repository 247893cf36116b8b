/*
 * Defines a song menu with its ringtones and makes it Parcelable by hand, so it can be put into an
 * Intent; writeToParcel and the CREATOR must handle the fields in the same order.
 */
package com.obsadex.play.repository.bean

import android.os.Parcel
import android.os.Parcelable
import com.obsadex.play.ui.home.viewmodel.RingtoneBean

/**
 * A song menu (colour-ring sheet) with its ringtones. Parcelable, as it is handed to the sheet
 * screen.
 */
data class SongMenusBean(
    val id: String? = null,
    val name: String? = null,
    val cover: String? = null,
    val desc: String? = null,
    val list: List<RingtoneBean> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(cover)
        dest.writeString(desc)
        // The list goes last, after the four nullable strings, and createFromParcel reads in
        // exactly this order; reordering either side shifts every field.
        dest.writeTypedList(list)
    }

    companion object CREATOR : Parcelable.Creator<SongMenusBean> {
        /**
         * A null from createTypedArrayList becomes an empty list.
         */
        override fun createFromParcel(source: Parcel): SongMenusBean = SongMenusBean(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.createTypedArrayList(RingtoneBean.CREATOR) ?: emptyList()
        )

        override fun newArray(size: Int): Array<SongMenusBean?> = arrayOfNulls(size)
    }
}
