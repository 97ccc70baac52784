/*
 * Scroll listener that finds the last visible row and publishes that item's group name. It reads
 * from the list the caller passed in and writes into the owning
 * RecyclerViewScrollGroupNameListener's LiveData. Observers of that LiveData therefore see the
 * group of the bottom-most visible row while scrolling.
 */
package com.sysalor.common.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysalor.common.interfaces.IGroupName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unused"})
public final class GroupNameOnScrollListener extends RecyclerView.OnScrollListener {

    // Held by reference, so changes the caller makes to the list show up on the next scroll.
    public final List list;
    public final RecyclerViewScrollGroupNameListener groupNameListener;

    public GroupNameOnScrollListener(List list, RecyclerViewScrollGroupNameListener groupNameListener) {
        this.list = list;
        this.groupNameListener = groupNameListener;
    }

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // The layout manager must be a LinearLayoutManager or a subclass of it; with no manager
        // set, the scroll is ignored.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }

        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        // Returns -1 when no row is visible. Indexes outside the list, such as 12 in a 10-item
        // list, are also skipped.
        if (lastVisibleItemPosition < this.list.size() && lastVisibleItemPosition >= 0) {
            try {
                List items = this.list;

                final int index = lastVisibleItemPosition;

                // Each list item must implement IGroupName; a wrong element type is caught below
                // and only printed.
                @SuppressWarnings({"unchecked"})
                IGroupName item = (IGroupName) items.get(index);

                // onScrolled runs on the main thread, which setValue requires.
                this.groupNameListener.getGroupName().setValue(item.groupName());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
