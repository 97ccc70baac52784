/*
 * Supplies the chat text-bubble styles. There are three fixed BubbleBean instances, each with an
 * id, a text drawable, a radio drawable and a label string. getBubbleList marks which one is
 * selected from the stored preference "text_bubble_select" on every call. getSelectedBubble builds
 * on that list, but only VIP users get a non-default bubble. One shared repository is created
 * lazily through SingletonHolder.
 */
package com.sysalor.aichat.mvvm.model.repositorys;

import com.sysalor.aichat.application.App;
import com.sysalor.aichat.mvvm.model.bean.setting.BubbleBean;
import com.sysalor.common.util.SPUtil;
import com.enjoy.aichat.chatbot.mindchat.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BubbleRepository {

    public static final class SingletonHolder {

        /**
         * Checks the static field once without locking and again while holding the holder's
         * monitor, so concurrent first calls still store a single repository.
         */
        @NotNull
        public final BubbleRepository getInstance() {
            BubbleRepository repository = BubbleRepository.instance;
            if (repository == null) {
                synchronized (this) {
                    repository = BubbleRepository.instance;
                    if (repository == null) {
                        repository = new BubbleRepository();
                        BubbleRepository.instance = repository;
                    }
                }
            }
            return repository;
        }
    }

    @Nullable
    public static BubbleRepository instance;
    @NotNull
    public static final SingletonHolder holder = new SingletonHolder();
    /**
     * Its id is 0, the same value getBubbleList uses when no preference is stored, so with no
     * saved choice the default bubble is the one marked selected.
     */
    @NotNull
    public final BubbleBean defaultBubble = new BubbleBean(0, R.drawable.bg_text_bubble_default,
            R.drawable.bg_radio_bubble_default, com.sysalor.common.R.string.app_default, false, false);
    @NotNull
    public final BubbleBean bubble1 = new BubbleBean(2, R.drawable.bg_text_bubble_1, R.drawable.bg_radio_bubble_1,
            com.sysalor.common.R.string.p716, false, true);
    @NotNull
    public final BubbleBean bubble3 = new BubbleBean(3, R.drawable.bg_text_bubble_3, R.drawable.bg_radio_bubble_3,
            com.sysalor.common.R.string.p716, false, true);

    /**
     * Refreshes the selection flags through getBubbleList and takes the first selected entry. If
     * the stored id matches none of the three ids (0, 2, 3), for example 1, nothing is selected
     * and the default is returned. Non-VIP users always get the default whatever is stored.
     */
    public final BubbleBean getSelectedBubble() {
        BubbleBean bean;
        if (App.Companion.getApp().isVip()) {
            List<BubbleBean> selected = new ArrayList<>();
            for (BubbleBean item : this.getBubbleList()) {
                if (item.getSelect()) {
                    selected.add(item);
                }
            }

            if (!selected.isEmpty()) {
                bean = selected.get(0);
            } else {
                bean = this.defaultBubble;
            }
        } else {
            bean = this.defaultBubble;
        }

        return bean;
    }

    @NotNull
    public final List<BubbleBean> getBubbleList() {
        // The list holds the repository's own three bean objects, not copies, so setSelect changes
        // flags that every caller holding these beans will see.
        List<BubbleBean> list = CollectionsKt.listOf(new BubbleBean[]{this.defaultBubble, this.bubble1, this.bubble3});
        int selectedId = SPUtil.getSP("text_bubble_select", 0);
        for (BubbleBean bean : list) {
            bean.setSelect(bean.getId() == selectedId);
        }

        return list;
    }
}
