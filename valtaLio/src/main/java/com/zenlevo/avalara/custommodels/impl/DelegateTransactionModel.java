/*
 * Wraps an AvaTax TransactionModel so it can be passed on as a TransactionModel while also
 * carrying the hybris order it was produced for. The two fields are the only state. Every
 * transaction getter, setter, fluent method and list or map helper reads or writes the wrapped
 * delegate. The order reference is kept locally and exposed through two accessor pairs that share
 * one field. equals, hashCode and toString also go to the delegate, so the wrapper answers like
 * the transaction it holds, and a non-null delegate must be in place before any forwarding call.
 */
package com.zenlevo.avalara.custommodels.impl;

import com.zenlevo.avalara.custommodels.DelegateAvalaraResponseObject;
import com.zenlevo.avlara.rest.model.AvaTaxMessage;
import com.zenlevo.avlara.rest.model.TransactionAddressModel;
import com.zenlevo.avlara.rest.model.TransactionLineModel;
import com.zenlevo.avlara.rest.model.TransactionLocationTypeModel;
import com.zenlevo.avlara.rest.model.TransactionModel;
import com.zenlevo.avlara.rest.model.TransactionSummary;

import de.hybris.platform.core.model.order.AbstractOrderModel;

import java.util.List;
import java.util.Map;

import org.threeten.bp.OffsetDateTime;

/**
 * Delegating implementation of TransactionModel wrapping the original instance together with the hybris order it belongs to.
 * <p>
 * All TransactionModel accessors are forwarded to the wrapped instance.
 *
 * @see TransactionModel
 * @see AbstractOrderModel
 */
public class DelegateTransactionModel extends TransactionModel implements DelegateAvalaraResponseObject<TransactionModel, AbstractOrderModel> {
    /**
     * Holds all transaction data; none of the overrides below write the state inherited from
     * TransactionModel, so values set through this object live only in the delegate. It is not
     * final because setDelegate can replace it, after which every later call, hashCode included,
     * answers for the new instance.
     */
    private TransactionModel delegate;
    /**
     * Order the transaction belongs to. It is read and written both through
     * getOriginalHybrisItem/setOriginalHybrisItem and through getAbstractOrder/setAbstractOrder,
     * so a change made through either pair is seen by the other. It is left out of hashCode and
     * toString.
     */
    private AbstractOrderModel abstractOrder;

    /**
     * Stores both references as given, with no null check and no copy. A null delegate lets
     * construction succeed, but the first forwarded call then throws NullPointerException. A null
     * order is allowed and is returned by the order getters until a setter replaces it.
     */
    public DelegateTransactionModel(final TransactionModel delegate, final AbstractOrderModel orderModel) {
        this.delegate = delegate;
        this.abstractOrder = orderModel;
    }

    /**
     * Only the getter is forwarded for the id in this class; no id setter or fluent id method is
     * overridden here.
     */
    @Override
    public Long getId() {
        return this.delegate.getId();
    }

    /**
     * Writes the same field as setAbstractOrder, so whichever of the two is called last decides
     * the order that both getters return.
     */
    @Override
    public void setOriginalHybrisItem(final AbstractOrderModel hybrisItem) {
        this.abstractOrder = hybrisItem;
    }

    /**
     * Reads the local field, not anything from the delegate, so it reflects the constructor
     * argument or the latest call to either order setter.
     */
    @Override
    public AbstractOrderModel getOriginalHybrisItem() {
        return abstractOrder;
    }

    /**
     * As with getId, only the getter is forwarded for the code here.
     */
    @Override
    public String getCode() {
        return this.delegate.getCode();
    }

    /**
     * Like every fluent method in this class, it returns the delegate's result rather than this
     * wrapper. A chain such as wrapper.companyId(1).date(d) continues on that returned object and
     * cannot reach getOriginalHybrisItem unless that object is itself a wrapper. Keep a reference
     * to the wrapper when the order is still needed afterwards.
     */
    @Override
    public TransactionModel companyId(final Integer companyId) {
        return this.delegate.companyId(companyId);
    }

