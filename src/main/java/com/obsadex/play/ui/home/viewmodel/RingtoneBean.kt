package com.obsadex.play.ui.home.viewmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * One ringtone as the server lists it (ring lists, search, rank lists, sheets). Duration (seconds)
 * and playCount come as digit strings. Parcelable, because rank pages get their list in arguments.
 */
data class RingtoneBean(
    val id: String = "",
    val musicName: String = "",
    val singer: String = "",
    val desc: String = "",
    val duration: String = "0",
    val playCount: String = "0",
    val url: String = "",
    val iconUrl: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel. A new field goes at the same
     * place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(musicName)
        dest.writeString(singer)
        dest.writeString(desc)
        dest.writeString(duration)
        dest.writeString(playCount)
        dest.writeString(url)
        dest.writeString(iconUrl)
    }

    /**
     * Named CREATOR so the class has the static CREATOR field that parcels are read through.
     */
    companion object CREATOR : Parcelable.Creator<RingtoneBean> {
        /**
         * A null string falls back to the field's default, for example "0" for duration and
         * playCount.
         */
        override fun createFromParcel(source: Parcel): RingtoneBean = RingtoneBean(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "0",
            source.readString() ?: "0",
            source.readString() ?: "",
            source.readString() ?: ""
        )

        override fun newArray(size: Int): Array<RingtoneBean?> = arrayOfNulls(size)
    }
}
