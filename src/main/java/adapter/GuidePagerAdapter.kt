package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysalor.aichat.mvvm.model.repositorys.splash.SplashRepository
import com.sysalor.aichat.mvvm.ui.fragment.splash.GuidePageFragment

/**
 * The guide's pages, one per welcome message; each page gets its index in its arguments, which
 * outlive a recreation, and puts it in GuidePageFragment.curPosition as it shows.
 */
class GuidePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = SplashRepository.getInstance().getWelcomeMessages().size

    override fun createFragment(position: Int): Fragment {
        return GuidePageFragment().apply {
            arguments = Bundle().apply { putInt(GuidePageFragment.POSITION, position) }
        }
    }
}