    @Override
    public Integer getCompanyId() {
        return this.delegate.getCompanyId();
    }

    /**
     * Setters return nothing and act only on the delegate, so a value set here is visible through
     * the wrapper and through any other holder of the same delegate instance.
     */
    @Override
    public void setCompanyId(final Integer companyId) {
        this.delegate.setCompanyId(companyId);
    }

    @Override
    public TransactionModel date(final OffsetDateTime date) {
        return this.delegate.date(date);
    }

    @Override
    public OffsetDateTime getDate() {
        return this.delegate.getDate();
    }

    @Override
    public void setDate(final OffsetDateTime date) {
        this.delegate.setDate(date);
    }

    @Override
    public TransactionModel paymentDate(final OffsetDateTime paymentDate) {
        return this.delegate.paymentDate(paymentDate);
    }

    @Override
    public OffsetDateTime getPaymentDate() {
        return this.delegate.getPaymentDate();
    }

    @Override
    public void setPaymentDate(final OffsetDateTime paymentDate) {
        this.delegate.setPaymentDate(paymentDate);
    }

    /**
     * StatusEnum and the other enum types used below are nested types of TransactionModel, usable
     * here without qualification because this class extends it.
     */
    @Override
    public TransactionModel status(final StatusEnum status) {
        return this.delegate.status(status);
    }

    @Override
    public StatusEnum getStatus() {
        return this.delegate.getStatus();
    }

    @Override
    public void setStatus(final StatusEnum status) {
        this.delegate.setStatus(status);
    }

    @Override
    public TransactionModel type(final TypeEnum type) {
        return this.delegate.type(type);
    }

    @Override
    public TypeEnum getType() {
        return this.delegate.getType();
    }

    @Override
    public void setType(final TypeEnum type) {
        this.delegate.setType(type);
    }

    @Override
    public TransactionModel batchCode(final String batchCode) {
        return this.delegate.batchCode(batchCode);
    }

    @Override
    public String getBatchCode() {
        return this.delegate.getBatchCode();
    }

    @Override
    public void setBatchCode(final String batchCode) {
        this.delegate.setBatchCode(batchCode);
    }

    /**
     * Codes such as currencyCode, customerUsageType and entityUseCode are plain strings; the
     * wrapper neither trims nor validates them, so empty or null values reach the delegate
     * unchanged.
     */
    @Override
    public TransactionModel currencyCode(final String currencyCode) {
        return this.delegate.currencyCode(currencyCode);
    }

    @Override
    public String getCurrencyCode() {
        return this.delegate.getCurrencyCode();
    }

    @Override
    public void setCurrencyCode(final String currencyCode) {
        this.delegate.setCurrencyCode(currencyCode);
    }

    @Override
    public TransactionModel customerUsageType(final String customerUsageType) {
        return this.delegate.customerUsageType(customerUsageType);
    }

    @Override
    public String getCustomerUsageType() {
        return this.delegate.getCustomerUsageType();
    }

    @Override
    public void setCustomerUsageType(final String customerUsageType) {
        this.delegate.setCustomerUsageType(customerUsageType);
    }

    @Override
    public TransactionModel entityUseCode(final String entityUseCode) {
        return this.delegate.entityUseCode(entityUseCode);
    }

    @Override
    public String getEntityUseCode() {
        return this.delegate.getEntityUseCode();
    }

    @Override
    public void setEntityUseCode(final String entityUseCode) {
        this.delegate.setEntityUseCode(entityUseCode);
    }

    @Override
    public TransactionModel customerVendorCode(final String customerVendorCode) {
        return this.delegate.customerVendorCode(customerVendorCode);
    }

    @Override
    public String getCustomerVendorCode() {
        return this.delegate.getCustomerVendorCode();
    }

    @Override
    public void setCustomerVendorCode(final String customerVendorCode) {
        this.delegate.setCustomerVendorCode(customerVendorCode);
    }

