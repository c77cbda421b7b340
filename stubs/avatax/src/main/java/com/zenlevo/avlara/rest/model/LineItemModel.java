// Stand-in of the AvaTax REST client for this project: one line of a transaction request.
package com.zenlevo.avlara.rest.model;

import java.util.Map;
import java.util.Objects;

/**
 * Holds one request line's nineteen fields behind plain getters and setters. equals compares every
 * field with Objects.equals, nulls matching nulls, and rejects objects of any other class,
 * subclasses included; hashCode hashes the same nineteen fields, so equal lines hash alike, and a
 * new field must join both. addresses and taxOverride compare by identity only, since
 * AddressesModel and TaxOverrideModel do not override equals, so two lines with equal but separate
 * address objects differ.
 */
public class LineItemModel {
    private String number;
    private Double quantity;
    private Double amount;
    private AddressesModel addresses;
    private String taxCode;
    private String customerUsageType;
    private String entityUseCode;
    private String itemCode;
    private String exemptionCode;
    private Boolean discounted;
    private Boolean taxIncluded;
    private String revenueAccount;
    private String ref1;
    private String ref2;
    private String description;
    private String businessIdentificationNo;
    private TaxOverrideModel taxOverride;
    private Map<String, String> parameters;
    private String hsCode;

    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }

    public Double getQuantity() { return quantity; }
    public void setQuantity(Double quantity) { this.quantity = quantity; }

    public Double getAmount() { return amount; }
    public void setAmount(Double amount) { this.amount = amount; }

    public AddressesModel getAddresses() { return addresses; }
    public void setAddresses(AddressesModel addresses) { this.addresses = addresses; }

    public String getTaxCode() { return taxCode; }
    public void setTaxCode(String taxCode) { this.taxCode = taxCode; }

    public String getCustomerUsageType() { return customerUsageType; }
    public void setCustomerUsageType(String customerUsageType) { this.customerUsageType = customerUsageType; }

    public String getEntityUseCode() { return entityUseCode; }
    public void setEntityUseCode(String entityUseCode) { this.entityUseCode = entityUseCode; }

    public String getItemCode() { return itemCode; }
    public void setItemCode(String itemCode) { this.itemCode = itemCode; }

    public String getExemptionCode() { return exemptionCode; }
    public void setExemptionCode(String exemptionCode) { this.exemptionCode = exemptionCode; }

    public Boolean isDiscounted() { return discounted; }
    public void setDiscounted(Boolean discounted) { this.discounted = discounted; }

    public Boolean isTaxIncluded() { return taxIncluded; }
    public void setTaxIncluded(Boolean taxIncluded) { this.taxIncluded = taxIncluded; }

    public String getRevenueAccount() { return revenueAccount; }
    public void setRevenueAccount(String revenueAccount) { this.revenueAccount = revenueAccount; }

    public String getRef1() { return ref1; }
    public void setRef1(String ref1) { this.ref1 = ref1; }

    public String getRef2() { return ref2; }
    public void setRef2(String ref2) { this.ref2 = ref2; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public String getBusinessIdentificationNo() { return businessIdentificationNo; }
    public void setBusinessIdentificationNo(String businessIdentificationNo) { this.businessIdentificationNo = businessIdentificationNo; }

    public TaxOverrideModel getTaxOverride() { return taxOverride; }
    public void setTaxOverride(TaxOverrideModel taxOverride) { this.taxOverride = taxOverride; }

    public Map<String, String> getParameters() { return parameters; }
    public void setParameters(Map<String, String> parameters) { this.parameters = parameters; }

    public String getHsCode() { return hsCode; }
    public void setHsCode(String hsCode) { this.hsCode = hsCode; }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        LineItemModel other = (LineItemModel) o;
        return Objects.equals(number, other.number)
                && Objects.equals(quantity, other.quantity)
                && Objects.equals(amount, other.amount)
                && Objects.equals(addresses, other.addresses)
                && Objects.equals(taxCode, other.taxCode)
                && Objects.equals(customerUsageType, other.customerUsageType)
                && Objects.equals(entityUseCode, other.entityUseCode)
                && Objects.equals(itemCode, other.itemCode)
                && Objects.equals(exemptionCode, other.exemptionCode)
                && Objects.equals(discounted, other.discounted)
                && Objects.equals(taxIncluded, other.taxIncluded)
                && Objects.equals(revenueAccount, other.revenueAccount)
                && Objects.equals(ref1, other.ref1)
                && Objects.equals(ref2, other.ref2)
                && Objects.equals(description, other.description)
                && Objects.equals(businessIdentificationNo, other.businessIdentificationNo)
                && Objects.equals(taxOverride, other.taxOverride)
                && Objects.equals(parameters, other.parameters)
                && Objects.equals(hsCode, other.hsCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, quantity, amount, addresses, taxCode, customerUsageType, entityUseCode,
                itemCode, exemptionCode, discounted, taxIncluded, revenueAccount, ref1, ref2, description,
                businessIdentificationNo, taxOverride, parameters, hsCode);
    }

    @Override
    public String toString() { return ModelText.of(this); }
}
