/*
 * Holds a LiveData with the current group name and attaches scroll listeners that update it.
 * Calling listener(recyclerView, list) registers a GroupNameOnScrollListener. On each scroll, that
 * listener reads getGroupName() and sets the value, which callers observe.
 */
package com.sysalor.common.recyclerview;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sysalor.common.interfaces.IGroupName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unused"})
public final class RecyclerViewScrollGroupNameListener {

    @NotNull
    public MutableLiveData<String> groupName;

    public RecyclerViewScrollGroupNameListener() {
        this.groupName = new MutableLiveData<>();
        // Observers get a non-null value before the first scroll sets a real group name.
        this.groupName.setValue("");
    }

    @NotNull
    public final MutableLiveData<String> getGroupName() {
        return this.groupName;
    }

    // Scroll listeners look up the LiveData on every scroll, so a replacement takes effect on the
    // next scroll. Observers still attached to the old instance stop receiving updates.
    public final void setGroupName(@NotNull MutableLiveData<String> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.groupName = mutableLiveData;
    }

    public final <T extends IGroupName> void listener(@NotNull RecyclerView recyclerView, @NotNull List<T> list) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(list, "list");
        // Every call adds another listener, so calling twice for one RecyclerView makes two
        // listeners write the same value on each scroll.
        recyclerView.addOnScrollListener(new GroupNameOnScrollListener(list, this));
    }
}