    @Override
    public TransactionModel exemptNo(final String exemptNo) {
        return this.delegate.exemptNo(exemptNo);
    }

    @Override
    public String getExemptNo() {
        return this.delegate.getExemptNo();
    }

    @Override
    public void setExemptNo(final String exemptNo) {
        this.delegate.setExemptNo(exemptNo);
    }

    @Override
    public TransactionModel reconciled(final Boolean reconciled) {
        return this.delegate.reconciled(reconciled);
    }

    /**
     * Boolean getters use the is prefix and return the boxed value from the delegate, which may be
     * null; unboxing such a null into a primitive boolean throws NullPointerException.
     */
    @Override
    public Boolean isReconciled() {
        return this.delegate.isReconciled();
    }

    @Override
    public void setReconciled(final Boolean reconciled) {
        this.delegate.setReconciled(reconciled);
    }

    @Override
    public TransactionModel locationCode(final String locationCode) {
        return this.delegate.locationCode(locationCode);
    }

    @Override
    public String getLocationCode() {
        return this.delegate.getLocationCode();
    }

    @Override
    public void setLocationCode(final String locationCode) {
        this.delegate.setLocationCode(locationCode);
    }

    @Override
    public TransactionModel reportingLocationCode(final String reportingLocationCode) {
        return this.delegate.reportingLocationCode(reportingLocationCode);
    }

    @Override
    public String getReportingLocationCode() {
        return this.delegate.getReportingLocationCode();
    }

    @Override
    public void setReportingLocationCode(final String reportingLocationCode) {
        this.delegate.setReportingLocationCode(reportingLocationCode);
    }

    @Override
    public TransactionModel purchaseOrderNo(final String purchaseOrderNo) {
        return this.delegate.purchaseOrderNo(purchaseOrderNo);
    }

    @Override
    public String getPurchaseOrderNo() {
        return this.delegate.getPurchaseOrderNo();
    }

    @Override
    public void setPurchaseOrderNo(final String purchaseOrderNo) {
        this.delegate.setPurchaseOrderNo(purchaseOrderNo);
    }

    @Override
    public TransactionModel referenceCode(final String referenceCode) {
        return this.delegate.referenceCode(referenceCode);
    }

    @Override
    public String getReferenceCode() {
        return this.delegate.getReferenceCode();
    }

    @Override
    public void setReferenceCode(final String referenceCode) {
        this.delegate.setReferenceCode(referenceCode);
    }

    @Override
    public TransactionModel salespersonCode(final String salespersonCode) {
        return this.delegate.salespersonCode(salespersonCode);
    }

    @Override
    public String getSalespersonCode() {
        return this.delegate.getSalespersonCode();
    }

    @Override
    public void setSalespersonCode(final String salespersonCode) {
        this.delegate.setSalespersonCode(salespersonCode);
    }

    /**
     * The three tax override properties are forwarded separately; the wrapper derives none of them
     * from another, so type, amount and reason are each whatever was last stored in the delegate.
     */
    @Override
    public TransactionModel taxOverrideType(final TaxOverrideTypeEnum taxOverrideType) {
        return this.delegate.taxOverrideType(taxOverrideType);
    }

    @Override
    public TaxOverrideTypeEnum getTaxOverrideType() {
        return this.delegate.getTaxOverrideType();
    }

    @Override
    public void setTaxOverrideType(final TaxOverrideTypeEnum taxOverrideType) {
        this.delegate.setTaxOverrideType(taxOverrideType);
    }

    @Override
    public TransactionModel taxOverrideAmount(final Double taxOverrideAmount) {
        return this.delegate.taxOverrideAmount(taxOverrideAmount);
    }

    @Override
    public Double getTaxOverrideAmount() {
        return this.delegate.getTaxOverrideAmount();
    }

    @Override
    public void setTaxOverrideAmount(final Double taxOverrideAmount) {
        this.delegate.setTaxOverrideAmount(taxOverrideAmount);
    }

