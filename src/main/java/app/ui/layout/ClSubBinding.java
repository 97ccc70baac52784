package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for cl_sub of fragment_svip_sub_info (the SVIP plans for users without access): the
 * container itself, four plan rows with a narrow and a wide title/price form for the second row,
 * the original prices, the first plan's period and discount, and the pay-button flash.
 */
public final class ClSubBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout normalContainer;

    @NonNull
    public final ConstraintLayout plan0;

    @NonNull
    public final ConstraintLayout plan1;

    @NonNull
    public final ConstraintLayout plan2;

    @NonNull
    public final ConstraintLayout plan3;

    @NonNull
    public final AppCompatImageView payBtnFlash;

    @NonNull
    public final AppCompatTextView period0;

    @NonNull
    public final AppCompatTextView originalPrice0;

    @NonNull
    public final AppCompatTextView originalPrice1;

    @NonNull
    public final AppCompatTextView wideOriginalPrice1;

    @NonNull
    public final AppCompatTextView wideOriginalPrice2;

    @NonNull
    public final AppCompatTextView wideOriginalPrice3;

    @NonNull
    public final AppCompatTextView title0;

    @NonNull
    public final AppCompatTextView title1;

    @NonNull
    public final AppCompatTextView wideTitle1;

    @NonNull
    public final AppCompatTextView wideTitle2;

    @NonNull
    public final AppCompatTextView wideTitle3;

    @NonNull
    public final AppCompatTextView price0;

    @NonNull
    public final AppCompatTextView price1;

    @NonNull
    public final AppCompatTextView widePrice1;

    @NonNull
    public final AppCompatTextView widePrice2;

    @NonNull
    public final AppCompatTextView widePrice3;

    @NonNull
    public final AppCompatTextView discount0;

    public ClSubBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout normalContainer,
            @NonNull ConstraintLayout plan0,
            @NonNull ConstraintLayout plan1,
            @NonNull ConstraintLayout plan2,
            @NonNull ConstraintLayout plan3,
            @NonNull AppCompatImageView payBtnFlash,
            @NonNull AppCompatTextView period0,
            @NonNull AppCompatTextView originalPrice0,
            @NonNull AppCompatTextView originalPrice1,
            @NonNull AppCompatTextView wideOriginalPrice1,
            @NonNull AppCompatTextView wideOriginalPrice2,
            @NonNull AppCompatTextView wideOriginalPrice3,
            @NonNull AppCompatTextView title0,
            @NonNull AppCompatTextView title1,
            @NonNull AppCompatTextView wideTitle1,
            @NonNull AppCompatTextView wideTitle2,
            @NonNull AppCompatTextView wideTitle3,
            @NonNull AppCompatTextView price0,
            @NonNull AppCompatTextView price1,
            @NonNull AppCompatTextView widePrice1,
            @NonNull AppCompatTextView widePrice2,
            @NonNull AppCompatTextView widePrice3,
            @NonNull AppCompatTextView discount0) {
        this.root = root;
        this.normalContainer = normalContainer;
        this.plan0 = plan0;
        this.plan1 = plan1;
        this.plan2 = plan2;
        this.plan3 = plan3;
        this.payBtnFlash = payBtnFlash;
        this.period0 = period0;
        this.originalPrice0 = originalPrice0;
        this.originalPrice1 = originalPrice1;
        this.wideOriginalPrice1 = wideOriginalPrice1;
        this.wideOriginalPrice2 = wideOriginalPrice2;
        this.wideOriginalPrice3 = wideOriginalPrice3;
        this.title0 = title0;
        this.title1 = title1;
        this.wideTitle1 = wideTitle1;
        this.wideTitle2 = wideTitle2;
        this.wideTitle3 = wideTitle3;
        this.price0 = price0;
        this.price1 = price1;
        this.widePrice1 = widePrice1;
        this.widePrice2 = widePrice2;
        this.widePrice3 = widePrice3;
        this.discount0 = discount0;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    @NonNull
    public static ClSubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_pay_1;
            ConstraintLayout plan0 = ViewBindings.findChildViewById(rootView, id);
            if (plan0 == null) {
                break missingId;
            }
            id = R.id.cl_pay_2;
            ConstraintLayout plan1 = ViewBindings.findChildViewById(rootView, id);
            if (plan1 == null) {
                break missingId;
            }
            id = R.id.cl_pay_3;
            ConstraintLayout plan2 = ViewBindings.findChildViewById(rootView, id);
            if (plan2 == null) {
                break missingId;
            }
            id = R.id.cl_pay_4;
            ConstraintLayout plan3 = ViewBindings.findChildViewById(rootView, id);
            if (plan3 == null) {
                break missingId;
            }
            id = R.id.iv_pay_btn_flash;
            AppCompatImageView payBtnFlash = ViewBindings.findChildViewById(rootView, id);
            if (payBtnFlash == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            AppCompatTextView period0 = ViewBindings.findChildViewById(rootView, id);
            if (period0 == null) {
                break missingId;
            }
            id = R.id.tv_original_price1;
            AppCompatTextView originalPrice0 = ViewBindings.findChildViewById(rootView, id);
            if (originalPrice0 == null) {
                break missingId;
            }
            id = R.id.tv_original_price_2;
            AppCompatTextView originalPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (originalPrice1 == null) {
                break missingId;
            }
            id = R.id.tv_original_price_2_1;
            AppCompatTextView wideOriginalPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (wideOriginalPrice1 == null) {
                break missingId;
            }
            id = R.id.tv_original_price_3;
            AppCompatTextView wideOriginalPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (wideOriginalPrice2 == null) {
                break missingId;
            }
            id = R.id.tv_original_price_4;
            AppCompatTextView wideOriginalPrice3 = ViewBindings.findChildViewById(rootView, id);
            if (wideOriginalPrice3 == null) {
                break missingId;
            }
            id = R.id.tv_pay_1;
            AppCompatTextView title0 = ViewBindings.findChildViewById(rootView, id);
            if (title0 == null) {
                break missingId;
            }
            id = R.id.tv_pay_2;
            AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }
            id = R.id.tv_pay_2_1;
            AppCompatTextView wideTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (wideTitle1 == null) {
                break missingId;
            }
            id = R.id.tv_pay_3;
            AppCompatTextView wideTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (wideTitle2 == null) {
                break missingId;
            }
            id = R.id.tv_pay_4;
            AppCompatTextView wideTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (wideTitle3 == null) {
                break missingId;
            }
            id = R.id.tv_price_1;
            AppCompatTextView price0 = ViewBindings.findChildViewById(rootView, id);
            if (price0 == null) {
                break missingId;
            }
            id = R.id.tv_price_2;
            AppCompatTextView price1 = ViewBindings.findChildViewById(rootView, id);
            if (price1 == null) {
                break missingId;
            }
            id = R.id.tv_price_2_1;
            AppCompatTextView widePrice1 = ViewBindings.findChildViewById(rootView, id);
            if (widePrice1 == null) {
                break missingId;
            }
            id = R.id.tv_price_3;
            AppCompatTextView widePrice2 = ViewBindings.findChildViewById(rootView, id);
            if (widePrice2 == null) {
                break missingId;
            }
            id = R.id.tv_price_4;
            AppCompatTextView widePrice3 = ViewBindings.findChildViewById(rootView, id);
            if (widePrice3 == null) {
                break missingId;
            }
            id = R.id.tv_sale;
            AppCompatTextView discount0 = ViewBindings.findChildViewById(rootView, id);
            if (discount0 == null) {
                break missingId;
            }
            return new ClSubBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, plan0, plan1, plan2, plan3, payBtnFlash, period0, originalPrice0, originalPrice1, wideOriginalPrice1, wideOriginalPrice2, wideOriginalPrice3, title0, title1, wideTitle1, wideTitle2, wideTitle3, price0, price1, widePrice1, widePrice2, widePrice3, discount0);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
