// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): the /api/common paths and the files it serves.
package com.ixvera.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Site config, agreement pages, post categories, uploads, and GET of the uploaded and static files.
 */
final class CommonApi {
    private CommonApi() {
    }

    static void register(AppServer server) {
        server.route("/api/common/site_list", request -> Reply.ok(request.store.config));
        server.route("/api/common/dynamic_category", request -> Reply.ok(request.store.categories));
        server.route("/api/common/page_detail", CommonApi::pageDetail);
        server.route("/api/common/uploads", CommonApi::uploads);
        server.route("/uploads/", CommonApi::file);
        server.route("/static/", CommonApi::file);
    }

    /** category_id 16: the registration agreement, 17: the privacy policy. */
    private static Reply pageDetail(ApiRequest request) {
        JsonElement page = request.store.pages.get(String.valueOf(request.intParam("category_id", 0)));
        return page == null ? Reply.fail(0, "页面不存在") : Reply.ok(page);
    }

    /** Logged-in users only; data: the paths of the files of "file[]", in order. */
    private static Reply uploads(ApiRequest request) {
        request.user();
        List<String> paths = new ArrayList<>();
        for (Store.Upload file : request.files.getOrDefault("file[]", List.of())) {
            paths.add(request.store.saveUpload(file));
        }
        return paths.isEmpty() ? Reply.fail(0, "请选择要上传的文件") : Reply.ok("上传成功", paths);
    }

    private static Reply file(ApiRequest request) {
        Store.Upload file = request.store.files.get(request.path);
        return file == null ? Reply.status(404, "文件不存在") : Reply.file(file.type, file.bytes);
    }
}
