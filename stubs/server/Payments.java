// Stand-in for the app's backend: the payment gateways' order answers of the stub server (stubs/server). Each
// prepare call records an order in the store, priced from the catalogue, and answers what the app's caller of
// that gateway parses; the gateways themselves can't be reached, so no payment is ever captured.
package server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The gateway-specific parts of the payment answers: ids, amounts in the gateway's unit, the
 * parameters and checksums the gateway SDKs take (keys from the data file's "paymentGateways"),
 * UPI QR codes, and the order receipt PDF.
 */
final class Payments {

    private final JsonObject config;
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    Payments(Catalog catalog, Store store) {
        this.config = Json.object(catalog.root, "paymentGateways");
        this.store = store;
    }

    private JsonObject gateway(String name) {
        return Json.object(config, name);
    }

    // ---- subscriptions ------------------------------------------------------------------------

    /** RazorPayPrepareOrderPojo (consumerOrder, razorpayOrder) and, at the top level, the ConsumerOrder itself. */
    JsonObject razorpay(Store.User u, String packageId, JsonObject device) {
        // Razorpay's checkout accepts only order ids that were created through Razorpay's Orders
        // API. This "order_" id is made locally by the store, so Razorpay's checkout does not know
        // it and cannot take a payment against it.
        JsonObject order = store.createOrder(u, packageId, "RAZOR_PAY", "order_", device);
        JsonObject details = Json.object(order, "orderDetails");
        JsonObject out = order.deepCopy();
        out.add("consumerOrder", order);
        out.add("razorpayOrder", Json.obj("orderId", Json.str(details, "orderId"), "currency", Json.str(details, "currency"),
                "amount", minorUnits(details), "name", Json.str(gateway("razorpay"), "merchantName")));
        return out;
    }

    /** PaytmOrderPojo / PaytmUPIOrderPojo: the SDK's paytmParams with their checksum, and the UPI payee. */
    JsonObject paytm(Store.User u, String packageId, JsonObject device) {
        return paytmAnswer(u, store.createOrder(u, packageId, "PAYTM", null, device), "consumerOrder");
    }

    /** PaytmAllInOneOrderPojo: mid, callback URL and the transaction token for the order. */
    JsonObject paytmAllInOne(Store.User u, String packageId, String mode, JsonObject device) {
        JsonObject paytm = gateway("paytm");
        JsonObject order = store.createOrder(u, packageId, mode == null ? "PAYTM_ALL_IN_ONE" : "PAYTM_ALL_IN_ONE_" + mode, null, device);
        JsonObject details = Json.object(order, "orderDetails");
        String mid = Json.str(paytm, "mid");
        // Paytm issues a real transaction token from its initiate-transaction API. This one is an
        // HMAC of the mid, order id and amount, which Paytm never issued, so the All-in-One SDK
        // cannot open a payment with it.
        String txnToken = hmacHex(Json.str(paytm, "merchantKey", ""), mid + "|" + Json.str(order, "id") + "|" + amount(details));
        long at = Store.now();
        return Json.obj("mid", mid, "callbackurl", Json.str(paytm, "callbackUrl", "") + Json.str(order, "id"), "consumerOrder", order,
                "paymtmAllInTxnTokenResponse", Json.obj(
                        "head", Json.obj("responseTimestamp", String.valueOf(at), "version", "v1",
                                "signature", hmacBase64(Json.str(paytm, "merchantKey", ""), txnToken + at)),
                        "body", Json.obj("resultInfo", Json.obj("resultStatus", "S", "resultCode", "0000", "resultMsg", "Success"),
                                "txnToken", txnToken, "isPromoCodeValid", false, "authenticated", true)));
    }

    /** PaytmQRCodePrepareOrderResponse: the order and a UPI QR code (its text and a base64 PNG). */
    JsonObject paytmQr(Store.User u, String packageId, JsonObject device) {
        JsonObject paytm = gateway("paytm");
        JsonObject order = store.createOrder(u, packageId, "PAYTM_QR_CODE", null, device);
        String upi = upiLink(order, paytm);
        long at = Store.now();
        return Json.obj("consumerOrder", order, "paytmQrCodeResponse", Json.obj(
                "head", Json.obj("clientId", Json.str(paytm, "qrClientId"), "version", "v1", "responseTimestamp", String.valueOf(at),
                        "signature", hmacBase64(Json.str(paytm, "merchantKey", ""), upi + at)),
                "body", Json.obj("qrData", upi, "qrCodeId", "QR" + hmacHex(Json.str(paytm, "merchantKey", ""), Json.str(order, "id")).substring(0, 16),
                        "image", qrPng(upi),
                        "ResultInfo", Json.obj("resultStatus", "SUCCESS", "resultCode", "QR_0001", "resultMsg", "SUCCESS"))));
    }

    /** PhonePeOrderPojo: the base64 pay request, its X-VERIFY checksum, the API end point and the order. */
    JsonObject phonePe(Store.User u, String packageId, String instrument, JsonObject device) {
        JsonObject phonePe = gateway("phonePe");
        JsonObject order = store.createOrder(u, packageId, "PHONE_PE", "MT", device);
        JsonObject details = Json.object(order, "orderDetails");
        String apiEndPoint = Json.str(phonePe, "apiEndPoint", "/pg/v1/pay");
        JsonObject request = Json.obj("merchantId", Json.str(phonePe, "merchantId"), "merchantTransactionId", Json.str(details, "orderId"),
                "merchantUserId", u.id, "amount", minorUnits(details), "callbackUrl", Json.str(phonePe, "callbackUrl"),
                "mobileNumber", u.contact, "paymentInstrument", Json.obj("type", instrument == null ? "PAY_PAGE" : instrument));
        String data = Base64.getEncoder().encodeToString(Json.GSON.toJson(request).getBytes(StandardCharsets.UTF_8));
        return Json.obj("merchantId", Json.str(phonePe, "merchantId"), "merchantTransactionId", Json.str(details, "orderId"),
                "data", data, "checksum", phonePeChecksum(data + apiEndPoint), "apiEndPoint", apiEndPoint, "consumerOrder", order);
    }

    /** PhonePeStatusPojo for a pending order: not a success, code PAYMENT_PENDING (an unknown id is a 404). */
    JsonObject phonePeStatus(Store.User u, String merchantTransactionId) {
        JsonObject order = store.pendingOrderJson(u, merchantTransactionId, false);
        JsonObject details = Json.object(order, "orderDetails");
        // PhonePe's status API reports the payment's actual state, for example success, failure or
        // pending. This answer is fixed at PAYMENT_PENDING and PENDING whatever happened, so the
        // app's polling never sees a finished payment.
        return Json.obj("success", false, "code", "PAYMENT_PENDING", "message", "Your payment is in pending state.",
                "data", Json.obj("merchantId", Json.str(gateway("phonePe"), "merchantId"), "merchantTransactionId", Json.str(details, "orderId"),
                        "amount", minorUnits(details), "state", "PENDING"));
    }

    /** PhonePeOrderOtherResponsePojo: the order and a UPI QR instrument whose qrData is a base64 PNG. */
    JsonObject phonePeQr(Store.User u, String packageId, JsonObject device) {
        JsonObject phonePe = gateway("phonePe");
        JsonObject order = store.createOrder(u, packageId, "PHONE_PE_QR", "MT", device);
        String upi = upiLink(order, phonePe);
        return Json.obj("consumerOrder", order, "data", Json.obj("merchantId", Json.str(phonePe, "merchantId"),
                "merchantTransactionId", Json.str(Json.object(order, "orderDetails"), "orderId"),
                "instrumentResponse", Json.obj("type", "UPI_QR", "intentUrl", upi,
                        "qrData", qrPng(upi))));
    }

    /** StripePaymentPojo: the order, the payment intent's client secret and its id. */
    JsonObject stripe(Store.User u, String packageId, JsonObject device) {
        return stripeAnswer(store.createOrder(u, packageId, "STRIPE", "pi_", device), "consumerOrder");
    }

    /** PaypalOrderPojo / PaypalIndiaOrderPojo: a Braintree client token and the order. */
    JsonObject braintree(Store.User u, String packageId, String gatewayName, JsonObject device) {
        JsonObject braintree = gateway("braintree");
        JsonObject order = store.createOrder(u, packageId, gatewayName, null, device);
        String merchantId = Json.str(braintree, "merchantId");
        // Braintree's servers issue a real client token with an authorization fingerprint they
        // sign themselves. This fingerprint is an HMAC of the order and user ids under the
        // configured private key, so Braintree's SDK cannot use the token to fetch its
        // configuration or start a payment.
        JsonObject token = Json.obj("version", 2, "authorizationFingerprint", hmacHex(Json.str(braintree, "privateKey", ""), Json.str(order, "id") + "|" + u.id),
                "configUrl", "https://api.braintreegateway.com:443/merchants/" + merchantId + "/client_api/v1/configuration",
                "environment", Json.str(braintree, "environment", "production"), "merchantId", merchantId);
        return Json.obj("clientToken", Base64.getEncoder().encodeToString(Json.GSON.toJson(token).getBytes(StandardCharsets.UTF_8)),
                "consumerOrder", order);
    }

    /** SabPaisaPrepareOrderPojo: the order and the details the SabPaisa SDK takes. */
    JsonObject sabPaisa(Store.User u, String packageId, JsonObject device) {
        JsonObject sabPaisa = gateway("sabPaisa");
        JsonObject order = store.createOrder(u, packageId, "SABPAISA", "SP", device);
        JsonObject details = Json.object(order, "orderDetails");
        return Json.obj("consumerOrder", order, "sabPaisaPaymentDetails", Json.obj("amount", Json.number(details, "amount", 0),
                "authIv", Json.str(sabPaisa, "authIv"), "authKey", Json.str(sabPaisa, "authKey"), "callbackUrl", Json.str(sabPaisa, "callbackUrl"),
                "clientCode", Json.str(sabPaisa, "clientCode"), "clientTransactionId", Json.str(details, "orderId"),
                "currency", Json.str(details, "currency"), "mcc", Json.integer(sabPaisa, "mcc", 0), "password", Json.str(sabPaisa, "password"),
                "transactionDate", Store.now(), "udf20", Json.str(order, "id"), "userName", Json.str(sabPaisa, "userName")));
    }

    /** MobikwikPaymentPojo: the order and an HTML page that posts the wallet request (with its checksum) to Mobikwik. */
    JsonObject mobikwik(Store.User u, String packageId, JsonObject device) {
        JsonObject mobikwik = gateway("mobikwik");
        JsonObject order = store.createOrder(u, packageId, "MOBIKWIK", null, device);
        Map<String, String> fields = new TreeMap<>();
        fields.put("amount", amount(Json.object(order, "orderDetails")));
        fields.put("cell", u.contact == null ? "" : u.contact);
        fields.put("email", u.email == null ? "" : u.email);
        fields.put("merchantname", Json.str(mobikwik, "merchantName", ""));
        fields.put("mid", Json.str(mobikwik, "mid", ""));
        fields.put("orderid", Json.str(order, "id"));
        fields.put("redirecturl", Json.str(mobikwik, "redirectUrl", ""));
        StringBuilder signed = new StringBuilder();
        for (String v : fields.values()) signed.append('\'').append(v).append('\'');
        fields.put("checksum", hmacHex(Json.str(mobikwik, "secretKey", ""), signed.toString()));
        StringBuilder html = new StringBuilder("<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"")
                .append(html(Json.str(mobikwik, "walletUrl", ""))).append("\">");
        for (Map.Entry<String, String> f : fields.entrySet()) {
            html.append("<input type=\"hidden\" name=\"").append(f.getKey()).append("\" value=\"").append(html(f.getValue())).append("\"/>");
        }
        html.append("</form></body></html>");
        return Json.obj("mobikwikParams", html.toString(), "consumerOrder", order);
    }

    /**
     * A Google Play purchase reported for an order: the product and app must be the order's, and
     * the token can't be checked with Google, so the answer is the store's "not paid" refusal.
     */
    Store.Fail googlePlayNotPaid(Store.User u, JsonObject body, boolean rent) {
        String orderId = Json.str(body, rent ? "rentOrderId" : "consumerOrderId");
        JsonObject order = store.pendingOrderJson(u, orderId, rent);
        String productId = rent ? Json.str(Json.object(Json.object(order, "payPerViewPricing"), "zonePricing"), "itunesProductId")
                : Json.str(Json.object(order, "subscriptionPackage"), "itunesProductId");
        String sentProduct = Json.str(body, "productId");
        if (sentProduct != null && !sentProduct.equals(productId)) throw new Store.Fail(400, 101, "The purchase is for another product");
        String sentPackage = Json.str(body, "packageName");
        if (sentPackage != null && !sentPackage.equals(Json.str(gateway("googlePlay"), "packageName"))) {
            throw new Store.Fail(400, 101, "The purchase is for another app");
        }
        if (Json.str(body, "userPurchaseToken", "").trim().isEmpty()) throw new Store.Fail(400, 102, "userPurchaseToken is required");
        return store.notPaid(u, orderId, rent, "GOOGLE_INAPP");
    }

    // ---- rentals ------------------------------------------------------------------------------

    /** PPVPaytmOrderPojo: paytmParams, the UPI payee and the rent order. */
    JsonObject paytmRent(Store.User u, String mediaKey, JsonObject extraInfo) {
        return paytmAnswer(u, store.createRentOrder(u, mediaKey, "PAYTM", null, extraInfo), "rentOrder");
    }

    /** StripePrepareOrderResponse: the rent order, the payment intent's client secret and its id. */
    JsonObject stripeRent(Store.User u, String mediaKey, JsonObject extraInfo) {
        return stripeAnswer(store.createRentOrder(u, mediaKey, "STRIPE", "pi_", extraInfo), "rentOrder");
    }

    // ---- shared parts -------------------------------------------------------------------------

    private JsonObject paytmAnswer(Store.User u, JsonObject order, String orderKey) {
        JsonObject paytm = gateway("paytm");
        Map<String, String> params = new TreeMap<>();
        params.put("MID", Json.str(paytm, "mid", ""));
        params.put("ORDER_ID", Json.str(order, "id"));
        params.put("CUST_ID", u.id);
        params.put("INDUSTRY_TYPE_ID", Json.str(paytm, "industryTypeId", ""));
        params.put("CHANNEL_ID", Json.str(paytm, "channelId", ""));
        params.put("WEBSITE", Json.str(paytm, "website", ""));
        params.put("TXN_AMOUNT", amount(Json.object(order, "orderDetails")));
        params.put("CALLBACK_URL", Json.str(paytm, "callbackUrl", "") + Json.str(order, "id"));
        if (u.contact != null) params.put("MOBILE_NO", u.contact);
        if (u.email != null) params.put("EMAIL", u.email);
        StringBuilder signed = new StringBuilder();
        for (String v : params.values()) signed.append(signed.length() == 0 ? "" : "|").append(v);
        // Paytm's own checksum library builds CHECKSUMHASH by encrypting a salted SHA-256 with the
        // merchant key. A Base64 HMAC-SHA256 of the pipe-joined values is not that, so Paytm would
        // not verify it.
        String checksum = hmacBase64(Json.str(paytm, "merchantKey", ""), signed.toString());
        params.put("CHECKSUMHASH", checksum);
        return Json.obj(orderKey, order, "paytmParams", Json.GSON.toJsonTree(params), "checksumHash", checksum,
                "paytmUPIpayeeVpa", Json.str(paytm, "upiPayeeVpa"), "paytmUPIpayeeName", Json.str(paytm, "upiPayeeName"),
                "paytmUPImerchantCode", Json.str(paytm, "upiMerchantCode"));
    }

    private JsonObject stripeAnswer(JsonObject order, String orderKey) {
        String intent = Json.str(Json.object(order, "orderDetails"), "orderId");
        // Stripe creates a PaymentIntent's client secret through its own API. This one is pasted
        // together from the local order id and random letters, so Stripe's SDK cannot confirm a
        // payment with it.
        return Json.obj(orderKey, order, "stripeClientSecret", intent + "_secret_" + randomText(24), "stripeClientSession", intent);
    }

    /** The UPI payment link of an order: the gateway's payee and merchant code, the gateway's order id as the reference, amount and item. */
    private static String upiLink(JsonObject order, JsonObject payee) {
        JsonObject details = Json.object(order, "orderDetails");
        return "upi://pay?pa=" + url(Json.str(payee, "upiPayeeVpa", "")) + "&pn=" + url(Json.str(payee, "upiPayeeName", ""))
                + "&mc=" + url(Json.str(payee, "upiMerchantCode", "")) + "&tr=" + url(Json.str(details, "orderId"))
                + "&am=" + amount(details) + "&cu=" + url(Json.str(details, "currency", ""))
                + "&tn=" + url(Json.str(Json.object(order, "subscriptionPackage"), "title", ""));
    }

    /** A UPI link's QR code (drawn by ZXing) as a base64 PNG. */
    private static String qrPng(String text) {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300), "PNG", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String url(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("%40", "@");
    }

    /** The amount with two decimals, as gateways take it (199.0 is "199.00"). */
    private static String amount(JsonObject details) {
        return String.format(Locale.ROOT, "%.2f", Json.number(details, "amount", 0));
    }

    /** The amount in the currency's minor unit (paise): 199.0 is 19900. */
    private static long minorUnits(JsonObject details) {
        return Math.round(Json.number(details, "amount", 0) * 100);
    }

    private String phonePeChecksum(String text) {
        JsonObject phonePe = gateway("phonePe");
        return sha256Hex(text + Json.str(phonePe, "saltKey", "")) + "###" + Json.integer(phonePe, "saltIndex", 1);
    }

    private String randomText(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) out.append(chars.charAt(random.nextInt(chars.length())));
        return out.toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] hmac(String key, String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec((key.isEmpty() ? "-" : key).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmacBase64(String key, String text) {
        return Base64.getEncoder().encodeToString(hmac(key, text));
    }

    private static String hmacHex(String key, String text) {
        return hex(hmac(key, text));
    }

    private static String sha256Hex(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }

    // ---- receipts -----------------------------------------------------------------------------

    /** A one-page A4 PDF with the lines in Helvetica (characters outside Latin-1 become '?'). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 56 780 Td\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET\n");
        String content = text.toString().replaceAll("[^\\x00-\\xFF]", "?");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "endstream");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
