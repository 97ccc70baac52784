package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysalor.aichat.mvvm.model.repositorys.splash.SplashRepository
import com.sysalor.aichat.mvvm.ui.fragment.splash.GuidePageFragment

/**
 * The guide's pages, one per welcome message; each page reads its index from
 * GuidePageFragment.curPosition, set here as it is created.
 */
class GuidePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = SplashRepository.getInstance().getWelcomeMessages().size

    override fun createFragment(position: Int): Fragment {
        GuidePageFragment.curPosition = position
        return GuidePageFragment()
    }
}
