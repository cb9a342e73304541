package shop;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.CodeSource;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shop.ShopServer.Part;
import shop.ShopServer.Request;
import shop.ShopServer.Response;

/** The stand-in shop: its data (from shop.tsv), sessions and codes, and every answer it gives. */
final class Shop {

    private static final String SESSION = "shop_sid";
    private static final String CAPTCHA = "shop_captcha";
    /** One cookie for every shop host the app calls. */
    private static final String COOKIE_SCOPE = "; Domain=.example; Path=/";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final String DATA = "stubs/shop/shop/";
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Asia/Shanghai"));

    private final SecureRandom random = new SecureRandom();
    private Map<String, List<Map<String, String>>> tables;
    /** Session cookie value to user_id. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Captcha cookie value to the code it shows. */
    private final Map<String, String> captchaByCookie = new HashMap<>();
    /** Mobile to the SMS code last made for it. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded pictures by path. */
    private final Map<String, Part> uploads = new HashMap<>();
    private final Map<String, byte[]> tiles = new HashMap<>();
    /** Whether the shop is down: it then answers every request with 503 until reset. */
    private boolean down;

    Shop() {
        reset();
    }

    /**
     * All shop data is reread from shop.tsv, and sessions, codes and uploads are kept only in
     * memory and dropped here. A real shop server keeps orders, recharges and avatars in its
     * storage across restarts.
     */
    synchronized void reset() {
        tables = load();
        sessions.clear();
        captchaByCookie.clear();
        smsCodes.clear();
        uploads.clear();
        down = false;
    }

    synchronized void down() {
        down = true;
    }

    synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    synchronized Response handle(Request r) {
        if (down) {
            return new Response(503, "text/plain; charset=utf-8", "Service Unavailable".getBytes(StandardCharsets.UTF_8));
        }
        Part upload = uploads.get(r.path);
        if (upload != null) {
            return new Response(200, upload.contentType, upload.data);
        }
        // Any path that looks like a picture, or lies under /data/, /uploadfile/ or /images/, gets
        // a generated tile even when no such file exists. A real web server answers a missing file
        // with 404 rather than drawing one.
        if (isImage(r.path)) {
            return image(r.path);
        }
        if (r.path.equals("/") && r.p("c").equals("Advertisement") && r.p("a").equals("list")) {
            return ads();
        }
        if (!r.path.equals("/mobile/index.php") && !r.path.equals("/mobile/")) {
            return page(r);
        }
        String m = r.p("m");
        String c = r.p("c");
        String a = r.p("a");
        if (m.equals("captcha")) {
            return captcha(r);
        }
        if (m.equals("sms") && a.equals("send")) {
            return sendSms(r);
        }
        if (m.equals("user") && c.equals("login") && a.equals("mobile_quick") && r.params.containsKey("mobile")) {
            return quickLogin(r);
        }
        if (m.equals("user") && c.equals("login") && a.isEmpty() && r.params.containsKey("username")) {
            return login(r);
        }
        if (m.equals("user") && c.equals("profile") && a.equals("changeheader") && r.files.containsKey("img")) {
            return changeHeader(r);
        }
        if (m.equals("user") && c.equals("account") && a.equals("account") && r.params.containsKey("amount")) {
            return recharge(r);
        }
        if (m.equals("user") && c.equals("order") && a.equals("cancel")) {
            return cancel(r);
        }
        // The app asks for data with app=1; without it these addresses are the web screens' pages.
        if (r.p("app").equals("1")) {
            if (m.isEmpty()) {
                return home();
            }
            if (m.equals("category") && a.isEmpty()) {
                return json(200, Json.obj("category", categories()));
            }
            if (m.equals("cart") && a.isEmpty()) {
                return json(200, Json.obj("goods_list", cartGroups(user(r))));
            }
            if (m.equals("user") && c.isEmpty() && a.isEmpty()) {
                return userInfo(r);
            }
            if (m.equals("user") && c.equals("order") && a.isEmpty()) {
                return orderList(r);
            }
            if (m.equals("user") && c.equals("order") && a.equals("detail")) {
                return orderDetail(r);
            }
        }
        return page(r);
    }

    // ---- answers

    private Response home() {
        Map<String, Object> body = new LinkedHashMap<>();
        for (int row = 2; row <= 6; row++) {
            List<Object> items = new ArrayList<>();
            for (Map<String, String> g : rows("goods")) {
                if (g.get("home").equals(String.valueOf(row))) {
                    items.add(Json.obj("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                            "shop_price", g.get("shop_price"), "goods_thumb", g.get("goods_thumb"),
                            "cat_id", g.get("cat_id")));
                }
            }
            body.put("best_goods" + row, items);
        }
        return json(200, body);
    }

