// Stand-in of the AvaTax REST client for this project: the request that creates a transaction.
package com.zenlevo.avlara.rest.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.OffsetDateTime;

public class CreateTransactionModel {
    private String code;
    private List<LineItemModel> lines;
    private TypeEnum type;
    private String companyCode;
    private OffsetDateTime date;
    private String salespersonCode;
    private String customerCode;
    private String customerUsageType;
    private String entityUseCode;
    private Double discount;
    private String purchaseOrderNo;
    private String exemptionNo;
    private AddressesModel addresses;
    private Map<String, String> parameters;
    private String referenceCode;
    private String reportingLocationCode;
    private Boolean commit;
    private String batchCode;
    private TaxOverrideModel taxOverride;
    private String currencyCode;
    private ServiceModeEnum serviceMode;
    private Double exchangeRate;
    private OffsetDateTime exchangeRateEffectiveDate;
    private String posLaneCode;
    private String businessIdentificationNo;
    private Boolean isSellerImporterOfRecord;
    private String description;
    private String email;
    private DebugLevelEnum debugLevel;

    /**
     * Only two document types are defined, so no other type can be set here, unlike the AvaTax
     * client, whose document type also covers purchase, return and other documents.
     */
    public enum TypeEnum { SALESORDER, SALESINVOICE }

    /**
     * This enum has no constants, so serviceMode can only be null in this stub, while AvaTax
     * defines service modes such as Automatic, Local and Remote.
     */
    public enum ServiceModeEnum { }

    /**
     * This enum has no constants, so debugLevel can only be null in this stub, while AvaTax
     * defines the Normal and Diagnostic levels.
     */
    public enum DebugLevelEnum { }

    public CreateTransactionModel code(String code) { this.code = code; return this; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }

    public CreateTransactionModel lines(List<LineItemModel> lines) { this.lines = lines; return this; }
    public CreateTransactionModel addLinesItem(LineItemModel linesItem) {
        if (this.lines == null) { this.lines = new ArrayList<>(); }
        this.lines.add(linesItem);
        return this;
    }
    public List<LineItemModel> getLines() { return lines; }
    public void setLines(List<LineItemModel> lines) { this.lines = lines; }

    public CreateTransactionModel type(TypeEnum type) { this.type = type; return this; }
    public TypeEnum getType() { return type; }
    public void setType(TypeEnum type) { this.type = type; }

    public CreateTransactionModel companyCode(String companyCode) { this.companyCode = companyCode; return this; }
    public String getCompanyCode() { return companyCode; }
    public void setCompanyCode(String companyCode) { this.companyCode = companyCode; }

    public CreateTransactionModel date(OffsetDateTime date) { this.date = date; return this; }
    public OffsetDateTime getDate() { return date; }
    public void setDate(OffsetDateTime date) { this.date = date; }

    public CreateTransactionModel salespersonCode(String salespersonCode) { this.salespersonCode = salespersonCode; return this; }
    public String getSalespersonCode() { return salespersonCode; }
    public void setSalespersonCode(String salespersonCode) { this.salespersonCode = salespersonCode; }

    public CreateTransactionModel customerCode(String customerCode) { this.customerCode = customerCode; return this; }
    public String getCustomerCode() { return customerCode; }
    public void setCustomerCode(String customerCode) { this.customerCode = customerCode; }

    public CreateTransactionModel customerUsageType(String customerUsageType) { this.customerUsageType = customerUsageType; return this; }
    public String getCustomerUsageType() { return customerUsageType; }
    public void setCustomerUsageType(String customerUsageType) { this.customerUsageType = customerUsageType; }

    public CreateTransactionModel entityUseCode(String entityUseCode) { this.entityUseCode = entityUseCode; return this; }
    public String getEntityUseCode() { return entityUseCode; }
    public void setEntityUseCode(String entityUseCode) { this.entityUseCode = entityUseCode; }

    public CreateTransactionModel discount(Double discount) { this.discount = discount; return this; }
    public Double getDiscount() { return discount; }
    public void setDiscount(Double discount) { this.discount = discount; }

    public CreateTransactionModel purchaseOrderNo(String purchaseOrderNo) { this.purchaseOrderNo = purchaseOrderNo; return this; }
    public String getPurchaseOrderNo() { return purchaseOrderNo; }
    public void setPurchaseOrderNo(String purchaseOrderNo) { this.purchaseOrderNo = purchaseOrderNo; }

    public CreateTransactionModel exemptionNo(String exemptionNo) { this.exemptionNo = exemptionNo; return this; }
    public String getExemptionNo() { return exemptionNo; }
    public void setExemptionNo(String exemptionNo) { this.exemptionNo = exemptionNo; }

