// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): its state.
package com.ixvera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The whole state, in memory. A new Store is the initial state: the site config, categories,
 * pages and static images of data/backend/site.json. Modules keep their state here (add a field or a map) and write the
 * shared entities under the JSON names of the app's beans.
 */
public final class Store {
    /** Users by id. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Each user's current token (a newer login replaces the entry). */
    public final Map<String, User> tokens = new HashMap<>();
    /** Posts ("dynamics") by id. */
    public final Map<String, Dynamic> dynamics = new LinkedHashMap<>();
    /** Files served by GET at their path: uploads and the static images. */
    public final Map<String, Upload> files = new HashMap<>();
    /** /api/common/site_list's data (the app's ConfigureBean). */
    public final JsonObject config;
    /** /api/common/dynamic_category's data: [{id, name, image}]. */
    public final JsonArray categories;
    /** /api/common/page_detail's data by category_id: {category_id, content}. */
    public final JsonObject pages;
    private int lastId;

    Store() {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(resource("site.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        config = data.getAsJsonObject("config");
        categories = data.getAsJsonArray("categories");
        pages = data.getAsJsonObject("pages");
        for (JsonElement name : data.getAsJsonArray("static")) {
            try (InputStream in = resource(name.getAsString())) {
                files.put("/static/" + name.getAsString(), new Upload(name.getAsString(), in.readAllBytes()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static InputStream resource(String name) {
        return Store.class.getResourceAsStream("/backend/" + name);
    }

    /** A new id, unique across all entities. */
    public String nextId() {
        return String.valueOf(++lastId);
    }

    public User addUser(String mobile, String password) {
        User user = new User();
        user.id = nextId();
        user.mobile = mobile;
        user.password = password;
        user.username = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        users.put(user.id, user);
        return user;
    }

    /** Issues a new token to user; the one it had stops working. */
    public String login(User user) {
        tokens.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        return user.token;
    }

    /** Keeps file and returns the path it is served at ("/uploads/<id>.<ext>"). */
    public String saveUpload(Upload file) {
        int dot = file.name.lastIndexOf('.');
        String path = "/uploads/" + nextId() + (dot < 0 ? "" : file.name.substring(dot));
        files.put(path, file);
        return path;
    }

    /** The app's UserInfo. */
    public static final class User {
        public String id;
        public String mobile;
        public String token;
        public String username;
        public String avatar;
        public String sex;
        public String birthday;
        public int group_id;
        /** The VIP period (yyyy-MM-dd), while group_id is 2. */
        public String start_time;
        public String end_time;
        public transient String password;
        /** The 6-digit pay password (settings sets it; the withdraw check reads it). */
        public transient String pay_password;
    }

    /** A post, with the fields the app sends to create one (HomeListBean and InhereDetBean read them). */
    public static final class Dynamic {
        public String id;
        public String user_id;
        public String category_id;
        public String content;
        public String image;
        public List<String> images;
        public String label_ids;
        public String address;
        public String address_detail;
        public double longitude;
        public double latitude;
        public String createtime;
        /** Times the detail was read. */
        public int read_num;
        /** 1 published; any other value: taken down (shown among the owner's invalid posts). */
        public int status = 1;
    }

    // home, mine: who liked, collected and viewed which post (Mark.list_id is the post's id)
    public final List<Mark> fabulous = new ArrayList<>();
    public final List<Mark> collections = new ArrayList<>();
    public final List<Mark> footprints = new ArrayList<>();

    /** A user's mark on a post, with its own id and time (seconds). */
    public static final class Mark {
        public String id;
        public String user_id;
        public String list_id;
        public long createtime;
    }

    // sms: the codes sent by /api/sms/send, by mobile + "|" + event
    public final Map<String, Sms> smsCodes = new HashMap<>();

    /** True when code is the one last sent to mobile for event within 10 minutes; it is used up then. */
    public boolean checkSms(String mobile, String event, String code) {
        Sms sms = smsCodes.get(mobile + "|" + event);
        if (sms == null || code == null || !sms.code.equals(code.trim())
                || System.currentTimeMillis() - sms.sentAt > 10 * 60 * 1000) {
            return false;
        }
        smsCodes.remove(mobile + "|" + event);
        return true;
    }

    /** An SMS code and when it was sent. */
    public static final class Sms {
        public final String code;
        public long sentAt = System.currentTimeMillis();

        public Sms(String code) {
            this.code = code;
        }
    }

    // video (tiktok): comments on videos; a reply's parent_id is the id of the top-level comment it is under, "0" for a top-level one
    public final List<VideoComment> videoComments = new ArrayList<>();

    /** A comment on a video, by user uid (to_user_id: whom a reply answers); create_time in seconds. */
    public static final class VideoComment {
        public String id;
        public String video_id;
        public String parent_id;
        public String uid;
        public String to_user_id;
        public String content;
        public long create_time;
    }

    /** A file as sent in a multipart part. */
    public static final class Upload {
        public final String name;
        public final String type;
        public final byte[] bytes;

        public Upload(String name, byte[] bytes) {
            this(name, URLConnection.guessContentTypeFromName(name), bytes);
        }

        public Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type != null ? type : "application/octet-stream";
            this.bytes = bytes;
        }
    }

    // login: the accounts that WeChat openids are bound to (/api/user/third_band, third_login), and the
    // openid of each access token that WeChat's API stand-in gave (WeChatApi)
    public final Map<String, User> wxUsers = new HashMap<>();
    public final Map<String, String> wxTokens = new HashMap<>();

    // Qiniu's stand-in (QiniuApi): the bucket's files by key, and the blocks of uploads in progress by context
    public final Map<String, Upload> bucket = new HashMap<>();
    public final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();

    // settings: feedback with its replies, and the newest release that the update check offers
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final Release appVersion = new Release();

    /** A feedback (FeedbackRecordBean); status 1: answered, call_back holds the reply. */
    public static final class Feedback {
        public String id;
        public transient String user_id;
        public String avatar;
        public List<String> images;
        public String back_text;
        public String contact;
        public String type;
        public String createtime;
        public String call_back = "";
        public int status;
    }

    /** /api/common/version_check's data (UpdateBean). */
    public static final class Release {
        public String android_release = "1.0.0";
        public String update_detail = "";
        public String down_url = "http://app.example/static/app.apk";
    }

    // mine: the VIP plans (/api/common/v_goods_list by type; /api/pay/write_order type 2 buys one by id)
    // and each user's notices (/api/notice/notice_list, /api/notice/get_read_num counts the unread ones)
    public final List<Goods> goods = new ArrayList<>(List.of(goods(1, "月度会员", "30.00", 30),
            goods(1, "季度会员", "88.00", 90), goods(1, "年度会员", "298.00", 365)));
    public final List<Notice> notices = new ArrayList<>();

    private Goods goods(int type, String name, String price, int days) {
        Goods goods = new Goods();
        goods.id = nextId();
        goods.type = type;
        goods.name = name;
        goods.price = price;
        goods.days = days;
        goods.show_long = days + "天";
        return goods;
    }

    /** A plan for sale (the app's VipBean): its price in yuan and how many days it lasts. */
    public static final class Goods {
        public String id;
        public int type;
        public String name;
        public String price;
        public String show_long;
        public int days;
    }

    public Notice addNotice(String userId, String title, String content) {
        Notice notice = new Notice();
        notice.id = nextId();
        notice.user_id = userId;
        notice.title = title;
        notice.content = content;
        notice.createtime = System.currentTimeMillis() / 1000;
        notices.add(notice);
        return notice;
    }

    /** A notice to one user; read turns true once the user has opened it. */
    public static final class Notice {
        public String id;
        public String user_id;
        public String title;
        public String content;
        public long createtime;
        public boolean read;
    }

    // release: tags, publish durations, built-in images and nearby places (data/backend/release.json), and orders
    public final JsonObject release = JsonParser.parseReader(new InputStreamReader(resource("release.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    /** The post categories' tags; /api/common/create_label adds to them. */
    public final List<Label> labels = new ArrayList<>();
    /** Orders by order_sn. */
    public final Map<String, Order> orders = new LinkedHashMap<>();

    {
        for (JsonElement label : release.getAsJsonArray("labels")) {
            addLabel(label.getAsJsonObject().get("name").getAsString(), label.getAsJsonObject().get("category_id").getAsString());
        }
        for (JsonElement image : release.getAsJsonArray("system_images")) {
            String name = image.getAsJsonObject().get("image").getAsString();
            try (InputStream in = resource(name)) {
                files.put("/static/" + name, new Upload(name, in.readAllBytes()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public Label addLabel(String name, String categoryId) {
        Label label = new Label();
        label.id = nextId();
        label.name = name;
        label.category_id = categoryId;
        labels.add(label);
        return label;
    }

    /** A tag (the app's TagBean). */
    public static final class Label {
        public String id;
        public String name;
        public String category_id;
    }

    /** An order (the app's CreateOrderBean): type 1 a post's publish duration (list_id), 2 VIP, 3 a recharge. */
    public static final class Order {
        public String order_sn;
        public String user_id;
        public int type;
        public String product_id;
        public String list_id;
        public String pay_money;
        /** 1 paid. Billing is not rebuilt: only an order that costs nothing is paid here; else only a test sets this. */
        public int pay_status;
        /** True once the paid order has taken effect (ReleaseApi.settle). */
        public transient boolean settled;
    }

    // home: comments on posts, users' search history, reports
    public final List<Comment> comments = new ArrayList<>();
    public final List<SearchLog> searchLogs = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();

    /** A comment on a post (parent_id "0") or a reply to another comment. */
    public static final class Comment {
        public String id;
        public String dynamic_id;
        public String user_id;
        /** The comment replied to, "0" for a comment on the post. */
        public String parent_id;
        /** The top-level comment a reply is listed under, "0" for a top-level comment. */
        public String f_id;
        public String content;
        public String createtime;
    }

    /** A keyword a user searched for. */
    public static final class SearchLog {
        public int id;
        public String user_id;
        public String keyword;
    }

    /** A report of a post (type 1) or a comment (type 2). */
    public static final class Report {
        public String user_id;
        public int type;
        public String record_id;
        public String report_type;
    }

    // wallet (mine): each user's balance with its records, withdrawals and withdraw accounts; the least a
    // withdrawal takes, its rules and the recharge amounts (/api/v1/5d784b976769e orders one: an Order of type 3)
    public final Map<String, Wallet> wallets = new HashMap<>();
    public BigDecimal minWithdraw = new BigDecimal("10.00");
    public final List<String> withdrawRules = new ArrayList<>(List.of("单笔最低提现" + minWithdraw + "元",
            "提现到微信、支付宝或银行卡前请先绑定对应账户", "提现申请提交后1-3个工作日内审核到账"));
    public final List<Recharge> recharges = new ArrayList<>(List.of(recharge("10"), recharge("50"), recharge("100"), recharge("200")));

    public Wallet wallet(User user) {
        return wallets.computeIfAbsent(user.id, id -> new Wallet());
    }

    private Recharge recharge(String money) {
        Recharge recharge = new Recharge();
        recharge.id = Integer.parseInt(nextId());
        recharge.name = money;
        recharge.money = money;
        recharge.price = money;
        return recharge;
    }

    /** A user's balance (yuan); records and withdrawals newest last; accounts by type (1 WeChat, 2 Alipay, 3 bank). */
    public static final class Wallet {
        public BigDecimal money = new BigDecimal("0.00");
        public final List<MoneyLog> logs = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final Map<Integer, Account> accounts = new HashMap<>();
    }

    /** A change of the balance (MoneyDetailBean.DataBean): change_money starts with "-" when money went out. */
    public static final class MoneyLog {
        public String remark;
        public String create_time;
        public String change_money;
    }

    /** A withdrawal (MoneyListBean.DataBean): check_status 0 in review, 1 paid out, 2 refused; type as the account's. */
    public static final class Withdrawal {
        public String cash_fee;
        public String create_time;
        public int check_status;
        public int type;
    }

    /** A withdraw account (BindingAccBean): bank cards have account_id (the card), bank_name and bank_namea. */
    public static final class Account {
        public String true_name;
        public String qrcode;
        public String account_id;
        public String bank_name;
        public String bank_namea;
    }

    /** A recharge amount (RechargeBean): name shown, money credited, price paid. */
    public static final class Recharge {
        public int id;
        public String name;
        public String money;
        public String price;
    }

    // mine, follows and team: who follows whom and who invited whom (by user id), the consult orders
    // taken, each user's master application, and the industries and specialties an application picks from
    public final Map<String, Set<String>> follows = new HashMap<>();
    public final Map<String, String> inviters = new HashMap<>();
    public final List<ConsultOrder> consultOrders = new ArrayList<>();
    public final Map<String, Master> masters = new HashMap<>();
    public final Map<Integer, String> industries = options("餐饮", "教育培训", "金融", "互联网", "医疗健康");
    public final Map<Integer, String> scopes = options("情感咨询", "职业规划", "投资理财", "健康养生", "亲子教育");

    private static Map<Integer, String> options(String... names) {
        Map<Integer, String> options = new LinkedHashMap<>();
        for (String name : names) {
            options.put(options.size() + 1, name);
        }
        return options;
    }

    /** An order a user (user_id) placed for a consultation with a master (master_id). */
    public static final class ConsultOrder {
        public String id;
        public String user_id;
        public String master_id;
    }

    /** A master application (the app's MastrBean); status 0 under review, 1 approved, 2 refused. */
    public static final class Master {
        public String name;
        public String age;
        public String mobile;
        public String introduction;
        public String video;
        public int employ_id;
        public String scope_id;
        public int status;
    }
}
