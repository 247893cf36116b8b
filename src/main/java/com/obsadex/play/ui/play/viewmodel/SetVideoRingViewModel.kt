/*
 * Declares a view model typed to PlayRepository with no members of its own.
 */
package com.obsadex.play.ui.play.viewmodel

import com.jallenia.base.base.BaseViewModel

import unnamed.PlayRepository

class SetVideoRingViewModel: BaseViewModel<PlayRepository>() {



}
