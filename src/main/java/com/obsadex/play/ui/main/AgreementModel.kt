/*
 * Holds one row's icon source, of any type, and its text.
 */
package com.obsadex.play.ui.main

import androidx.annotation.Keep

@Keep
data class AgreementModel(val icon: Any, val content: String)
