// Stand-in of the AvaTax REST client for this project: transactions, answered in process by the stand-in
// service. Taxes come from the rates file; sales invoices are kept in memory for the JVM's lifetime.
package com.zenlevo.avlara.rest.api;

import com.zenlevo.avlara.rest.ApiClient;
import com.zenlevo.avlara.rest.ApiException;
import com.zenlevo.avlara.rest.model.AddressLocationInfo;
import com.zenlevo.avlara.rest.model.AddressesModel;
import com.zenlevo.avlara.rest.model.CommitTransactionModel;
import com.zenlevo.avlara.rest.model.CreateTransactionModel;
import com.zenlevo.avlara.rest.model.LineItemModel;
import com.zenlevo.avlara.rest.model.TransactionLineDetailModel;
import com.zenlevo.avlara.rest.model.TransactionLineModel;
import com.zenlevo.avlara.rest.model.TransactionModel;
import com.zenlevo.avlara.rest.model.VoidTransactionModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TransactionsApi {
    /** The kept transactions by account, company code and code, shared by all instances. */
    private static final Map<String, TransactionModel> KEPT = new ConcurrentHashMap<>();

    private final ApiClient apiClient;

    public TransactionsApi(final ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Taxes each line by the jurisdiction of its addresses, else of the transaction's (ship-to, else single
     * location, else ship-from). A sales order is not kept (Temporary); a sales invoice is kept, Saved or, when
     * the request commits, Committed. The answer carries the lines.
     */
    public TransactionModel createTransaction(final CreateTransactionModel model, final String include, final String client)
            throws ApiException {
        AvaTaxStandIn.authenticate(apiClient);
        if (model.getCompanyCode() == null || model.getCompanyCode().isEmpty() || model.getLines() == null
                || model.getLines().isEmpty()) {
            throw new ApiException(400, "A transaction needs a company code and at least one line");
        }
        final TransactionModel transaction = new TransactionModel();
        transaction.setCode(model.getCode());
        transaction.setType(TransactionModel.TypeEnum.valueOf(model.getType().name()));
        transaction.setDate(model.getDate());
        transaction.setCurrencyCode(model.getCurrencyCode());
        transaction.setLines(new ArrayList<>());
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal totalTax = BigDecimal.ZERO;
        for (final LineItemModel item : model.getLines()) {
            final BigDecimal amount = BigDecimal.valueOf(item.getAmount());
            AddressLocationInfo location = location(item.getAddresses());
            if (location == null) {
                location = location(model.getAddresses());
            }
            // Unlike AvaTax, which resolves the full address to all its jurisdictions, this stub
            // matches only COUNTRY-REGION against the rates file; city and postal code are
            // ignored, and a line with no address anywhere gets an empty jurisdiction and so no
            // tax.
            final String jurisdiction = location == null ? "" : location.getCountry() + "-" + location.getRegion();
            final List<TransactionLineDetailModel> details = new ArrayList<>();
            BigDecimal lineTax = BigDecimal.ZERO;
            for (final String[] rate : AvaTaxStandIn.RATES) {
                if (rate[0].equals(jurisdiction)) {
                    final BigDecimal ratio = new BigDecimal(rate[3]).movePointLeft(2);
                    final BigDecimal tax = amount.multiply(ratio).setScale(2, RoundingMode.HALF_UP);
                    final TransactionLineDetailModel detail = new TransactionLineDetailModel();
                    detail.setTaxName(rate[1]);
                    detail.setTaxType(rate[2]);
                    detail.setRate(ratio.doubleValue());
                    detail.setTax(tax.doubleValue());
                    details.add(detail);
                    lineTax = lineTax.add(tax);
                }
            }
            final TransactionLineModel line = new TransactionLineModel();
            line.setLineNumber(item.getNumber());
            line.setLineAmount(amount.doubleValue());
            line.setTax(lineTax.doubleValue());
            line.setDetails(details);
            transaction.getLines().add(line);
            totalAmount = totalAmount.add(amount);
            totalTax = totalTax.add(lineTax);
        }
        transaction.setTotalAmount(totalAmount.doubleValue());
        transaction.setTotalTax(totalTax.doubleValue());
        if (model.getType() == CreateTransactionModel.TypeEnum.SALESINVOICE) {
            transaction.setStatus(Boolean.TRUE.equals(model.isCommit()) ? TransactionModel.StatusEnum.COMMITTED
                    : TransactionModel.StatusEnum.SAVED);
            KEPT.put(key(model.getCompanyCode(), model.getCode()), transaction);
        } else {
            transaction.setStatus(TransactionModel.StatusEnum.TEMPORARY);
        }
        return answer(transaction, true);
    }

    /** The kept transaction; its lines only when include names Lines. The document type is not checked. */
    public TransactionModel getTransactionByCode(final String companyCode, final String transactionCode,
            final String include, final String documentType, final String client) throws ApiException {
        return answer(kept(companyCode, transactionCode), includesLines(include));
    }

    /** Commits the kept transaction when the model's commit flag is true, else leaves it as it is. */
    public TransactionModel commitTransaction(final String companyCode, final String transactionCode,
            final CommitTransactionModel model, final String include, final String client) throws ApiException {
        final TransactionModel transaction = kept(companyCode, transactionCode);
        if (Boolean.TRUE.equals(model.isCommit())) {
            transaction.setStatus(TransactionModel.StatusEnum.COMMITTED);
        }
        return answer(transaction, includesLines(include));
    }

    /** Cancels the kept transaction, whatever the model's reason code. */
    public TransactionModel voidTransaction(final String companyCode, final String transactionCode,
            final VoidTransactionModel model, final String include, final String client) throws ApiException {
        final TransactionModel transaction = kept(companyCode, transactionCode);
        transaction.setStatus(TransactionModel.StatusEnum.CANCELLED);
        return answer(transaction, includesLines(include));
    }

    private static AddressLocationInfo location(final AddressesModel addresses) {
        if (addresses == null) {
            return null;
        }
        if (addresses.getShipTo() != null) {
            return addresses.getShipTo();
        }
        return addresses.getSingleLocation() != null ? addresses.getSingleLocation() : addresses.getShipFrom();
    }

    private String key(final String companyCode, final String transactionCode) {
        return apiClient.getUsername() + "/" + companyCode + "/" + transactionCode;
    }

    private TransactionModel kept(final String companyCode, final String transactionCode) throws ApiException {
        AvaTaxStandIn.authenticate(apiClient);
        final TransactionModel transaction = KEPT.get(key(companyCode, transactionCode));
        if (transaction == null) {
            throw new ApiException(404, "No transaction " + transactionCode + " of company " + companyCode);
        }
        return transaction;
    }

    private static boolean includesLines(final String include) {
        return include != null && Arrays.asList(include.trim().toLowerCase(Locale.ROOT).split("\\s*,\\s*")).contains("lines");
    }

    /** A copy of the transaction's header and totals, with its lines if asked for. */
    private static TransactionModel answer(final TransactionModel transaction, final boolean lines) {
        final TransactionModel answer = new TransactionModel();
        answer.setCode(transaction.getCode());
        answer.setType(transaction.getType());
        answer.setStatus(transaction.getStatus());
        answer.setDate(transaction.getDate());
        answer.setCurrencyCode(transaction.getCurrencyCode());
        answer.setTotalAmount(transaction.getTotalAmount());
        answer.setTotalTax(transaction.getTotalTax());
        if (lines) {
            answer.setLines(new ArrayList<>(transaction.getLines()));
        }
        return answer;
    }
}
