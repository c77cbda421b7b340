/*
 * Spreads an order's global discounts over its tax line items in proportion to each line's amount.
 * The applied values of all global discounts are summed and divided by the order subtotal to get
 * one ratio. Each line amount is then reduced by that ratio and rounded to cents. The changed
 * amounts go only onto new line items, so the caller's items keep their amounts. When there is
 * nothing to spread, the input list itself is returned.
 */
package com.zenlevo.avalara.service.discountdispersement.impl;

import com.zenlevo.avalara.service.discountdispersement.DiscountDisperser;
import com.zenlevo.avlara.rest.model.LineItemModel;

import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.util.DiscountValue;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * The default DiscountDisperser implementation gets line item details by dispersing Global discount evenly as per line item amount.
 */
public class DefaultDiscountDisperser implements DiscountDisperser {

    @Override
    public List<LineItemModel> disperseGlobalDiscounts(final AbstractOrderModel abstractOrder, final List<LineItemModel> lineItems) {

        BigDecimal sumOfGlobalDiscounts = BigDecimal.ZERO;
        // Six significant digits with half-up rounding bound the division below; for example 10 /
        // 3 gives 3.33333.
        final MathContext context = new MathContext(6, RoundingMode.HALF_UP);
        final List<LineItemModel> answer = new ArrayList<>();

        // With no global discounts, or a zero subtotal that the division below could not divide
        // by, the same input list is returned with no copies made.
        if (CollectionUtils.isEmpty(abstractOrder.getGlobalDiscountValues()) || Double.valueOf(0).compareTo(abstractOrder.getSubtotal()) == 0) {
            return lineItems;
        }
        for (final DiscountValue discountValue : abstractOrder.getGlobalDiscountValues()) {
            // Each discount adds its applied value, the amount it actually took off the order.
            sumOfGlobalDiscounts = sumOfGlobalDiscounts.add(BigDecimal.valueOf(discountValue.getAppliedValue()));
        }
        // The ratio of total discount to subtotal: discounts of 10 on a subtotal of 40 give 0.25.
        final BigDecimal percentage = sumOfGlobalDiscounts.divide(BigDecimal.valueOf(abstractOrder.getSubtotal().doubleValue()), context);
        for (final LineItemModel lineItemModel : lineItems) {
            final BigDecimal lineAmount = BigDecimal.valueOf(lineItemModel.getAmount().doubleValue());
            final BigDecimal amountToRemove = lineAmount.multiply(percentage);
            final LineItemModel copiedLine = copyLineItemModel(lineItemModel);
            // A line of 20.00 with ratio 0.25 loses 5.00 and becomes 15.00. The result is rounded
            // half up to two decimals per line, so the lines can sum to a cent away from the
            // discounted subtotal.
            copiedLine.setAmount(lineAmount.subtract(amountToRemove).setScale(2, RoundingMode.HALF_UP).doubleValue());
            answer.add(copiedLine);
        }
        return answer;

    }

    /**
     * Carries each listed field over through its getter and setter. A field not listed here is not
     * carried over, so a new LineItemModel field needs its own line to reach the dispersed lines.
     */
    protected LineItemModel copyLineItemModel(final LineItemModel originalLine) {
        final LineItemModel copy = new LineItemModel();
        copy.setAddresses(originalLine.getAddresses());
        copy.setAmount(originalLine.getAmount());
        copy.setBusinessIdentificationNo(originalLine.getBusinessIdentificationNo());
        copy.setCustomerUsageType(originalLine.getCustomerUsageType());
        copy.setDescription(originalLine.getDescription());
        copy.setDiscounted(originalLine.isDiscounted());
        copy.setEntityUseCode(originalLine.getEntityUseCode());
        copy.setExemptionCode(originalLine.getExemptionCode());
        copy.setHsCode(originalLine.getHsCode());
        copy.setItemCode(originalLine.getItemCode());
        copy.setNumber(originalLine.getNumber());
        copy.setParameters(originalLine.getParameters());
        copy.setQuantity(originalLine.getQuantity());
        copy.setRef1(originalLine.getRef1());
        copy.setRef2(originalLine.getRef2());
        copy.setRevenueAccount(originalLine.getRevenueAccount());
        copy.setTaxCode(originalLine.getTaxCode());
        copy.setTaxIncluded(originalLine.isTaxIncluded());
        copy.setTaxOverride(originalLine.getTaxOverride());
        return copy;
    }

}