    public CreateTransactionModel addresses(AddressesModel addresses) { this.addresses = addresses; return this; }
    public AddressesModel getAddresses() { return addresses; }
    public void setAddresses(AddressesModel addresses) { this.addresses = addresses; }

    public CreateTransactionModel parameters(Map<String, String> parameters) { this.parameters = parameters; return this; }
    public CreateTransactionModel putParametersItem(String key, String parametersItem) {
        if (this.parameters == null) { this.parameters = new HashMap<>(); }
        this.parameters.put(key, parametersItem);
        return this;
    }
    public Map<String, String> getParameters() { return parameters; }
    public void setParameters(Map<String, String> parameters) { this.parameters = parameters; }

    public CreateTransactionModel referenceCode(String referenceCode) { this.referenceCode = referenceCode; return this; }
    public String getReferenceCode() { return referenceCode; }
    public void setReferenceCode(String referenceCode) { this.referenceCode = referenceCode; }

    public CreateTransactionModel reportingLocationCode(String reportingLocationCode) { this.reportingLocationCode = reportingLocationCode; return this; }
    public String getReportingLocationCode() { return reportingLocationCode; }
    public void setReportingLocationCode(String reportingLocationCode) { this.reportingLocationCode = reportingLocationCode; }

    public CreateTransactionModel commit(Boolean commit) { this.commit = commit; return this; }
    public Boolean isCommit() { return commit; }
    public void setCommit(Boolean commit) { this.commit = commit; }

    public CreateTransactionModel batchCode(String batchCode) { this.batchCode = batchCode; return this; }
    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }

    public CreateTransactionModel taxOverride(TaxOverrideModel taxOverride) { this.taxOverride = taxOverride; return this; }
    public TaxOverrideModel getTaxOverride() { return taxOverride; }
    public void setTaxOverride(TaxOverrideModel taxOverride) { this.taxOverride = taxOverride; }

    public CreateTransactionModel currencyCode(String currencyCode) { this.currencyCode = currencyCode; return this; }
    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }

    public CreateTransactionModel serviceMode(ServiceModeEnum serviceMode) { this.serviceMode = serviceMode; return this; }
    public ServiceModeEnum getServiceMode() { return serviceMode; }
    public void setServiceMode(ServiceModeEnum serviceMode) { this.serviceMode = serviceMode; }

    public CreateTransactionModel exchangeRate(Double exchangeRate) { this.exchangeRate = exchangeRate; return this; }
    public Double getExchangeRate() { return exchangeRate; }
    public void setExchangeRate(Double exchangeRate) { this.exchangeRate = exchangeRate; }

    public CreateTransactionModel exchangeRateEffectiveDate(OffsetDateTime exchangeRateEffectiveDate) { this.exchangeRateEffectiveDate = exchangeRateEffectiveDate; return this; }
    public OffsetDateTime getExchangeRateEffectiveDate() { return exchangeRateEffectiveDate; }
    public void setExchangeRateEffectiveDate(OffsetDateTime exchangeRateEffectiveDate) { this.exchangeRateEffectiveDate = exchangeRateEffectiveDate; }

    public CreateTransactionModel posLaneCode(String posLaneCode) { this.posLaneCode = posLaneCode; return this; }
    public String getPosLaneCode() { return posLaneCode; }
    public void setPosLaneCode(String posLaneCode) { this.posLaneCode = posLaneCode; }

    public CreateTransactionModel businessIdentificationNo(String businessIdentificationNo) { this.businessIdentificationNo = businessIdentificationNo; return this; }
    public String getBusinessIdentificationNo() { return businessIdentificationNo; }
    public void setBusinessIdentificationNo(String businessIdentificationNo) { this.businessIdentificationNo = businessIdentificationNo; }

    public CreateTransactionModel isSellerImporterOfRecord(Boolean isSellerImporterOfRecord) { this.isSellerImporterOfRecord = isSellerImporterOfRecord; return this; }
    public Boolean isIsSellerImporterOfRecord() { return isSellerImporterOfRecord; }
    public void setIsSellerImporterOfRecord(Boolean isSellerImporterOfRecord) { this.isSellerImporterOfRecord = isSellerImporterOfRecord; }

    public CreateTransactionModel description(String description) { this.description = description; return this; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public CreateTransactionModel email(String email) { this.email = email; return this; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public CreateTransactionModel debugLevel(DebugLevelEnum debugLevel) { this.debugLevel = debugLevel; return this; }
    public DebugLevelEnum getDebugLevel() { return debugLevel; }
    public void setDebugLevel(DebugLevelEnum debugLevel) { this.debugLevel = debugLevel; }

    @Override
    public String toString() { return ModelText.of(this); }
}
