// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): the team list and the master application.
package com.ixvera.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The team ({page, type, userid} on /api/v1/5d7868c138418, a path the recharge and pay calls share): type 0
 * the members the user (or the member userid) invited, 1 the members they invited; a bare list, 10 a page. The master
 * application: the user's own, the industries and specialties to pick from, and the submission.
 */
final class TeamApi {
    private TeamApi() {
    }

    static void register(AppServer server) {
        server.route("/api/v1/5d7868c138418", request -> request.params.containsKey("type"), TeamApi::team);
        server.route("/api/v2/611526349bc8b", TeamApi::master);
        server.route("/api/v2/6115280beaed2", request -> Reply.ok(options(request.store.industries)));
        server.route("/api/v2/6115290617219", request -> Reply.ok(options(request.store.scopes)));
        server.route("/api/v2/6114fed35877a", TeamApi::apply);
    }

    /** TeamBean / TeamPerformanceBean rows, newest member first. */
    private static Reply team(ApiRequest request) {
        Store.User user = request.user();
        String of = request.param("userid") == null ? user.id : request.param("userid");
        int type = request.intParam("type", 0);
        List<Map<String, Object>> members = new ArrayList<>();
        for (Store.User member : request.store.users.values()) {
            String inviter = request.store.inviters.get(member.id);
            if (inviter != null && of.equals(type == 0 ? inviter : request.store.inviters.get(inviter))) {
                members.add(0, Map.of("id", member.id, "name", member.username, "type", type));
            }
        }
        int from = Math.min(members.size(), (Math.max(1, request.intParam("page", 1)) - 1) * 10);
        return Reply.bare(members.subList(from, Math.min(members.size(), from + 10)));
    }

    /** The user's application (MastrBean) with the names of its industry and specialties; null when none. */
    private static Reply master(ApiRequest request) {
        Store.Master master = request.store.masters.get(request.user().id);
        if (master == null) {
            return Reply.ok(null);
        }
        JsonObject json = Reply.GSON.toJsonTree(master).getAsJsonObject();
        json.addProperty("employ_id_text", request.store.industries.get(master.employ_id));
        List<String> scopes = new ArrayList<>();
        for (String id : master.scope_id.split(",")) {
            scopes.add(request.store.scopes.get(Integer.valueOf(id)));
        }
        json.add("scope_id_text", Reply.GSON.toJsonTree(scopes));
        return Reply.ok(json);
    }

    /** Name, age, mobile, video, an industry and one specialty or more; under review until decided. */
    private static Reply apply(ApiRequest request) {
        Store.User user = request.user();
        Store.Master old = request.store.masters.get(user.id);
        if (old != null && old.status != 2) {
            return Reply.fail(0, old.status == 0 ? "申请审核中，请耐心等待" : "您已入驻");
        }
        List<String> scopes = new ArrayList<>();
        for (String id : String.valueOf(request.param("scope_id")).split(",")) {
            if (id.matches("\\d+") && request.store.scopes.containsKey(Integer.valueOf(id))) {
                scopes.add(id);
            }
        }
        String missing = blank(request.param("name")) ? "请输入昵称" : !String.valueOf(request.param("age")).matches("\\d{1,3}") ? "请输入年龄"
                : !String.valueOf(request.param("mobile")).matches("1[3-9]\\d{9}") ? "请输入正确的手机号"
                : blank(request.param("video")) ? "请添加认证视频"
                : !request.store.industries.containsKey(request.intParam("employ_id", 0)) ? "请选择从事行业"
                : scopes.isEmpty() ? "请选择擅长领域" : null;
        if (missing != null) {
            return Reply.fail(0, missing);
        }
        Store.Master master = new Store.Master();
        master.name = request.param("name").trim();
        master.age = request.param("age");
        master.mobile = request.param("mobile");
        master.introduction = String.valueOf(request.param("introduction"));
        master.video = request.param("video");
        master.employ_id = request.intParam("employ_id", 0);
        master.scope_id = String.join(",", scopes);
        request.store.masters.put(user.id, master);
        return Reply.ok("提交成功，请等待审核", null);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static List<Map<String, Object>> options(Map<Integer, String> options) {
        List<Map<String, Object>> list = new ArrayList<>();
        options.forEach((id, name) -> list.add(Map.of("id", id, "name", name)));
        return list;
    }
}
