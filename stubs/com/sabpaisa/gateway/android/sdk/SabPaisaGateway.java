/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's entry point. The merchant app
 * builds a gateway with the payer and the order, then init() opens the SDK's checkout
 * (CheckoutPaymentInformationActivity, which the app's manifest declares as the SDK's would) and
 * later reports the outcome once to the app's IPaymentSuccessCallBack.
 *
 * The real SDK asks SabPaisa (the init URL) for the client's pay modes. The stand-in contacts no
 * server: it offers a fixed set of SabPaisa's pay modes (cards, net banking, cash and bank
 * transfers, UPI ID, UPI apps, wallets, QR), each with one fee slab without a fee, and every payment
 * then ends unpaid (see network.ApiCall).
 */
package com.sabpaisa.gateway.android.sdk;

import android.app.Activity;
import android.content.Intent;

import com.sabpaisa.gateway.android.sdk.interfaces.IPaymentSuccessCallBack;
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping;
import com.sabpaisa.gateway.android.sdk.models.Endpoint;
import com.sabpaisa.gateway.android.sdk.models.FeeList;
import com.sabpaisa.gateway.android.sdk.models.PayMode;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds a SabPaisaGateway from an order collected through Builder, then init keeps the app's
 * callback, clears the reported flag, makes this gateway the static current one that the checkout
 * screens look up, and starts the checkout activity by class name. paymentDetails builds a
 * PaymentDetailsModel from the order on first call and caches it: currency falls back to "INR",
 * and first and last names are joined and trimmed, so a missing last name leaves no trailing
 * space. Its pay modes come from a fixed list, each entry carrying one identical single-slab fee
 * list. response copies the cached details and the order's transDate into a
 * TransactionResponsesModel with the given status. report passes only the first outcome after init
 * to onPaymentSuccess or onPaymentFail, and does nothing while no callback is set.
 */
public class SabPaisaGateway {
    /** The checkout's first screen. */
    static final String CHECKOUT_ACTIVITY = "com.sabpaisa.gateway.android.sdk.activity.CheckoutPaymentInformationActivity";

    public static final Companion Companion = new Companion();

    private static SabPaisaGateway current;

    private static String initUrl;
    private static String endPointBaseUrl;
    private static String txnEnquiryEndpoint;

    private final Builder order;
    private IPaymentSuccessCallBack<TransactionResponsesModel> callback;
    private PaymentDetailsModel paymentDetails;
    private boolean reported;

    private SabPaisaGateway(Builder order) {
        this.order = order;
    }

    /** The gateway whose checkout is open, or null. */
    public static SabPaisaGateway current() {
        return current;
    }

    /** Opens the checkout; its outcome goes to callback, once. */
    public void init(Activity activity, IPaymentSuccessCallBack<TransactionResponsesModel> callback) {
        this.callback = callback;
        this.reported = false;
        current = this;
        activity.startActivity(new Intent().setClassName(activity, CHECKOUT_ACTIVITY));
    }

    /** The payment details the checkout screens work on. */
    public PaymentDetailsModel paymentDetails() {
        if (paymentDetails == null) {
            PaymentDetailsModel d = new PaymentDetailsModel();
            d.setClientCode(order.clientCode);
            d.setClientName(order.clientCode);
            d.setClientTxnid(order.clientTransactionId);
            d.setRequestAmount((double) order.amount);
            d.setAmountType(order.currency == null ? "INR" : order.currency);
            d.setPayerName(((order.firstName == null ? "" : order.firstName) + " "
                    + (order.lastName == null ? "" : order.lastName)).trim());
            d.setPayerEmail(order.emailId);
            d.setPayerMobNumber(order.mobileNumber);
            d.setAes_api_key(order.aesApiKey);
            d.setAes_api_iv(order.aesApiIv);
            d.setActiveMapping(payModes());
            paymentDetails = d;
        }
        return paymentDetails;
    }

    /** The outcome of the checkout as the app receives it. */
    public TransactionResponsesModel response(String status) {
        PaymentDetailsModel d = paymentDetails();
        TransactionResponsesModel model = new TransactionResponsesModel();
        model.setStatus(status);
        model.setClientTxnId(d.getClientTxnid());
        model.setClientCode(d.getClientCode());
        model.setAmount(String.valueOf(d.getRequestAmount()));
        model.setAmountType(d.getAmountType());
        model.setPayerName(d.getPayerName());
        model.setPayerEmail(d.getPayerEmail());
        model.setPayerMobile(d.getPayerMobNumber());
        model.setTransDate(order.transDate);
        return model;
    }

