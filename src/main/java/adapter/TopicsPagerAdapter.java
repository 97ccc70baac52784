/*
 * Supplies ViewPager2 pages for the topic tabs: the page count follows the size of the title list,
 * and a page's kind depends only on its position.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sysalor.aichat.mvvm.ui.fragment.home.HomeExpertListFragment;
import com.sysalor.aichat.mvvm.ui.fragment.home.HomeExpertMessageFragment;

import java.util.List;

/**
 * The pages of HomeExpertFragment's topic tabs, one per tab title: the expert list first, then the
 * expert messages.
 */
public final class TopicsPagerAdapter extends FragmentStateAdapter {
    @NonNull
    private final List<String> tabList;

    public TopicsPagerAdapter(@NonNull List<String> tabList, @NonNull Fragment fragment) {
        super(fragment);
        this.tabList = tabList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only position 0 gets the list; with three titles, positions 1 and 2 each get a new
        // message fragment.
        if (position == 0) {
            return new HomeExpertListFragment();
        }
        return new HomeExpertMessageFragment();
    }

    @Override
    public int getItemCount() {
        return tabList.size();
    }
}
