package com.jallenia.base.base

/**
 * Marker for the data sources a BaseViewModel works with. Repositories that are Kotlin objects or
 * classes with a no-argument constructor can be created by BaseViewModel from its type argument.
 */
interface BaseRepository