    private List<Object> categories() {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> top : rows("category")) {
            if (!top.get("parent_id").equals("0")) {
                continue;
            }
            List<Object> children = new ArrayList<>();
            for (Map<String, String> child : rows("category")) {
                if (child.get("parent_id").equals(top.get("id"))) {
                    children.add(Json.obj("id", child.get("id"), "name", child.get("name"),
                            "cat_img", child.get("cat_img")));
                }
            }
            list.add(Json.obj("id", top.get("id"), "name", top.get("name"), "cat_id", children));
        }
        return list;
    }

    /** The ads are for everyone: no session is asked for. */
    private Response ads() {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> ad : rows("ad")) {
            list.add(Json.obj("ad_id", ad.get("ad_id"), "ad_name", ad.get("ad_name"),
                    "ad_code", ad.get("ad_code"), "ad_link", ad.get("ad_link")));
        }
        return json(200, Json.obj("list", list));
    }

    private Response login(Request r) {
        String name = r.p("username");
        for (Map<String, String> u : rows("user")) {
            if ((u.get("username").equals(name) || u.get("mobile").equals(name))
                    && u.get("password").equals(r.p("password"))) {
                return loggedIn(u, Json.obj("error", 0, "content", "登录成功",
                        "user_id", u.get("user_id"), "username", u.get("username")));
            }
        }
        return json(401, Json.obj("error", 1, "content", "用户名或密码错误"));
    }

    private Response captcha(Request r) {
        String code = digits(4);
        String old = r.cookies.get(CAPTCHA);
        if (old != null) {
            captchaByCookie.remove(old);
        }
        String token = token();
        captchaByCookie.put(token, code);
        Response response = new Response(200, "image/png", Images.captcha(code, random));
        response.noStore = true;
        response.cookies.add(CAPTCHA + "=" + token + COOKIE_SCOPE);
        return response;
    }

    private Response sendSms(Request r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return json(400, Json.obj("error", 1, "content", "手机号码不正确"));
        }
        String token = r.cookies.get(CAPTCHA);
        String expected = token == null ? null : captchaByCookie.get(token);
        if (expected == null || !expected.equals(r.p("verify_code").trim())) {
            return json(400, Json.obj("error", 1, "content", "图片验证码不正确"));
        }
        String code = digits(6);
        smsCodes.put(mobile, code);
        // No SMS can be sent here: the code goes to the server's log instead.
        System.out.println("[shop] SMS to " + mobile + ": verification code " + code);
        return json(200, Json.obj("error", 0, "content", "短信验证码已发送"));
    }

    private Response quickLogin(Request r) {
        String mobile = r.p("mobile");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(r.p("mobile_code").trim())) {
            return json(401, Json.obj("error", 1, "content", "短信验证码不正确"));
        }
        Map<String, String> u = find("user", "mobile", mobile);
        if (u == null) {
            return json(401, Json.obj("error", 1, "content", "该手机号未注册"));
        }
        smsCodes.remove(mobile);
        return loggedIn(u, Json.obj("error", 0, "content", "登录成功", "user_id", u.get("user_id"),
                "username", u.get("username"), "back_act", r.p("back_act")));
    }

    private Response userInfo(Request r) {
        Map<String, String> u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        return json(200, Json.obj("info", Json.obj("user_id", u.get("user_id"), "username", u.get("username"),
                "nick_name", u.get("nick_name"), "user_picture", u.get("user_picture"),
                "credit_line", u.get("credit_line"))));
    }

    private Response changeHeader(Request r) {
        Map<String, String> u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Part img = r.files.get("img");
        String name = img.filename == null ? "" : img.filename.toLowerCase();
        String ext = name.matches(".*\\.(png|gif|jpe?g|webp)") ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
        if (img.contentType == null || !img.contentType.startsWith("image/")) {
            img.contentType = ext.equals("png") || ext.equals("gif") || ext.equals("webp") ? "image/" + ext : "image/jpeg";
        }
        String path = "data/avatar/" + u.get("user_id") + "_" + (uploads.size() + 1) + "." + ext;
        // The uploaded avatar is held in memory under its new path and served back by handle
        // before the image check, so it is lost on reset instead of being stored as a file.
        uploads.put("/" + path, img);
        u.put("user_picture", path);
        return json(200, Json.obj("error", 0, "content", "头像已更新", "user_picture", path));
    }

    /** Records a recharge for the session's user; the body is the new recharge's id alone. */
    private Response recharge(Request r) {
        Map<String, String> u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.p("amount").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            return json(400, Json.obj("error", 1, "content", "请输入正确的金额"));
        }
        int id = 0;
        for (Map<String, String> row : rows("account")) {
            id = Math.max(id, Integer.parseInt(row.get("id")));
        }
        id++;
        Map<String, String> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(id));
        row.put("user_id", u.get("user_id"));
        row.put("amount", money(amount));
        row.put("user_note", r.p("user_note"));
        row.put("payment_id", r.p("payment_id"));
        row.put("add_time", String.valueOf(Instant.now().getEpochSecond()));
        rows("account").add(row);
        return new Response(200, "text/plain; charset=utf-8", String.valueOf(id).getBytes(StandardCharsets.UTF_8));
    }

    /** status 1: awaiting payment; 2: shipped; anything else: all of the user's orders. Newest first. */
    private Response orderList(Request r) {
        Map<String, String> u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, String> o : orders(u, r.p("status"))) {
            list.add(Json.obj("order_id", o.get("order_id"), "order_sn", o.get("order_sn"),
                    "order_status", o.get("order_status"), "shipping_status", o.get("shipping_status"),
                    "pay_status", o.get("pay_status"), "order_amount", money(orderAmount(o)),
                    "add_time", time(o.get("add_time"))));
        }
        return json(200, Json.obj("order_list", list));
    }

    private Response orderDetail(Request r) {
        Map<String, String> u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Map<String, String> o = order(u, r.p("order_id"));
        if (o == null) {
            return json(404, Json.obj("error", 1, "content", "订单不存在"));
        }
        List<Object> goods = new ArrayList<>();
        for (Map<String, String> line : orderGoods(o)) {
            Map<String, String> g = find("goods", "goods_id", line.get("goods_id"));
            goods.add(Json.obj("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                    "goods_img", g.get("goods_thumb"), "goods_price", line.get("goods_price"),
                    "goods_number", line.get("goods_number")));
        }
        Map<String, Object> order = Json.obj("order_id", o.get("order_id"), "order_sn", o.get("order_sn"),
                "user_id", o.get("user_id"), "order_status", o.get("order_status"),
                "shipping_status", o.get("shipping_status"), "pay_status", o.get("pay_status"),
                "consignee", o.get("consignee"), "country", o.get("country"), "address", o.get("address"),
                "detail_address", o.get("region") + " " + o.get("address"), "mobile", o.get("mobile"),
                "shipping_name", o.get("shipping_name"), "goods_amount", money(goodsAmount(o)),
                "order_amount", money(orderAmount(o)), "add_time", time(o.get("add_time")),
                "shop_name", o.get("shop_name"), "shipping_fee", o.get("shipping_fee"),
                "shipping_time", time(o.get("shipping_time")), "pay_name", o.get("pay_name"));
        return json(200, Json.obj("order", order, "goods_list", goods));
    }

    private Response cancel(Request r) {
        Map<String, String> u = user(r);
        if (u == null) {
            return notLoggedIn();
        }
        Map<String, String> o = order(u, r.p("order_id"));
        if (o == null) {
            return json(404, Json.obj("error", 1, "content", "订单不存在"));
        }
        if (!o.get("shipping_status").equals("未发货")) {
            return json(409, Json.obj("error", 1, "content", "订单已发货，不能取消"));
        }
        o.put("order_status", "已取消");
        return json(200, Json.obj("error", 0, "content", "订单已取消", "order_id", o.get("order_id")));
    }

    /** The user's cart as one group of lines; goods_price as the shop lists it (298.00), add_time in Unix seconds. */
    private List<Object> cartGroups(Map<String, String> u) {
        List<Object> items = new ArrayList<>();
        for (Map<String, String> line : rows("cart")) {
            if (u == null || !line.get("user_id").equals(u.get("user_id"))) {
                continue;
            }
            Map<String, String> g = find("goods", "goods_id", line.get("goods_id"));
            items.add(Json.obj("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                    "goods_thumb", g.get("goods_thumb"),
                    "goods_price", g.get("shop_price"),
                    "attr_number", line.get("goods_number"), "discount_amount", "0",
                    "add_time", line.get("add_time")));
        }
        List<Object> groups = new ArrayList<>();
        if (!items.isEmpty()) {
            groups.add(Json.obj("goods_list", items));
        }
        return groups;
    }

    private Response image(String path) {
        byte[] png = tiles.get(path);
        if (png == null) {
            png = Images.tile(path);
            tiles.put(path, png);
        }
        return new Response(200, "image/png", png);
    }

    /** A web screen's page as plain HTML; a logged-in client gets its session cookie again. */
    private Response page(Request r) {
        Map<String, String> u = user(r);
        StringBuilder body = new StringBuilder();
        String title = r.host + r.path;
        if (r.path.equals("/mobile/index.php") || r.path.equals("/mobile/")) {
            String m = r.p("m");
            String c = r.p("c");
            String a = r.p("a");
            // The web screens are reduced to a title, a login line and plain lists of links, not
            // the shop's real mobile pages with their layout and scripts.
            title = "山水商城 " + (m.isEmpty() ? "首页" : (m + " " + c + " " + a).replaceAll(" +", " ").trim());
            if (m.isEmpty()) {
                goodsList(body, "", "");
            } else if (m.equals("goods")) {
                Map<String, String> g = find("goods", "goods_id", r.p("id"));
                body.append(g == null ? "<p>商品不存在</p>"
                        : "<p>" + esc(g.get("goods_name")) + " ¥" + g.get("shop_price") + "</p>");
            } else if (m.equals("category") && a.equals("products")) {
                goodsList(body, r.p("id"), r.p("id"));
            } else if (m.equals("category")) {
                for (Map<String, String> cat : rows("category")) {
                    body.append("<p><a href=\"/mobile/index.php?m=category&amp;a=products&amp;id=")
                            .append(cat.get("id")).append("\">").append(esc(cat.get("name"))).append("</a></p>");
                }
            } else if (m.equals("cart") && u != null) {
                for (Map<String, String> line : rows("cart")) {
                    if (line.get("user_id").equals(u.get("user_id"))) {
                        Map<String, String> g = find("goods", "goods_id", line.get("goods_id"));
                        body.append("<p>").append(esc(g.get("goods_name"))).append(" × ")
                                .append(line.get("goods_number")).append("</p>");
                    }
                }
            } else if (m.equals("user") && c.equals("order") && u != null) {
                List<Map<String, String>> orders = a.equals("detail")
                        ? Arrays.asList(order(u, r.p("order_id"))) : orders(u, r.p("status"));
                for (Map<String, String> o : orders) {
                    if (o != null) {
                        body.append("<p><a href=\"/mobile/index.php?m=user&amp;c=order&amp;a=detail&amp;order_id=")
                                .append(o.get("order_id")).append("\">").append(o.get("order_sn")).append("</a> ")
                                .append(o.get("order_status")).append(" ¥").append(money(orderAmount(o))).append("</p>");
                    }
                }
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + "<h1>" + esc(title) + "</h1><p>" + (u == null ? "未登录" : "已登录：" + esc(u.get("nick_name"))) + "</p>"
                + body + "</body></html>";
        Response response = new Response(200, HTML, html.getBytes(StandardCharsets.UTF_8));
        if (u != null) {
            response.cookies.add(SESSION + "=" + r.cookies.get(SESSION) + COOKIE_SCOPE);
        }
        return response;
    }

    /** Goods of a category and its children (catId ""; all goods) as HTML lines. */
    private void goodsList(StringBuilder body, String catId, String parentId) {
        for (Map<String, String> g : rows("goods")) {
            Map<String, String> cat = find("category", "id", g.get("cat_id"));
            if (catId.isEmpty() || g.get("cat_id").equals(catId) || cat.get("parent_id").equals(parentId)) {
                body.append("<p><a href=\"/mobile/index.php?m=goods&amp;id=").append(g.get("goods_id")).append("\">")
                        .append(esc(g.get("goods_name"))).append("</a> ¥").append(g.get("shop_price")).append("</p>");
            }
        }
    }

    // ---- helpers

    private Response loggedIn(Map<String, String> u, Map<String, Object> body) {
        String token = token();
        sessions.put(token, u.get("user_id"));
        Response response = json(200, body);
        response.cookies.add(SESSION + "=" + token + COOKIE_SCOPE);
        return response;
    }

    private Response notLoggedIn() {
        return json(401, Json.obj("error", 10001, "content", "请先登录"));
    }

    private static Response json(int status, Object body) {
        return new Response(status, JSON, Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The session's user, or null. */
    private Map<String, String> user(Request r) {
        String token = r.cookies.get(SESSION);
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : find("user", "user_id", userId);
    }

    private List<Map<String, String>> orders(Map<String, String> u, String status) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> o : rows("order")) {
            boolean wanted = status.equals("1")
                    ? o.get("pay_status").equals("未付款") && !o.get("order_status").equals("已取消")
                    : !status.equals("2") || o.get("shipping_status").equals("已发货");
            if (o.get("user_id").equals(u.get("user_id")) && wanted) {
                list.add(o);
            }
        }
        list.sort((x, y) -> Long.compare(Long.parseLong(y.get("add_time")), Long.parseLong(x.get("add_time"))));
        return list;
    }

    /** The user's order of that id, or null. */
    private Map<String, String> order(Map<String, String> u, String orderId) {
        Map<String, String> o = find("order", "order_id", orderId);
        return o != null && o.get("user_id").equals(u.get("user_id")) ? o : null;
    }

    private List<Map<String, String>> orderGoods(Map<String, String> o) {
        List<Map<String, String>> lines = new ArrayList<>();
        for (Map<String, String> line : rows("order_goods")) {
            if (line.get("order_id").equals(o.get("order_id"))) {
                lines.add(line);
            }
        }
        return lines;
    }

    private BigDecimal goodsAmount(Map<String, String> o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> line : orderGoods(o)) {
            sum = sum.add(new BigDecimal(line.get("goods_price")).multiply(new BigDecimal(line.get("goods_number"))));
        }
        return sum;
    }

    private BigDecimal orderAmount(Map<String, String> o) {
        return goodsAmount(o).add(new BigDecimal(o.get("shipping_fee")));
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Unix seconds as shop time; 0 (never) as "". */
    private static String time(String seconds) {
        long s = Long.parseLong(seconds);
        return s == 0 ? "" : TIME.format(Instant.ofEpochSecond(s));
    }

    private List<Map<String, String>> rows(String table) {
        List<Map<String, String>> rows = tables.get(table);
        if (rows == null) {
            throw new IllegalStateException("shop.tsv has no table @" + table);
        }
        return rows;
    }

    private Map<String, String> find(String table, String column, String value) {
        for (Map<String, String> row : rows(table)) {
            if (row.get(column).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    private String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private static boolean isImage(String path) {
        String p = path.toLowerCase();
        return p.matches(".*\\.(jpe?g|png|gif|bmp|webp)") || p.startsWith("/data/") || p.startsWith("/uploadfile/")
                || p.startsWith("/images/");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- data file

    /** Reads shop.tsv: from the class path, else from stubs/shop/shop/ below the working or a parent folder. */
    private static Map<String, List<Map<String, String>>> load() {
        Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(open("shop.tsv"), StandardCharsets.UTF_8))) {
            String[] columns = null;
            List<Map<String, String>> rows = null;
            String line;
            int number = 0;
            while ((line = reader.readLine()) != null) {
                number++;
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] cells = line.split("\t", -1);
                if (cells[0].startsWith("@")) {
                    columns = Arrays.copyOfRange(cells, 1, cells.length);
                    rows = new ArrayList<>();
                    tables.put(cells[0].substring(1), rows);
                    continue;
                }
                if (columns == null || cells.length != columns.length) {
                    throw new IllegalStateException("shop.tsv line " + number + ": " + cells.length
                            + " cells, its table has " + (columns == null ? 0 : columns.length) + " columns");
                }
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < columns.length; i++) {
                    row.put(columns[i], cells[i]);
                }
                rows.add(row);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return tables;
    }

    /** A file beside this class: from the class path, else from stubs/shop/shop/ below the working or a parent folder. */
    static InputStream open(String name) throws IOException {
        InputStream in = Shop.class.getResourceAsStream(name);
        if (in != null) {
            return in;
        }
        List<Path> candidates = new ArrayList<>();
        candidates.add(Paths.get(DATA + name).toAbsolutePath());
        try {
            CodeSource source = Shop.class.getProtectionDomain().getCodeSource();
            if (source != null) {
                for (Path dir = Paths.get(source.getLocation().toURI()); dir != null; dir = dir.getParent()) {
                    candidates.add(dir.resolve(DATA + name));
                }
            }
        } catch (Exception e) {
            // no class location: the working folder is the only place left
        }
        for (Path candidate : candidates) {
            if (Files.isRegularFile(candidate)) {
                return Files.newInputStream(candidate);
            }
        }
        throw new FileNotFoundException(name + " is not on the class path nor at " + candidates);
    }
}
