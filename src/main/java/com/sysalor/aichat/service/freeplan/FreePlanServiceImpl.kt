/*
 * Registers with AutoService as the FreePlanService implementation, which lets it be found through
 * ServiceLoader. Count, status and consumption calls are delegated to the FreePlanInfoRepository
 * singleton. Each dialog method builds a FreePlanAddOrReduceDialog, passing true for add and false
 * for reduce. It hands the dialog the caller's granted callback and shows it on the given host's
 * fragment manager.
 */
package com.sysalor.aichat.service.freeplan

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.FreePlanInfoRepository
import com.sysalor.aichat.mvvm.ui.dialog.freeplan.FreePlanAddOrReduceDialog
import com.sysalor.router.service.freeplan.FreePlanService
import com.google.auto.service.AutoService

@AutoService(FreePlanService::class)
class FreePlanServiceImpl : FreePlanService {
    override suspend fun availableCount(): Int {
        val data = FreePlanInfoRepository.instance.getFreePlanInfoData()
        // Returns 0 when no plan data exists.
        return data?.availableCount() ?: 0
    }

    override suspend fun availableStatus(): Boolean? {
        val data = FreePlanInfoRepository.instance.getFreePlanInfoData()
        // Returns null when there is no data, so callers can tell an unknown state apart from
        // false.
        return data?.availableStatus()
    }

    override fun getRewardCount(): Int {
        return FreePlanInfoRepository.instance.getAdRewardCount()
    }

    override suspend fun add(count: Int) {
        // The count is forwarded unchanged to queryOneTimeProduct.
        FreePlanInfoRepository.instance.queryOneTimeProduct(count)
    }

    override suspend fun reduce() {
        FreePlanInfoRepository.instance.updateFreePlanUseCount()
    }

    /**
     * 带有弹框的spend
     */
    override suspend fun reduceAndShowDialog(activity: AppCompatActivity?, granted: () -> Unit) {
        // With a null activity nothing is shown, and granted is never called.
        FreePlanAddOrReduceDialog.newInstance(false)
            .apply {
                this.granted = { granted() }
            }.apply {
                activity?.supportFragmentManager?.let {
                    show(it, "FreePlanReduceDialog")
                }
            }
    }

    override suspend fun reduceAndShowDialog(fragment: Fragment?, granted: () -> Unit) {
        FreePlanAddOrReduceDialog.newInstance(false)
            .apply {
                this.granted = { granted() }
            }.apply {
                // parentFragmentManager throws IllegalStateException if the fragment is not
                // attached, so the safe call does not guard that case.
                fragment?.parentFragmentManager?.let {
                    show(it, "FreePlanReduceDialog")
                }
            }
    }

    /**
     * 带有弹框的add
     */
    override suspend fun addAndShowDialog(activity: AppCompatActivity?, granted: () -> Unit) {
        // This is the same flow in add mode, shown under a different tag.
        FreePlanAddOrReduceDialog.newInstance(true)
            .apply {
                this.granted = { granted() }
            }.apply {
                activity?.supportFragmentManager?.let {
                    show(it, "FreePlanAddDialog")
                }
            }
    }

    override suspend fun addAndShowDialog(fragment: Fragment?, granted: () -> Unit) {
        FreePlanAddOrReduceDialog.newInstance(true)
            .apply {
                this.granted = { granted() }
            }.apply {
                fragment?.parentFragmentManager?.let {
                    show(it, "FreePlanAddDialog")
                }
            }
    }
}
