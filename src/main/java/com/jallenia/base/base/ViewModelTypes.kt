package com.jallenia.base.base

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The view model class a screen names as its first type argument, found on the nearest generic
 * superclass. A `BaseViewModel<*>` argument gives the plain BaseViewModel.
 */
internal fun viewModelClassOf(screen: Any): Class<out BaseViewModel<*>> {
    var cls: Class<*>? = screen.javaClass
    while (cls != null) {
        // Only the first type argument of each generic superclass is checked, nearest superclass
        // first.
        val superType = cls.genericSuperclass
        if (superType is ParameterizedType) {
            val raw = rawClass(superType.actualTypeArguments[0])
            // A first argument that is not a view model class is skipped, and the search moves up.
            if (raw != null && BaseViewModel::class.java.isAssignableFrom(raw)) {
                @Suppress("UNCHECKED_CAST")
                return raw as Class<out BaseViewModel<*>>
            }
        }
        cls = cls.superclass
    }
    // The fallback when no superclass names a view model.
    return BaseViewModel::class.java
}

/** The class a type argument names: the class itself, or the raw class of a generic type. */
internal fun rawClass(type: Type): Class<*>? = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as? Class<*>
    else -> null
}
