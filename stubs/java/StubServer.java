/*
 * StubServer: a small working stand-in for the company's server (the real one can't be had), for the
 * tests and for running the app by hand. JDK HttpsServer on 127.0.0.1:443 for every Host name the app
 * uses; endpoint names are matched case-insensitively. State lives in memory, seeded from
 * stubs/data.json (read with Gson); every answer is computed from the request and that state. The
 * images in stubs/documents/ and files stored by UploadPhoto are served under /documents/. Default
 * package; started by the tests (TestServer) or by hand:
 *   java -cp target/test-classes:<gson-2.10.1.jar> StubServer [target/tls/server.p12 [stubs/data.json]]
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("d/M/yyyy");
    static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("M/d/yyyy");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Member keys that getuserdetail returns as stored and UpdateProfile may set (request key = lower case). */
    static final String[] PROFILE = {"UserName", "Mobile", "FatherName", "MotherName", "Email", "Gender", "Address",
            "AadharNo", "AreaName", "Pincode", "DateofBirth", "NomineeName", "NomineeRelation", "GPay", "Paytmno", "PhonePe",
            "UPI", "AccountHolderName", "AccountNo", "IFSCCode", "PanNumber", "BankName", "BranchName", "CityId", "PhotoImage"};
    static final String[] BANK = {"BankName", "BranchName", "UPI", "AccountHolderName", "AccountNo", "IFSCCode", "PayTM",
            "GPay", "PhonePe"};

    static final String[] ADDRESS = {"Name", "Mobile", "AlternateMobile", "Locality", "FlatNo", "Pincode", "Landmark"};

    static JsonObject db;
    static final Map<String, byte[]> files = new HashMap<>();
    static final Map<String, Route> routes = new HashMap<>();
    static int uploads;

    interface Route {
        JsonArray run(Req r) throws Exception;
    }

    /** One request: path segments after the endpoint name (decoded), JSON body, query, raw body. */
    static final class Req {
        final List<String> seg;
        final byte[] raw;
        final String type;
        final JsonObject body;
        final Map<String, String> query = new HashMap<>();

        Req(List<String> seg, byte[] raw, HttpExchange ex) {
            this.seg = seg;
            this.raw = raw;
            String t = ex.getRequestHeaders().getFirst("Content-Type");
            type = t == null ? "" : t;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) query.put(decode(kv.substring(0, i), true), decode(kv.substring(i + 1), true));
                }
            }
            String text = type.startsWith("multipart/") ? "" : new String(raw, StandardCharsets.UTF_8).trim();
            body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        }

        String s(int i) {
            return i < seg.size() ? seg.get(i) : "";
        }

        /** A request value: the JSON body's, else the query's, else "". */
        String p(String key) {
            return body.has(key) ? str(body, key) : query.containsKey(key) ? query.get(key) : "";
        }
    }

    static void routes() {
        on("userlogin", r -> {
            JsonObject m = member(r.s(0));
            return m != null && str(m, "Password").equals(r.s(1))
                    ? one(copy(m, "UserId", "UserName", "PhotoImage")) : new JsonArray();
        });
        on("getuserdetail", r -> {
            JsonObject m = member(r.s(0));
            if (m == null) return new JsonArray();
            JsonObject city = find("cities", "CityId", str(m, "CityId"));
            JsonObject state = find("states", "StateId", str(city, "StateId"));
            JsonObject country = find("countries", "CountryId", str(state, "CountryId"));
            JsonObject o = row("SponserId", str(m, "SponserId"), "Sponsername", str(member(str(m, "SponserId")), "UserName"),
                    "UserId", str(m, "UserId"));
            for (String k : PROFILE) o.addProperty(k, str(m, k));
            o.addProperty("CountryName", str(country, "CountryName"));
            o.addProperty("StateName", str(state, "StateName"));
            o.addProperty("CityName", str(city, "CityName"));
            o.addProperty("Countryid", str(country, "CountryId"));
            o.addProperty("Stateid", str(state, "StateId"));
            return one(o);
        });
        on("getcountry", r -> select("countries", null, null, "CountryId", "CountryName"));
        on("getstate", r -> select("states", "CountryId", r.s(0), "StateId", "StateName"));
        on("getcity", r -> select("cities", "StateId", r.s(0), "CityId", "CityName"));
        on("updateprofile", r -> {
            JsonObject m = member(r.p("userid"));
            if (m == null) return col1("f");
            for (String k : PROFILE) {
                String v = r.p(k.toLowerCase(Locale.ROOT));
                if (!r.body.has(k.toLowerCase(Locale.ROOT)) || k.equals("CityId") && find("cities", "CityId", v) == null) continue;
                m.addProperty(k, v);
            }
            return col1("t");
        });
        on("changepassword", r -> {
            JsonObject m = member(r.p("userid"));
            if (m == null || !str(m, "Password").equals(r.p("password"))) return col1("f");
            m.addProperty("Password", r.p("newpassword"));
            return col1("t");
        });
        on("getplan", r -> select("plans", null, null, "PlanName", "PlanAmount"));
        on("getepinnodetail", r -> {
            JsonArray a = new JsonArray();
            JsonObject plan = planAt(r.s(1));
            for (JsonObject e : unusedPins(r.s(0), plan)) a.add(row("EPinNo", str(e, "EPinNo"), "Amount", str(plan, "PlanAmount")));
            return a;
        });
        on("activateuserwithepin", r -> {
            JsonObject q = JsonParser.parseString(String.join("/", r.seg)).getAsJsonObject();
            JsonObject who = member(str(q, "activateuserid"));
            JsonObject pin = find("epins", "EPinNo", str(q, "epinno"));
            if (who == null) return col1("User Id not found");
            if (active(who)) return col1("f");
            if (pin == null || !same(pin, "Owner", str(q, "userid")) || !str(pin, "UsedBy").isEmpty()) return col1("n");
            who.addProperty("Active", true);
            who.addProperty("ActivationDate", today());
            who.addProperty("Plan", str(pin, "PlanId"));
            pin.addProperty("UsedBy", str(who, "UserId"));
            pin.addProperty("UsedDate", today());
            return col1("t");
        });
        on("epintransfer", r -> {
            JsonObject to = member(r.p("touserid"));
            List<JsonObject> pins = unusedPins(r.p("userid"), planAt(r.p("planid")));
            int n;
            try {
                n = Integer.parseInt(r.p("noofpin").trim());
            } catch (NumberFormatException e) {
                n = 0;
            }
            if (to == null || n <= 0 || pins.size() < n) return col1("f");
            for (JsonObject e : pins.subList(0, n)) {
                db.getAsJsonArray("transfers").add(row("Date", today(), "From", str(e, "Owner"), "To", str(to, "UserId"),
                        "EPinNo", str(e, "EPinNo")));
                e.addProperty("Owner", str(to, "UserId"));
            }
            return col1("t");
        });
        on("getepinreport", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject e : all("epins")) {
                if (!same(e, "Owner", r.s(0))) continue;
                String used = str(e, "UsedBy");
                a.add(row("SNo", String.valueOf(a.size() + 1), "genratedUserId", str(e, "Owner"), "usedId", used,
                        "amount", str(plan(str(e, "PlanId")), "PlanAmount"), "status", used.isEmpty() ? "Unused" : "Used",
                        "date", str(e, "Date"), "epinno", str(e, "EPinNo")));
            }
            return a;
        });
        on("getepintransferreport", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : all("transfers")) {
                if (!same(t, "From", r.s(0)) && !same(t, "To", r.s(0))) continue;
                JsonObject e = find("epins", "EPinNo", str(t, "EPinNo"));
                a.add(row("SNo", String.valueOf(a.size() + 1), "genratedUserId", str(t, "From"), "usedId", str(t, "To"),
                        "amount", str(plan(str(e, "PlanId")), "PlanAmount"), "status", "Transferred",
                        "date", str(t, "Date"), "epinno", str(t, "EPinNo")));
            }
            return a;
        });
        on("gettotalwallet", r -> {
            JsonObject m = member(r.s(0));
            if (m == null) return new JsonArray();
            BigDecimal[] w = wallet(str(m, "UserId"));
            return one(row("Credit", money(w[0]), "Debit", money(w[1]), "Balance", money(w[2])));
        });
        on("getuserdashboarddetail", r -> {
            JsonObject m = member(r.s(0));
            if (m == null) return new JsonArray();
            String id = str(m, "UserId");
            BigDecimal[] w = wallet(id);
            int[] team = new int[2];
            int[] direct = new int[2];
            BigDecimal[] bv = {BigDecimal.ZERO, BigDecimal.ZERO};
            for (int side = 0; side < 2; side++) {
                for (Object[] d : downline(id, side == 0 ? "Left" : "Right")) {
                    JsonObject x = (JsonObject) d[0];
                    if (active(x)) {
                        team[side]++;
                        bv[side] = bv[side].add(num(str(plan(str(x, "Plan")), "BV")));
                    }
                    if (same(x, "SponserId", id)) direct[side]++;
                }
            }
            int points = 0;
            for (JsonObject i : all("incomes")) if (same(i, "UserId", id) && str(i, "Type").equals("leadership")) points++;
            return one(row("Credit", money(w[0]), "Debit", money(w[1]), "Balance", money(w[2]),
                    "Leftbv", money(bv[0]), "Rightbv", money(bv[1]), "Binaryincome", earned(id, "binary"),
                    "Directincome", earned(id, "direct"), "Leftdirect", "" + direct[0], "Righdirect", "" + direct[1],
                    "Leftteam", "" + team[0], "Righteam", "" + team[1], "Autopoolincome", earned(id, "autopool"),
                    "Levelincome", earned(id, "level"), "Recognizationincome", earned(id, "recognition"),
                    "RecogRightBv", money(bv[1]), "RecogLeftBv", money(bv[0]), "LeadershipPoint", "" + points,
                    "LeadershipPointIncome", earned(id, "leadership"), "RepurchaseDirectIncome", earned(id, "repurchase"),
                    "ELITEIncome", earned(id, "elite"), "RoyalIncome", earned(id, "royal")));
        });
        on("uploadphoto", r -> {
            String boundary = "--" + r.type.replaceAll("(?s).*boundary=\"?([^\";]+)\"?.*", "$1");
            String text = new String(r.raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0 || !part.substring(0, h).matches("(?is).*\\bname=\"file\".*")) continue;
                Matcher fn = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]+)?\"").matcher(part.substring(0, h));
                String ext = fn.find() && fn.group(1) != null ? fn.group(1) : ".jpg";
                String name = r.s(0) + "_" + System.currentTimeMillis() + "_" + (++uploads) + ext;
                files.put(name, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                return one(row("Userid", r.s(0), "Photoname", name));
            }
            return new JsonArray();
        });
        on("updateprofileimage", r -> {
            JsonObject m = member(r.p("userid"));
            if (m == null) return msg("0");
            m.addProperty("PhotoImage", r.p("image"));
            return msg("1");
        });
        on("insertwithdrawlrequest", r -> {
            JsonObject m = member(r.p("userid"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.p("amount").trim());
            } catch (NumberFormatException e) {
                return col1("f");
            }
            if (m == null || amount.signum() <= 0 || amount.compareTo(wallet(str(m, "UserId"))[2]) > 0) return col1("f");
            db.getAsJsonArray("withdrawals").add(row("UserId", str(m, "UserId"), "MentionDate", today(), "ApproveDate", "",
                    "Amount", r.p("amount").trim(), "TDSCharge", r.p("tdscharge"), "AdminCharge", r.p("admincharge"),
                    "NetAmount", r.p("netamount"), "Status", "Pending", "PaymentMode", "", "TransactionId", "", "Img", r.p("img")));
            return col1("t");
        });
        on("getwithdrawlrequestdetail", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject w : all("withdrawals")) {
                if (same(w, "UserId", r.s(0)) && (r.s(1).equals("0") || same(w, "Status", r.s(1)))) {
                    a.add(copy(w, "MentionDate", "ApproveDate", "Amount", "TDSCharge", "AdminCharge", "NetAmount", "Status",
                            "PaymentMode", "TransactionId"));
                }
            }
            return a;
        });
        on("getdepositrequestdetail", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : all("deposits")) {
                if (same(d, "UserId", r.s(1)) && (r.s(0).equals("0") || same(d, "Id", r.s(0)))) {
                    a.add(copy(d, "UserId", "Amount", "PaymentMode", "OnlineTransactionId", "Narration", "Img"));
                }
            }
            return a;
        });
        on("getdirectincomereport", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject i : incomes(r, "direct", DMY)) {
                a.add(row("sno", String.valueOf(a.size() + 1), "userid", str(i, "UserId"), "fromuserid", str(i, "FromUserId"),
                        "directincome", str(i, "Amount"), "entrydate", str(i, "Date")));
            }
            return a;
        });
        on("getlevelincomereport", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject i : incomes(r, "level", DMY)) {
                a.add(row("Sn", String.valueOf(a.size() + 1), "userid", str(i, "UserId"), "fromuserid", str(i, "FromUserId"),
                        "directincome", str(i, "Amount"), "admincharge", str(i, "AdminCharge"), "tdscharge", str(i, "TdsCharge"),
                        "paybleamount", money(payable(i)), "entrydate", str(i, "Date")));
            }
            return a;
        });
        on("getbinaryincomereport", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject i : incomes(r, "binary", DMY)) {
                a.add(row("Fromdate", str(i, "FromDate"), "Todate", str(i, "Date"), "UserID", str(i, "UserId"),
                        "Pair", str(i, "Pair"), "TotalLeft", str(i, "TotalLeft"), "TotalRight", str(i, "TotalRight"),
                        "LeftcarryPv", str(i, "LeftCarry"), "RightCarryPv", str(i, "RightCarry"), "Paybleamount", money(payable(i))));
            }
            return a;
        });
        on("autopoolincomereport", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject i : incomes(r, "autopool", DMY)) {
                if (r.p("round").isEmpty() || same(i, "Round", r.p("round"))) {
                    a.add(row("Fromuserid", str(i, "FromUserId"), "Userid", str(i, "UserId"), "Directincome", str(i, "Amount"),
                            "Admincharge", str(i, "AdminCharge"), "Entrydate", str(i, "Date")));
                }
            }
            return a;
        });
        on("getactivemagicalbonus", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject i : incomes(r, "magical", MDY)) {
                a.add(row("Sno", String.valueOf(a.size() + 1), "Fromdate", str(i, "FromDate"), "Todate", str(i, "Date"),
                        "UserID", str(i, "UserId"), "Pair", str(i, "Pair"), "paybleamount", money(payable(i))));
            }
            return a;
        });
        on("getdownlineteam", r -> {
            JsonArray a = new JsonArray();
            String leg = r.s(1).equals("1") ? "Left" : r.s(1).equals("2") ? "Right" : null;
            for (Object[] d : downline(r.s(0), leg)) {
                JsonObject x = (JsonObject) d[0];
                a.add(row("Userid", str(x, "UserId"), "Username", str(x, "UserName"), "ParentUserId", str(x, "ParentId"),
                        "Userlevel", String.valueOf(d[1]), "Status", active(x) ? "Active" : "Inactive", "RegDate", str(x, "RegDate"),
                        "Activationdate", str(x, "ActivationDate"), "Parentname", str(member(str(x, "ParentId")), "UserName")));
            }
            return a;
        });
        on("getdirectteam", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : all("members")) {
                if (!same(x, "SponserId", r.s(0))) continue;
                JsonObject o = copy(x, "UserId", "SponserId", "UserName", "Gender", "Mobile", "Address", "RegDate");
                o.addProperty("ParentUserId", str(x, "ParentId"));
                o.addProperty("Status1", active(x) ? "Active" : "Inactive");
                o.addProperty("Parentname", str(member(str(x, "ParentId")), "UserName"));
                o.addProperty("StandingPosition", str(x, "Leg"));
                a.add(o);
            }
            return a;
        });
        on("getcongratulation", r -> {
            JsonObject m = member(r.s(0));
            return m == null ? new JsonArray() : one(row("SponserId", str(m, "SponserId"),
                    "SponsorName", str(member(str(m, "SponserId")), "UserName"), "USerId", str(m, "UserId"),
                    "UserName", str(m, "UserName"), "Password", str(m, "Password")));
        });
        on("getcompanybankdetail", r -> r.s(0).equals("0")
                ? select("companybank", null, null, BANK) : select("companybank", "Id", r.s(0), BANK));
        on("insertrepurchasedeliveryaddress", r -> {
            JsonObject m = member(r.p("userid"));
            if (m == null) return msg("0");
            int id = 0;
            for (JsonObject x : all("addresses")) id = Math.max(id, Integer.parseInt(str(x, "Id")));
            JsonObject o = row("Id", String.valueOf(id + 1), "UserId", str(m, "UserId"), "CityId", r.p("cityid"),
                    "StateId", r.p("stateid"));
            for (String k : ADDRESS) o.addProperty(k, r.p(k.toLowerCase(Locale.ROOT)));
            db.getAsJsonArray("addresses").add(o);
            return msg(String.valueOf(id + 1));
        });
        on("getrepurchasedeliveryaddress", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : all("addresses")) {
                if (!same(x, "UserId", r.s(0)) || !same(x, "Id", r.s(1))) continue;
                JsonObject o = copy(x, ADDRESS);
                o.addProperty("CityName", str(find("cities", "CityId", str(x, "CityId")), "CityName"));
                o.addProperty("StateName", str(find("states", "StateId", str(x, "StateId")), "StateName"));
                a.add(o);
            }
            return a;
        });
        on("getpurchasecarddetail", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : all("cart")) {
                if (same(c, "UserId", r.p("userid"))) {
                    a.add(row("ProductName", str(c, "ProductName"), "Qty", str(c, "Qty"), "Rate", str(c, "Rate"),
                            "Amount", money(num(str(c, "Qty")).multiply(num(str(c, "Rate"))))));
                }
            }
            return a;
        });
    }

    // ---- small helpers over the in-memory state ----

    static void on(String name, Route r) {
        routes.put(name, r);
    }

    static List<JsonObject> all(String list) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(list)) l.add(e.getAsJsonObject());
        return l;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static boolean same(JsonObject o, String key, String value) {
        return !value.isEmpty() && str(o, key).equalsIgnoreCase(value.trim());
    }

    static JsonObject find(String list, String key, String value) {
        for (JsonObject o : all(list)) if (same(o, key, value)) return o;
        return null;
    }

    static JsonObject member(String id) {
        return find("members", "UserId", id);
    }

    static boolean active(JsonObject m) {
        return m.has("Active") && m.get("Active").getAsBoolean();
    }

    static JsonObject plan(String planId) {
        return find("plans", "PlanId", planId);
    }

    /** The plan at a 1-based place in getplan's order, or null. */
    static JsonObject planAt(String place) {
        List<JsonObject> plans = all("plans");
        try {
            int i = Integer.parseInt(place.trim());
            return i >= 1 && i <= plans.size() ? plans.get(i - 1) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<JsonObject> unusedPins(String owner, JsonObject plan) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : all("epins")) {
            if (plan != null && same(e, "Owner", owner) && same(e, "PlanId", str(plan, "PlanId")) && str(e, "UsedBy").isEmpty()) {
                l.add(e);
            }
        }
        return l;
    }

    /** Members under id (only the given leg of id, or both when leg is null), breadth first, as {member, level}. */
    static List<Object[]> downline(String id, String leg) {
        List<Object[]> out = new ArrayList<>();
        for (JsonObject c : all("members")) {
            if (same(c, "ParentId", id) && (leg == null || str(c, "Leg").equals(leg))) out.add(new Object[]{c, 1});
        }
        for (int i = 0; i < out.size(); i++) {
            String parent = str((JsonObject) out.get(i)[0], "UserId");
            for (JsonObject c : all("members")) if (same(c, "ParentId", parent)) out.add(new Object[]{c, (Integer) out.get(i)[1] + 1});
        }
        return out;
    }

    /** The user's income records of a type whose date lies in the request's from/to (an empty end is open). */
    static List<JsonObject> incomes(Req r, String type, DateTimeFormatter f) {
        LocalDate from = date(r.p("from"), f);
        LocalDate to = date(r.p("to"), f);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : all("incomes")) {
            LocalDate d = LocalDate.parse(str(i, "Date"), DMY);
            if (str(i, "Type").equals(type) && same(i, "UserId", r.p("userid"))
                    && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) {
                l.add(i);
            }
        }
        return l;
    }

    /** {credit, debit, balance}: credit = payable income, debit = withdrawals not rejected. */
    static BigDecimal[] wallet(String id) {
        BigDecimal credit = BigDecimal.ZERO;
        BigDecimal debit = BigDecimal.ZERO;
        for (JsonObject i : all("incomes")) if (same(i, "UserId", id)) credit = credit.add(payable(i));
        for (JsonObject w : all("withdrawals")) {
            if (same(w, "UserId", id) && !same(w, "Status", "Rejected")) debit = debit.add(num(str(w, "Amount")));
        }
        return new BigDecimal[]{credit, debit, credit.subtract(debit)};
    }

    static String earned(String id, String type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject i : all("incomes")) if (same(i, "UserId", id) && str(i, "Type").equals(type)) sum = sum.add(payable(i));
        return money(sum);
    }

    static BigDecimal payable(JsonObject i) {
        return num(str(i, "Amount")).subtract(num(str(i, "AdminCharge"))).subtract(num(str(i, "TdsCharge")));
    }

    static BigDecimal num(String s) {
        return s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    static String money(BigDecimal b) {
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }

    static LocalDate date(String s, DateTimeFormatter f) {
        return s.trim().isEmpty() || s.trim().equals("null") ? null : LocalDate.parse(s.trim(), f);
    }

    static String today() {
        return LocalDate.now().format(DMY);
    }

    static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(from, k));
        return o;
    }

    static JsonArray select(String list, String key, String value, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject o : all(list)) if (key == null || same(o, key, value)) a.add(copy(o, keys));
        return a;
    }

    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static JsonArray col1(String v) {
        return one(row("Column1", v));
    }

    static JsonArray msg(String v) {
        return one(row("Msg", v));
    }

    static String decode(String s, boolean query) {
        try {
            return URLDecoder.decode(query ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----

    static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) raw.write(buf, 0, n);
            List<String> seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) if (!s.isEmpty()) seg.add(decode(s, false));
            String name = seg.isEmpty() ? "" : seg.remove(0).toLowerCase(Locale.ROOT);
            Route route = routes.get(name);
            if (name.equals("documents")) {
                out = files.get(String.join("/", seg));
                String guess = URLConnection.guessContentTypeFromName(String.join("/", seg));
                type = guess == null ? "application/octet-stream" : guess;
                if (out == null) {
                    code = 404;
                    out = new byte[0];
                }
            } else if (route == null) {
                code = 404;
                out = ("{\"error\":\"no endpoint " + name + "\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(route.run(new Req(seg, raw.toByteArray(), ex))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            type = "text/plain; charset=utf-8";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws Exception {
        String ks = args.length > 0 ? args[0] : "target/tls/server.p12";
        String data = args.length > 1 ? args[1] : "stubs/data.json";
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8)).getAsJsonObject();
        // The seeded receipts and photos: stubs/documents/ beside the data file.
        for (File f : Paths.get(data).resolveSibling("documents").toFile().listFiles()) {
            files.put(f.getName(), Files.readAllBytes(f.toPath()));
        }
        routes();
        char[] pw = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            keyStore.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keyStore, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubServer::handle); // default executor: one thread, so no locking
        server.start();
        System.out.println("listening on https://127.0.0.1:443/ (data " + data + ")");
        System.out.flush();
    }
}
