package com.zenlevo.avalara.service.discountdispersement;

import com.zenlevo.avlara.rest.model.LineItemModel;

import de.hybris.platform.core.model.order.AbstractOrderModel;

import java.util.List;

/**
 * DiscountDisperser service provides line item details by dispersing Global discount in those line items evenly/as per business logic.
 */
public interface DiscountDisperser {

    /**
     * Returns line items with the order's global discounts spread over them; it may return the
     * given list unchanged.
     */
    List<LineItemModel> disperseGlobalDiscounts(final AbstractOrderModel abstractOrder, final List<LineItemModel> lineItems);
}
