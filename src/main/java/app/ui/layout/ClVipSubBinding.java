/*
 * Holds the views of the cl_vip_sub container as fields, for code that fills in the upgrade plans.
 * The first-plan fields (the two groups, firstPriceTrial, firstPriceOffer and the trial and offer
 * texts) carry no index, while badge, price and desc run from 1 to 3 only. Every field is final
 * and set once by the constructor.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for cl_vip_sub of fragment_svip_sub_info (the SVIP upgrade plans for members): the
 * container itself, four plan rows, the first plan's free-trial and offer groups with their texts,
 * and the badge, price and description of the other plans.
 */
public final class ClVipSubBinding implements ViewBinding {

    /**
     * The cl_vip_sub container and the value getRoot returns; vipContainer is a separate field.
     */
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

    /**
     * freeTrialGroup and offerGroup are each a ConstraintLayout, so each can be shown or hidden as
     * one view.
     */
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

    /**
     * firstPriceTrial and firstPriceOffer are separate views, so a price set in one does not
     * appear in the other.
     */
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

    /**
     * trialDaysText and offerDaysText are separate views from offerDaysLabel and trialBadge.
     */
    @NonNull
    public final AppCompatTextView trialDaysText;

    @NonNull
    public final AppCompatTextView offerDaysText;

    @NonNull
    public final AppCompatTextView offerPriceText;

    /**
     * Price, badge and desc fields are numbered 1 to 3 only; there is no price0, badge0 or desc0.
     */
    @NonNull
    public final AppCompatTextView price1;

    @NonNull
    public final AppCompatTextView price2;

    @NonNull
    public final AppCompatTextView price3;

    @NonNull
    public final AppCompatTextView trialBadge;

    /**
     * Takes the twenty-five views in field order and stores them unchecked; most share the
     * AppCompatTextView type, so arguments in the wrong order still compile and bind the wrong
     * views.
     */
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

    /**
     * Returns root, not vipContainer.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
