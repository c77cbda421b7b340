/*
 * Pairs an outgoing CreateTransactionModel with the hybris order it was built from, so code that
 * holds the request can still reach that order. The class extends CreateTransactionModel so it can
 * be passed wherever that type is expected. Each accessor written here forwards to the held
 * delegate rather than to state inherited from the parent. The order and the delegate are two
 * independent fields, and either can be replaced after construction through setOriginalHybrisItem
 * or setDelegate. Equality, hashing and text form also come from the delegate, so two wrappers
 * over equal requests compare equal whatever orders they carry.
 */
package com.zenlevo.avalara.custommodels.impl;

import com.zenlevo.avalara.custommodels.DelegateAvalaraResponseObject;
import com.zenlevo.avlara.rest.model.AddressesModel;
import com.zenlevo.avlara.rest.model.CreateTransactionModel;
import com.zenlevo.avlara.rest.model.LineItemModel;
import com.zenlevo.avlara.rest.model.TaxOverrideModel;

import de.hybris.platform.core.model.order.AbstractOrderModel;

import java.util.List;
import java.util.Map;

import org.threeten.bp.OffsetDateTime;

/**
 * The constructors call the parent's no-argument constructor implicitly and never copy the
 * delegate's values into the inherited fields, so the parent's own state is left at its defaults.
 */
public class DelegateCreateTransactionModel extends CreateTransactionModel implements DelegateAvalaraResponseObject<CreateTransactionModel, AbstractOrderModel> {

    /**
     * Order paired with the request; it is returned by getOriginalHybrisItem and is not read by
     * any forwarding method, equals or hashCode.
     */
    private AbstractOrderModel abstractOrder;
	/**
	 * Target of every forwarding call below; nothing checks it for null, so a null delegate makes
	 * the first forwarded call throw NullPointerException.
	 */
	private CreateTransactionModel delegate;
   	/**
   	 * Takes the request first and the order second; the other constructor takes the same two
   	 * values in the opposite order and stores them the same way, so either form yields an
   	 * identical wrapper.
   	 */
   	public DelegateCreateTransactionModel(CreateTransactionModel createTransactionModel, AbstractOrderModel orderModel) {
		this.delegate = createTransactionModel;
		this.abstractOrder = orderModel;
	}
   	
   	/**
   	 * Replaces only the paired order; the delegate and its fields, such as code or lines, are left
   	 * as they were.
   	 */
   	@Override
	public void setOriginalHybrisItem(AbstractOrderModel hybrisItem) {
	    this.abstractOrder = hybrisItem;
	}
	@Override
	public AbstractOrderModel getOriginalHybrisItem() {
	    return abstractOrder;
	}
	
	/**
	 * Same effect as the first constructor with the arguments swapped, so callers can pass the
	 * order and the request in either order.
	 */
	public DelegateCreateTransactionModel( AbstractOrderModel order, CreateTransactionModel createTransactionModel ) {
	    this.abstractOrder = order;
        delegate = createTransactionModel;
	}
    
    /**
     * Fluent setters like this one return the delegate, not the wrapper, so a chain such as
     * wrapper.code("A").type(t) continues on the bare request, and the chain's result no longer
     * carries the order.
     */
    public CreateTransactionModel code(String code) {
        return delegate.code(code);
    }

    /**
     * These accessors share signatures with the parent's, so they override them, and calls made
     * through a plain CreateTransactionModel reference still reach the delegate.
     */
    public String getCode() {
        return delegate.getCode();
    }

    public void setCode(String code) {
        delegate.setCode(code);
    }

    public CreateTransactionModel lines(List<LineItemModel> lines) {
        return delegate.lines(lines);
    }

    /**
     * Adds to the delegate's line list, and getLines reads from the delegate, so lines added
     * through the wrapper or through the bare delegate are seen in one place.
     */
    public CreateTransactionModel addLinesItem(LineItemModel linesItem) {
        return delegate.addLinesItem(linesItem);
    }

    public List<LineItemModel> getLines() {
        return delegate.getLines();
    }

    public void setLines(List<LineItemModel> lines) {
        delegate.setLines(lines);
    }

    public CreateTransactionModel type(CreateTransactionModel.TypeEnum type) {
        return delegate.type(type);
    }

    public CreateTransactionModel.TypeEnum getType() {
        return delegate.getType();
    }

    public void setType(CreateTransactionModel.TypeEnum type) {
        delegate.setType(type);
    }

    public CreateTransactionModel companyCode(String companyCode) {
        return delegate.companyCode(companyCode);
    }

    public String getCompanyCode() {
        return delegate.getCompanyCode();
    }

    public void setCompanyCode(String companyCode) {
        delegate.setCompanyCode(companyCode);
    }

    public CreateTransactionModel date(OffsetDateTime date) {
        return delegate.date(date);
    }

    public OffsetDateTime getDate() {
        return delegate.getDate();
    }

    public void setDate(OffsetDateTime date) {
        delegate.setDate(date);
    }

    public CreateTransactionModel salespersonCode(String salespersonCode) {
        return delegate.salespersonCode(salespersonCode);
    }