    @Override
    public TransactionModel taxOverrideReason(final String taxOverrideReason) {
        return this.delegate.taxOverrideReason(taxOverrideReason);
    }

    @Override
    public String getTaxOverrideReason() {
        return this.delegate.getTaxOverrideReason();
    }

    @Override
    public void setTaxOverrideReason(final String taxOverrideReason) {
        this.delegate.setTaxOverrideReason(taxOverrideReason);
    }

    /**
     * Totals are Double values handed straight through; no rounding, summing or consistency check
     * between totalAmount, totalTax and the other totals happens in the wrapper.
     */
    @Override
    public TransactionModel totalAmount(final Double totalAmount) {
        return this.delegate.totalAmount(totalAmount);
    }

    @Override
    public Double getTotalAmount() {
        return this.delegate.getTotalAmount();
    }

    @Override
    public void setTotalAmount(final Double totalAmount) {
        this.delegate.setTotalAmount(totalAmount);
    }

    @Override
    public TransactionModel totalExempt(final Double totalExempt) {
        return this.delegate.totalExempt(totalExempt);
    }

    @Override
    public Double getTotalExempt() {
        return this.delegate.getTotalExempt();
    }

    @Override
    public void setTotalExempt(final Double totalExempt) {
        this.delegate.setTotalExempt(totalExempt);
    }

    @Override
    public TransactionModel totalDiscount(final Double totalDiscount) {
        return this.delegate.totalDiscount(totalDiscount);
    }

    @Override
    public Double getTotalDiscount() {
        return this.delegate.getTotalDiscount();
    }

    @Override
    public void setTotalDiscount(final Double totalDiscount) {
        this.delegate.setTotalDiscount(totalDiscount);
    }

    @Override
    public TransactionModel totalTax(final Double totalTax) {
        return this.delegate.totalTax(totalTax);
    }

    @Override
    public Double getTotalTax() {
        return this.delegate.getTotalTax();
    }

    @Override
    public void setTotalTax(final Double totalTax) {
        this.delegate.setTotalTax(totalTax);
    }

    @Override
    public TransactionModel totalTaxable(final Double totalTaxable) {
        return this.delegate.totalTaxable(totalTaxable);
    }

    @Override
    public Double getTotalTaxable() {
        return this.delegate.getTotalTaxable();
    }

    @Override
    public void setTotalTaxable(final Double totalTaxable) {
        this.delegate.setTotalTaxable(totalTaxable);
    }

    @Override
    public TransactionModel totalTaxCalculated(final Double totalTaxCalculated) {
        return this.delegate.totalTaxCalculated(totalTaxCalculated);
    }

    @Override
    public Double getTotalTaxCalculated() {
        return this.delegate.getTotalTaxCalculated();
    }

    @Override
    public void setTotalTaxCalculated(final Double totalTaxCalculated) {
        this.delegate.setTotalTaxCalculated(totalTaxCalculated);
    }

    @Override
    public TransactionModel adjustmentReason(final AdjustmentReasonEnum adjustmentReason) {
        return this.delegate.adjustmentReason(adjustmentReason);
    }

    @Override
    public AdjustmentReasonEnum getAdjustmentReason() {
        return this.delegate.getAdjustmentReason();
    }

    @Override
    public void setAdjustmentReason(final AdjustmentReasonEnum adjustmentReason) {
        this.delegate.setAdjustmentReason(adjustmentReason);
    }

    @Override
    public TransactionModel adjustmentDescription(final String adjustmentDescription) {
        return this.delegate.adjustmentDescription(adjustmentDescription);
    }

    @Override
    public String getAdjustmentDescription() {
        return this.delegate.getAdjustmentDescription();
    }

    @Override
    public void setAdjustmentDescription(final String adjustmentDescription) {
        this.delegate.setAdjustmentDescription(adjustmentDescription);
    }

