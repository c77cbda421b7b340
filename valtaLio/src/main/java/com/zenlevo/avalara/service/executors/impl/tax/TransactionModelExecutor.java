/*
 * Binds the generic tax executor to the REST request and response models, with orders as input and
 * ExternalTaxDocument as output.
 */
package com.zenlevo.avalara.service.executors.impl.tax;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.executors.impl.AbstractAvalaraTaxExecutor;
import com.zenlevo.avlara.rest.model.CreateTransactionModel;
import com.zenlevo.avlara.rest.model.TransactionModel;

import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.externaltax.ExternalTaxDocument;

import java.util.Optional;

public class TransactionModelExecutor extends AbstractAvalaraTaxExecutor<CreateTransactionModel, TransactionModel, AbstractOrderModel, ExternalTaxDocument>
{

    /**
     * Returning null here means a subclass that does not override this method yields no
     * TransactionModel.
     */
    @Override
    protected TransactionModel processAvalaraRequest(CreateTransactionModel avlaraPojo, Optional<AvalaraSettingsModel> avalaraSettings)
    {
        // subclasses perform the actual Avalara request
        return null;
    }

}
