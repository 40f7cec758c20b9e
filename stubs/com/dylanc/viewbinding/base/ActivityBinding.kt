// Stand-in for the unserved library ViewBindingKTX (com.dylanc.viewbinding.base): an activity's binding, inflated by the binding class's static inflate(LayoutInflater).
package com.dylanc.viewbinding.base

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

interface ActivityBinding<VB : ViewBinding> {
    val binding: VB

    fun Activity.setContentViewWithBinding()
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    override lateinit var binding: VB
        private set

    @Suppress("UNCHECKED_CAST")
    override fun Activity.setContentViewWithBinding() {
        binding = bindingClass(javaClass).getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
    }
}