    @Override
    public TransactionModel locked(final Boolean locked) {
        return this.delegate.locked(locked);
    }

    /**
     * Returns the flag as the delegate holds it; the wrapper adds no locking of its own and keeps
     * accepting setter calls when the flag is true.
     */
    @Override
    public Boolean isLocked() {
        return this.delegate.isLocked();
    }

    @Override
    public void setLocked(final Boolean locked) {
        this.delegate.setLocked(locked);
    }

    @Override
    public TransactionModel region(final String region) {
        return this.delegate.region(region);
    }

    @Override
    public String getRegion() {
        return this.delegate.getRegion();
    }

    @Override
    public void setRegion(final String region) {
        this.delegate.setRegion(region);
    }

    @Override
    public TransactionModel country(final String country) {
        return this.delegate.country(country);
    }

    @Override
    public String getCountry() {
        return this.delegate.getCountry();
    }

    @Override
    public void setCountry(final String country) {
        this.delegate.setCountry(country);
    }

    @Override
    public TransactionModel version(final Integer version) {
        return this.delegate.version(version);
    }

    @Override
    public Integer getVersion() {
        return this.delegate.getVersion();
    }

    @Override
    public void setVersion(final Integer version) {
        this.delegate.setVersion(version);
    }

    @Override
    public TransactionModel softwareVersion(final String softwareVersion) {
        return this.delegate.softwareVersion(softwareVersion);
    }

    @Override
    public String getSoftwareVersion() {
        return this.delegate.getSoftwareVersion();
    }

    @Override
    public void setSoftwareVersion(final String softwareVersion) {
        this.delegate.setSoftwareVersion(softwareVersion);
    }

    /**
     * Address ids are boxed Long values passed through unchanged, null included; the wrapper does
     * no conversion to a primitive.
     */
    @Override
    public TransactionModel originAddressId(final Long originAddressId) {
        return this.delegate.originAddressId(originAddressId);
    }

    @Override
    public Long getOriginAddressId() {
        return this.delegate.getOriginAddressId();
    }

    @Override
    public void setOriginAddressId(final Long originAddressId) {
        this.delegate.setOriginAddressId(originAddressId);
    }

    @Override
    public TransactionModel destinationAddressId(final Long destinationAddressId) {
        return this.delegate.destinationAddressId(destinationAddressId);
    }

    @Override
    public Long getDestinationAddressId() {
        return this.delegate.getDestinationAddressId();
    }

    @Override
    public void setDestinationAddressId(final Long destinationAddressId) {
        this.delegate.setDestinationAddressId(destinationAddressId);
    }

    /**
     * Dates across this class use the threetenbp OffsetDateTime rather than java.time; values,
     * including their offset, reach the delegate without conversion.
     */
    @Override
    public TransactionModel exchangeRateEffectiveDate(final OffsetDateTime exchangeRateEffectiveDate) {
        return this.delegate.exchangeRateEffectiveDate(exchangeRateEffectiveDate);
    }

    @Override
    public OffsetDateTime getExchangeRateEffectiveDate() {
        return this.delegate.getExchangeRateEffectiveDate();
    }

    @Override
    public void setExchangeRateEffectiveDate(final OffsetDateTime exchangeRateEffectiveDate) {
        this.delegate.setExchangeRateEffectiveDate(exchangeRateEffectiveDate);
    }

    @Override
    public TransactionModel exchangeRate(final Double exchangeRate) {
        return this.delegate.exchangeRate(exchangeRate);
    }

    @Override
    public Double getExchangeRate() {
        return this.delegate.getExchangeRate();
    }

    @Override
    public void setExchangeRate(final Double exchangeRate) {
        this.delegate.setExchangeRate(exchangeRate);
    }

    /**
     * This fluent method, setIsSellerImporterOfRecord and isIsSellerImporterOfRecord are each
     * forwarded to the delegate method of the same name.
     */
    @Override
    public TransactionModel isSellerImporterOfRecord(final Boolean isSellerImporterOfRecord) {
        return this.delegate.isSellerImporterOfRecord(isSellerImporterOfRecord);
    }

