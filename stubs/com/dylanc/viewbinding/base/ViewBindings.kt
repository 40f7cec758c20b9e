// Stand-in for the unserved library ViewBindingKTX (com.dylanc.viewbinding.base): finds the ViewBinding class named as a generic type argument of a class or its superclasses.
package com.dylanc.viewbinding.base

import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

internal fun bindingClass(owner: Class<*>): Class<*> {
    var type: Class<*>? = owner
    while (type != null) {
        val arguments = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments.orEmpty()
        arguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }?.let { return it as Class<*> }
        type = type.superclass
    }
    throw IllegalArgumentException("No ViewBinding type argument on " + owner.name)
}
