// Stand-in of the AvaTax REST client for this project: a transaction as the service answers it.
package com.zenlevo.avlara.rest.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.OffsetDateTime;

public class TransactionModel {
    private Long id;
    private String code;
    private Integer companyId;
    private OffsetDateTime date;
    private OffsetDateTime paymentDate;
    private StatusEnum status;
    private TypeEnum type;
    private String batchCode;
    private String currencyCode;
    private String customerUsageType;
    private String entityUseCode;
    private String customerVendorCode;
    private String exemptNo;
    private Boolean reconciled;
    private String locationCode;
    private String reportingLocationCode;
    private String purchaseOrderNo;
    private String referenceCode;
    private String salespersonCode;
    private TaxOverrideTypeEnum taxOverrideType;
    private Double taxOverrideAmount;
    private String taxOverrideReason;
    private Double totalAmount;
    private Double totalExempt;
    private Double totalDiscount;
    private Double totalTax;
    private Double totalTaxable;
    private Double totalTaxCalculated;
    private AdjustmentReasonEnum adjustmentReason;
    private String adjustmentDescription;
    private Boolean locked;
    private String region;
    private String country;
    private Integer version;
    private String softwareVersion;
    private Long originAddressId;
    private Long destinationAddressId;
    private OffsetDateTime exchangeRateEffectiveDate;
    private Double exchangeRate;
    private Boolean isSellerImporterOfRecord;
    private String description;
    private String email;
    private String businessIdentificationNo;
    private OffsetDateTime modifiedDate;
    private Integer modifiedUserId;
    private OffsetDateTime taxDate;
    private List<TransactionLineModel> lines;
    private List<TransactionAddressModel> addresses;
    private List<TransactionLocationTypeModel> locationTypes;
    private List<TransactionSummary> summary;
    private Map<String, String> parameters;
    private List<AvaTaxMessage> messages;

    /**
     * Only four statuses are defined here, while AvaTax document status also has others, such as
     * Posted, Adjusted and Queued, which this stub cannot represent.
     */
    public enum StatusEnum { TEMPORARY, SAVED, COMMITTED, CANCELLED }

    /**
     * Only two document types are defined, unlike AvaTax, whose type list also covers purchase,
     * return and other documents.
     */
    public enum TypeEnum { SALESORDER, SALESINVOICE }

    /**
     * This enum has no constants, so taxOverrideType can only be null in this stub, while AvaTax
     * defines override types such as TaxAmount, Exemption and TaxDate.
     */
    public enum TaxOverrideTypeEnum { }

    /**
     * This enum has no constants, so adjustmentReason can only be null in this stub, while AvaTax
     * defines a list of adjustment reasons.
     */
    public enum AdjustmentReasonEnum { }