    /** Tells the app the checkout's outcome; only the first report counts. */
    public void report(boolean paid, TransactionResponsesModel model) {
        if (reported || callback == null) {
            return;
        }
        reported = true;
        if (paid) {
            callback.onPaymentSuccess(model);
        } else {
            callback.onPaymentFail(model);
        }
    }

    private static ArrayList<ActiveMapping> payModes() {
        ArrayList<ActiveMapping> modes = new ArrayList<>();
        int id = 0;
        id = add(modes, id, 1, "Debit Card", null);
        id = add(modes, id, 2, "Credit Card", null);
        id = add(modes, id, 12, "RuPay Debit Card", null);
        id = add(modes, id, 14, "RuPay Credit Card", null);
        id = add(modes, id, 15, "UPI", null);
        id = add(modes, id, 6, "UPI ID", null);
        id = add(modes, id, 8, "QR", new Endpoint(0, "UPI QR", null));
        int bankId = 0;
        for (String bank : new String[]{"State Bank of India", "HDFC Bank", "ICICI Bank", "Axis Bank", "Kotak Mahindra Bank"}) {
            id = add(modes, id, 3, "Net Banking", new Endpoint(++bankId, bank, null));
        }
        for (String wallet : new String[]{"AMAZONPAY", "Airtel money", "Paytm", "FreeCharge", "OLAMoney"}) {
            id = add(modes, id, 7, "Wallet", new Endpoint(++bankId, wallet, null));
        }
        for (int mode : new int[]{4, 5, 13, 10}) {
            for (String bank : new String[]{"State Bank of India", "HDFC Bank"}) {
                id = add(modes, id, mode, mode == 4 ? "Cash" : mode == 5 ? "E-NEFT" : mode == 13 ? "E-RTGS" : "IMPS",
                        new Endpoint(++bankId, bank, null));
            }
        }
        return modes;
    }

    private static int add(ArrayList<ActiveMapping> modes, int id, int paymodeId, String name, Endpoint endpoint) {
        PayMode payMode = new PayMode(paymodeId, name, name, false, true);
        FeeList noFee = new FeeList(0, 10_000_000, 0, false);
        modes.add(new ActiveMapping(++id, null, "No", null, id, true, payMode, endpoint, false,
                new ArrayList<>(Collections.singletonList(noFee)), paymodeId == 6 ? "@upi" : null, null));
        return id;
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder builder() {
            return new Builder();
        }

        public void setInitUrlSabpaisa(String url) {
            initUrl = url;
        }

        public void setEndPointBaseUrlSabpaisa(String url) {
            endPointBaseUrl = url;
        }

        public void setTxnEnquiryEndpointSabpaisa(String url) {
            txnEnquiryEndpoint = url;
        }
    }

    public static final class Builder {
        private float amount;
        private String firstName;
        private String lastName;
        private String mobileNumber;
        private String emailId;
        private String clientTransactionId;
        private String clientCode;
        private String aesApiIv;
        private String aesApiKey;
        private String transUserName;
        private String transUserPassword;
        private boolean isProd;
        private boolean sabPaisaPaymentScreen;
        private String currency;
        private String mcc;
        private String callbackUrl;
        private String udf20;
        private String transDate;

        public Builder setAmount(float amount) { this.amount = amount; return this; }
        public Builder setFirstName(String firstName) { this.firstName = firstName; return this; }
        public Builder setLastName(String lastName) { this.lastName = lastName; return this; }
        public Builder setMobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; return this; }
        public Builder setEmailId(String emailId) { this.emailId = emailId; return this; }
        public Builder setClientTransactionId(String id) { this.clientTransactionId = id; return this; }
        public Builder setClientCode(String clientCode) { this.clientCode = clientCode; return this; }
        public Builder setAesApiIv(String aesApiIv) { this.aesApiIv = aesApiIv; return this; }
        public Builder setAesApiKey(String aesApiKey) { this.aesApiKey = aesApiKey; return this; }
        public Builder setTransUserName(String transUserName) { this.transUserName = transUserName; return this; }
        public Builder setTransUserPassword(String password) { this.transUserPassword = password; return this; }
        public Builder setIsProd(boolean isProd) { this.isProd = isProd; return this; }
        public Builder setSabPaisaPaymentScreen(boolean show) { this.sabPaisaPaymentScreen = show; return this; }
        public Builder setCurrency(String currency) { this.currency = currency; return this; }
        public Builder setMCC(String mcc) { this.mcc = mcc; return this; }
        public Builder setCallbackUrl(String callbackUrl) { this.callbackUrl = callbackUrl; return this; }
        public Builder setUdf20(String udf20) { this.udf20 = udf20; return this; }
        public Builder setTransDate(String transDate) { this.transDate = transDate; return this; }

        public SabPaisaGateway build() {
            return new SabPaisaGateway(this);
        }
    }
}
