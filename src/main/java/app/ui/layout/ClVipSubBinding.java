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
 * Binding for cl_vip_sub of fragment_svip_sub_info (the SVIP upgrade plans for members): the
 * container itself, four plan rows, the first plan's free-trial and offer groups with their texts,
 * and the badge, price and description of the other plans.
 */
public final class ClVipSubBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout vipContainer;

    @NonNull
    public final ConstraintLayout plan0;

    @NonNull
    public final ConstraintLayout plan1;

    @NonNull
    public final ConstraintLayout plan2;

    @NonNull
    public final ConstraintLayout plan3;

    @NonNull
    public final ConstraintLayout freeTrialGroup;

    @NonNull
    public final ConstraintLayout offerGroup;

    @NonNull
    public final AppCompatImageView payBtnFlash;

    @NonNull
    public final AppCompatTextView desc1;

    @NonNull
    public final AppCompatTextView desc2;

    @NonNull
    public final AppCompatTextView desc3;

    @NonNull
    public final AppCompatTextView firstPriceTrial;

    @NonNull
    public final AppCompatTextView firstPriceOffer;

    @NonNull
    public final AppCompatTextView offerDaysLabel;

    @NonNull
    public final AppCompatTextView badge1;

    @NonNull
    public final AppCompatTextView badge2;

    @NonNull
    public final AppCompatTextView badge3;

    @NonNull
    public final AppCompatTextView trialDaysText;

    @NonNull
    public final AppCompatTextView offerDaysText;

    @NonNull
    public final AppCompatTextView offerPriceText;

    @NonNull
    public final AppCompatTextView price1;

    @NonNull
    public final AppCompatTextView price2;

    @NonNull
    public final AppCompatTextView price3;

    @NonNull
    public final AppCompatTextView trialBadge;

    public ClVipSubBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout vipContainer,
            @NonNull ConstraintLayout plan0,
            @NonNull ConstraintLayout plan1,
            @NonNull ConstraintLayout plan2,
            @NonNull ConstraintLayout plan3,
            @NonNull ConstraintLayout freeTrialGroup,
            @NonNull ConstraintLayout offerGroup,
            @NonNull AppCompatImageView payBtnFlash,
            @NonNull AppCompatTextView desc1,
            @NonNull AppCompatTextView desc2,
            @NonNull AppCompatTextView desc3,
            @NonNull AppCompatTextView firstPriceTrial,
            @NonNull AppCompatTextView firstPriceOffer,
            @NonNull AppCompatTextView offerDaysLabel,
            @NonNull AppCompatTextView badge1,
            @NonNull AppCompatTextView badge2,
            @NonNull AppCompatTextView badge3,
            @NonNull AppCompatTextView trialDaysText,
            @NonNull AppCompatTextView offerDaysText,
            @NonNull AppCompatTextView offerPriceText,
            @NonNull AppCompatTextView price1,
            @NonNull AppCompatTextView price2,
            @NonNull AppCompatTextView price3,
            @NonNull AppCompatTextView trialBadge) {
        this.root = root;
        this.vipContainer = vipContainer;
        this.plan0 = plan0;
        this.plan1 = plan1;
        this.plan2 = plan2;
        this.plan3 = plan3;
        this.freeTrialGroup = freeTrialGroup;
        this.offerGroup = offerGroup;
        this.payBtnFlash = payBtnFlash;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.firstPriceTrial = firstPriceTrial;
        this.firstPriceOffer = firstPriceOffer;
        this.offerDaysLabel = offerDaysLabel;
        this.badge1 = badge1;
        this.badge2 = badge2;
        this.badge3 = badge3;
        this.trialDaysText = trialDaysText;
        this.offerDaysText = offerDaysText;
        this.offerPriceText = offerPriceText;
        this.price1 = price1;
        this.price2 = price2;
        this.price3 = price3;
        this.trialBadge = trialBadge;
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
    public static ClVipSubBinding bind(@NonNull View rootView) {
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
            id = R.id.cl_svip_free_trial;
            ConstraintLayout freeTrialGroup = ViewBindings.findChildViewById(rootView, id);
            if (freeTrialGroup == null) {
                break missingId;
            }
            id = R.id.cl_svip_offer;
            ConstraintLayout offerGroup = ViewBindings.findChildViewById(rootView, id);
            if (offerGroup == null) {
                break missingId;
            }
            id = R.id.iv_pay_btn_flash;
            AppCompatImageView payBtnFlash = ViewBindings.findChildViewById(rootView, id);
            if (payBtnFlash == null) {
                break missingId;
            }
            id = R.id.tv_des_2;
            AppCompatTextView desc1 = ViewBindings.findChildViewById(rootView, id);
            if (desc1 == null) {
                break missingId;
            }
            id = R.id.tv_des_3;
            AppCompatTextView desc2 = ViewBindings.findChildViewById(rootView, id);
            if (desc2 == null) {
                break missingId;
            }
            id = R.id.tv_des_4;
            AppCompatTextView desc3 = ViewBindings.findChildViewById(rootView, id);
            if (desc3 == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            AppCompatTextView firstPriceTrial = ViewBindings.findChildViewById(rootView, id);
            if (firstPriceTrial == null) {
                break missingId;
            }
            id = R.id.tv_desc_1;
            AppCompatTextView firstPriceOffer = ViewBindings.findChildViewById(rootView, id);
            if (firstPriceOffer == null) {
                break missingId;
            }
            id = R.id.tv_pay_1;
            AppCompatTextView offerDaysLabel = ViewBindings.findChildViewById(rootView, id);
            if (offerDaysLabel == null) {
                break missingId;
            }
            id = R.id.tv_pay_2;
            AppCompatTextView badge1 = ViewBindings.findChildViewById(rootView, id);
            if (badge1 == null) {
                break missingId;
            }
            id = R.id.tv_pay_3;
            AppCompatTextView badge2 = ViewBindings.findChildViewById(rootView, id);
            if (badge2 == null) {
                break missingId;
            }
            id = R.id.tv_pay_4;
            AppCompatTextView badge3 = ViewBindings.findChildViewById(rootView, id);
            if (badge3 == null) {
                break missingId;
            }
            id = R.id.tv_pay_type;
            AppCompatTextView trialDaysText = ViewBindings.findChildViewById(rootView, id);
            if (trialDaysText == null) {
                break missingId;
            }
            id = R.id.tv_price_1;
            AppCompatTextView offerDaysText = ViewBindings.findChildViewById(rootView, id);
            if (offerDaysText == null) {
                break missingId;
            }
            id = R.id.tv_price_1_1;
            AppCompatTextView offerPriceText = ViewBindings.findChildViewById(rootView, id);
            if (offerPriceText == null) {
                break missingId;
            }
            id = R.id.tv_price_2;
            AppCompatTextView price1 = ViewBindings.findChildViewById(rootView, id);
            if (price1 == null) {
                break missingId;
            }
            id = R.id.tv_price_3;
            AppCompatTextView price2 = ViewBindings.findChildViewById(rootView, id);
            if (price2 == null) {
                break missingId;
            }
            id = R.id.tv_price_4;
            AppCompatTextView price3 = ViewBindings.findChildViewById(rootView, id);
            if (price3 == null) {
                break missingId;
            }
            id = R.id.tv_sale;
            AppCompatTextView trialBadge = ViewBindings.findChildViewById(rootView, id);
            if (trialBadge == null) {
                break missingId;
            }
            return new ClVipSubBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, plan0, plan1, plan2, plan3, freeTrialGroup, offerGroup, payBtnFlash, desc1, desc2, desc3, firstPriceTrial, firstPriceOffer, offerDaysLabel, badge1, badge2, badge3, trialDaysText, offerDaysText, offerPriceText, price1, price2, price3, trialBadge);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