    @Override
    public Boolean isIsSellerImporterOfRecord() {
        return this.delegate.isIsSellerImporterOfRecord();
    }

    @Override
    public void setIsSellerImporterOfRecord(final Boolean isSellerImporterOfRecord) {
        this.delegate.setIsSellerImporterOfRecord(isSellerImporterOfRecord);
    }

    @Override
    public TransactionModel description(final String description) {
        return this.delegate.description(description);
    }

    @Override
    public String getDescription() {
        return this.delegate.getDescription();
    }

    @Override
    public void setDescription(final String description) {
        this.delegate.setDescription(description);
    }

    @Override
    public TransactionModel email(final String email) {
        return this.delegate.email(email);
    }

    @Override
    public String getEmail() {
        return this.delegate.getEmail();
    }

    @Override
    public void setEmail(final String email) {
        this.delegate.setEmail(email);
    }

    @Override
    public TransactionModel businessIdentificationNo(final String businessIdentificationNo) {
        return this.delegate.businessIdentificationNo(businessIdentificationNo);
    }

    @Override
    public String getBusinessIdentificationNo() {
        return this.delegate.getBusinessIdentificationNo();
    }

    @Override
    public void setBusinessIdentificationNo(final String businessIdentificationNo) {
        this.delegate.setBusinessIdentificationNo(businessIdentificationNo);
    }

    /**
     * Like getId and getCode, getModifiedDate, getModifiedUserId and getTaxDate are forwarded
     * read-only in this class, so the wrapper offers no method of its own to change them.
     */
    @Override
    public OffsetDateTime getModifiedDate() {
        return this.delegate.getModifiedDate();
    }

    @Override
    public Integer getModifiedUserId() {
        return this.delegate.getModifiedUserId();
    }

    @Override
    public OffsetDateTime getTaxDate() {
        return this.delegate.getTaxDate();
    }

    /**
     * Replaces the delegate's line list through its fluent method; the list argument is passed as
     * is, with no copy made here.
     */
    @Override
    public TransactionModel lines(final List<TransactionLineModel> lines) {
        return this.delegate.lines(lines);
    }

    /**
     * Appends through the delegate, so a line added through the wrapper also shows in the
     * delegate's getLines; the return value is the delegate's result, as with the other fluent
     * methods.
     */
    @Override
    public TransactionModel addLinesItem(final TransactionLineModel linesItem) {
        return this.delegate.addLinesItem(linesItem);
    }

    /**
     * Returns whatever the delegate returns, null included; the wrapper makes no copy and
     * substitutes no empty list.
     */
    @Override
    public List<TransactionLineModel> getLines() {
        return this.delegate.getLines();
    }

    @Override
    public void setLines(final List<TransactionLineModel> lines) {
        this.delegate.setLines(lines);
    }

    /**
     * Addresses, location types, summary and messages follow the same four-method pattern as
     * lines: a fluent replace, a fluent add, a getter and a setter, all acting on the delegate.
     */
    @Override
    public TransactionModel addresses(final List<TransactionAddressModel> addresses) {
        return this.delegate.addresses(addresses);
    }

    @Override
    public TransactionModel addAddressesItem(final TransactionAddressModel addressesItem) {
        return this.delegate.addAddressesItem(addressesItem);
    }

    @Override
    public List<TransactionAddressModel> getAddresses() {
        return this.delegate.getAddresses();
    }

    @Override
    public void setAddresses(final List<TransactionAddressModel> addresses) {
        this.delegate.setAddresses(addresses);
    }

    @Override
    public TransactionModel locationTypes(final List<TransactionLocationTypeModel> locationTypes) {
        return this.delegate.locationTypes(locationTypes);
    }

    @Override
    public TransactionModel addLocationTypesItem(final TransactionLocationTypeModel locationTypesItem) {
        return this.delegate.addLocationTypesItem(locationTypesItem);
    }

