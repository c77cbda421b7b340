/*
 * Routes each tax operation on an order to its own injected executor, pairing every call with tax
 * settings resolved for that order: quote, invoice, post, adjust, cancel and an existence check,
 * plus a connectivity ping. Settings come from the order's store first, then from the current base
 * store, and last from the DAO, so every executor follows the same lookup order.
 * calculateExternalTaxes picks the operation by runtime type: carts are quoted and placed orders
 * are invoiced. The executor fields are raw types, so what each returned Optional holds rests on
 * the bean wired in, not on the compiler.
 */
package com.zenlevo.avalara.service.impl;

import com.zenlevo.avalara.model.AvalaraSettingsModel;
import com.zenlevo.avalara.service.ArvatoAvalaraTaxConnectorService;
import com.zenlevo.avalara.service.dao.AvalaraDao;
import com.zenlevo.avalara.service.executors.AvalaraTaxExecutor;

import de.hybris.platform.core.model.order.AbstractOrderModel;
import de.hybris.platform.core.model.order.CartModel;
import de.hybris.platform.core.model.order.OrderModel;
import de.hybris.platform.externaltax.ExternalTaxDocument;
import de.hybris.platform.store.BaseStoreModel;
import de.hybris.platform.store.services.BaseStoreService;

import java.util.Optional;

import javax.annotation.Resource;

public class ArvatoAvalaraTaxConnectorServiceImpl implements ArvatoAvalaraTaxConnectorService {

	@Resource
	private AvalaraTaxExecutor pingExecutor;

	@Resource
	private AvalaraTaxExecutor adjustExecutor;

	@Resource
	private AvalaraTaxExecutor voidExecutor;

	@Resource
	private AvalaraTaxExecutor existsExecutor;

	@Resource
	private AvalaraTaxExecutor invoiceExecutor;

	@Resource
	private AvalaraTaxExecutor postExecutor;

	@Resource
	private AvalaraTaxExecutor quoteExecutor;

	@Resource
	private BaseStoreService baseStoreService;

	@Resource
	private AvalaraDao avalaraDao;

	@Override
	public Optional<Boolean> ping() {
		// Ping has no order, so a blank string is passed as payload. The settings lookup skips the
		// order step and falls through to the current store or the DAO.
		return pingExecutor.execute("", getAvalaraSettings(Optional.empty()));
	}

	@Override
	public Optional<ExternalTaxDocument> adjust(AbstractOrderModel order) {
		return adjustExecutor.execute(order, getAvalaraSettings(Optional.of(order)));
	}

	@Override
	public Optional<ExternalTaxDocument> cancel(AbstractOrderModel order) {
		// Cancelling an order is carried out by the void executor.
		return voidExecutor.execute(order, getAvalaraSettings(Optional.of(order)));
	}

	@Override
	public Optional<ExternalTaxDocument> exists(AbstractOrderModel order) {
		return existsExecutor.execute(order, getAvalaraSettings(Optional.of(order)));
	}

	@Override
	public Optional<ExternalTaxDocument> invoice(AbstractOrderModel order) {
		return invoiceExecutor.execute(order, getAvalaraSettings(Optional.of(order)));
	}

	@Override
	public Optional<ExternalTaxDocument> post(AbstractOrderModel order) {
		return postExecutor.execute(order, getAvalaraSettings(Optional.of(order)));
	}

	@Override
	public Optional<ExternalTaxDocument> quote(AbstractOrderModel order) {
		return quoteExecutor.execute(order, getAvalaraSettings(Optional.of(order)));
	}

	// Quotes carts and invoices orders; returns an empty document when nothing came back.
	// (!) Please do not confuse with de.hybris.platform.externaltax.ExternalTaxesService
	public ExternalTaxDocument calculateExternalTaxes(AbstractOrderModel abstractOrder) {
		Optional<ExternalTaxDocument> taxDocument = Optional.empty();
		// The two instanceof checks are independent. An AbstractOrderModel that is neither a cart
		// nor an order leaves the Optional empty, so no executor is called and a blank
		// ExternalTaxDocument is returned.
		if (abstractOrder instanceof CartModel) {
			taxDocument = quote(abstractOrder);
		}
		if (abstractOrder instanceof OrderModel) {
			taxDocument = invoice(abstractOrder);
		}
		return taxDocument.isPresent() ? taxDocument.get() : new ExternalTaxDocument();
	}

	public void setPingExecutor(AvalaraTaxExecutor pingExecutor) {
		this.pingExecutor = pingExecutor;
	}

	public void setAdjustExecutor(AvalaraTaxExecutor adjustExecutor) {
		this.adjustExecutor = adjustExecutor;
	}

	public void setVoidExecutor(AvalaraTaxExecutor voidExecutor) {
		this.voidExecutor = voidExecutor;
	}

	public void setExistsExecutor(AvalaraTaxExecutor existsExecutor) {
		this.existsExecutor = existsExecutor;
	}

	public void setInvoiceExecutor(AvalaraTaxExecutor invoiceExecutor) {
		this.invoiceExecutor = invoiceExecutor;
	}

	public void setPostExecutor(AvalaraTaxExecutor postExecutor) {
		this.postExecutor = postExecutor;
	}

	public void setQuoteExecutor(AvalaraTaxExecutor quoteExecutor) {
		this.quoteExecutor = quoteExecutor;
	}

	@Override
	public Optional<AvalaraSettingsModel> getAvalaraSettings(Optional<AbstractOrderModel> order) {
		// Example: an order whose store has a setting uses that setting. If the store exists but
		// its setting is null, the current base store is tried next. Only when that store or its
		// setting is also null does the DAO answer, and its Optional may itself be empty.
		if (order.isPresent() && order.get().getStore() != null && order.get().getStore().getAvalaraSetting() != null) {
			return Optional.of(order.get().getStore().getAvalaraSetting());
		}

		final BaseStoreModel baseStore = baseStoreService.getCurrentBaseStore();

		return baseStore != null && baseStore.getAvalaraSetting() != null ?
				Optional.of(baseStore.getAvalaraSetting()) :
				getAvalaraDao().getAvalaraSettings();
	}

	public BaseStoreService getBaseStoreService() {
		return baseStoreService;
	}

	public void setBaseStoreService(BaseStoreService baseStoreService) {
		this.baseStoreService = baseStoreService;
	}

	public AvalaraTaxExecutor getPingExecutor() {
		return pingExecutor;
	}

	public AvalaraDao getAvalaraDao() {
		return avalaraDao;
	}

	public void setAvalaraDao(AvalaraDao avalaraDao) {
		this.avalaraDao = avalaraDao;
	}
}
