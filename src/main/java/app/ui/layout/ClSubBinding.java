/*
 * Holds the views of the cl_sub container of the SVIP subscription screen as fields, so code
 * filling in the plans can set titles, prices and the flash directly. Every field is final and set
 * once by the constructor; getRoot returns root.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for cl_sub of fragment_svip_sub_info (the SVIP plans for users without access): the
 * container itself, four plan rows with a narrow and a wide title/price form for the second row,
 * the original prices, the first plan's period and discount, and the pay-button flash.
 */
public final class ClSubBinding implements ViewBinding {

    /**
     * The cl_sub container itself and the value getRoot returns; normalContainer is a separate
     * field.
     */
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

    /**
     * Row 0 has only narrow title, price and original-price fields, plus period0 and discount0,
     * which no other row has.
     */
    @NonNull
    public final AppCompatTextView period0;

    @NonNull
    public final AppCompatTextView originalPrice0;

    @NonNull
    public final AppCompatTextView originalPrice1;

    /**
     * Wide original prices exist for rows 1 to 3 and narrow ones only for rows 0 and 1, so row 1
     * is the only row with both forms; code that shows its wide form must use wideOriginalPrice1,
     * wideTitle1 and widePrice1, not the narrow ones.
     */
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

    /**
     * Takes the twenty-four views in field order and stores each one. Nothing is checked, so
     * callers must pass every view non-null and in this exact order: many parameters share the
     * AppCompatTextView type, so a swap would still compile and bind the wrong view.
     */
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

    /**
     * Returns root rather than normalContainer.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