    /**
     * No setter or fluent method assigns id, so it stays null in this stub, whereas the AvaTax
     * model carries the id the service gives the transaction.
     */
    public Long getId() { return id; }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }

    public TransactionModel companyId(Integer companyId) { this.companyId = companyId; return this; }
    public Integer getCompanyId() { return companyId; }
    public void setCompanyId(Integer companyId) { this.companyId = companyId; }

    public TransactionModel date(OffsetDateTime date) { this.date = date; return this; }
    public OffsetDateTime getDate() { return date; }
    public void setDate(OffsetDateTime date) { this.date = date; }

    public TransactionModel paymentDate(OffsetDateTime paymentDate) { this.paymentDate = paymentDate; return this; }
    public OffsetDateTime getPaymentDate() { return paymentDate; }
    public void setPaymentDate(OffsetDateTime paymentDate) { this.paymentDate = paymentDate; }

    public TransactionModel status(StatusEnum status) { this.status = status; return this; }
    public StatusEnum getStatus() { return status; }
    public void setStatus(StatusEnum status) { this.status = status; }

    public TransactionModel type(TypeEnum type) { this.type = type; return this; }
    public TypeEnum getType() { return type; }
    public void setType(TypeEnum type) { this.type = type; }

    public TransactionModel batchCode(String batchCode) { this.batchCode = batchCode; return this; }
    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }

    public TransactionModel currencyCode(String currencyCode) { this.currencyCode = currencyCode; return this; }
    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }

    public TransactionModel customerUsageType(String customerUsageType) { this.customerUsageType = customerUsageType; return this; }
    public String getCustomerUsageType() { return customerUsageType; }
    public void setCustomerUsageType(String customerUsageType) { this.customerUsageType = customerUsageType; }

    public TransactionModel entityUseCode(String entityUseCode) { this.entityUseCode = entityUseCode; return this; }
    public String getEntityUseCode() { return entityUseCode; }
    public void setEntityUseCode(String entityUseCode) { this.entityUseCode = entityUseCode; }

    public TransactionModel customerVendorCode(String customerVendorCode) { this.customerVendorCode = customerVendorCode; return this; }
    public String getCustomerVendorCode() { return customerVendorCode; }
    public void setCustomerVendorCode(String customerVendorCode) { this.customerVendorCode = customerVendorCode; }

    public TransactionModel exemptNo(String exemptNo) { this.exemptNo = exemptNo; return this; }
    public String getExemptNo() { return exemptNo; }
    public void setExemptNo(String exemptNo) { this.exemptNo = exemptNo; }

    public TransactionModel reconciled(Boolean reconciled) { this.reconciled = reconciled; return this; }
    public Boolean isReconciled() { return reconciled; }
    public void setReconciled(Boolean reconciled) { this.reconciled = reconciled; }

    public TransactionModel locationCode(String locationCode) { this.locationCode = locationCode; return this; }
    public String getLocationCode() { return locationCode; }
    public void setLocationCode(String locationCode) { this.locationCode = locationCode; }

    public TransactionModel reportingLocationCode(String reportingLocationCode) { this.reportingLocationCode = reportingLocationCode; return this; }
    public String getReportingLocationCode() { return reportingLocationCode; }
    public void setReportingLocationCode(String reportingLocationCode) { this.reportingLocationCode = reportingLocationCode; }

    public TransactionModel purchaseOrderNo(String purchaseOrderNo) { this.purchaseOrderNo = purchaseOrderNo; return this; }
    public String getPurchaseOrderNo() { return purchaseOrderNo; }
    public void setPurchaseOrderNo(String purchaseOrderNo) { this.purchaseOrderNo = purchaseOrderNo; }

    public TransactionModel referenceCode(String referenceCode) { this.referenceCode = referenceCode; return this; }
    public String getReferenceCode() { return referenceCode; }
    public void setReferenceCode(String referenceCode) { this.referenceCode = referenceCode; }

    public TransactionModel salespersonCode(String salespersonCode) { this.salespersonCode = salespersonCode; return this; }
    public String getSalespersonCode() { return salespersonCode; }
    public void setSalespersonCode(String salespersonCode) { this.salespersonCode = salespersonCode; }

    public TransactionModel taxOverrideType(TaxOverrideTypeEnum taxOverrideType) { this.taxOverrideType = taxOverrideType; return this; }
    public TaxOverrideTypeEnum getTaxOverrideType() { return taxOverrideType; }
    public void setTaxOverrideType(TaxOverrideTypeEnum taxOverrideType) { this.taxOverrideType = taxOverrideType; }

    public TransactionModel taxOverrideAmount(Double taxOverrideAmount) { this.taxOverrideAmount = taxOverrideAmount; return this; }
    public Double getTaxOverrideAmount() { return taxOverrideAmount; }
    public void setTaxOverrideAmount(Double taxOverrideAmount) { this.taxOverrideAmount = taxOverrideAmount; }

    public TransactionModel taxOverrideReason(String taxOverrideReason) { this.taxOverrideReason = taxOverrideReason; return this; }
    public String getTaxOverrideReason() { return taxOverrideReason; }
    public void setTaxOverrideReason(String taxOverrideReason) { this.taxOverrideReason = taxOverrideReason; }

    public TransactionModel totalAmount(Double totalAmount) { this.totalAmount = totalAmount; return this; }
    public Double getTotalAmount() { return totalAmount; }
    public void setTotalAmount(Double totalAmount) { this.totalAmount = totalAmount; }

    public TransactionModel totalExempt(Double totalExempt) { this.totalExempt = totalExempt; return this; }
    public Double getTotalExempt() { return totalExempt; }
    public void setTotalExempt(Double totalExempt) { this.totalExempt = totalExempt; }

    public TransactionModel totalDiscount(Double totalDiscount) { this.totalDiscount = totalDiscount; return this; }
    public Double getTotalDiscount() { return totalDiscount; }
    public void setTotalDiscount(Double totalDiscount) { this.totalDiscount = totalDiscount; }

    public TransactionModel totalTax(Double totalTax) { this.totalTax = totalTax; return this; }
    public Double getTotalTax() { return totalTax; }
    public void setTotalTax(Double totalTax) { this.totalTax = totalTax; }

    public TransactionModel totalTaxable(Double totalTaxable) { this.totalTaxable = totalTaxable; return this; }
    public Double getTotalTaxable() { return totalTaxable; }
    public void setTotalTaxable(Double totalTaxable) { this.totalTaxable = totalTaxable; }

    public TransactionModel totalTaxCalculated(Double totalTaxCalculated) { this.totalTaxCalculated = totalTaxCalculated; return this; }
    public Double getTotalTaxCalculated() { return totalTaxCalculated; }
    public void setTotalTaxCalculated(Double totalTaxCalculated) { this.totalTaxCalculated = totalTaxCalculated; }

    public TransactionModel adjustmentReason(AdjustmentReasonEnum adjustmentReason) { this.adjustmentReason = adjustmentReason; return this; }
    public AdjustmentReasonEnum getAdjustmentReason() { return adjustmentReason; }
    public void setAdjustmentReason(AdjustmentReasonEnum adjustmentReason) { this.adjustmentReason = adjustmentReason; }

    public TransactionModel adjustmentDescription(String adjustmentDescription) { this.adjustmentDescription = adjustmentDescription; return this; }
    public String getAdjustmentDescription() { return adjustmentDescription; }
    public void setAdjustmentDescription(String adjustmentDescription) { this.adjustmentDescription = adjustmentDescription; }

    public TransactionModel locked(Boolean locked) { this.locked = locked; return this; }
    public Boolean isLocked() { return locked; }
    public void setLocked(Boolean locked) { this.locked = locked; }

    public TransactionModel region(String region) { this.region = region; return this; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }

    public TransactionModel country(String country) { this.country = country; return this; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }

    public TransactionModel version(Integer version) { this.version = version; return this; }
    public Integer getVersion() { return version; }
    public void setVersion(Integer version) { this.version = version; }

    public TransactionModel softwareVersion(String softwareVersion) { this.softwareVersion = softwareVersion; return this; }
    public String getSoftwareVersion() { return softwareVersion; }
    public void setSoftwareVersion(String softwareVersion) { this.softwareVersion = softwareVersion; }

    public TransactionModel originAddressId(Long originAddressId) { this.originAddressId = originAddressId; return this; }
    public Long getOriginAddressId() { return originAddressId; }
    public void setOriginAddressId(Long originAddressId) { this.originAddressId = originAddressId; }

    public TransactionModel destinationAddressId(Long destinationAddressId) { this.destinationAddressId = destinationAddressId; return this; }
    public Long getDestinationAddressId() { return destinationAddressId; }
    public void setDestinationAddressId(Long destinationAddressId) { this.destinationAddressId = destinationAddressId; }

    public TransactionModel exchangeRateEffectiveDate(OffsetDateTime exchangeRateEffectiveDate) { this.exchangeRateEffectiveDate = exchangeRateEffectiveDate; return this; }
    public OffsetDateTime getExchangeRateEffectiveDate() { return exchangeRateEffectiveDate; }
    public void setExchangeRateEffectiveDate(OffsetDateTime exchangeRateEffectiveDate) { this.exchangeRateEffectiveDate = exchangeRateEffectiveDate; }

    public TransactionModel exchangeRate(Double exchangeRate) { this.exchangeRate = exchangeRate; return this; }
    public Double getExchangeRate() { return exchangeRate; }
    public void setExchangeRate(Double exchangeRate) { this.exchangeRate = exchangeRate; }

    public TransactionModel isSellerImporterOfRecord(Boolean isSellerImporterOfRecord) { this.isSellerImporterOfRecord = isSellerImporterOfRecord; return this; }
    public Boolean isIsSellerImporterOfRecord() { return isSellerImporterOfRecord; }
    public void setIsSellerImporterOfRecord(Boolean isSellerImporterOfRecord) { this.isSellerImporterOfRecord = isSellerImporterOfRecord; }

    public TransactionModel description(String description) { this.description = description; return this; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public TransactionModel email(String email) { this.email = email; return this; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public TransactionModel businessIdentificationNo(String businessIdentificationNo) { this.businessIdentificationNo = businessIdentificationNo; return this; }
    public String getBusinessIdentificationNo() { return businessIdentificationNo; }
    public void setBusinessIdentificationNo(String businessIdentificationNo) { this.businessIdentificationNo = businessIdentificationNo; }

    /**
     * No setter exists here, so modifiedDate is always null in this stub, while AvaTax fills it
     * from the service's answer.
     */
    public OffsetDateTime getModifiedDate() { return modifiedDate; }

    /**
     * No setter exists here, so modifiedUserId is always null in this stub, while AvaTax fills it
     * from the service's answer.
     */
    public Integer getModifiedUserId() { return modifiedUserId; }

    /**
     * No setter exists here, so taxDate is always null in this stub, while AvaTax fills it from
     * the service's answer.
     */
    public OffsetDateTime getTaxDate() { return taxDate; }

    public TransactionModel lines(List<TransactionLineModel> lines) { this.lines = lines; return this; }
    public TransactionModel addLinesItem(TransactionLineModel linesItem) {
        if (this.lines == null) { this.lines = new ArrayList<>(); }
        this.lines.add(linesItem);
        return this;
    }
    public List<TransactionLineModel> getLines() { return lines; }
    public void setLines(List<TransactionLineModel> lines) { this.lines = lines; }

    /**
     * TransactionAddressModel is an empty class in this stub, so added addresses carry no data,
     * unlike AvaTax, whose transaction addresses hold street, city, region and postal code.
     */
    public TransactionModel addresses(List<TransactionAddressModel> addresses) { this.addresses = addresses; return this; }
    public TransactionModel addAddressesItem(TransactionAddressModel addressesItem) {
        if (this.addresses == null) { this.addresses = new ArrayList<>(); }
        this.addresses.add(addressesItem);
        return this;
    }
    public List<TransactionAddressModel> getAddresses() { return addresses; }
    public void setAddresses(List<TransactionAddressModel> addresses) { this.addresses = addresses; }

    /**
     * TransactionLocationTypeModel is an empty class in this stub, so added location types carry
     * no data, unlike the AvaTax model.
     */
    public TransactionModel locationTypes(List<TransactionLocationTypeModel> locationTypes) { this.locationTypes = locationTypes; return this; }
    public TransactionModel addLocationTypesItem(TransactionLocationTypeModel locationTypesItem) {
        if (this.locationTypes == null) { this.locationTypes = new ArrayList<>(); }
        this.locationTypes.add(locationTypesItem);
        return this;
    }
    public List<TransactionLocationTypeModel> getLocationTypes() { return locationTypes; }
    public void setLocationTypes(List<TransactionLocationTypeModel> locationTypes) { this.locationTypes = locationTypes; }

    public TransactionModel summary(List<TransactionSummary> summary) { this.summary = summary; return this; }
    public TransactionModel addSummaryItem(TransactionSummary summaryItem) {
        if (this.summary == null) { this.summary = new ArrayList<>(); }
        this.summary.add(summaryItem);
        return this;
    }
    public List<TransactionSummary> getSummary() { return summary; }
    public void setSummary(List<TransactionSummary> summary) { this.summary = summary; }

    public TransactionModel parameters(Map<String, String> parameters) { this.parameters = parameters; return this; }
    public TransactionModel putParametersItem(String key, String parametersItem) {
        if (this.parameters == null) { this.parameters = new HashMap<>(); }
        this.parameters.put(key, parametersItem);
        return this;
    }
    public Map<String, String> getParameters() { return parameters; }
    public void setParameters(Map<String, String> parameters) { this.parameters = parameters; }

    public TransactionModel messages(List<AvaTaxMessage> messages) { this.messages = messages; return this; }
    public TransactionModel addMessagesItem(AvaTaxMessage messagesItem) {
        if (this.messages == null) { this.messages = new ArrayList<>(); }
        this.messages.add(messagesItem);
        return this;
    }
    public List<AvaTaxMessage> getMessages() { return messages; }
    public void setMessages(List<AvaTaxMessage> messages) { this.messages = messages; }

    @Override
    public String toString() { return ModelText.of(this); }
}
