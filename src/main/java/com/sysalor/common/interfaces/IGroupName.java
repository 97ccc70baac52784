package com.sysalor.common.interfaces;

import org.jetbrains.annotations.NotNull;

/** A list item that belongs to a named group (RecyclerViewScrollGroupNameListener reports the group in view). */
public interface IGroupName {
    @NotNull
    String groupName();
}
