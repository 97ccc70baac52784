package itemclick;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sysalor.aichat.mvvm.ui.activity.setting.TextBubbleActivity;

/**
 * Item click listener shared by lists; kind 2 (the only one used) is the text bubble list, whose
 * taps go to TextBubbleActivity.handleBubbleItemClick. target must be a TextBubbleActivity.
 */
public final class ItemClickDispatcher implements OnItemClickListener {

    public final int kind;
    public final Object target;

    public ItemClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        TextBubbleActivity.handleBubbleItemClick((TextBubbleActivity) target, adapter, view, position);
    }
}
