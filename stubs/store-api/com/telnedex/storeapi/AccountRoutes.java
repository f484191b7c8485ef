/*
 * Account area of the store-API stand-in (see Store): profile edits, password, phone and SMS
 * codes, two-step login, membership closing, confirmation mail, profile photo, buying a
 * membership with points, gift cards, wallet, coupons, points history and the notification inbox,
 * plus the access-token lifetime (an access token the server no longer holds answers 401).
 * Per-customer state is a Profile on Store.Account, seeded from account.json beside this file;
 * SMS messages and e-mails are not sent anywhere but kept on the profile, as a gateway's outbox.
 */
package com.telnedex.storeapi;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class AccountRoutes {

    private static final Gson DATA_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final ZoneId ZONE = ZoneId.of("Europe/Istanbul");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    private static final Pattern DIGITS = Pattern.compile("\\d+");
    /** Seconds before another SMS code may be asked for. */
    private static final int SMS_WAIT = 120;

    // ---- account.json shapes ----

    static final class Data {
        List<Map<String, String>> currencies;
        List<Plan> memberships;
        int howToGainPointsInformationId;
        List<GiftCard> giftCards;
        List<Map<String, String>> addressTypes;
        List<Map<String, String>> countries;
        List<Map<String, String>> zones;
        List<Map<String, String>> counties;
        List<Map<String, String>> districts;
        List<CustomerData> customers;
    }

    static final class Plan {
        String type;
        String title;
        int points;
        int months;
        String advantages;
    }

    static final class GiftCard {
        String code;
        double amount;
        int months;
        /** Customer id that activated the card; null while unused. */
        String usedBy;
    }

    static final class CustomerData {
        String id;
        boolean emailConfirmed;
        String nationalityNumber;
        List<PointRow> points;
        List<WalletRow> wallet;
        List<JsonObject> coupons;
        List<JsonObject> inbox;
        List<Map<String, String>> addresses;
    }

    static final class PointRow {
        String orderId;
        String productId;
        int points;
        String description;
        String dateAdded;
    }

    static final class WalletRow {
        String id;
        String type;
        double amount;
        String dateStart;
        String dateLimit;
        String orderId;
    }

    /** A membership bought with points. */
    static final class Membership {
        String type;
        LocalDateTime start;
        LocalDateTime end;
        boolean autoRenewal;
    }

    /** What the server holds for a customer beyond the seed record. */
    public static final class Profile {
        final Store.Customer customer;
        boolean emailConfirmed;
        String nationalityNumber = "";
        boolean smsOtpLogin;
        /** The number an SMS code was sent to, what the code is for ("phone" or "otp"), the code. */
        String pendingPhone;
        String pendingPurpose;
        String smsCode;
        long smsSentAt;
        final List<String> sentSms = new ArrayList<>();
        final List<String> sentMails = new ArrayList<>();
        boolean closed;
        byte[] image;
        int imageVersion;
        final List<PointRow> points = new ArrayList<>();
        Membership membership;
        final List<WalletRow> wallet = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> inbox = new ArrayList<>();
        final Set<Integer> readInbox = new HashSet<>();

        Profile(Store.Customer customer) {
            this.customer = customer;
        }

        public String getFirstName() {
            return customer.firstname;
        }

        public String getLastName() {
            return customer.lastname;
        }

        public String getPhone() {
            return customer.phone;
        }

        public boolean passwordIs(String password) {
            return customer.password.equals(password);
        }

        public boolean isSmsOtpLogin() {
            return smsOtpLogin;
        }

        /** The last SMS sent to the customer, e.g. "Doğrulama kodunuz: 123456". */
        public String getLastSms() {
            return sentSms.isEmpty() ? "" : sentSms.get(sentSms.size() - 1);
        }

        public List<String> getSentMails() {
            return sentMails;
        }

        public boolean isClosed() {
            return closed;
        }

        public boolean hasImage() {
            return image != null;
        }

        public int getPointTotal() {
            return points.stream().mapToInt(p -> p.points).sum();
        }

        /** "platinum", "silver" or "" when no membership is running. */
        public String getMembershipType() {
            return membership == null || membership.end.isBefore(now()) ? "" : membership.type;
        }

        public boolean isAutoRenewal() {
            return membership != null && membership.autoRenewal;
        }

        /** Amounts of the wallet's rows that can still be spent. */
        public double getAvailableBalance() {
            return wallet.stream().filter(AccountRoutes::available).mapToDouble(w -> w.amount).sum();
        }
    }

    private final Store store;
    private final Data data;
    private final SecureRandom random = new SecureRandom();
    private int nextVoucher = 1;

    private AccountRoutes(Store store, Data data) {
        this.store = store;
        this.data = data;
    }

    // ---- views for tests ----

    public static Profile profile(Store.Account account) {
        return account.profile;
    }

    /**
     * Ends the lifetime of the customer's access tokens, as the server's clock would: calls that
     * carry one answer 401 until the app trades its refresh token for a new one.
     */
    public static void expireAccessTokens(Store store, String email) {
        synchronized (store) {
            String id = store.account(email).customer.id;
            store.accessTokens.values().removeIf(id::equals);
        }
    }

    /** Whether the server still takes the refresh token (a logout invalidates it). */
    public static boolean refreshTokenValid(Store store, String refreshToken) {
        synchronized (store) {
            return store.refreshTokens.containsKey(refreshToken);
        }
    }

    // ---- token lifetime ----

    /**
     * True when the request carries an access token the server does not hold (expired or dropped
     * at logout). The token endpoints themselves go by the refresh token and are not checked.
     */
    static boolean hasExpiredToken(Store store, Store.Request r) {
        String authorization = r.headers.get("token");
        if (authorization == null || !authorization.startsWith("Bearer ") || r.path.startsWith("/api/v2/auth/")) {
            return false;
        }
        return !store.accessTokens.containsKey(authorization.substring(7).trim());
    }

    // ---- registration ----

    static void register(Store store, Map<String, Function<Store.Request, Store.Reply>> routes) {
        Data data = DATA_GSON.fromJson(new InputStreamReader(AccountRoutes.class.getResourceAsStream("account.json"),
                StandardCharsets.UTF_8), Data.class);
        AccountRoutes a = new AccountRoutes(store, data);
        for (Store.Account account : store.accounts.values()) {
            account.profile = new Profile(account.customer);
        }
        for (CustomerData c : data.customers) {
            Store.Account account = store.accounts.get(c.id);
            if (account != null) {
                Profile p = account.profile;
                p.emailConfirmed = c.emailConfirmed;
                p.nationalityNumber = c.nationalityNumber == null ? "" : c.nationalityNumber;
                p.points.addAll(c.points);
                p.wallet.addAll(c.wallet);
                p.coupons.addAll(c.coupons);
                p.inbox.addAll(c.inbox);
            }
        }
        // the account record as the store answers it, with this area's state added
        decorate(routes, "mobile/account", a::addProfile);
        decorate(routes, "mobile/account/getCustomer", a::addProfile);
        Function<Store.Request, Store.Reply> login = routes.get("mobile/login/token");
        routes.put("mobile/login/token", r -> {
            Store.Reply reply = login.apply(r);
            if (r.account != null && r.account.profile.closed) {
                // signing in again within the closing period keeps the membership
                r.account.profile.closed = false;
            }
            return reply;
        });
        routes.put("mobile/account/update", a::updateAccount);
        routes.put("mobile/localization/getCurrencyList", r -> Store.ok(null, Store.array(data.currencies,
                c -> Store.obj("code", c.get("code"), "title", c.get("title")))));
        routes.put("mobile/password/updatePassword", a::updatePassword);
        routes.put("mobile/account/sendSmsForPhoneUpdateVerification", a::sendPhoneCode);
        routes.put("mobile/account/resendSmsForPhoneUpdateVerification", a::resendPhoneCode);
        routes.put("mobile/account/validateAndSaveUpdatePhone", a::savePhone);
        routes.put("mobile/otp/sendSmsForOtpActivation", a::sendOtpActivationCode);
        routes.put("mobile/otp/validateCodeForOtpActivation", a::enableOtp);
        routes.put("mobile/otp/disableSmsOtpLogin", a::disableOtp);
        routes.put("mobile/account/membershipCancel", a::closeMembership);
        routes.put("mobile/account/send_confirmation_mail", a::sendConfirmationMail);
        routes.put("POST /account/image", a::addImage);
        routes.put("POST /account/image/delete", a::deleteImage);
        routes.put("account/image", a::image);
        routes.put("mobile/buy_membership", a::membershipPage);
        routes.put("mobile/buy_membership/purchase", a::buyMembership);
        routes.put("mobile/buy_membership/setAutoRenewal", a::setAutoRenewal);
        routes.put("mobile/account/checkGiftCard", a::checkGiftCard);
        routes.put("GET /account/my-wallet", a::wallet);
        routes.put("GET /campaigns/claimed-campaigns", a::claimedCoupons);
        routes.put("mobile/reward", a::pointHistory);
        Function<Store.Request, Store.Reply> messages = routes.get("GET /app-messages/all");
        routes.put("GET /app-messages/all", r -> a.withInbox(r, messages.apply(r)));
        AddressRoutes.register(store, routes, data);
    }

    /** Wraps a route of the store so that its data object also carries what edit adds. */
    private static void decorate(Map<String, Function<Store.Request, Store.Reply>> routes, String route,
                                 BiConsumer<Store.Request, JsonObject> edit) {
        Function<Store.Request, Store.Reply> base = routes.get(route);
        routes.put(route, r -> {
            Store.Reply reply = base.apply(r);
            JsonObject envelope = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject();
            if (envelope.get("data").isJsonObject()) {
                edit.accept(r, envelope.getAsJsonObject("data"));
                Store.Reply edited = Store.Reply.json(reply.status, envelope);
                edited.headers.putAll(reply.headers);
                return edited;
            }
            return reply;
        });
    }

    private void addProfile(Store.Request r, JsonObject info) {
        Profile p = r.account.profile;
        info.addProperty("is_email_confirmed", p.emailConfirmed);
        info.addProperty("is_enabled_sms_otp_login_required", p.smsOtpLogin);
        info.addProperty("customer_phone_number_is_turkey", turkish(p.customer.phone));
        info.addProperty("phone_number", withCountryCode(p.customer.phone));
        info.addProperty("nationality_number", p.nationalityNumber);
        info.addProperty("image_url", imageUrl(r, p));
        JsonElement membership = membershipJson(p);
        if (membership != null) {
            info.add("customer_platinum_membership", membership);
        }
    }

    // ---- helpers ----

    private static LocalDateTime now() {
        return LocalDateTime.now(ZONE);
    }

    private static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    /** Takes the points off the customer's total: a negative row of her points history. */
    static void spendPoints(Store.Account account, int points, String orderId, String productId, String description) {
        PointRow spent = new PointRow();
        spent.orderId = orderId;
        spent.productId = productId;
        spent.points = -points;
        spent.description = description;
        spent.dateAdded = today().toString();
        profile(account).points.add(spent);
    }

    private static boolean available(WalletRow w) {
        return !LocalDate.parse(w.dateLimit).isBefore(today());
    }

    /** A Turkish mobile number as the app sends it: 10 digits starting with 5 (or 90/0 before it). */
    private static boolean turkish(String phone) {
        return phone != null && phone.replaceFirst("^\\+?90", "").replaceFirst("^0", "").matches("5\\d{9}");
    }

    private static Store.Reply validation(JsonObject errors) {
        JsonObject envelope = Store.failure(422, "");
        envelope.add("errors", errors);
        return Store.Reply.json(200, envelope);
    }

    private static void error(JsonObject errors, String field, String rule, String message) {
        if (!errors.has(field)) {
            errors.add(field, Store.obj(rule, message));
        }
    }

    private String imageUrl(Store.Request r, Profile p) {
        return p.image == null ? "" : r.baseUrl + "index.php?route=account/image&customer_id=" + p.customer.id
                + "&v=" + p.imageVersion;
    }

    private String newCode() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    }

    /** Sends a new six-digit code to the number and remembers what it is for. */
    private void sendCode(Profile p, String phone, String purpose) {
        p.pendingPhone = phone;
        p.pendingPurpose = purpose;
        p.smsCode = newCode();
        p.smsSentAt = System.currentTimeMillis();
        p.sentSms.add("Doğrulama kodunuz: " + p.smsCode);
    }

    private static int secondsToWait(Profile p) {
        return (int) Math.max(0, SMS_WAIT - (System.currentTimeMillis() - p.smsSentAt) / 1000);
    }

    // ---- profile ----

    private Store.Reply updateAccount(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Store.Customer c = r.account.customer;
        String firstname = r.param("firstname", "").trim();
        String lastname = r.param("lastname", "").trim();
        String nickname = r.param("nickname", "").trim();
        String email = r.param("email", "").trim();
        String currency = r.param("currency_code", "");
        String nationality = r.param("nationality_number", "").trim();
        JsonObject errors = new JsonObject();
        if (firstname.isEmpty() || firstname.length() > 32) {
            error(errors, "firstname", "length", "Ad 1 ile 32 karakter arasında olmalıdır.");
        }
        if (lastname.isEmpty() || lastname.length() > 32) {
            error(errors, "lastname", "length", "Soyad 1 ile 32 karakter arasında olmalıdır.");
        }
        if (nickname.length() > 32) {
            error(errors, "nickname", "length", "Rumuz en fazla 32 karakter olabilir.");
        }
        if (!EMAIL.matcher(email).matches()) {
            error(errors, "email", "invalid", "E-posta adresi geçersiz.");
        } else if (store.accounts.values().stream().anyMatch(x -> x != r.account && x.customer.email.equalsIgnoreCase(email))) {
            error(errors, "email", "exists", "Bu e-posta adresi başka bir hesapta kayıtlı.");
        }
        if (data.currencies.stream().noneMatch(x -> x.get("code").equals(currency))) {
            error(errors, "currency_code", "invalid", "Para birimi seçin.");
        }
        if (!nationality.isEmpty() && (!DIGITS.matcher(nationality).matches() || nationality.length() != 11)) {
            error(errors, "nationality_number", "invalid", "T.C. kimlik numarası 11 haneli olmalıdır.");
        }
        String birth = null;
        if (r.param("year") != null) {
            try {
                LocalDate date = LocalDate.of(r.intParam("year", 0), r.intParam("month", 0), r.intParam("day", 0));
                if (date.isAfter(today()) || date.getYear() < 1900) {
                    error(errors, "date_birth", "invalid", "Doğum tarihi geçersiz.");
                }
                birth = date.toString();
            } catch (java.time.DateTimeException e) {
                error(errors, "date_birth", "invalid", "Doğum tarihi geçersiz.");
            }
        }
        if (errors.size() > 0) {
            return validation(errors);
        }
        if (!c.email.equalsIgnoreCase(email)) {
            r.account.profile.emailConfirmed = false;
        }
        c.firstname = firstname;
        c.lastname = lastname;
        c.nickname = nickname;
        c.email = email;
        c.currencyCode = currency;
        c.dateBirth = birth;
        r.account.profile.nationalityNumber = nationality;
        return Store.ok("Hesap bilgileriniz güncellendi.", Store.obj("customer_id", c.id, "firstname", c.firstname,
                "lastname", c.lastname, "email", c.email));
    }

    private Store.Reply updatePassword(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        String current = r.param("current_password", "");
        String next = r.param("new_password", "");
        String confirm = r.param("new_password_confirm", "");
        JsonObject errors = new JsonObject();
        if (!r.account.customer.password.equals(current)) {
            error(errors, "current_password", "wrong", "Mevcut şifreniz hatalı.");
        }
        if (next.length() < 6 || next.length() > 20 || !next.matches(".*\\d.*") || !next.matches(".*\\p{L}.*")) {
            error(errors, "new_password", "invalid", "Şifre 6-20 karakter olmalı, harf ve rakam içermelidir.");
        } else if (next.equals(current)) {
            error(errors, "new_password", "same", "Yeni şifreniz mevcut şifrenizden farklı olmalıdır.");
        }
        if (!next.equals(confirm)) {
            error(errors, "new_password_confirm", "mismatch", "Şifreler birbiriyle eşleşmiyor.");
        }
        if (errors.size() > 0) {
            return validation(errors);
        }
        r.account.customer.password = next;
        return Store.ok("Şifreniz başarıyla güncellendi.", JsonNull.INSTANCE);
    }

    // ---- phone and SMS codes ----

    /** The phone as the store keeps it: digits, without a leading +90 or 0 for Turkish numbers. */
    private static String normalPhone(String raw) {
        String phone = raw == null ? "" : raw.trim();
        return turkish(phone) ? phone.replaceFirst("^\\+?90", "").replaceFirst("^0", "") : phone.replaceFirst("^\\+", "");
    }

    /** The phone as the app shows it after its "+": Turkish numbers with their country code 90. */
    private static String withCountryCode(String phone) {
        return phone != null && turkish(phone) ? "90" + normalPhone(phone) : phone;
    }

    private JsonObject phoneCodeJson(Store.Request r, Profile p) {
        return Store.obj("verification_required", true, "phone_number", withCountryCode(p.pendingPhone),
                "otp_sms_remaining_seconds", secondsToWait(p),
                "action_resend", r.baseUrl + "index.php?route=mobile/account/resendSmsForPhoneUpdateVerification",
                "text_resent_sms_code", "Doğrulama kodu tekrar gönderildi.");
    }

    private Store.Reply sendPhoneCode(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        String raw = r.param("phone_number", "").trim();
        String phone = normalPhone(raw);
        if (raw.length() < 4 || raw.length() > 20 || !DIGITS.matcher(phone).matches()) {
            return Store.fail(1, "Geçerli bir telefon numarası girin.");
        }
        if (raw.replaceFirst("^\\+", "").matches("(90|0).*") && !turkish(raw)) {
            return Store.fail(1, "Geçerli bir cep telefonu numarası girin (5XX XXX XX XX).");
        }
        if (phone.equals(r.account.customer.phone)) {
            return Store.fail(1, "Bu numara zaten hesabınızda kayıtlı.");
        }
        Profile p = r.account.profile;
        sendCode(p, phone, "phone");
        return Store.ok("Doğrulama kodu +" + (turkish(phone) ? "90" + phone : phone) + " numarasına gönderildi.",
                phoneCodeJson(r, p));
    }

    private Store.Reply resendPhoneCode(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Profile p = r.account.profile;
        if (!"phone".equals(p.pendingPurpose)) {
            return Store.fail(1, "Önce yeni telefon numaranızı girin.");
        }
        if (secondsToWait(p) > 0) {
            return Store.fail(1, "Yeni kod için " + secondsToWait(p) + " saniye bekleyin.");
        }
        sendCode(p, p.pendingPhone, "phone");
        return Store.ok("Doğrulama kodu tekrar gönderildi.", phoneCodeJson(r, p));
    }

    /** Checks a code sent for the purpose; null when it matches, else the failure to answer. */
    private static Store.Reply wrongCode(Profile p, String purpose, String code) {
        if (!purpose.equals(p.pendingPurpose)) {
            return Store.fail(1, "Doğrulama kodunun süresi doldu, lütfen yeni kod isteyin.");
        }
        if (!p.smsCode.equals(code.trim())) {
            return Store.fail(1, "Girdiğiniz doğrulama kodu hatalı.");
        }
        return null;
    }

    private Store.Reply savePhone(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Profile p = r.account.profile;
        Store.Reply wrong = wrongCode(p, "phone", r.param("code", ""));
        if (wrong != null) {
            return wrong;
        }
        p.customer.phone = p.pendingPhone;
        p.pendingPurpose = null;
        return Store.ok("Telefon numaranız güncellendi.", Store.obj("phone_number", withCountryCode(p.customer.phone),
                "verification_required", false));
    }

    private Store.Reply sendOtpActivationCode(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Profile p = r.account.profile;
        String phone = p.customer.phone;
        if (phone == null || phone.isEmpty()) {
            return Store.fail(1, "Hesabınızda kayıtlı telefon numarası yok.");
        }
        if (!turkish(phone)) {
            return Store.fail(1, "İki adımlı doğrulama yalnızca Türkiye cep telefonu numaralarıyla kullanılabilir.");
        }
        if (p.smsOtpLogin) {
            return Store.fail(1, "İki adımlı doğrulama zaten etkin.");
        }
        // a code still waiting for its resend time is kept, so asking again shows the same countdown
        if (!"otp".equals(p.pendingPurpose) || secondsToWait(p) == 0) {
            sendCode(p, phone, "otp");
        }
        return Store.ok("Doğrulama kodu telefonunuza gönderildi.", Store.obj("remaining_seconds", secondsToWait(p),
                "phone_number", withCountryCode(phone), "otp_activated_without_validation", false,
                "action_resend", r.baseUrl + "index.php?route=mobile/otp/sendSmsForOtpActivation"));
    }

    private Store.Reply enableOtp(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Profile p = r.account.profile;
        Store.Reply wrong = wrongCode(p, "otp", r.param("code", ""));
        if (wrong != null) {
            return wrong;
        }
        p.smsOtpLogin = true;
        p.pendingPurpose = null;
        return Store.ok("İki adımlı doğrulama etkinleştirildi.", Store.obj("is_enabled_sms_otp_login_required", true));
    }

    private Store.Reply disableOtp(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        if (!r.account.profile.smsOtpLogin) {
            return Store.fail(1, "İki adımlı doğrulama zaten kapalı.");
        }
        r.account.profile.smsOtpLogin = false;
        return Store.ok("İki adımlı doğrulama kapatıldı.", Store.obj("is_enabled_sms_otp_login_required", false));
    }

    // ---- membership closing and confirmation mail ----

    private Store.Reply closeMembership(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        String id = r.account.customer.id;
        r.account.profile.closed = true;
        store.accessTokens.values().removeIf(id::equals);
        store.refreshTokens.values().removeIf(id::equals);
        r.session.customerId = null;
        return Store.ok("Üyeliğiniz kapatıldı. 30 gün içinde tekrar giriş yaparsanız üyeliğiniz açık kalır.", JsonNull.INSTANCE);
    }

    private Store.Reply sendConfirmationMail(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Profile p = r.account.profile;
        if (p.emailConfirmed) {
            return Store.fail(1, "E-posta adresiniz zaten doğrulanmış.");
        }
        p.sentMails.add(p.customer.email + ": E-posta adresinizi doğrulayın");
        return Store.ok("Doğrulama e-postası " + p.customer.email + " adresine gönderildi.", JsonNull.INSTANCE);
    }

    // ---- profile photo ----

    private Store.Reply addImage(Store.Request r) {
        if (r.account == null) {
            return Store.tokenFail(401, "Oturum bulunamadı.");
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(r.param("image", ""));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            return Store.tokenFail(422, "Fotoğraf okunamadı.");
        }
        Profile p = r.account.profile;
        p.image = image;
        p.imageVersion++;
        return Store.tokenOk("Profil fotoğrafınız güncellendi.", Store.obj("image_url", imageUrl(r, p)));
    }

    private Store.Reply deleteImage(Store.Request r) {
        if (r.account == null) {
            return Store.tokenFail(401, "Oturum bulunamadı.");
        }
        if (r.account.profile.image == null) {
            return Store.tokenFail(404, "Profil fotoğrafınız yok.");
        }
        r.account.profile.image = null;
        return Store.tokenOk("Profil fotoğrafınız silindi.", JsonNull.INSTANCE);
    }

    /** The uploaded photo itself, as its bytes were sent. */
    private Store.Reply image(Store.Request r) {
        Store.Account account = store.accounts.get(r.param("customer_id", ""));
        if (account == null || account.profile.image == null) {
            return Store.Reply.json(404, Store.failure(404, "Fotoğraf bulunamadı."));
        }
        byte[] bytes = account.profile.image;
        Store.Reply reply = new Store.Reply();
        reply.contentType = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? "image/jpeg" : "image/png";
        reply.body = bytes;
        return reply;
    }

    // ---- membership bought with points ----

    private Plan plan(String type) {
        String wanted = "platin".equals(type) ? "platinum" : type;
        return data.memberships.stream().filter(m -> m.type.equals(wanted)).findFirst().orElse(null);
    }

    private static JsonElement membershipJson(Profile p) {
        Membership m = p.membership;
        if (m == null) {
            return null;
        }
        return Store.obj("date_start", m.start.format(STAMP), "date_end", m.end.format(STAMP), "timezone", "GMT+3",
                "valid", !m.end.isBefore(now()), "type", Store.obj("customer_membership", m.type));
    }

    private static String points(int value) {
        return String.format(new Locale("tr", "TR"), "%,d", value);
    }

    private Store.Reply membershipPage(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Plan plan = plan(r.param("membership_type", ""));
        if (plan == null) {
            return Store.fail(404, "Üyelik tipi bulunamadı.");
        }
        Profile p = r.account.profile;
        int total = p.getPointTotal();
        boolean valid = plan.type.equals(p.getMembershipType());
        JsonObject page = Store.obj(
                "customer_membership", Store.obj("is_auto_renewal", valid && p.membership.autoRenewal ? "1" : "0"),
                "total", total,
                "text_total", "Toplam puanınız: " + points(total),
                "text_confirm", plan.title + " için " + points(plan.points) + " puanınız kullanılacak. Onaylıyor musunuz?",
                "text_customer_membership", plan.title + " " + points(plan.points) + " puan karşılığında "
                        + plan.months + " ay geçerlidir.",
                "text_missing_points", plan.title + " için " + points(Math.max(0, plan.points - total))
                        + " puan daha kazanmalısınız.",
                "text_information_mobile", Store.obj("description", plan.advantages),
                "customer_membership_background", r.baseUrl + "image/membership/" + plan.type + ".png",
                "customer_membership_logo", r.baseUrl + "image/membership/" + plan.type + "-logo.png",
                "is_customer_membership_valid", valid ? "1" : "0",
                "header_top_background_color", "platinum".equals(plan.type) ? "#51606b" : "#9aa5ad",
                "membership", Store.obj("points", plan.points),
                "lang", Store.obj(
                        "heading_title", plan.title,
                        "text_active_membership_become_again", "Süre sonunda puanlarınızla yeniden üye olabilirsiniz.",
                        "text_passive_membership_auto_renewal_status", "Otomatik yenileme kapalı.",
                        "text_active_membership_auto_renewal_status", "Otomatik yenileme açık.",
                        "button_would_like_to_buy_points", "Puan satın almak istiyorum",
                        "button_keep_going_shopping", "Alışverişe devam et",
                        "button_just_start_shopping", "Hemen alışverişe başla",
                        "text_auto_renewal_platinum_membership", "Süre sonunda puanlarımla otomatik yenilensin",
                        "button_open", "Otomatik yenilemeyi aç",
                        "text_success", plan.title + " başarıyla başlatıldı.",
                        "button_close", "Otomatik yenilemeyi kapat",
                        "button_how_gain_points", "Nasıl puan kazanırım?",
                        "button_membership", "Hemen üye ol"),
                "buy_points_product_id", 0,
                "how_to_gain_points_information_id", data.howToGainPointsInformationId);
        if (valid) {
            page.addProperty("text_active_membership", plan.title + " aktif.");
            page.addProperty("text_active_membership_expire", "Bitiş tarihi: " + p.membership.end.format(DAY));
        }
        JsonElement membership = membershipJson(p);
        if (membership != null) {
            page.add("customer_platinum_membership", membership);
        }
        return Store.ok(null, page);
    }

    private Store.Reply buyMembership(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Plan plan = plan(r.param("membership_type", ""));
        if (plan == null) {
            return Store.fail(404, "Üyelik tipi bulunamadı.");
        }
        Profile p = r.account.profile;
        if (!p.getMembershipType().isEmpty()) {
            return Store.fail(1, "Devam eden bir üyeliğiniz var.");
        }
        if (p.getPointTotal() < plan.points) {
            return Store.fail(1, plan.title + " için " + points(plan.points - p.getPointTotal()) + " puan daha gerekli.");
        }
        spendPoints(r.account, plan.points, "", "", plan.title + " satın alındı");
        Membership m = new Membership();
        m.type = plan.type;
        m.start = now().minusMinutes(1).truncatedTo(ChronoUnit.SECONDS);
        m.end = m.start.plusMonths(plan.months);
        m.autoRenewal = "1".equals(r.param("platinum_membership_auto_renewal"));
        p.membership = m;
        return Store.ok(plan.title + " başarıyla başlatıldı.", membershipJson(p));
    }

    private Store.Reply setAutoRenewal(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Profile p = r.account.profile;
        Plan plan = plan(r.param("membership_type", ""));
        if (plan == null || !plan.type.equals(p.getMembershipType())) {
            return Store.fail(1, "Devam eden bir üyeliğiniz yok.");
        }
        p.membership.autoRenewal = "1".equals(r.param("is_auto_renewal"));
        return Store.ok(p.membership.autoRenewal ? "Otomatik yenileme açıldı." : "Otomatik yenileme kapatıldı.",
                Store.obj("is_auto_renewal", p.membership.autoRenewal ? "1" : "0"));
    }

    // ---- gift cards, wallet, coupons, points ----

    private Store.Reply checkGiftCard(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        String code = r.param("gift_card_code", "").trim().toUpperCase(Locale.ROOT);
        GiftCard card = data.giftCards.stream().filter(g -> g.code.equals(code)).findFirst().orElse(null);
        if (card == null) {
            return Store.fail(1, "Hediye kartı kodu geçersiz.");
        }
        if (card.usedBy != null) {
            return Store.fail(1, "Bu hediye kartı daha önce kullanılmış.");
        }
        card.usedBy = r.account.customer.id;
        WalletRow voucher = new WalletRow();
        voucher.id = "HK" + (1000 + nextVoucher++);
        voucher.type = "voucher";
        voucher.amount = card.amount;
        voucher.dateStart = today().toString();
        voucher.dateLimit = today().plusMonths(card.months).toString();
        voucher.orderId = "";
        r.account.profile.wallet.add(voucher);
        return Store.ok(Store.money(card.amount) + " tutarındaki hediye kartınız Kitapyurdu Çeklerim sayfanıza eklendi.",
                Store.obj("id", voucher.id, "amount", Store.money(card.amount)));
    }

    private Store.Reply wallet(Store.Request r) {
        if (r.account == null) {
            return Store.tokenFail(401, "Oturum bulunamadı.");
        }
        // expired rows are left out: the app reads a row that is not available as one dated ahead
        List<WalletRow> rows = r.account.profile.wallet.stream().filter(AccountRoutes::available).collect(Collectors.toList());
        rows.sort(Comparator.comparing(w -> w.dateLimit));
        double cheque = rows.stream().filter(w -> "cheque".equals(w.type)).mapToDouble(w -> w.amount).sum();
        double voucher = rows.stream().filter(w -> "voucher".equals(w.type)).mapToDouble(w -> w.amount).sum();
        double total = rows.stream().mapToDouble(w -> w.amount).sum();
        return Store.tokenOk(null, Store.obj(
                "totals", Store.obj("available_balance", Store.money(cheque + voucher), "total", Store.money(total),
                        "voucher", Store.money(voucher), "cheque", Store.money(cheque)),
                "wallet", Store.array(rows, w -> Store.obj("id", w.id, "type", w.type,
                        "date_start", LocalDate.parse(w.dateStart).format(DAY), "date_limit", LocalDate.parse(w.dateLimit).format(DAY),
                        "order_id", w.orderId, "currency", Store.money(w.amount),
                        "remaining_days", ChronoUnit.DAYS.between(today(), LocalDate.parse(w.dateLimit)) + " gün",
                        "is_available", true))));
    }

    private Store.Reply claimedCoupons(Store.Request r) {
        if (r.account == null) {
            return Store.tokenFail(401, "Oturum bulunamadı.");
        }
        JsonArray out = new JsonArray();
        for (JsonObject coupon : r.account.profile.coupons) {
            LocalDate end = LocalDate.parse(coupon.get("date_end").getAsString());
            if (end.isBefore(today())) {
                continue;
            }
            JsonObject o = coupon.deepCopy();
            o.addProperty("remaining_days", ChronoUnit.DAYS.between(today(), end));
            o.addProperty("description_end", end.format(DAY) + " tarihine kadar geçerli");
            o.addProperty("is_logged_in_customer_joined", true);
            o.addProperty("quantity", 1);
            out.add(o);
        }
        return Store.tokenOk(null, out);
    }

    private Store.Reply pointHistory(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Profile p = r.account.profile;
        List<PointRow> rows = new ArrayList<>(p.points);
        rows.sort(Comparator.comparing((PointRow x) -> x.dateAdded).reversed());
        int limit = 10;
        int page = Math.max(1, r.intParam("page", 1));
        List<PointRow> shown = rows.stream().skip((long) (page - 1) * limit).limit(limit).collect(Collectors.toList());
        return Store.ok(null, Store.obj("total_reward", rows.size(), "total_point", p.getPointTotal(), "order", "date_added",
                "rewards", Store.array(shown, x -> Store.obj("order_id", x.orderId, "product_id", x.productId,
                        "points", (x.points > 0 ? "+" : "") + points(x.points), "description", x.description,
                        "date_added", LocalDate.parse(x.dateAdded).format(DAY), "href", ""))));
    }

    // ---- notification inbox ----

    /** The store's messages followed by the signed-in customer's own notifications. */
    private Store.Reply withInbox(Store.Request r, Store.Reply base) {
        if (r.account == null || base.status != 200) {
            return base;
        }
        JsonObject envelope = JsonParser.parseString(new String(base.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray list = envelope.get("data").isJsonArray() ? envelope.getAsJsonArray("data") : new JsonArray();
        Profile p = r.account.profile;
        boolean onlyUnread = "1".equals(r.param("only_unread"));
        for (JsonObject message : p.inbox) {
            int id = message.get("app_message_id").getAsInt();
            if (onlyUnread && p.readInbox.contains(id)) {
                continue;
            }
            JsonObject o = message.deepCopy();
            o.remove("route");
            JsonArray actions = new JsonArray();
            actions.add(r.baseUrl + "index.php?route=" + message.get("route").getAsString());
            o.add("actions", actions);
            list.add(o);
            if ("1".equals(r.param("mark_as_read"))) {
                p.readInbox.add(id);
            }
        }
        envelope.add("data", list);
        return Store.Reply.json(200, envelope);
    }
}
