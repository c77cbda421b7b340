/*
 * Turns an order into a committed return transaction: it builds the normal transaction through the
 * parent converter, then marks it as a return and negates every line amount.
 */
package com.zenlevo.avalara.service.converters.impl.tax;

import com.zenlevo.avalara.service.converters.AvalaraConverter;
import com.zenlevo.avlara.rest.model.CreateTransactionModel;
import com.zenlevo.avlara.rest.model.LineItemModel;

import de.hybris.platform.core.model.order.AbstractOrderModel;

import java.math.BigDecimal;

import javax.annotation.Resource;

public class AbstractOrderModelToAdjustTransactionModelConverter extends OrderToTransactionModelConverter
{
    @Resource
    private AvalaraConverter<AbstractOrderModel, CreateTransactionModel> orderToTransactionModelConverter;

    private static final BigDecimal NEG_1 = BigDecimal.valueOf(-1l);

    @Override
    public CreateTransactionModel convert(final AbstractOrderModel input)
    {
        final CreateTransactionModel answer = super.convert(input);
        // Appending _RET makes the code differ from the one the parent produced.
        answer.setCode(answer.getCode() + "_RET");
        answer.setCommit(Boolean.TRUE);
        // negate every line amount
        for (final LineItemModel lineItem : answer.getLines())
        {
            // Each amount passes through BigDecimal and back to double; 12.5 becomes -12.5.
            lineItem.setAmount(NEG_1.multiply(new BigDecimal(lineItem.getAmount().doubleValue())).doubleValue());
        }
        return answer;
    }

}
