package com.jallenia.base.base

import java.lang.reflect.ParameterizedType

/**
 * The view model class a screen names as its first type argument, found on the nearest generic
 * superclass. A `BaseViewModel<*>` argument gives the plain BaseViewModel.
 */
internal fun viewModelClassOf(screen: Any): Class<out BaseViewModel<*>> {
    var cls: Class<*>? = screen.javaClass
    while (cls != null) {
        val superType = cls.genericSuperclass
        if (superType is ParameterizedType) {
            val arg = superType.actualTypeArguments[0]
            val raw = when (arg) {
                is Class<*> -> arg
                is ParameterizedType -> arg.rawType as? Class<*>
                else -> null
            }
            if (raw != null && BaseViewModel::class.java.isAssignableFrom(raw)) {
                @Suppress("UNCHECKED_CAST")
                return raw as Class<out BaseViewModel<*>>
            }
        }
        cls = cls.superclass
    }
    return BaseViewModel::class.java
}
