// The app's backend stand-in (stubs/server; the server at http://app.example can't be had): its state.
package com.ixvera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
        public transient String password;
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

        Sms(String code) {
            this.code = code;
        }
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
}
