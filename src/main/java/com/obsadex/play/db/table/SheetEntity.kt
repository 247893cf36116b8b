package com.obsadex.play.db.table

import java.io.Serializable

/**
 * A user sheet (playlist, table sheet); [size] is the number of its songs.
 */
data class SheetEntity(
    val id: Int,
    var name: String,
    val size: Int,
) : Serializable
