/*
 * API stand-in of the app's PHP admin API, for runs and tests on this machine: the endpoints.
 * Holds the data file (stubs/server/data.json) in memory and answers each endpoint of shared/API.md from it:
 * signature and token checks, filters, pages of 20 (newest first), name joins, passwords, verification codes,
 * uploads and signatures. Changes live in memory only; every start begins again from the file.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Endpoints {

    static final int PAGE_SIZE = 20;

    /** Urls path -> the k it must be signed with (RequestParamsUtils.KEY_..., Image.php: "@!Image$#!"). */
    static final Map<String, String> KEYS = new LinkedHashMap<>();

    static {
        KEYS.put("Login.php", "@!Login$#!");
        KEYS.put("version/versionAndroid.php", "@!versionAndroid$#!");
        KEYS.put("report/getReportTypes.php", "@!getReportTypes$#!");
        KEYS.put("work/getWorks.php", "@!getWorks$#!");
        KEYS.put("account/editPassword.php", "@!editPassword$#!");
        KEYS.put("account/forgetPassword.php", "@!forgePassword$#!");
        KEYS.put("account/getVerificationCode.php", "@!getVerificateCode$#!");
        KEYS.put("store/getStores.php", "@!getStores$#!");
        KEYS.put("order/getTicketOrderList.php", "@!getTicketOrderList$#!");
        KEYS.put("order/getTicketOrderRecord.php", "@!getTicketOrderRecord$#!");
        KEYS.put("order/getCreditOrderRecord.php", "@!getCreditOrderRecord$#!");
        KEYS.put("inquiry/getInquiryList.php", "@!getInquiryList$#!");
        KEYS.put("order/getCreditOrderList.php", "@!getCreditOrderList$#!");
        KEYS.put("order/getConsumptionOrderList.php", "@!getConsumptionOrderList$#!");
        KEYS.put("order/SignConsumptionOrder.php", "@!SignConsumptionOrder$#!");
        KEYS.put("message/getMessageList.php", "@!getMessageList$#!");
        KEYS.put("customer/getCustomerList.php", "@!getCustomerList$#!");
        KEYS.put("customer/getCustomerDetail.php", "@!getCustomerDetail$#!");
        KEYS.put("report/getSaleReport.php", "@!getSaleReport$#!");
        KEYS.put("report/getCustomerReport.php", "@!getCustomerReport$#!");
        KEYS.put("Image.php", "@!Image$#!");
    }

    /** Endpoints answered without a user_id + token pair. */
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("Login.php", "account/getVerificationCode.php",
            "account/forgetPassword.php", "version/versionAndroid.php"));

    static final class Upload {
        final String filename;
        final String contentType;
        final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject root;
    private final Map<String, JsonObject> stores = new HashMap<>();
    private final Map<String, JsonObject> workers = new HashMap<>();
    private final Map<String, JsonObject> customers = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<String, JsonObject> statuses = new HashMap<>();
    private final Map<String, Set<String>> tokens = new HashMap<>();   // user_id -> tokens issued by Login
    private final Map<String, String> codes = new HashMap<>();         // lower-case email -> code
    private final Map<String, Upload> uploads = new HashMap<>();       // stored name -> file
    private String baseUrl = "";

    private Endpoints(JsonObject root) {
        this.root = root;
        index("stores", "store_id", stores);
        index("workers", "work_id", workers);
        index("customers", "customer_id", customers);
        index("consumption_orders", "order_id", orders);
        index("booking_statuses", "status", statuses);
    }

    static Endpoints load(Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        return new Endpoints(JsonParser.parseString(text).getAsJsonObject());
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    byte[] json(JsonObject o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    synchronized String codeFor(String email) {
        return email == null ? null : codes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    synchronized Upload upload(String name) {
        return uploads.get(name);
    }

    // ---------------------------------------------------------------- dispatch

    synchronized JsonObject call(String path, Map<String, String> f, Map<String, Upload> files) {
        String k = f.get("k");
        String t = f.get("t");
        String s = f.get("s");
        if (k == null || t == null || s == null) {
            return err("缺少簽名參數 (k, t, s)");
        }
        if (!k.equals(KEYS.get(path))) {
            return err("k 與接口不符");
        }
        if (!sha1(k + t + k).equalsIgnoreCase(s.trim())) {
            return err("簽名錯誤");
        }
        JsonObject user = null;
        if (!PUBLIC.contains(path)) {
            String userId = opt(f, "user_id");
            String token = opt(f, "token");
            Set<String> issued = userId == null ? null : tokens.get(userId);
            if (token == null || issued == null || !issued.contains(token)
                    || (user = find(table("accounts"), "user_id", userId)) == null) {
                JsonObject o = new JsonObject();
                o.addProperty("status", "555");
                o.addProperty("msg", "登錄已過期，請重新登錄");
                return o;
            }
        }
        try {
            return dispatch(path, user, f, files);
        } catch (BadField e) {
            return err(e.getMessage());
        }
    }

    private JsonObject dispatch(String path, JsonObject user, Map<String, String> f, Map<String, Upload> files) {
        switch (path) {
            case "Login.php": return login(f);
            case "account/getVerificationCode.php": return verificationCode(f);
            case "account/forgetPassword.php": return forgetPassword(f);
            case "account/editPassword.php": return editPassword(user, f);
            case "version/versionAndroid.php": return ok("成功", table("versions"));
            case "report/getReportTypes.php": return ok("成功", table("report_types"));
            case "store/getStores.php": return stores();
            case "work/getWorks.php": return works(f);
            case "order/getConsumptionOrderList.php": return consumptionList(f);
            case "order/getCreditOrderList.php": return creditList(f);
            case "order/getTicketOrderList.php": return ticketList(f);
            case "order/getCreditOrderRecord.php": return usageRecord(f, "credit_order_id", "credit_orders");
            case "order/getTicketOrderRecord.php": return usageRecord(f, "ticket_order_id", "ticket_orders");
            case "order/SignConsumptionOrder.php": return sign(f);
            case "Image.php": return image(files);
            case "inquiry/getInquiryList.php": return inquiryList(f);
            case "customer/getCustomerList.php": return customerList(f);
            case "customer/getCustomerDetail.php": return customerDetail(f);
            case "message/getMessageList.php": return ok("成功", page(newestFirst(table("messages"), "date_added", "message_id"), f));
            case "report/getSaleReport.php": return ok("成功", rows(table("sale_report"), f, "year", "type", "store_id"));
            case "report/getCustomerReport.php": return ok("成功", rows(table("customer_report"), f, "year"));
            default: return err("未知接口");
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject login(Map<String, String> f) {
        String account = opt(f, "account");
        String password = f.get("password");
        JsonObject a = account == null ? null : find(table("accounts"), "account", account);
        if (a == null || password == null || !password.equals(str(a, "password"))) {
            return err("賬號或密碼錯誤");
        }
        String userId = str(a, "user_id");
        String token = ApiServer.randomHex(16);
        Set<String> set = tokens.get(userId);
        if (set == null) {
            set = new HashSet<>();
            tokens.put(userId, set);
        }
        set.add(token);
        return ok("登錄成功", row("user_id", userId, "token", token, "account", str(a, "account")));
    }

    private JsonObject accountByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (JsonObject a : table("accounts")) {
            if (str(a, "email").equalsIgnoreCase(email)) {
                return a;
            }
        }
        return null;
    }

    private JsonObject verificationCode(Map<String, String> f) {
        String email = opt(f, "email");
        JsonObject a = accountByEmail(email);
        if (a == null) {
            return err("該郵箱未註冊");
        }
        String code = String.format("%06d", ApiServer.randomInt(1000000));
        codes.put(email.toLowerCase(Locale.ROOT), code);
        // The code is only printed here and no mail is sent, although the reply says it went to
        // the mailbox.
        System.out.println("[apistub] verification code for " + email + " (" + str(a, "account") + "): " + code);
        System.out.flush();
        return ok("驗證碼已發送至郵箱");
    }

    private JsonObject forgetPassword(Map<String, String> f) {
        String email = opt(f, "email");
        JsonObject a = accountByEmail(email);
        if (a == null) {
            return err("該郵箱未註冊");
        }
        String key = email.toLowerCase(Locale.ROOT);
        String code = opt(f, "code");
        if (code == null || !code.equals(codes.get(key))) {
            return err("驗證碼錯誤");
        }
        String error = newPasswordError(f);
        if (error != null) {
            return err(error);
        }
        a.addProperty("password", f.get("password"));
        codes.remove(key);
        return ok("密碼已重設，請重新登錄");
    }

    private JsonObject editPassword(JsonObject user, Map<String, String> f) {
        String old = f.get("old_password");
        if (old == null || !old.equals(str(user, "password"))) {
            return err("舊密碼錯誤");
        }
        String error = newPasswordError(f);
        if (error != null) {
            return err(error);
        }
        user.addProperty("password", f.get("password"));
        return ok("密碼修改成功");
    }

    private static String newPasswordError(Map<String, String> f) {
        String password = f.get("password");
        if (password == null || password.isEmpty()) {
            return "請輸入新密碼";
        }
        if (!password.equals(f.get("confirm"))) {
            return "兩次輸入的密碼不一致";
        }
        return null;
    }

    // ---------------------------------------------------------------- stores, workers

    private JsonObject stores() {
        JsonArray out = new JsonArray();
        for (JsonObject s : table("stores")) {
            out.add(row("store_id", str(s, "store_id"), "name", str(s, "name")));
        }
        return ok("成功", out);
    }

    private JsonObject works(Map<String, String> f) {
        String type = opt(f, "type");
        JsonArray out = new JsonArray();
        for (JsonObject w : table("workers")) {
            if (type == null || type.equals(str(w, "type"))) {
                out.add(row("work_id", str(w, "work_id"), "name", str(w, "name")));
            }
        }
        return ok("成功", out);
    }

    // ---------------------------------------------------------------- order lists

    /** search / store_id / work_id / start_date / end_date filter; dateField's first 10 chars are the order's date. */
    private List<JsonObject> filterOrders(List<JsonObject> all, Map<String, String> f, String dateField) {
        String search = opt(f, "search");
        String storeId = opt(f, "store_id");
        String workId = opt(f, "work_id");
        String start = date(opt(f, "start_date"));
        String end = date(opt(f, "end_date"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if (storeId != null && !storeId.equals(str(o, "store_id"))) {
                continue;
            }
            if (workId != null && !workId.equals(str(o, "work_id"))) {
                continue;
            }
            String day = str(o, dateField);
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if ((start != null && day.compareTo(start) < 0) || (end != null && day.compareTo(end) > 0)) {
                continue;
            }
            if (search != null && !matchesCustomer(str(o, "customer_id"), search)) {
                continue;
            }
            out.add(o);
        }
        return out;
    }

    private boolean matchesCustomer(String customerId, String search) {
        JsonObject c = customers.get(customerId);
        if (c == null) {
            return false;
        }
        String q = search.toLowerCase(Locale.ROOT);
        return str(c, "name").toLowerCase(Locale.ROOT).contains(q) || str(c, "telephone").contains(search);
    }

    private JsonObject consumptionList(Map<String, String> f) {
        List<JsonObject> rows = newestFirst(filterOrders(table("consumption_orders"), f, "date_added"), "date_added", "order_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : page(rows, f)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject c = customers.get(str(o, "customer_id"));
            out.add(row("order_id", str(o, "order_id"), "customer_id", str(o, "customer_id"),
                    "customer_name", str(c, "name"), "customer_telephone", str(c, "telephone"),
                    "store_id", str(o, "store_id"), "store_name", name(stores, str(o, "store_id")),
                    "work_id", str(o, "work_id"), "work_name", name(workers, str(o, "work_id")),
                    "money", str(o, "money"), "currency", str(o, "currency"), "payment", str(o, "payment"),
                    "date_added", str(o, "date_added"), "sign_status", str(o, "sign_status"), "sign", str(o, "sign")));
        }
        return ok("成功", out);
    }

    private JsonObject creditList(Map<String, String> f) {
        List<JsonObject> rows = newestFirst(filterOrders(table("credit_orders"), f, "purchase_date"), "purchase_date", "credit_order_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : page(rows, f)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject c = customers.get(str(o, "customer_id"));
            out.add(row("credit_order_id", str(o, "credit_order_id"), "customer_id", str(o, "customer_id"),
                    "customer_name", str(c, "name"), "customer_telephone", str(c, "telephone"),
                    "product_name", str(o, "product_name"), "currency", str(o, "currency"),
                    "value", str(o, "value"), "value_remainder", str(o, "value_remainder"),
                    "purchase_date", str(o, "purchase_date"), "expeir_date", str(o, "expeir_date"),
                    "store_id", str(o, "store_id"), "store_name", name(stores, str(o, "store_id")),
                    "work_id", str(o, "work_id"), "work_name", name(workers, str(o, "work_id"))));
        }
        return ok("成功", out);
    }

    private JsonObject ticketList(Map<String, String> f) {
        List<JsonObject> rows = newestFirst(filterOrders(table("ticket_orders"), f, "purchase_date"), "purchase_date", "ticket_order_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : page(rows, f)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject c = customers.get(str(o, "customer_id"));
            out.add(row("ticket_order_id", str(o, "ticket_order_id"), "customer_id", str(o, "customer_id"),
                    "customer_name", str(c, "name"), "customer_telephone", str(c, "telephone"),
                    "product_name", str(o, "product_name"), "currency", str(o, "currency"),
                    "voucher", str(o, "voucher"), "voucher_remainder", str(o, "voucher_remainder"),
                    "purchase_date", str(o, "purchase_date"), "expeir_date", str(o, "expeir_date"),
                    "expired", str(o, "expired"), "remain", str(o, "remain"),
                    "store_id", str(o, "store_id"), "store_name", name(stores, str(o, "store_id")),
                    "work_id", str(o, "work_id"), "work_name", name(workers, str(o, "work_id"))));
        }
        return ok("成功", out);
    }

    /** The consumption orders paid from one credit or ticket order, newest first. */
    private JsonObject usageRecord(Map<String, String> f, String idField, String table) {
        String id = opt(f, idField);
        if (id == null || find(table(table), idField, id) == null) {
            return err("訂單不存在");
        }
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : table("consumption_orders")) {
            if (id.equals(str(o, idField))) {
                paid.add(o);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : newestFirst(paid, "date_added", "order_id")) {
            out.add(row("date_added", str(o, "date_added"), "order_id", str(o, "order_id"),
                    "store_name", name(stores, str(o, "store_id")), "work_name", name(workers, str(o, "work_id")),
                    "sign_status", str(o, "sign_status"), "sign", str(o, "sign")));
        }
        return ok("成功", out);
    }

    // ---------------------------------------------------------------- upload, sign

    private JsonObject image(Map<String, Upload> files) {
        Upload up = files.get("pictures");
        if (up == null || up.bytes.length == 0) {
            return err("沒有收到圖片 (pictures)");
        }
        String ext = "";
        int dot = up.filename.lastIndexOf('.');
        if (dot >= 0) {
            ext = up.filename.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        }
        String name = ApiServer.randomHex(12) + (ext.length() > 1 ? ext.toLowerCase(Locale.ROOT) : "");
        uploads.put(name, up);
        JsonObject o = ok("上傳成功");
        o.addProperty("path", baseUrl + ApiServer.UPLOADS + name);
        return o;
    }

    private JsonObject sign(Map<String, String> f) {
        String id = opt(f, "consumption_order_id");
        JsonObject o = id == null ? null : orders.get(id);
        if (o == null) {
            return err("消費訂單不存在");
        }
        String sign = opt(f, "sign");
        if (sign == null) {
            return err("簽名為空");
        }
        o.addProperty("sign_status", "1");
        o.addProperty("sign", sign);
        return ok("簽名成功");
    }

    // ---------------------------------------------------------------- bookings

    private JsonObject inquiryList(Map<String, String> f) {
        String storeId = opt(f, "store_id");
        Integer year = number(opt(f, "year"), "year");
        Integer month = number(opt(f, "month"), "month");
        List<JsonObject> bookings = new ArrayList<>();
        for (JsonObject b : table("bookings")) {
            String d = str(b, "book_date");
            if ((storeId == null || storeId.equals(str(b, "store_id")))
                    && (year == null || d.startsWith(year + "-"))
                    && (month == null || (d.length() >= 7 && Integer.parseInt(d.substring(5, 7)) == month))) {
                bookings.add(b);
            }
        }
        Collections.sort(bookings, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = (str(a, "book_date") + str(a, "start_time")).compareTo(str(b, "book_date") + str(b, "start_time"));
                return c != 0 ? c : compareIds(str(a, "booking_id"), str(b, "booking_id"));
            }
        });
        // day "dd" -> slot "HH:mm-HH:mm" -> info
        TreeMap<String, TreeMap<String, JsonArray>> days = new TreeMap<>();
        for (JsonObject b : bookings) {
            String day = str(b, "book_date").substring(8, 10);
            TreeMap<String, JsonArray> slots = days.get(day);
            if (slots == null) {
                slots = new TreeMap<>();
                days.put(day, slots);
            }
            String slot = str(b, "start_time") + "-" + str(b, "end_time");
            JsonArray info = slots.get(slot);
            if (info == null) {
                info = new JsonArray();
                slots.put(slot, info);
            }
            info.add(row("customer_name", str(customers.get(str(b, "customer_id")), "name"),
                    "store_name", name(stores, str(b, "store_id")), "remark", str(b, "remark")));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, TreeMap<String, JsonArray>> d : days.entrySet()) {
            JsonArray res = new JsonArray();
            for (Map.Entry<String, JsonArray> s : d.getValue().entrySet()) {
                int dash = s.getKey().indexOf('-');
                JsonObject r = row("start_time", s.getKey().substring(0, dash), "end_time", s.getKey().substring(dash + 1));
                r.add("info", s.getValue());
                res.add(r);
            }
            JsonObject day = row("day", d.getKey());
            day.add("res", res);
            out.add(day);
        }
        return ok("成功", out);
    }

    // ---------------------------------------------------------------- customers

    private JsonObject customerList(Map<String, String> f) {
        String search = opt(f, "search");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : table("customers")) {
            if (search == null || matchesCustomer(str(c, "customer_id"), search)) {
                rows.add(c);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : page(newestFirst(rows, "date_added", "customer_id"), f)) {
            JsonObject c = e.getAsJsonObject();
            out.add(row("customer_id", str(c, "customer_id"), "name", str(c, "name"), "telephone", str(c, "telephone"),
                    "email", str(c, "email"), "birthday", str(c, "birthday"), "date_added", str(c, "date_added")));
        }
        return ok("成功", out);
    }

    private List<JsonObject> ofCustomer(String table, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (id.equals(str(o, "customer_id"))) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject customerDetail(Map<String, String> f) {
        String id = opt(f, "customer_id");
        if (id == null || !customers.containsKey(id)) {
            return err("客戶不存在");
        }
        JsonArray inquiry = new JsonArray();
        List<JsonObject> bookings = ofCustomer("bookings", id);
        Collections.sort(bookings, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return (str(b, "book_date") + str(b, "start_time")).compareTo(str(a, "book_date") + str(a, "start_time"));
            }
        });
        for (JsonObject b : bookings) {
            JsonObject st = statuses.get(str(b, "status"));
            inquiry.add(row("book_date", str(b, "book_date"), "book_time", str(b, "start_time") + "-" + str(b, "end_time"),
                    "status", str(st, "name"), "status_color", str(st, "color"),
                    "store_name", name(stores, str(b, "store_id")), "remark", str(b, "remark")));
        }
        JsonArray credit = new JsonArray();
        for (JsonObject o : newestFirst(ofCustomer("credit_orders", id), "purchase_date", "credit_order_id")) {
            credit.add(row("credit_order_id", str(o, "credit_order_id"), "product_name", str(o, "product_name"),
                    "currency", str(o, "currency"), "value", str(o, "value"), "value_remainder", str(o, "value_remainder"),
                    "purchase_date", str(o, "purchase_date"), "expire_date", str(o, "expeir_date"),
                    "expeir_date", str(o, "expeir_date"), "store_name", name(stores, str(o, "store_id")),
                    "work_name", name(workers, str(o, "work_id"))));
        }
        JsonArray ticket = new JsonArray();
        for (JsonObject o : newestFirst(ofCustomer("ticket_orders", id), "purchase_date", "ticket_order_id")) {
            ticket.add(row("ticket_order_id", str(o, "ticket_order_id"), "name", str(o, "product_name"),
                    "voucher", str(o, "voucher"), "voucher_remainder", str(o, "voucher_remainder"),
                    "purchase_date", str(o, "purchase_date"), "expire_date", str(o, "expeir_date"),
                    "expeir_date", str(o, "expeir_date"), "store_name", name(stores, str(o, "store_id")),
                    "work_name", name(workers, str(o, "work_id"))));
        }
        JsonArray consumption = new JsonArray();
        for (JsonObject o : newestFirst(ofCustomer("consumption_orders", id), "date_added", "order_id")) {
            consumption.add(row("order_id", str(o, "order_id"), "money", str(o, "money"), "currency", str(o, "currency"),
                    "payment", str(o, "payment"), "store_name", name(stores, str(o, "store_id")),
                    "work_name", name(workers, str(o, "work_id")), "completion_time", str(o, "date_added")));
        }
        JsonObject o = ok("成功");
        o.add("inquiry", inquiry);
        o.add("credit", credit);
        o.add("ticket", ticket);
        o.add("consumption", consumption);
        return o;
    }

    // ---------------------------------------------------------------- reports

    /** The rows whose fields equal every given (non-empty) field of names. */
    private JsonArray rows(List<JsonObject> all, Map<String, String> f, String... names) {
        JsonArray out = new JsonArray();
        outer:
        for (JsonObject r : all) {
            for (String n : names) {
                String v = opt(f, n);
                if (v != null && !v.equals(str(r, n))) {
                    continue outer;
                }
            }
            out.add(r.deepCopy());
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private void index(String table, String idField, Map<String, JsonObject> into) {
        for (JsonObject o : table(table)) {
            into.put(str(o, idField), o);
        }
    }

    private List<JsonObject> table(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = root.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> rows, String field, String value) {
        for (JsonObject o : rows) {
            if (value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    private static String name(Map<String, JsonObject> table, String id) {
        return str(table.get(id), "name");
    }

    static String str(JsonObject o, String field) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The trimmed field, or null when absent or empty (no filter). */
    private static String opt(Map<String, String> f, String name) {
        String v = f.get(name);
        if (v == null) {
            return null;
        }
        v = v.trim();
        return v.isEmpty() ? null : v;
    }

    private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");

    /** yyyy-M-d -> yyyy-MM-dd; null stays null; anything else is refused. */
    private static String date(String v) {
        if (v == null) {
            return null;
        }
        Matcher m = DATE.matcher(v);
        if (!m.matches()) {
            throw new BadField("日期格式應為 yyyy-MM-dd: " + v);
        }
        return String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
    }

    private static Integer number(String v, String field) {
        if (v == null) {
            return null;
        }
        try {
            return Integer.valueOf(v);
        } catch (NumberFormatException e) {
            throw new BadField(field + " 應為數字: " + v);
        }
    }

    static final class BadField extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadField(String msg) {
            super(msg);
        }
    }

    private static int compareIds(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** Sorted by dateField descending, then by id descending. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows, final String dateField, final String idField) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = str(b, dateField).compareTo(str(a, dateField));
                return c != 0 ? c : compareIds(str(b, idField), str(a, idField));
            }
        });
        return out;
    }

    /** Page `page` (1-based, default 1) of PAGE_SIZE rows. */
    private static JsonArray page(List<JsonObject> rows, Map<String, String> f) {
        int page = 1;
        String p = opt(f, "page");
        if (p != null) {
            try {
                page = Math.max(1, Integer.parseInt(p));
            } catch (NumberFormatException e) {
                throw new BadField("page 應為數字: " + p);
            }
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < rows.size() && i < page * PAGE_SIZE; i++) {
            out.add(rows.get(i).deepCopy());
        }
        return out;
    }

    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JsonObject ok(String msg) {
        return row("status", "1", "msg", msg);
    }

    private static JsonObject ok(String msg, List<JsonObject> data) {
        JsonArray a = new JsonArray();
        for (JsonObject o : data) {
            a.add(o.deepCopy());
        }
        return ok(msg, a);
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = ok(msg);
        o.add("data", data);
        return o;
    }

    static JsonObject err(String msg) {
        return row("status", "0", "msg", msg);
    }

    static String sha1(String source) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
