/*
 * Stand-in for the app's backend server (constData.Url_Web_Host): answers the /main_api, /member_api,
 * /member_open and /pay_open endpoints the app posts to, on 127.0.0.1, from in-memory state seeded by
 * backend-seed.json. It also serves plain generated PNGs at /img/<name>.png and a bare page for *.html.
 */
package com.raltavik.xyt.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendStub {
    // ---------------------------------------------------------------- model (seed field names)
    static class User { int mid; String mobile = "", password = "", nickname = "", icons = "", level = "", ip = "", city = "";
        long accountUsable, rechargeUsable, scoreUsable, commissionUsable, lotteryUsable, stoneUsable, rebateUsable; boolean deleted; }
    static class Address { int id, mid; String consignee = "", province = "", city = "", area = "", street = "", mobile = "",
        zfbAccount = "", zfbName = "", isdefault = "0"; }
    static class Red { int id, mid, limitMoney, redMoney, redmode; String rname = "", instruction = ""; boolean used; }
    static class MallGoods { long id, priceArea, priceTotal, giveScore; int bid, cid, isReal = 1, isRecommend, isNew, isHot, recharge, favorate, sales;
        String title = "", subTitle = "", img = ""; }
    static class DbGoods { int gid, bid, cid, lotteryType = 1, isreal = 1, maxBuy, periodMax = 999, favorate, played, priceTotal, priceArea = 1;
        String title = "", subTitle = "", img = ""; transient Period current; transient int order; }
    static class Period { int gosid, gid, period, state, sold; long start, end, publish; String winCode = ""; Buy winBuy;
        final List<Buy> buys = new ArrayList<>(); List<Integer> pool; }
    static class Buy { int id, gosid, mid, times; String ip = "", city = ""; long time; final List<Integer> codes = new ArrayList<>(); }
    /** A duobao win (kind 0) or a points exchange (kind 1); both travel as UserWinRecordsDetail. */
    static class Rec { int id, mid, kind, statusSend, agreeRecharge, price; Period p; Address addr;
        String express = "", expressNo = "", rechargeSn = ""; long time, changed; }
    static class MallOrder { String number = "", guid = ""; int mid; long total; boolean payRequested;
        final List<MallItem> items = new ArrayList<>(); }
    static class MallItem { long id, numberOrder, created, paidAt, sentAt, doneAt, changed; MallGoods g; MallOrder order;
        int buytimes, statusRecharge, statusSend; Address addr; String express = "", expressNo = ""; }
    static class Seed { long randomSeed = 1; int drawDelaySeconds = 10, shipDelaySeconds = 3; String defaultIcon = "", alipayAppId = "", wxPartnerId = "";
        Map<String, Object> review, appInfo, kefu, tuiguang, ipLocation, lottery; Map<String, Integer> uiDisplay;
        List<String> headpics; List<Map<String, Object>> banners, navs, payChannels, mallCategories;
        List<User> users; List<Address> addresses; List<Red> redPackets; List<MallGoods> mallGoods; List<DbGoods> dbGoods; }
    static class Fail extends RuntimeException { Fail(String m) { super(m, null, false, false); } }
    record Route(Map<String, Object> shape, Function<Req, Map<String, Object>> h) { }

    static final String SID = "ASP.NET_SessionId", CK_PHONE = "COOKIE_KEY_USERPHONE", CK_PASS = "COOKIE_KEY_USERPASSWORD";
    static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss").withZone(ZoneId.systemDefault());
    static final DateTimeFormatter NO = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneId.systemDefault());
    static final DateTimeFormatter NUM = DateTimeFormatter.ofPattern("yyMMddHHmmss").withZone(ZoneId.systemDefault());
    static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HHmmssSSS").withZone(ZoneId.systemDefault());
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();

    private final Seed seed;
    private final Random rng;
    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Red> reds = new ArrayList<>();
    private final Map<Long, MallGoods> mall = new LinkedHashMap<>();
    private final Map<Integer, DbGoods> dbGoods = new LinkedHashMap<>();
    private final Map<Integer, Period> periods = new LinkedHashMap<>();
    private final List<Rec> recs = new ArrayList<>();
    private final List<MallOrder> mallOrders = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();     // session id -> captcha ("" before getVCode)
    private final Map<String, String> smsCodes = new HashMap<>(), lastSms = new HashMap<>(); // phone -> code (unused / last sent)
    private final Map<String, String> tokens = new HashMap<>();       // one-time token -> kind:mid
    private final Map<String, byte[]> uploads = new HashMap<>(), pngs = new HashMap<>();
    private final KeyPair alipayKey;
    private final String wxKey;
    private volatile String lastCaptcha = "";
    private int seq = 10000;
    private boolean quiet;

    // ---------------------------------------------------------------- public API
    public static BackendStub start() { return start(0); }

    public static BackendStub start(int port) {
        try { return new BackendStub(port, loadSeed()); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public synchronized String lastSmsCode(String phone) { return lastSms.get(phone); }

    public String lastCaptcha() { return lastCaptcha; }

    public static void main(String[] args) {
        BackendStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        System.out.flush();
    }

    static Seed loadSeed() throws IOException {
        InputStream in = BackendStub.class.getResourceAsStream("/backend-seed.json");
        if (in == null) in = Files.newInputStream(Path.of(System.getProperty("backend.seed", "stubs/backend/src/main/resources/backend-seed.json")));
        try (Reader r = new InputStreamReader(in, UTF_8)) { return GSON.fromJson(r, Seed.class); }
    }

    private BackendStub(int port, Seed seed) throws Exception {
        this.seed = seed;
        rng = new Random(seed.randomSeed);
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        alipayKey = kpg.generateKeyPair();
        wxKey = hex(32);
        for (User u : seed.users) users.put(u.mid, u);
        addresses.addAll(seed.addresses);
        reds.addAll(seed.redPackets);
        for (MallGoods g : seed.mallGoods) mall.put(g.id, g);
        long t0 = now() - 48 * 3600_000L;
        int order = 0;
        quiet = true;
        for (DbGoods g : seed.dbGoods) {
            g.order = order++;
            dbGoods.put(g.gid, g);
            openPeriod(g, t0);
            for (int k = 0; k < g.played; k++) simulate(g, t0 + k * 3 * 3600_000L);
        }
        quiet = false;
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    // ---------------------------------------------------------------- HTTP plumbing
    final class Req {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>(), cookies = new HashMap<>();
        String sid;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
            if (ct.startsWith("multipart/")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            else if (ct.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(body, UTF_8));
                if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en ->
                    p.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
            } else form(new String(body, UTF_8));
            for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
                for (String c : h.split(";")) { int i = c.indexOf('='); if (i > 0) cookies.put(c.substring(0, i).trim(), c.substring(i + 1).trim()); }
        }

        void session() {
            sid = cookies.get(SID);
            if (sid == null || !sessions.containsKey(sid)) { sid = hex(12); sessions.put(sid, ""); cookie(SID, sid); }
        }

        void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        void multipart(byte[] body, String ct) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (!b.find()) return;
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
                int he = part.indexOf("\r\n\r\n");
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (he < 0 || !n.find() || n.start() > he) continue;
                String v = part.substring(he + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                byte[] bytes = v.getBytes(ISO_8859_1);
                p.put(n.group(1), part.substring(0, he).contains("filename=") ? Base64.getEncoder().encodeToString(bytes) : new String(bytes, UTF_8));
            }
        }

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int i(String k, int d) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return d; } }

        long l(String k, long d) { try { return Long.parseLong(s(k)); } catch (NumberFormatException e) { return d; } }

        void cookie(String n, String v) { ex.getResponseHeaders().add("Set-Cookie", n + "=" + v + "; Path=/"); }

        int page() { return Math.max(1, i("page", 1)); }

        int size(String k) { return Math.max(1, i(k, 10)); }
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) { send(ex, 200, "image/png", image(path)); return; }
            Route r = routes.get(path);
            if (r == null && (path.endsWith(".html") || path.endsWith("/") || path.endsWith("-"))) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h3>"
                    + path + "</h3><p>backend stand-in page</p></body></html>").getBytes(UTF_8));
                return;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            Req q = new Req(ex);
            synchronized (this) {
                q.session();
                settle();
                out.put("res_code", 1);
                out.put("res_msg", "成功");
                if (r == null) { out.put("res_code", 0); out.put("res_msg", "接口不存在: " + path); }
                else {
                    out.putAll(r.shape);
                    try { out.putAll(r.h.apply(q)); } catch (Fail f) { out.put("res_code", 0); out.put("res_msg", f.getMessage()); }
                    catch (RuntimeException e) { e.printStackTrace(); out.put("res_code", 0); out.put("res_msg", "服务器内部错误: " + e); }
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
    }

    private void route(String path, Map<String, Object> shape, Function<Req, Map<String, Object>> h) { routes.put(path, new Route(shape, h)); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.min(l.size(), (page - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static <T, R> List<R> map(Collection<T> l, Function<T, R> f) { return l.stream().map(f).collect(Collectors.toList()); }

    void log(String s) {
        if (!quiet) { System.out.println("[backend] " + s); System.out.flush(); }
    }

    static long now() { return System.currentTimeMillis(); }

    static String fmt(long t) { return t == 0 ? "" : TF.format(Instant.ofEpochMilli(t)); }

    private String hex(int bytes) { byte[] b = new byte[bytes]; new Random().nextBytes(b); return HexFormat.of().formatHex(b); }

    static String img(String name) { return name.isEmpty() ? "" : "/img/" + name + ".png"; }

    static String join(List<?> l) { return l.stream().map(String::valueOf).collect(Collectors.joining(",")); }

    // ---------------------------------------------------------------- users and sessions
    String token(User u) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((u.mid + ":" + u.mobile + ":" + u.password).getBytes(UTF_8));
            return HexFormat.of().formatHex(d).substring(0, 32);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (!u.deleted && u.mobile.equals(phone)) return u;
        return null;
    }

    User auth(String phone, String pass) {
        User u = byPhone(phone);
        return u != null && !pass.isEmpty() && (pass.equals(token(u)) || pass.equals(u.password)) ? u : null;
    }

    /** The caller: loginName/password parameters when they name a user, else the login cookies. */
    User user(Req q) {
        User u = auth(q.s("loginName"), q.s("password"));
        return u != null ? u : auth(Optional.ofNullable(q.cookies.get(CK_PHONE)).orElse(""), Optional.ofNullable(q.cookies.get(CK_PASS)).orElse(""));
    }

    User need(Req q) {
        User u = user(q);
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    Map<String, Object> loggedIn(Req q, User u) {
        q.cookie(CK_PHONE, u.mobile);
        q.cookie(CK_PASS, token(u));
        return m("res_msg", "登录成功", "mobile", u.mobile, "password", token(u), "preUrl", "");
    }

    void checkCaptcha(Req q) {
        String c = sessions.get(q.sid);
        if (c == null || c.isEmpty() || !c.equals(q.s("validCode"))) throw new Fail("图片验证码错误");
    }

    void sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
        String code = String.format("%04d", rng.nextInt(10_000)); // the app takes 4-digit SMS codes (regexCode)
        smsCodes.put(phone, code);
        lastSms.put(phone, code);
        log("SMS code for " + phone + ": " + code);
    }

    void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail("短信验证码错误");
        smsCodes.remove(phone);
    }

    User newUser(String phone, String password) {
        User u = new User();
        u.mid = users.keySet().stream().max(Integer::compare).orElse(1000) + 1;
        u.mobile = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.icons = seed.defaultIcon;
        u.level = "普通会员";
        users.put(u.mid, u);
        log("new account " + phone + " (mid " + u.mid + ")");
        return u;
    }

    String newToken(String kind, User u) {
        String t = hex(16);
        tokens.put(t, kind + ":" + u.mid);
        return t;
    }

    void useToken(String kind, User u, String t) {
        if (!(kind + ":" + u.mid).equals(tokens.remove(t))) throw new Fail("支付令牌无效，请重新提交");
    }

    Address address(User u, int id) {
        for (Address a : addresses) if (a.id == id && a.mid == u.mid) return a;
        throw new Fail("收货地址不存在");
    }

    // ---------------------------------------------------------------- duobao mechanics
    int shares(DbGoods g) { return g.priceTotal / g.priceArea; }

    void openPeriod(DbGoods g, long t) {
        int next = g.current == null ? 1 : g.current.period + 1;
        if (next > g.periodMax) return;
        Period p = new Period();
        p.gosid = ++seq; p.gid = g.gid; p.period = next; p.start = t;
        p.pool = new ArrayList<>();
        for (int i = 0; i < shares(g); i++) p.pool.add(i);
        Collections.shuffle(p.pool, rng);
        periods.put(p.gosid, p);
        g.current = p;
    }

    void buy(Period p, User u, int times, long t, String ip, String city) {
        DbGoods g = dbGoods.get(p.gid);
        Buy b = new Buy();
        b.id = ++seq; b.gosid = p.gosid; b.mid = u.mid; b.times = times; b.time = t; b.ip = ip; b.city = city;
        for (int k = 0; k < times; k++) b.codes.add(10000001 + p.pool.remove(p.pool.size() - 1));
        p.sold += times;
        p.buys.add(b);
        if (p.sold == shares(g)) {
            p.state = 1; p.end = t; p.publish = t + seed.drawDelaySeconds * 1000L;
            log("period " + p.gosid + " (" + g.title + " #" + p.period + ") sold out, draws at " + fmt(p.publish));
            openPeriod(g, t);
        }
    }

    void simulate(DbGoods g, long t) {
        Period p = g.current;
        List<User> us = new ArrayList<>(users.values());
        while (p.state == 0) {
            User u = us.get(rng.nextInt(us.size()));
            t += 1000 + rng.nextInt(600_000);
            buy(p, u, Math.min(shares(g) - p.sold, 1 + rng.nextInt(Math.max(1, shares(g) / 3))), t, u.ip, u.city);
        }
        p.publish = Math.min(p.publish, now() - 1000);
        draw(p);
        Rec w = recs.get(recs.size() - 1);
        w.statusSend = 5; w.agreeRecharge = 1; w.changed = p.publish; w.rechargeSn = "JF" + w.id;
    }

    void draw(Period p) {
        DbGoods g = dbGoods.get(p.gid);
        long sum = lotteryNumber(p.publish);
        for (Buy b : p.buys) sum += Long.parseLong(HMS.format(Instant.ofEpochMilli(b.time)));
        int code = 10000001 + (int) (sum % shares(g));
        for (Buy b : p.buys) if (b.codes.contains(code)) p.winBuy = b;
        p.winCode = String.valueOf(code);
        p.state = 2;
        Rec w = new Rec();
        w.id = ++seq; w.mid = p.winBuy.mid; w.p = p; w.time = w.changed = p.publish;
        recs.add(w);
        log("period " + p.gosid + " (" + g.title + " #" + p.period + ") drawn: lucky code " + code + ", winner mid " + w.mid);
    }

    /** Draws what is due and lets the warehouse ship what has waited shipDelaySeconds. */
    void settle() {
        long t = now(), due = t - seed.shipDelaySeconds * 1000L;
        for (Period p : new ArrayList<>(periods.values())) if (p.state == 1 && p.publish <= t) draw(p);
        for (Rec r : recs)
            if (r.statusSend == 1 && r.changed <= due) {
                r.statusSend = 3; r.changed = t;
                r.express = r.agreeRecharge == 2 ? "支付宝转账" : "顺丰速运";
                r.expressNo = r.agreeRecharge == 2 ? r.rechargeSn : "SF" + (1000000000L + r.id);
            }
        for (MallOrder o : mallOrders)
            for (MallItem it : o.items)
                if (it.statusRecharge == 1 && it.statusSend == 1 && it.changed <= due) {
                    it.statusSend = 3; it.changed = it.sentAt = t; it.express = "顺丰速运"; it.expressNo = "SF" + it.numberOrder;
                }
    }

    List<Integer> codesOf(Period p, int mid) {
        List<Integer> l = new ArrayList<>();
        for (Buy b : p.buys) if (b.mid == mid) l.addAll(b.codes);
        return l;
    }

    // lottery panel: one draw every intervalMinutes, numbers derived from the draw time
    long interval() { return ((Number) seed.lottery.getOrDefault("intervalMinutes", 10)).longValue() * 60_000L; }

    String lotteryDigits(long drawTime) {
        Random r = new Random(drawTime ^ seed.randomSeed);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 5; i++) s.append(i > 0 ? "," : "").append(r.nextInt(10));
        return s.toString();
    }

    long lotteryNumber(long t) { return Long.parseLong(lotteryDigits(t / interval() * interval()).replace(",", "")); }

    // ---------------------------------------------------------------- JSON shapes
    Map<String, Object> dbItem(Period p) {
        DbGoods g = dbGoods.get(p.gid);
        return m("gosid", p.gosid, "bid", g.bid, "cid", g.cid, "gid", g.gid, "maxBuy", g.maxBuy, "periodCurrent", p.period,
            "periodMax", g.periodMax, "priceArea", g.priceArea, "priceSell", p.sold * g.priceArea, "priceTotal", g.priceTotal,
            "showImages", img(g.img), "lotterytype", g.lotteryType, "title", g.title);
    }

    Map<String, Object> dbCartItem(Period p) {
        DbGoods g = dbGoods.get(p.gid);
        return m("gosid", p.gosid, "gid", g.gid, "maxBuy", g.maxBuy, "periodCurrent", p.period, "periodMax", g.periodMax,
            "priceArea", g.priceArea, "priceSell", p.sold * g.priceArea, "priceTotal", g.priceTotal, "showImages", img(g.img),
            "title", g.title, "subTitle", g.subTitle, "cattype", g.cid, "isreal", g.isreal, "mode", 0, "buytimes", 1);
    }

    List<Object> winner(Period p, String timeKey) {
        if (p == null || p.state != 2) return List.of();
        User u = users.get(p.winBuy.mid);
        List<Integer> codes = codesOf(p, u.mid);
        return List.of(m("mid", u.mid, "username", u.nickname, "headpic", u.icons, "userCodes", join(codes), "winCodes", p.winCode,
            "userYgCount", codes.size(), "userIP", p.winBuy.ip, "userIPAddress", p.winBuy.city,
            timeKey, fmt(timeKey.equals("buyTime") ? p.winBuy.time : p.publish)));
    }

    Map<String, Object> winDetail(Period p) {
        DbGoods g = p == null ? new DbGoods() : dbGoods.get(p.gid);
        if (p == null) p = new Period();
        return m("id", p.gosid, "gid", g.gid, "period", p.period, "state", p.state, "lotteryType", g.lotteryType, "cid", g.cid,
            "isreal", g.isreal, "maxBuy", g.maxBuy, "priceArea", g.priceArea, "priceSell", p.sold * g.priceArea, "priceTotal", g.priceTotal,
            "endTime", fmt(p.end), "publishTime", fmt(p.publish), "now", fmt(now()), "periodCurrent", g.current == null ? 0 : g.current.period,
            "title", g.title, "subTitle", g.subTitle, "thumbPath", g.img.isEmpty() ? "" : img(g.img) + "|" + img(g.img + "_2"),
            "num_times_sum", (long) p.sold, "winnerinfo", winner(p, "buyTime"));
    }

    Map<String, Object> publishItem(Period p) {
        DbGoods g = dbGoods.get(p.gid);
        return m("id", p.gosid, "gid", g.gid, "period", p.period, "state", p.state, "priceArea", g.priceArea, "priceTotal", g.priceTotal,
            "lotteryType", g.lotteryType, "goods_title", g.title, "goods_img", img(g.img), "PublishTime", fmt(p.publish),
            "publishTime", fmt(p.publish), "now", fmt(now()), "winner", winner(p, "datetime_publish"));
    }

    Map<String, Object> sendDetail(Rec r) {
        Address a = r.addr == null ? new Address() : r.addr;
        String[] desc = {"领取商品", "兑换积分", "兑换余额"};
        return m("agreeRecharge", r.agreeRecharge, "agreeRechargeDesc", desc[r.agreeRecharge], "consignee", a.consignee, "province", a.province,
            "city", a.city, "area", a.area, "street", a.street, "mobile", a.mobile, "zfbAccount", a.zfbAccount, "zfbName", a.zfbName,
            "RechargeSn", r.rechargeSn, "express_company", r.express, "express_no", r.expressNo);
    }

    Map<String, Object> rec(Rec r) {
        Period p = r.p;
        DbGoods g = dbGoods.get(p.gid);
        boolean win = r.kind == 0;
        return m("id", r.id, "gosid", p.gosid, "gid", g.gid, "period", p.period, "goods_title", g.title, "goods_imgshow", img(g.img),
            "cattype", g.cid, "isreal", g.isreal, "price_area", g.priceArea, "goods_price", win ? g.priceTotal : r.price,
            "luckyCode", win ? p.winCode : "", "winnerid", r.mid, "winnerBuyTimes", win ? codesOf(p, r.mid).size() : 1,
            "publishTime", fmt(win ? p.publish : r.time), "status_send", r.statusSend, "status_show", 0,
            "sendDetail", r.addr == null && r.rechargeSn.isEmpty() ? List.of() : List.of(sendDetail(r)));
    }

    Rec myRec(User u, int kind, Predicate<Rec> f) {
        for (Rec r : recs) if (r.mid == u.mid && r.kind == kind && f.test(r)) return r;
        throw new Fail(kind == 0 ? "获奖记录不存在" : "兑换记录不存在");
    }

    Map<String, Object> mallItem(MallGoods g) {
        return m("id", g.id, "bid", g.bid, "cid", g.cid, "title", g.title, "subTitle", g.subTitle, "img_thum", img(g.img),
            "img_smalllist", g.img.isEmpty() ? "" : img(g.img) + "|" + img(g.img + "_2"),
            "img_biglist", g.img.isEmpty() ? "" : img(g.img + "_d1") + "|" + img(g.img + "_d2"),
            "priceArea", g.priceArea, "priceTotal", g.priceTotal, "giveScore", g.giveScore, "isReal", g.isReal,
            "isRecommend", g.isRecommend, "isNew", g.isNew, "isHot", g.isHot);
    }

    Map<String, Object> mallOrderItem(MallItem it) {
        Address a = it.addr == null ? new Address() : it.addr;
        Map<String, Object> g = mallItem(it.g);
        return m("id", it.id, "number_order", it.numberOrder, "status_order", it.statusSend == 5 ? 1 : 0, "status_recharge", it.statusRecharge,
            "status_send", it.statusSend, "title", g.get("title"), "subTitle", g.get("subTitle"), "img_thum", g.get("img_thum"),
            "img_smalllist", g.get("img_smalllist"), "img_biglist", g.get("img_biglist"), "priceTotal", (int) it.g.priceTotal,
            "giveScore", it.g.giveScore, "buytimes", it.buytimes, "datetime_create", fmt(it.created), "datetime_pay", fmt(it.paidAt),
            "datetime_send", fmt(it.sentAt), "sendDetail", m("aid", a.id, "consignee", a.consignee, "province", a.province, "city", a.city,
                "area", a.area, "street", a.street, "mobile", a.mobile, "express_company", it.express, "express_no", it.expressNo,
                "datetime_complete", fmt(it.doneAt)));
    }

    Map<String, Object> mallOrder(MallOrder o) {
        return m("uid", (long) o.mid, "guid_userOrder", o.guid, "number_userOrder", o.number,
            "oids", o.items.stream().map(i -> String.valueOf(i.id)).collect(Collectors.joining(",")), "pricetotal", o.total);
    }

    MallOrder myOrder(User u, String oids) {
        Set<String> ids = new HashSet<>(Arrays.asList(oids.split("[,|]")));
        for (MallOrder o : mallOrders)
            if (o.mid == u.mid && o.items.stream().anyMatch(i -> ids.contains(String.valueOf(i.id)))) return o;
        throw new Fail("订单不存在");
    }

    MallItem myItem(User u, long id) {
        for (MallOrder o : mallOrders) for (MallItem i : o.items) if (i.id == id && o.mid == u.mid) return i;
        throw new Fail("订单不存在");
    }

    Map<String, Object> userInfo(User u) {
        return m("level", u.level, "nickname", u.nickname, "icons", u.icons, "mobile", u.mobile, "password", token(u),
            "accountUsable", u.accountUsable, "rechargeUsable", u.rechargeUsable, "scoreUsable", u.scoreUsable,
            "commissionUsable", u.commissionUsable, "lotteryUsable", u.lotteryUsable, "stoneUsable", u.stoneUsable,
            "rebateUsable", u.rebateUsable, "mid", (long) u.mid, "clientType", "android");
    }

    static final Comparator<MallGoods> BY_ID = Comparator.comparingLong(g -> g.id);

    Comparator<MallGoods> mallOrder(String by) {
        return switch (by) {
            case "hot" -> Comparator.<MallGoods>comparingInt(g -> -g.isHot).thenComparingInt(g -> -g.sales).thenComparing(BY_ID);
            case "totalpriceup", "recharge" -> Comparator.<MallGoods>comparingLong(g -> g.priceTotal).thenComparing(BY_ID);
            case "totalpricedown" -> Comparator.<MallGoods>comparingLong(g -> -g.priceTotal).thenComparing(BY_ID);
            default -> Comparator.<MallGoods>comparingInt(g -> -g.favorate).thenComparing(BY_ID);
        };
    }

    static boolean normalCat(int c) { return c >= 100001 && c <= 100010; }

    static boolean reviewCat(int c) { return c >= 99991 && c <= 99997; }

    Comparator<Period> dbOrder(String by) {
        Comparator<Period> id = Comparator.comparingInt(p -> p.gid);
        return switch (by) {
            case "publictime" -> Comparator.<Period>comparingInt(p -> -dbGoods.get(p.gid).order).thenComparing(id);
            case "addtime" -> Comparator.<Period>comparingLong(p -> -p.start).thenComparing(id);
            case "totalpriceup" -> Comparator.<Period>comparingInt(p -> dbGoods.get(p.gid).priceTotal).thenComparing(id);
            case "totalpricedown" -> Comparator.<Period>comparingInt(p -> -dbGoods.get(p.gid).priceTotal).thenComparing(id);
            default -> Comparator.<Period>comparingInt(p -> -(dbGoods.get(p.gid).favorate + p.sold * 100 / shares(dbGoods.get(p.gid)))).thenComparing(id);
        };
    }

    List<Period> open(Predicate<DbGoods> f) {
        List<Period> l = new ArrayList<>();
        for (DbGoods g : dbGoods.values()) if (g.current != null && g.current.state == 0 && f.test(g)) l.add(g.current);
        return l;
    }

    Period currentOrGosid(int gosid) {
        Period p = periods.get(gosid);
        if (p == null) return null;
        return p.state == 0 ? p : dbGoods.get(p.gid).current.state == 0 ? dbGoods.get(p.gid).current : null;
    }

    List<Period> drawn(Predicate<Period> f) {
        return periods.values().stream().filter(p -> p.state > 0 && f.test(p))
            .sorted(Comparator.<Period>comparingLong(p -> -p.end).thenComparingInt(p -> -p.gosid)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- endpoints
    private void routes() {
        Map<String, Object> base = m();
        Map<String, Object> login = m("mobile", "", "password", "", "preUrl", "");

        // ---- accounts
        route("/main_api/getVCode.do", base, q -> {
            String code = String.valueOf(1000 + rng.nextInt(9000));
            sessions.put(q.sid, code);
            lastCaptcha = code;
            log("captcha for session " + q.sid + ": " + code);
            return m("res_msg", String.valueOf((Integer.parseInt(code) + 1111) * 7777));
        });
        route("/main_api/GetPhoneCode.do", base, q -> {
            checkCaptcha(q);
            sendSms(q.s("mobile"));
            return m("res_msg", "验证码已发送");
        });
        route("/main_api/registeredNewOne.do", base, q -> {
            checkCaptcha(q);
            if (byPhone(q.s("mobile")) != null) throw new Fail("该手机号已注册");
            if (q.s("password").length() < 6) throw new Fail("密码至少6位");
            sendSms(q.s("mobile"));
            return m("res_msg", "验证码已发送");
        });
        route("/main_api/registeredNewTwo.do", base, q -> {
            checkCaptcha(q);
            if (byPhone(q.s("mobile")) != null) throw new Fail("该手机号已注册");
            if (q.s("password").length() < 6) throw new Fail("密码至少6位");
            checkSms(q.s("mobile"), q.s("code"));
            newUser(q.s("mobile"), q.s("password"));
            return m("res_msg", "注册成功");
        });
        route("/main_api/login.do", login, q -> {
            User u = byPhone(q.s("loginName"));
            if (u == null) throw new Fail("账号不存在");
            if (u.password.isEmpty() || !u.password.equals(q.s("password"))) throw new Fail("密码错误");
            return loggedIn(q, u);
        });
        route("/main_api/app_LoginOrReg_SMS.do", login, q -> {
            String phone = q.s("loginName");
            checkSms(phone, q.s("smsCode"));
            User u = byPhone(phone);
            return loggedIn(q, u != null ? u : newUser(phone, hex(8)));
        });
        Map<String, Object> info = userInfo(new User());
        info.put("password", "");
        route("/main_api/app_login.do", info, q -> {
            User u = user(q);
            if (u == null) throw new Fail("未登录或密码错误");
            q.cookie(CK_PHONE, u.mobile);
            q.cookie(CK_PASS, token(u));
            return userInfo(u);
        });
        route("/main_api/loginout.do", base, q -> {
            q.cookie(CK_PHONE, "");
            q.cookie(CK_PASS, "");
            return m("res_msg", "已退出登录");
        });
        route("/main_api/zhuxiao.do", base, q -> {
            User u = need(q);
            u.deleted = true;
            addresses.removeIf(a -> a.mid == u.mid);
            q.cookie(CK_PHONE, "");
            q.cookie(CK_PASS, "");
            log("account " + u.mobile + " (mid " + u.mid + ") removed");
            return m("res_msg", "账号已注销");
        });
        route("/member_api/updateHeadpic.do", base, q -> {
            User u = need(q);
            if (!q.s("content").isEmpty()) {
                String c = q.s("content").replaceFirst("^data:[^,]*,", "").replace(' ', '+');
                byte[] b;
                try { b = Base64.getMimeDecoder().decode(c); } catch (IllegalArgumentException e) { throw new Fail("图片格式不正确"); }
                if (b.length == 0) throw new Fail("图片为空");
                String path = "/img/upload/u" + u.mid + "_" + (++seq) + ".png";
                uploads.put(path, b);
                u.icons = path;
            } else if (seed.headpics.contains(q.s("imgpath"))) u.icons = q.s("imgpath");
            else throw new Fail("请选择头像");
            return m("res_msg", "头像修改成功");
        });
        route("/main_api/getHeadpicLists.do", m("headpic_list", List.of()), q -> m("headpic_list", seed.headpics));

        // ---- settings and the rest
        route("/main_api/getShenHeState.do", m("idbanben", 0, "descbanben", "", "state", 0, "descstate", ""), q -> {
            Map<String, Object> r = new LinkedHashMap<>(seed.review);
            if (((List<?>) r.remove("reviewAccounts")).contains(q.s("loginName"))) r.put("state", 1); // app-store review accounts see review mode
            r.put("idbanben", q.i("idbanben", 0));
            return r;
        });
        route("/main_api/getAppInfo/android", m("Version", 0, "version", 0, "isMustUpdate", 0, "Download", "", "FileName", "",
            "UpdateTitle", "", "updateTitle", "", "UpdateInfo", "", "updateInfo", ""), q -> {
            Map<String, Object> r = new LinkedHashMap<>(seed.appInfo);
            r.put("version", r.get("Version"));
            r.put("updateTitle", r.get("UpdateTitle"));
            r.put("updateInfo", r.get("UpdateInfo"));
            return r;
        });
        route("/main_api/getAppUIDisplaySetting.do", m("show", 0), q -> m("show", seed.uiDisplay.getOrDefault(q.s("NAME_UI"), 0)));
        route("/main_api/getSlideNav.do", m("SlideDatas", List.of(), "slideDatas", List.of(), "NavDatas", List.of(), "navDatas", List.of()),
            q -> m("SlideDatas", seed.banners, "slideDatas", seed.banners, "NavDatas", seed.navs, "navDatas", seed.navs));
        route("/main_api/getSystemInfos.do", m("banquan", "", "weixin", "", "guanwang", "", "kfqq", ""), q -> seed.kefu);
        route("/member_api/tuiguang_app.do", m("uid", 0, "content", "", "url", "", "qrcode", ""), q -> {
            Map<String, Object> r = new LinkedHashMap<>(seed.tuiguang);
            r.put("uid", need(q).mid);
            for (String k : List.of("url", "qrcode")) r.put(k, baseUrl() + r.get(k)); // the app shows, copies and opens them as they come
            return r;
        });
        route("/main_api/getUserIpAddress.do", m("IP", "", "Province", "", "province", "", "City", "", "city", ""), q -> {
            String p = String.valueOf(seed.ipLocation.get("Province")), c = String.valueOf(seed.ipLocation.get("City"));
            return m("IP", q.ex.getRemoteAddress().getAddress().getHostAddress(), "Province", p, "province", p, "City", c, "city", c);
        });
        route("/main_api/lottery_open.do", m("show_lotteryopen", 0, "lottery_type", 0, "lottery_name", "", "lottery_desc", "", "now", "",
            "period_next", "", "publishtime_next", "", "period", "", "lottery_number", "", "lottery_str", "", "publishtime", ""), q -> {
            long t = now(), last = t / interval() * interval(), next = last + interval();
            String digits = lotteryDigits(last);
            int sum = Arrays.stream(digits.split(",")).mapToInt(Integer::parseInt).sum();
            return m("show_lotteryopen", seed.lottery.get("show_lotteryopen"), "lottery_type", seed.lottery.get("lottery_type"),
                "lottery_name", seed.lottery.get("lottery_name"), "lottery_desc", seed.lottery.get("lottery_desc"), "now", fmt(t),
                "period_next", NO.format(Instant.ofEpochMilli(next)).substring(0, 12), "publishtime_next", fmt(next),
                "period", NO.format(Instant.ofEpochMilli(last)).substring(0, 12), "lottery_number", digits,
                "lottery_str", String.valueOf(sum), "publishtime", fmt(last));
        });

        // ---- mall
        route("/main_api/goodsmall_list.do", m("goods_list", List.of(), "categoryList", seed.mallCategories), q -> {
            int cat = q.i("category_id", 100000);
            String by = q.s("orderby").isEmpty() ? q.s("operation") : q.s("orderby");
            boolean recharge = by.equals("recharge");
            List<MallGoods> l = mall.values().stream().filter(g -> recharge ? g.recharge == 1 && (g.cid == cat || cat == 100000)
                    : g.recharge == 0 && (cat == 100000 ? normalCat(g.cid) && g.isRecommend == 1
                    : cat == 10000 ? reviewCat(g.cid) && g.isRecommend == 1 : g.cid == cat))
                .sorted(mallOrder(by)).collect(Collectors.toList());
            return m("goods_list", map(page(l, q.page(), q.size("pageSize")), this::mallItem));
        });
        route("/main_api/goodsMallList_keywords.do", m("goods_list", List.of()), q -> {
            String k = q.s("keywords");
            boolean review = q.s("Is_ShenHe").equals("1");
            List<MallGoods> l = mall.values().stream().filter(g -> g.recharge == 0 && (review ? reviewCat(g.cid) : normalCat(g.cid))
                && (g.title.contains(k) || g.subTitle.contains(k))).sorted(mallOrder("favorate")).collect(Collectors.toList());
            return m("goods_list", map(page(l, q.page(), q.size("pageSize")), this::mallItem));
        });
        route("/main_api/goodsmall_detail.do", m("goodsdetail", mallItem(new MallGoods())), q -> {
            MallGoods g = mall.get(q.l("goods_id", -1));
            if (g == null) throw new Fail("商品不存在");
            return m("goodsdetail", mallItem(g));
        });
        route("/main_api/goodsMallListbyids.do", m("goods_list", List.of()), q -> {
            List<Object> l = new ArrayList<>();
            for (String id : q.s("goods_ids").split("\\|")) {
                MallGoods g = mall.get(id.matches("\\d+") ? Long.parseLong(id) : -1L);
                if (g != null) { Map<String, Object> r = mallItem(g); r.put("buytimes", 1); r.put("choosed", 0); l.add(r); }
            }
            return m("goods_list", l);
        });
        Map<String, Object> orderShape = m("uid", 0L, "guid_userOrder", "", "number_userOrder", "", "oids", "", "pricetotal", 0L);
        route("/member_api/createMallOrder.do", orderShape, q -> {
            User u = need(q);
            int aid = q.i("id_address", 0);
            Address a = aid > 0 ? address(u, aid) : null;
            MallOrder o = new MallOrder();
            long t = now();
            o.mid = u.mid; o.guid = UUID.randomUUID().toString(); o.number = NUM.format(Instant.ofEpochMilli(t)) + String.format("%04d", ++seq % 10000);
            for (String gq : q.s("gids").split("\\|")) {
                String[] x = gq.split("_");
                MallGoods g = x.length == 2 && x[0].matches("\\d+") ? mall.get(Long.parseLong(x[0])) : null;
                int n = x.length == 2 && x[1].matches("\\d+") ? Integer.parseInt(x[1]) : 0;
                if (g == null || n < 1) throw new Fail("商品信息有误");
                MallItem it = new MallItem();
                it.id = ++seq; it.numberOrder = Long.parseLong(o.number) * 100 + o.items.size() + 1; it.g = g; it.order = o;
                it.buytimes = n; it.created = it.changed = t;
                if (a != null && g.isReal == 1) { it.addr = a; it.statusSend = 1; }
                o.items.add(it);
                o.total += g.priceTotal * n;
            }
            if (o.items.isEmpty()) throw new Fail("请选择商品");
            mallOrders.add(o);
            return mallOrder(o);
        });
        route("/member_api/getMallOrder.do", orderShape, q -> mallOrder(myOrder(need(q), q.s("oids"))));
        route("/member_api/getPayChannels.do", m("token", "", "pay_channel_list", List.of()),
            q -> m("token", newToken("pay", need(q)), "pay_channel_list", seed.payChannels));
        route("/pay_open/AliPayCreateOrder.do", m("orderInfo", ""), q -> {
            MallOrder o = payable(q, 1);
            long t = now();
            Map<String, String> kv = new TreeMap<>();
            kv.put("app_id", seed.alipayAppId);
            kv.put("biz_content", GSON.toJson(m("out_trade_no", o.number, "total_amount", o.total + ".00", "subject", subject(o),
                "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m")));
            kv.put("charset", "utf-8");
            kv.put("method", "alipay.trade.app.pay");
            kv.put("notify_url", baseUrl() + "/pay_open/AliPayNotify.do");
            kv.put("sign_type", "RSA2");
            kv.put("timestamp", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(t)));
            kv.put("version", "1.0");
            String content = kv.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            String sign;
            try {
                Signature s = Signature.getInstance("SHA256withRSA");
                s.initSign(alipayKey.getPrivate());
                s.update(content.getBytes(UTF_8));
                sign = Base64.getEncoder().encodeToString(s.sign());
            } catch (Exception e) { throw new IllegalStateException(e); }
            String signed = kv.entrySet().stream().map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), UTF_8)).collect(Collectors.joining("&"));
            return m("orderInfo", signed + "&sign=" + URLEncoder.encode(sign, UTF_8));
        });
        route("/pay_open/WXPayCreateOrder.do", m("appid", "", "partnerid", "", "prepayid", "", "noncestr", "", "timestamp", "", "sign", ""), q -> {
            MallOrder o = payable(q, 2);
            Map<String, String> kv = new TreeMap<>();
            kv.put("appid", String.valueOf(channel(q.i("id_sys_pay_channel", 0)).get("banben")));
            kv.put("noncestr", hex(16));
            kv.put("package", "Sign=WXPay");
            kv.put("partnerid", seed.wxPartnerId);
            kv.put("prepayid", "wx" + o.number);
            kv.put("timestamp", String.valueOf(now() / 1000));
            String s = kv.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&key=" + wxKey;
            try { kv.put("sign", HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8)))); }
            catch (Exception e) { throw new IllegalStateException(e); }
            kv.remove("package");
            return new LinkedHashMap<>(kv);
        });
        Function<Req, Map<String, Object>> notify = q -> {
            String no = q.s("out_trade_no");
            MallOrder o = mallOrders.stream().filter(x -> x.number.equals(no) && x.payRequested).findFirst().orElseThrow(() -> new Fail("订单不存在"));
            if (!Set.of("TRADE_SUCCESS", "TRADE_FINISHED", "SUCCESS").contains(q.s("trade_status") + q.s("result_code"))) throw new Fail("未支付");
            if (o.items.get(0).statusRecharge == 0) paid(o);
            return m("res_msg", "success");
        };
        route("/pay_open/AliPayNotify.do", base, notify);
        route("/pay_open/WXPayNotify.do", base, notify);
        route("/member_api/addresslist.do", m("address_list", List.of()), q -> {
            User u = need(q);
            return m("address_list", map(addresses.stream().filter(a -> a.mid == u.mid).collect(Collectors.toList()), a ->
                m("id", a.id, "mid", a.mid, "consignee", a.consignee, "province", a.province, "city", a.city, "area", a.area,
                    "street", a.street, "mobile", a.mobile, "zfbAccount", a.zfbAccount, "zfbName", a.zfbName, "isdefault", a.isdefault, "addTime", "")));
        });
        route("/member_api/getUserMallOrder.do", m("userorders_list", List.of()), q -> {
            User u = need(q);
            String type = q.s("order_type");
            Predicate<MallItem> f = switch (type) {
                case "recharge_no" -> i -> i.statusRecharge == 0;
                case "send_0" -> i -> i.statusRecharge == 1 && i.statusSend <= 2;
                case "send_1" -> i -> i.statusRecharge == 1 && i.statusSend == 3;
                case "send_3" -> i -> i.statusRecharge == 1 && i.statusSend == 4;
                case "send_4" -> i -> i.statusSend == 5;
                default -> i -> true;
            };
            List<MallItem> l = new ArrayList<>();
            for (MallOrder o : mallOrders) if (o.mid == u.mid) for (MallItem i : o.items) if (f.test(i)) l.add(i);
            Collections.reverse(l);
            return m("userorders_list", map(page(l, q.page(), q.size("pageSize")), this::mallOrderItem));
        });
        route("/member_api/getUserMallOrderDetail.do", m("userorders_list", List.of()),
            q -> m("userorders_list", List.of(mallOrderItem(myItem(need(q), q.l("id_mall_order", -1))))));
        route("/member_api/confirmMallOrderAddress.do", m("status_send_new", 0), q -> {
            User u = need(q);
            MallItem it = myItem(u, q.l("id_mall_order", -1));
            if (it.statusSend != 0) throw new Fail("订单已绑定收货地址");
            it.addr = address(u, q.i("aid", 0));
            it.statusSend = 1;
            it.changed = now();
            return m("res_msg", "确认成功", "status_send_new", 1);
        });
        route("/member_api/goodsMallreceipt.do", m("status_send_new", 0), q -> {
            MallItem it = myItem(need(q), q.l("id_mall_order", -1));
            if (it.statusSend != 3 && it.statusSend != 4) throw new Fail("订单未发货");
            it.statusSend = 5;
            it.doneAt = it.changed = now();
            return m("res_msg", "确认收货成功", "status_send_new", 5);
        });

        // ---- duobao listings
        route("/main_api/goods_list.do", m("yg_goods_array", List.of()), q -> {
            int cat = q.i("category_id", 0), lt = q.i("lottery_type", 0), area = q.i("priceArea", 0);
            String by = q.s("orderby").isEmpty() ? q.s("operation") : q.s("orderby");
            List<Period> l = open(g -> (cat == 99998 ? g.cid == 99998 : g.cid != 99998 && (cat == 0 || g.cid == cat))
                && (lt == 0 || g.lotteryType == lt) && (area == 0 || g.priceArea == area));
            l.sort(dbOrder(by));
            return m("yg_goods_array", map(page(l, q.page(), q.size("pageSize")), this::dbItem));
        });
        route("/main_api/goodslist_keywords.do", m("yg_goods_array", List.of()), q -> {
            String k = q.s("keywords");
            List<Period> l = open(g -> g.cid != 99998 && (g.title.contains(k) || g.subTitle.contains(k)));
            l.sort(dbOrder(q.s("operation")));
            return m("yg_goods_array", map(page(l, q.page(), q.size("pageSize")), this::dbItem));
        });
        route("/main_api/goods_detail.do", m("gooddetail", winDetail(null)), q -> {
            DbGoods g = dbGoods.get(q.i("goods_id", -1));
            if (g == null) throw new Fail("商品不存在");
            int per = q.i("period", 0);
            Period p = periods.values().stream().filter(x -> x.gid == g.gid && x.period == per).findFirst().orElse(g.current);
            return m("gooddetail", winDetail(p));
        });
        route("/member_api/goodsListbyids.do", m("goods_list", List.of()), q -> {
            Set<Period> l = new LinkedHashSet<>();
            for (String id : q.s("goods_ids").split("\\|")) {
                Period p = id.matches("\\d+") ? currentOrGosid(Integer.parseInt(id)) : null;
                if (p != null) l.add(p);
            }
            return m("goods_list", map(l, this::dbCartItem));
        });
        route("/main_api/publish_list.do", m("now", "", "publish_array", List.of()), q -> m("now", fmt(now()),
            "publish_array", map(page(drawn(p -> dbGoods.get(p.gid).cid != 99998), q.page(), q.size("pageSize")), this::publishItem)));
        route("/main_api/getResulting.do", m("id", 0, "state", 0, "gid", 0, "period", 0, "goods_title", "", "goods_img", "", "publishTime", "",
            "now", "", "winnerinfo", List.of()), q -> {
            Period p = periods.get(q.i("id", -1));
            if (p == null) throw new Fail("期号不存在");
            Map<String, Object> r = publishItem(p);
            return m("id", p.gosid, "state", p.state, "gid", p.gid, "period", p.period, "goods_title", r.get("goods_title"),
                "goods_img", r.get("goods_img"), "publishTime", fmt(p.publish), "now", fmt(now()), "winnerinfo", r.get("winner"));
        });
        route("/main_api/lucky.do", m("luckyLists", List.of()), q -> m("luckyLists", map(page(drawn(p -> p.state == 2), q.page(), q.size("pageSize")), p -> {
            DbGoods g = dbGoods.get(p.gid);
            User u = users.get(p.winBuy.mid);
            return m("mid", u.mid, "nickname", u.nickname, "icons", u.icons, "gosid", p.gosid, "gid", g.gid, "period", p.period,
                "goods_title", g.title, "pricetotal", g.priceTotal, "pricearea", g.priceArea, "winner_buytimes", codesOf(p, u.mid).size());
        })));
        route("/main_api/goods_buyrecords.do", m("memberYg_list", List.of()), q -> {
            int gid = q.i("goods_id", -1), per = q.i("period", 0);
            Period p = periods.values().stream().filter(x -> x.gid == gid && x.period == per).findFirst()
                .orElse(dbGoods.containsKey(gid) ? dbGoods.get(gid).current : null);
            List<Buy> l = p == null ? new ArrayList<>() : new ArrayList<>(p.buys);
            Collections.reverse(l);
            return m("res_msg", "共" + l.size() + "条记录", "memberYg_list", map(page(l, q.page(), q.size("pageSize")), b -> {
                User u = users.get(b.mid);
                return m("id", String.valueOf(b.id), "gosid", b.gosid, "mid", u.mid, "nickname", u.nickname, "icons", u.icons, "buyTimes", b.times,
                    "buyCodes", join(b.codes), "buyIp", b.ip, "buyCity", b.city, "buyDateTime", fmt(b.time));
            }));
        });
        route("/main_api/publish_history.do", m("gid", 0, "newPeriod", 0, "historyList", List.of()), q -> {
            DbGoods g = dbGoods.get(q.i("goods_id", -1));
            if (g == null) throw new Fail("商品不存在");
            return m("gid", g.gid, "newPeriod", g.current.period, "historyList", map(page(drawn(p -> p.gid == g.gid), q.page(), q.size("size")), p -> {
                List<Object> w = new ArrayList<>();
                if (p.state == 2) {
                    User u = users.get(p.winBuy.mid);
                    w.add(m("mid", u.mid, "nickname", u.nickname, "headpic", u.icons, "user_win_code", p.winCode,
                        "user_yg_count", codesOf(p, u.mid).size(), "ygIp", p.winBuy.ip));
                }
                return m("gid", p.gid, "period", p.period, "state", p.state, "PublishTime", fmt(p.publish), "publishTime", fmt(p.publish),
                    "EndTime", fmt(p.end), "winnerinfo", w);
            }));
        });

        // ---- duobao buying
        route("/member_open/querycodes.do", m("flag", 0, "total", 0), q -> {
            User u = user(q);
            Period p = periods.get(q.i("gosid", -1));
            return u == null ? m("res_msg", "未登录", "flag", 0, "total", 0) : m("flag", 1, "total", p == null ? 0 : codesOf(p, u.mid).size());
        });
        route("/member_api/getToken.do", base, q -> m("res_msg", newToken("member", need(q))));
        route("/member_api/payred.do", m("memberRedList", List.of()), q -> {
            User u = need(q);
            return m("memberRedList", map(reds.stream().filter(r -> r.mid == u.mid && !r.used).collect(Collectors.toList()), r ->
                m("id", r.id, "instruction", r.instruction, "limitMoney", r.limitMoney, "redMoney", r.redMoney, "rname", r.rname,
                    "redmode", r.redmode, "choosed", 0)));
        });
        route("/member_api/pay.do", base, q -> {
            User u = need(q);
            useToken("member", u, q.s("memberPayToken"));
            List<Map<String, Object>> cart;
            try { cart = GSON.fromJson(q.s("cart"), new TypeToken<List<Map<String, Object>>>() { }.getType()); } catch (RuntimeException e) { throw new Fail("购物车数据有误"); }
            if (cart == null || cart.isEmpty()) throw new Fail("购物车为空");
            long total = 0;
            boolean virtual = false;
            Map<Period, Integer> want = new LinkedHashMap<>();
            for (Map<String, Object> c : cart) {
                Period p = periods.get(((Number) c.getOrDefault("gosid", 0)).intValue());
                int n = ((Number) c.getOrDefault("buyTimes", 0)).intValue(), before = want.getOrDefault(p, 0);
                if (p == null || p.state != 0) throw new Fail("商品本期已结束，请重新选择");
                DbGoods g = dbGoods.get(p.gid);
                if (g.cid == 99998) throw new Fail("积分兑换商品请在积分兑换中兑换");
                if (n < 1 || before + n > shares(g) - p.sold) throw new Fail(g.title + " 剩余人次不足");
                if (g.maxBuy > 0 && codesOf(p, u.mid).size() + before + n > g.maxBuy) throw new Fail(g.title + " 每人限购" + g.maxBuy + "人次");
                want.put(p, before + n);
                total += (long) g.priceArea * n;
                virtual |= g.isreal == 0;
            }
            long red = 0;
            Red r = null;
            if (q.i("rid", 0) > 0) {
                r = reds.stream().filter(x -> x.id == q.i("rid", 0) && x.mid == u.mid && !x.used).findFirst().orElseThrow(() -> new Fail("红包不可用"));
                if (virtual) throw new Fail("虚拟商品不可使用红包");
                if (total < r.limitMoney) throw new Fail("未达到红包使用条件");
                red = Math.min(total, r.redMoney);
            }
            long fromAccount = total - red;
            if (fromAccount > 0 && (!q.s("isUseMoney").equals("1") || u.accountUsable < fromAccount)) throw new Fail("积分不足，请先获取积分");
            u.accountUsable -= fromAccount;
            if (r != null) r.used = true;
            String ip = q.s("from_ip").isEmpty() ? q.ex.getRemoteAddress().getAddress().getHostAddress() : q.s("from_ip");
            long t = now();
            want.forEach((p, n) -> buy(p, u, n, t, ip, q.s("from_address")));
            log("mid " + u.mid + " paid " + total + " points (red " + red + ") for " + want.size() + " item(s)");
            return m("res_msg", "支付成功");
        });
        route("/member_api/getOrderRecords.do", m("member_records_list", List.of()), q -> {
            User u = need(q);
            int status = q.i("status", 1);
            List<Period> l = periods.values().stream().filter(p -> p.buys.stream().anyMatch(b -> b.mid == u.mid)
                    && dbGoods.get(p.gid).cid != 99998 && (status == 2 ? p.state < 2 : status != 3 || p.state == 2))
                .sorted(Comparator.<Period>comparingLong(p -> -p.buys.stream().filter(b -> b.mid == u.mid).mapToLong(b -> b.time).max().orElse(0)))
                .collect(Collectors.toList());
            return m("member_records_list", map(page(l, q.page(), q.size("pageSize")), p -> {
                DbGoods g = dbGoods.get(p.gid);
                List<Integer> codes = codesOf(p, u.mid);
                long last = p.buys.stream().filter(b -> b.mid == u.mid).mapToLong(b -> b.time).max().orElse(0);
                return m("id", String.valueOf(p.gosid), "gosid", p.gosid, "gid", g.gid, "buy_period", p.period, "state", p.state,
                    "gtitle", g.title, "selled_time", (int) (p.start / 1000), "goods_price", g.priceTotal, "price_area", g.priceArea,
                    "gthumb", img(g.img), "buy_times", codes.size(), "mid", 0, "buy_codes", join(codes), "buy_datetime", fmt(last),
                    "winner", winner(p, "datetime_publish"));
            }));
        });

        // ---- wins and points exchange (UserWinResultData)
        Map<String, Object> wins = m("winRecordsList", List.of());
        route("/member_api/win_list.do", wins, q -> {
            User u = need(q);
            int all = q.i("all", 0);
            List<Rec> l = recs.stream().filter(r -> r.kind == 0 && r.mid == u.mid && (all != 1 || r.statusSend == 0)
                && (all != 2 || r.statusSend > 0 && r.statusSend < 5) && (all != 4 || r.statusSend == 5)).collect(Collectors.toList());
            Collections.reverse(l);
            return m("winRecordsList", map(page(l, q.page(), q.size("pageSize")), this::rec));
        });
        route("/member_api/win_detail.do", wins, q -> m("winRecordsList", List.of(rec(myRec(need(q), 0, r -> r.p.gosid == q.i("gosid", -1))))));
        route("/member_api/confirmAddress.do", m("status_send_new", 0, "senddetail", sendDetail(new Rec())), q -> {
            User u = need(q);
            Rec r = myRec(u, 0, x -> x.p.gosid == q.i("gosid", -1));
            DbGoods g = dbGoods.get(r.p.gid);
            int mode = q.i("rechargeAgree", 0);
            if (r.statusSend != 0) throw new Fail("奖品已领取");
            if (mode < 0 || mode > 2) throw new Fail("领取方式有误");
            if (mode == 0 && g.isreal == 0) throw new Fail("虚拟商品请选择兑换积分或余额");
            Address a = mode == 1 ? null : address(u, q.i("aid", 0));
            if (mode == 2 && a.zfbAccount.isEmpty()) throw new Fail("请先填写支付宝账号");
            r.addr = a;
            r.agreeRecharge = mode;
            r.changed = now();
            if (mode == 1) { u.accountUsable += g.priceTotal; r.statusSend = 5; r.rechargeSn = "JF" + r.id; }
            else r.statusSend = 1;
            if (mode == 2) r.rechargeSn = "ZFB" + NO.format(Instant.ofEpochMilli(r.changed)) + r.id;
            return m("res_msg", "领取成功", "status_send_new", r.statusSend, "senddetail", sendDetail(r));
        });
        Map<String, Object> done = m("status", 0, "msg", "", "gosid", 0);
        route("/member_api/goodsreceipt.do", done, q -> {
            Rec r = myRec(need(q), 0, x -> x.p.gosid == q.i("gosid", -1));
            return receipt(r, r.p.gosid);
        });
        route("/member_api/getMemberPrize.do", m("hasPrize", 0, "goodsPrizeDetail", m("goods_id", 0, "goods_onsale_id", 0, "period", 0,
            "goods_title", "", "goods_img_show", "")), q -> {
            User u = need(q);
            Rec r = recs.stream().filter(x -> x.kind == 0 && x.mid == u.mid && x.statusSend == 0).reduce((a, b) -> b).orElse(null);
            if (r == null) return m();
            DbGoods g = dbGoods.get(r.p.gid);
            return m("hasPrize", 1, "goodsPrizeDetail", m("goods_id", g.gid, "goods_onsale_id", r.p.gosid, "period", r.p.period,
                "goods_title", g.title, "goods_img_show", img(g.img)));
        });
        route("/member_api/jifenBuy.do", base, q -> {
            User u = need(q);
            DbGoods g = dbGoods.get(q.i("gid", -1));
            if (g == null || g.cid != 99998 || g.current == null) throw new Fail("兑换商品不存在");
            Address a = address(u, q.i("id_address", 0));
            if (u.accountUsable < g.priceTotal) throw new Fail("积分不足");
            u.accountUsable -= g.priceTotal;
            Rec r = new Rec();
            r.id = ++seq; r.mid = u.mid; r.kind = 1; r.p = g.current; r.addr = a; r.price = g.priceTotal; r.statusSend = 1;
            r.time = r.changed = now();
            recs.add(r);
            return m("res_msg", "兑换成功");
        });
        route("/member_api/recordsbuy.do", wins, q -> {
            User u = need(q);
            List<Rec> l = recs.stream().filter(r -> r.kind == 1 && r.mid == u.mid).collect(Collectors.toList());
            Collections.reverse(l);
            return m("winRecordsList", map(page(l, q.page(), q.size("pageSize")), this::rec));
        });
        route("/member_api/jifenbuy_detail.do", wins, q -> m("winRecordsList", List.of(rec(myRec(need(q), 1, r -> r.id == q.i("jid", -1))))));
        route("/member_api/goodsjifenreceipt.do", done, q -> {
            Rec r = myRec(need(q), 1, x -> x.id == q.i("jid", -1));
            return receipt(r, r.p.gosid);
        });
    }

    Map<String, Object> receipt(Rec r, int gosid) {
        if (r.statusSend != 3) throw new Fail(r.statusSend == 5 ? "已确认收货" : "尚未发货");
        r.statusSend = 5;
        r.changed = now();
        return m("res_msg", "确认收货成功", "status", 1, "msg", "确认收货成功", "gosid", gosid);
    }

    Map<String, Object> channel(int id) {
        for (Map<String, Object> c : seed.payChannels) if (((Number) c.get("id")).intValue() == id) return c;
        throw new Fail("支付通道不存在");
    }

    /** Checks the caller, the one-time token from getPayChannels, the channel kind and the amount of an unpaid order. */
    MallOrder payable(Req q, int kind) {
        User u = need(q);
        useToken("pay", u, q.s("token"));
        if (((Number) channel(q.i("id_sys_pay_channel", 0)).get("id_paychannel")).intValue() != kind) throw new Fail("支付通道不匹配");
        MallOrder o = myOrder(u, q.s("oids"));
        if (o.items.get(0).statusRecharge != 0) throw new Fail("订单已支付");
        if (q.l("money", -1) != o.total) throw new Fail("支付金额不正确");
        o.payRequested = true;
        log("order " + o.number + " sent to " + (kind == 1 ? "Alipay" : "WeChat Pay") + " for " + o.total);
        return o;
    }

    String subject(MallOrder o) { return o.items.get(0).g.title + (o.items.size() > 1 ? "等" + o.items.size() + "件商品" : ""); }

    void paid(MallOrder o) {
        User u = users.get(o.mid);
        long t = now();
        for (MallItem it : o.items) {
            it.statusRecharge = 1; it.paidAt = it.changed = t;
            u.accountUsable += it.g.giveScore * it.buytimes;
            u.rechargeUsable += it.g.priceTotal * it.buytimes;
            it.g.sales += it.buytimes;
            if (it.g.isReal == 0) { it.statusSend = 5; it.doneAt = t; }
        }
        log("order " + o.number + " paid (" + o.total + ")");
    }

    // ---------------------------------------------------------------- images
    synchronized byte[] image(String path) {
        byte[] up = uploads.get(path);
        return up != null ? up : pngs.computeIfAbsent(path, BackendStub::png);
    }

    static final int[] PALETTE = {0xF4A7A7, 0xF6C98E, 0xF3E38C, 0xB8E0A0, 0x9ED9CF, 0x9CC7F0, 0xB5B2F0, 0xE0A9E0, 0xD9C2A7, 0xC9D1D9};

    /** A 96x96 PNG of one solid colour picked from the name. */
    static byte[] png(String name) {
        int w = 96, c = PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)];
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0; y < w; y++)
            for (int x = 0; x < w; x++) {
                int o = y * (1 + 3 * w) + 1 + 3 * x;
                raw[o] = (byte) (c >> 16); raw[o + 1] = (byte) (c >> 8); raw[o + 2] = (byte) c;
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] z = Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(ISO_8859_1));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