    public String getSalespersonCode() {
        return delegate.getSalespersonCode();
    }

    public void setSalespersonCode(String salespersonCode) {
        delegate.setSalespersonCode(salespersonCode);
    }

    public CreateTransactionModel customerCode(String customerCode) {
        return delegate.customerCode(customerCode);
    }

    public String getCustomerCode() {
        return delegate.getCustomerCode();
    }

    public void setCustomerCode(String customerCode) {
        delegate.setCustomerCode(customerCode);
    }

    public CreateTransactionModel customerUsageType(String customerUsageType) {
        return delegate.customerUsageType(customerUsageType);
    }

    public String getCustomerUsageType() {
        return delegate.getCustomerUsageType();
    }

    public void setCustomerUsageType(String customerUsageType) {
        delegate.setCustomerUsageType(customerUsageType);
    }

    public CreateTransactionModel entityUseCode(String entityUseCode) {
        return delegate.entityUseCode(entityUseCode);
    }

    public String getEntityUseCode() {
        return delegate.getEntityUseCode();
    }

    public void setEntityUseCode(String entityUseCode) {
        delegate.setEntityUseCode(entityUseCode);
    }

    /**
     * The boxed Double is forwarded unchanged; the wrapper applies no rounding, range check or
     * null default.
     */
    public CreateTransactionModel discount(Double discount) {
        return delegate.discount(discount);
    }

    public Double getDiscount() {
        return delegate.getDiscount();
    }

    public void setDiscount(Double discount) {
        delegate.setDiscount(discount);
    }

    public CreateTransactionModel purchaseOrderNo(String purchaseOrderNo) {
        return delegate.purchaseOrderNo(purchaseOrderNo);
    }

    public String getPurchaseOrderNo() {
        return delegate.getPurchaseOrderNo();
    }

    public void setPurchaseOrderNo(String purchaseOrderNo) {
        delegate.setPurchaseOrderNo(purchaseOrderNo);
    }

    public CreateTransactionModel exemptionNo(String exemptionNo) {
        return delegate.exemptionNo(exemptionNo);
    }

    public String getExemptionNo() {
        return delegate.getExemptionNo();
    }

    public void setExemptionNo(String exemptionNo) {
        delegate.setExemptionNo(exemptionNo);
    }

    public CreateTransactionModel addresses(AddressesModel addresses) {
        return delegate.addresses(addresses);
    }

    public AddressesModel getAddresses() {
        return delegate.getAddresses();
    }

    public void setAddresses(AddressesModel addresses) {
        delegate.setAddresses(addresses);
    }

    public CreateTransactionModel parameters(Map<String, String> parameters) {
        return delegate.parameters(parameters);
    }

    public CreateTransactionModel putParametersItem(String key, String parametersItem) {
        return delegate.putParametersItem(key, parametersItem);
    }

    /**
     * Reads the map held by the delegate, so entries added with putParametersItem on the wrapper
     * show up here.
     */
    public Map<String, String> getParameters() {
        return delegate.getParameters();
    }

    public void setParameters(Map<String, String> parameters) {
        delegate.setParameters(parameters);
    }

    public CreateTransactionModel referenceCode(String referenceCode) {
        return delegate.referenceCode(referenceCode);
    }

    public String getReferenceCode() {
        return delegate.getReferenceCode();
    }

    public void setReferenceCode(String referenceCode) {
        delegate.setReferenceCode(referenceCode);
    }

    public CreateTransactionModel reportingLocationCode(String reportingLocationCode) {
        return delegate.reportingLocationCode(reportingLocationCode);
    }

    public String getReportingLocationCode() {
        return delegate.getReportingLocationCode();
    }

    public void setReportingLocationCode(String reportingLocationCode) {
        delegate.setReportingLocationCode(reportingLocationCode);
    }

    public CreateTransactionModel commit(Boolean commit) {
        return delegate.commit(commit);
    }

    /**
     * The result is a boxed Boolean, so callers that unbox it must allow for null as well as true
     * or false.
     */
    public Boolean isCommit() {
        return delegate.isCommit();
    }

    public void setCommit(Boolean commit) {
        delegate.setCommit(commit);
    }

    public CreateTransactionModel batchCode(String batchCode) {
        return delegate.batchCode(batchCode);
    }

    public String getBatchCode() {
        return delegate.getBatchCode();
    }

    public void setBatchCode(String batchCode) {
        delegate.setBatchCode(batchCode);
    }

    public CreateTransactionModel taxOverride(TaxOverrideModel taxOverride) {
        return delegate.taxOverride(taxOverride);
    }

    public TaxOverrideModel getTaxOverride() {
        return delegate.getTaxOverride();
    }

    public void setTaxOverride(TaxOverrideModel taxOverride) {
        delegate.setTaxOverride(taxOverride);
    }

    public CreateTransactionModel currencyCode(String currencyCode) {
        return delegate.currencyCode(currencyCode);
    }

    public String getCurrencyCode() {
        return delegate.getCurrencyCode();
    }

