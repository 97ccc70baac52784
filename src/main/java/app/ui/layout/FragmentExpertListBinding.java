package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Views of fragment_expert_list: the root and the list of experts.
 */
public final class FragmentExpertListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvExpertList;

    public FragmentExpertListBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView rvExpertList) {
        this.root = root;
        this.rvExpertList = rvExpertList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentExpertListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpertListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_expert_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpertListBinding bind(@NonNull View rootView) {
        RecyclerView rvExpertList = ViewBindings.findChildViewById(rootView, R.id.rv_expert_list);
        if (rvExpertList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.rv_expert_list)));
        }
        return new FragmentExpertListBinding((ConstraintLayout) rootView, rvExpertList);
    }
}
