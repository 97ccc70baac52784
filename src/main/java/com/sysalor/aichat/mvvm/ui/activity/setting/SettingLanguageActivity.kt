/*
 * Shows a selectable list of languages and, on a pick, stores and applies that language, resets
 * the default request params, and restarts the app at HomeActivity. onCreate inflates the layout,
 * binds its three required views by hand, and then calls initView and initLanguageList. The
 * binding is held until onDestroy clears it. The language list fills asynchronously from
 * LanguageRepository.
 */
package com.sysalor.aichat.mvvm.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.setting.LanguageBean
import com.sysalor.aichat.mvvm.model.repositorys.LanguageRepository
import com.sysalor.aichat.mvvm.model.server.api.AiChatApi
import com.sysalor.aichat.mvvm.ui.activity.BaseActivity
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity
import com.sysalor.aichat.mvvm.ui.adapter.setting.SettingLanguageAdapter
import viewmodel.LanguageViewModel
import com.sysalor.common.BaseContext
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.util.LanguageConfig
import com.sysalor.common.util.LanguageUtil
import com.sysalor.common.util.StatusBarUtil
import com.enjoy.aichat.chatbot.mindchat.R
import databinding.ActivityLanguageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingLanguageActivity : BaseActivity() {
    private val languageViewModel by viewModels<LanguageViewModel>()
    /**
     * Set only when every required view is found in onCreate, and nulled in onDestroy, so every
     * use goes through safe calls.
     */
    private var binding: ActivityLanguageBinding? = null
    private var languageAdapter: SettingLanguageAdapter? = null


    companion object {

    }

    /**
     * Must run after binding is set; otherwise rvLanguage is null and the adapter is never
     * attached to the list.
     */
    private fun initLanguageList() {
        languageAdapter = SettingLanguageAdapter()
        binding?.rvLanguage?.layoutManager = LinearLayoutManager(this)
        binding?.rvLanguage?.adapter = languageAdapter
        languageAdapter?.setOnItemClickListener { adapter, view, position ->
            if (ClickUtil.isFastDoubleClick(view.id, 600L)) {
                return@setOnItemClickListener
            }

            //选中语言，覆盖其它选中为false
            val languageBean = adapter.getItem(position) as LanguageBean
            // Keeps a single selection: if row 0 was selected and row 2 is tapped, row 2 becomes
            // true, row 0 becomes false, and the whole list redraws.
            languageAdapter?.let {
                it.data[position].select = true
                for (index in 0 until it.data.size) {
                    if (index != position) {
                        if (it.data[index].select) {
                            it.data[index].select = false
                        }
                    }
                }
                it.notifyDataSetChanged()
            }

            // The code is stored first and then applied to the app context, both before the
            // restart below.
            LanguageConfig.INSTANCE.setLanguageCode(App.instance, languageBean.code)
            LanguageUtil.INSTANCE.changeLanguage(App.instance, languageBean.code)

            // Default params are reset from commonParams only after the new language is stored and
            // applied.
            BaseContext.setDefaultParams(AiChatApi.commonParams())

            val intent =Intent(this,HomeActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
            // HomeActivity starts as the only screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            overridePendingTransition(
                R.anim.activity_forward_enter_horizontal, R.anim.activity_forward_exit_horizontal
            )
        }

        // The launch is tied to this activity's lifecycle and is cancelled when it is destroyed;
        // the adapter update is explicitly switched to the main thread.
        lifecycleScope.launch {
            val languageServer = LanguageRepository.getInstance().getLanguages()
            withContext(Dispatchers.Main) {
                languageAdapter?.setNewData(languageServer.toMutableList())
            }
        }
    }

    private fun initView() {
        binding?.ivBack?.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        // Bind the required child views; the id of the first missing one is reported
        var id = R.id.cl_top_bar
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivBack != null) {
                id = R.id.rv_language
                val rvLanguage = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (rvLanguage != null) {
                    // The layout root is cast to ConstraintLayout, so a different root type in the
                    // layout would throw here.
                    val root = view as ConstraintLayout
                    binding = ActivityLanguageBinding(root, ivBack, rvLanguage)
                    setContentView(root)

                    // Status bar styling is applied after setContentView.
                    StatusBarUtil.setTranslucentForImageView(this, 0, null)
                    StatusBarUtil.setLightMode(this)

                    initView()
                    initLanguageList()
                    return
                }
            }
        }
        // Reached when any lookup fails; id still holds the id of the view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // Drops the view references so they are not kept after the activity is destroyed.
        binding = null
        super.onDestroy()
    }


}
