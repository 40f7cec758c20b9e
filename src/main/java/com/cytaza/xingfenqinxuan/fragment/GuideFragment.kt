package com.cytaza.xingfenqinxuan.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.serialize.AppConfig

/**
 * Page of an onboarding pager chosen by position; only 0, 1 and 2 have layouts. Position is kept
 * in the arguments, so a page the system recreates from state shows the same layout.
 */
class GuideFragment (): Fragment(){

    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    val position: Int get() = requireArguments().getInt("position")


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return when(position){
            0 -> inflater.inflate(R.layout.view_guide_one, container, false)
            1 -> inflater.inflate(R.layout.view_guide_two, container, false)
            2 -> {
                inflater.inflate(R.layout.view_guide_three,container,false).apply {
                    findViewById<TextView>(R.id.tv_start).setOnClickListener {
                        startActivity(Intent(this@GuideFragment.context,MainActivity::class.java))
                        // Clearing firstOpen before finishing keeps the guide from showing on the
                        // next launch.
                        AppConfig.isFirstOpen = false
                        // Finishing the host removes the guide from the back stack, so Back from
                        // MainActivity cannot return here.
                        requireActivity().finish()
                    }
                }
            }
            else -> null
        }
    }

}
