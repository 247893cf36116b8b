package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * View model over one repository. The repository is made on first use from the type argument R
 * that a subclass gives (`class X : BaseViewModel<PlayRepository>()`): the Kotlin object's
 * instance, or a new instance from the no-argument constructor. A plain BaseViewModel (used as
 * `BaseViewModel<*>` by screens that have no view model of their own) never touches it.
 */
open class BaseViewModel<R> : ViewModel() {

    /**
     * Lazy, so a plain BaseViewModel that never reads repository never reaches the lookup below,
     * which would throw.
     */
    @Suppress("UNCHECKED_CAST")
    val repository: R by lazy { createRepository(repositoryClass()) as R }

    private fun repositoryClass(): Class<*> {
        var cls: Class<*> = javaClass
        // Walks up from the concrete class to the superclass written as BaseViewModel<X>. For C :
        // B(), B : BaseViewModel<R>, it finds R on B.
        while (cls != BaseViewModel::class.java) {
            val superType = cls.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseViewModel::class.java) {
                return rawClass(superType.actualTypeArguments[0])
                    ?: throw IllegalStateException("${javaClass.name} names no repository class")
            }
            cls = cls.superclass
        }
        // Reached by a plain BaseViewModel or a subclass that gives no type argument.
        throw IllegalStateException("${javaClass.name} has no repository type argument")
    }

    private fun createRepository(cls: Class<*>): Any {
        // A Kotlin object has a static INSTANCE field of its own type.
        val instanceField = cls.declaredFields.firstOrNull { it.name == "INSTANCE" && it.type == cls }
        if (instanceField != null) {
            return instanceField.get(null)!!
        }
        val constructor = cls.getDeclaredConstructor()
        // Allows a private no-argument constructor. getDeclaredConstructor throws
        // NoSuchMethodException when there is none.
        constructor.isAccessible = true
        return constructor.newInstance()
    }
}
