package com.obsadex.play.ui.mine.viewmodel

import com.jallenia.base.base.BaseViewModel
import com.obsadex.play.repository.ApiRepository

/**
 * The customer-service page keeps no state of its own; this is its screen's view model type.
 */
class ContactServiceViewModel : BaseViewModel<ApiRepository>()