    public void setCurrencyCode(String currencyCode) {
        delegate.setCurrencyCode(currencyCode);
    }

    public CreateTransactionModel serviceMode(CreateTransactionModel.ServiceModeEnum serviceMode) {
        return delegate.serviceMode(serviceMode);
    }

    public CreateTransactionModel.ServiceModeEnum getServiceMode() {
        return delegate.getServiceMode();
    }

    public void setServiceMode(CreateTransactionModel.ServiceModeEnum serviceMode) {
        delegate.setServiceMode(serviceMode);
    }

    public CreateTransactionModel exchangeRate(Double exchangeRate) {
        return delegate.exchangeRate(exchangeRate);
    }

    public Double getExchangeRate() {
        return delegate.getExchangeRate();
    }

    public void setExchangeRate(Double exchangeRate) {
        delegate.setExchangeRate(exchangeRate);
    }

    public CreateTransactionModel exchangeRateEffectiveDate(OffsetDateTime exchangeRateEffectiveDate) {
        return delegate.exchangeRateEffectiveDate(exchangeRateEffectiveDate);
    }

    public OffsetDateTime getExchangeRateEffectiveDate() {
        return delegate.getExchangeRateEffectiveDate();
    }

    public void setExchangeRateEffectiveDate(OffsetDateTime exchangeRateEffectiveDate) {
        delegate.setExchangeRateEffectiveDate(exchangeRateEffectiveDate);
    }

    public CreateTransactionModel posLaneCode(String posLaneCode) {
        return delegate.posLaneCode(posLaneCode);
    }

    public String getPosLaneCode() {
        return delegate.getPosLaneCode();
    }

    public void setPosLaneCode(String posLaneCode) {
        delegate.setPosLaneCode(posLaneCode);
    }

    public CreateTransactionModel businessIdentificationNo(String businessIdentificationNo) {
        return delegate.businessIdentificationNo(businessIdentificationNo);
    }

    public String getBusinessIdentificationNo() {
        return delegate.getBusinessIdentificationNo();
    }

    public void setBusinessIdentificationNo(String businessIdentificationNo) {
        delegate.setBusinessIdentificationNo(businessIdentificationNo);
    }

    public CreateTransactionModel isSellerImporterOfRecord(Boolean isSellerImporterOfRecord) {
        return delegate.isSellerImporterOfRecord(isSellerImporterOfRecord);
    }

    /**
     * The doubled prefix matches the parent's accessor name for this property, which the override
     * must keep to replace it.
     */
    public Boolean isIsSellerImporterOfRecord() {
        return delegate.isIsSellerImporterOfRecord();
    }

    public void setIsSellerImporterOfRecord(Boolean isSellerImporterOfRecord) {
        delegate.setIsSellerImporterOfRecord(isSellerImporterOfRecord);
    }

    public CreateTransactionModel description(String description) {
        return delegate.description(description);
    }

    public String getDescription() {
        return delegate.getDescription();
    }

    public void setDescription(String description) {
        delegate.setDescription(description);
    }

    public CreateTransactionModel email(String email) {
        return delegate.email(email);
    }

    public String getEmail() {
        return delegate.getEmail();
    }

    public void setEmail(String email) {
        delegate.setEmail(email);
    }

    /**
     * Enum values pass through untouched; the wrapper adds no default, so an unset level reads
     * back as whatever the delegate holds.
     */
    public CreateTransactionModel debugLevel(CreateTransactionModel.DebugLevelEnum debugLevel) {
        return delegate.debugLevel(debugLevel);
    }

    public CreateTransactionModel.DebugLevelEnum getDebugLevel() {
        return delegate.getDebugLevel();
    }

    public void setDebugLevel(CreateTransactionModel.DebugLevelEnum debugLevel) {
        delegate.setDebugLevel(debugLevel);
    }

    /**
     * Compares the delegate with o, or with o's delegate when o is a wrapper too. A wrapper is
     * therefore equal to whatever its delegate is equal to, and the check does not look at the
     * order.
     */
    public boolean equals(Object o) {
        return delegate.equals(o instanceof DelegateCreateTransactionModel ? ((DelegateCreateTransactionModel) o).delegate : o);
    }

    /**
     * Uses the delegate's hash so it agrees with equals, giving two wrappers over equal requests
     * equal hashes; because it follows the current delegate, the value changes after setDelegate
     * installs a different request.
     */
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * The text comes from the delegate alone, so the paired order does not appear in any log line
     * built from it.
     */
    public String toString() {
        return delegate.toString();
    }
    
    
    /**
     * Returns the same reference as getDelegate; both hand out the live delegate, so changes made
     * through the result are seen by the wrapper too.
     */
    public CreateTransactionModel getCreateTransactionModel() {
        return delegate;
    }

	@Override
	public CreateTransactionModel getDelegate() {
		return delegate;
	}

	/**
	 * Swaps the forwarding target: later accessor calls, equality and hashing all use the new
	 * request, while the paired order stays as it was.
	 */
	@Override
	public void setDelegate(CreateTransactionModel delegate) {
		this.delegate = delegate;
	}
    	
}