    @Override
    public List<TransactionLocationTypeModel> getLocationTypes() {
        return this.delegate.getLocationTypes();
    }

    @Override
    public void setLocationTypes(final List<TransactionLocationTypeModel> locationTypes) {
        this.delegate.setLocationTypes(locationTypes);
    }

    @Override
    public TransactionModel summary(final List<TransactionSummary> summary) {
        return this.delegate.summary(summary);
    }

    @Override
    public TransactionModel addSummaryItem(final TransactionSummary summaryItem) {
        return this.delegate.addSummaryItem(summaryItem);
    }

    @Override
    public List<TransactionSummary> getSummary() {
        return this.delegate.getSummary();
    }

    @Override
    public void setSummary(final List<TransactionSummary> summary) {
        this.delegate.setSummary(summary);
    }

    @Override
    public TransactionModel parameters(final Map<String, String> parameters) {
        return this.delegate.parameters(parameters);
    }

    /**
     * Parameters form a String-to-String map with a put method instead of an add method. How a
     * duplicate key is handled is left to the delegate, and nothing here checks keys or values.
     */
    @Override
    public TransactionModel putParametersItem(final String key, final String parametersItem) {
        return this.delegate.putParametersItem(key, parametersItem);
    }

    @Override
    public Map<String, String> getParameters() {
        return this.delegate.getParameters();
    }

    @Override
    public void setParameters(final Map<String, String> parameters) {
        this.delegate.setParameters(parameters);
    }

    @Override
    public TransactionModel messages(final List<AvaTaxMessage> messages) {
        return this.delegate.messages(messages);
    }

    /**
     * Messages are collected on the delegate alone and are not inspected by the wrapper, so
     * callers must read getMessages to see them.
     */
    @Override
    public TransactionModel addMessagesItem(final AvaTaxMessage messagesItem) {
        return this.delegate.addMessagesItem(messagesItem);
    }

    @Override
    public List<AvaTaxMessage> getMessages() {
        return this.delegate.getMessages();
    }

    @Override
    public void setMessages(final List<AvaTaxMessage> messages) {
        this.delegate.setMessages(messages);
    }

    /**
     * Equality is decided by the delegate's equals; another wrapper is compared by its delegate. The
     * order reference plays no part, so two wrappers that differ only in their order are not told
     * apart here.
     */
    @Override
    public boolean equals(final Object o) {
        // For wrappers a and b over the same transaction t, a.equals(b) becomes t.equals(t). For a
        // plain TransactionModel u, a.equals(u) becomes t.equals(u).
        return this.delegate.equals(o instanceof DelegateTransactionModel ? ((DelegateTransactionModel) o).delegate : o);
    }

    /**
     * Taken from the delegate so that it agrees with equals, which also compares delegates. A
     * wrapper and its bare delegate therefore hash alike, and calling setDelegate on a wrapper
     * already stored in a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    /**
     * Prints only the transaction, so log output built from the wrapper shows nothing about the
     * attached order.
     */
    @Override
    public String toString() {
        return this.delegate.toString();
    }

    public AbstractOrderModel getAbstractOrder() {
        return abstractOrder;
    }

    /**
     * Takes the order without a null check; passing null clears the link for both order getters.
     */
    public void setAbstractOrder(AbstractOrderModel abstractOrder) {
        this.abstractOrder = abstractOrder;
    }

    /**
     * Gives the bare transaction for places that want a plain TransactionModel without the order.
     * Both refer to the same object, so changes made through it are visible through this wrapper.
     */
    @Override
    public TransactionModel getDelegate() {
        return this.delegate;
    }

    /**
     * Swaps the wrapped transaction without touching the order, so the order stays paired with
     * whichever delegate was set last. A null here makes every forwarded call, equals, hashCode
     * and toString throw NullPointerException.
     */
    @Override
    public void setDelegate(TransactionModel delegate) {
        this.delegate = delegate;
    }
}
