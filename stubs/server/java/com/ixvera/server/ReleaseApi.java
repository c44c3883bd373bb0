// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): the release module's
// paths, with a place list standing in for AMap's place search and an order flag standing in for billing.
package com.ixvera.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Publishing a post: upload token, built-in images, tags, the post itself, publish durations,
 * orders and their payment; and AMap's place search for the place picker.
 */
final class ReleaseApi {
    private ReleaseApi() {
    }

    static void register(AppServer server) {
        server.route("/api/common/commonality", ReleaseApi::commonality);
        server.route("/api/common/system_image", ReleaseApi::systemImage);
        server.route("/api/common/label_list", ReleaseApi::labelList);
        server.route("/api/common/create_label", ReleaseApi::createLabel);
        server.route("dualstack-arestapi.amap.com/v3/place/around", ReleaseApi::placeAround);
        server.route("dualstack-arestapi.amap.com/sdk/compliance/params", request -> Reply.bare(Map.of("status", "1", "info", "OK")));
        server.route("/api/dynamic/create_dynamic", ReleaseApi::createDynamic);
        server.route("/api/common/duration_list", request -> Reply.ok(request.store.release.get("durations")));
        server.route("/api/pay/write_order", ReleaseApi::writeOrder);
        server.route("/api/v1/5d7868c138418", ReleaseApi::pay);
    }

    /** The upload token for Qiniu (its stand-in, QiniuApi) and the domain its files are served under. */
    private static Reply commonality(ApiRequest request) {
        request.user();
        return Reply.ok(Map.of("qiniu", Map.of("uptoken", QiniuApi.uploadToken(), "domain", QiniuApi.DOMAIN)));
    }

    /** data.list: one page of the built-in images ({image}) of category_id (all when none is given). */
    private static Reply systemImage(ApiRequest request) {
        List<Map<String, String>> images = new ArrayList<>();
        for (JsonElement image : request.store.release.getAsJsonArray("system_images")) {
            if (ofCategory(request, image.getAsJsonObject().get("category_id").getAsString())) {
                images.add(Map.of("image", "http://app.example/static/" + image.getAsJsonObject().get("image").getAsString()));
            }
        }
        return Reply.ok(Map.of("list", request.page(images)));
    }

    private static boolean ofCategory(ApiRequest request, String categoryId) {
        String wanted = request.param("category_id");
        return wanted == null || wanted.isEmpty() || wanted.equals(categoryId);
    }

    /** The tags of category_id (all when none is given). */
    private static Reply labelList(ApiRequest request) {
        List<Store.Label> labels = new ArrayList<>();
        for (Store.Label label : request.store.labels) {
            if (ofCategory(request, label.category_id)) {
                labels.add(label);
            }
        }
        return Reply.ok(labels);
    }

    private static Reply createLabel(ApiRequest request) {
        request.user();
        String name = request.param("name") == null ? "" : request.param("name").trim();
        String categoryId = request.param("category_id");
        if (name.isEmpty()) {
            return Reply.fail(0, "请输入标签内容");
        }
        if (categoryId == null || categoryId.isEmpty()) {
            return Reply.fail(0, "请先选择类型");
        }
        return Reply.ok("添加成功", request.store.addLabel(name, categoryId));
    }

    /**
     * AMap's place search around a point (the served search SDK's POST to its host): the places of
     * the place list within radius metres of location ("lng,lat"), nearest first with their distance,
     * offset places a page.
     */
    private static Reply placeAround(ApiRequest request) {
        String[] center = request.params.getOrDefault("location", "0,0").split(",");
        List<JsonObject> places = new ArrayList<>();
        for (JsonElement element : request.store.release.getAsJsonArray("places")) {
            JsonObject place = element.getAsJsonObject().deepCopy();
            String[] at = place.get("location").getAsString().split(",");
            long distance = Math.round(HomeApi.distance(Double.parseDouble(center[1]), Double.parseDouble(center[0]),
                    Double.parseDouble(at[1]), Double.parseDouble(at[0])));
            if (distance <= request.intParam("radius", 3000)) {
                place.addProperty("distance", String.valueOf(distance));
                places.add(place);
            }
        }
        places.sort(Comparator.comparingLong(place -> place.get("distance").getAsLong()));
        return Reply.bare(Map.of("status", "1", "info", "OK", "infocode", "10000", "count", String.valueOf(places.size()),
                "pois", ApiRequest.page(places, request.intParam("page", 1), request.intParam("offset", 20))));
    }

    /** A post of the user's: a category, text or images, and a place are needed. */
    private static Reply createDynamic(ApiRequest request) {
        Store.User user = request.user();
        if (blank(request, "category_id")) {
            return Reply.fail(0, "请选择类型");
        }
        if (blank(request, "content") && blank(request, "images")) {
            return Reply.fail(0, "请输入内容或选择图片");
        }
        if (blank(request, "address") || blank(request, "longitude") || blank(request, "latitude")) {
            return Reply.fail(0, "请选择定位");
        }
        Store.Dynamic dynamic = new Store.Dynamic();
        dynamic.id = request.store.nextId();
        dynamic.user_id = user.id;
        dynamic.category_id = request.param("category_id");
        dynamic.content = request.params.getOrDefault("content", "");
        dynamic.image = request.params.getOrDefault("image", "");
        dynamic.images = blank(request, "images") ? new ArrayList<>() : new ArrayList<>(Arrays.asList(request.param("images").split(",")));
        dynamic.label_ids = request.params.getOrDefault("label_ids", "");
        dynamic.address = request.param("address");
        dynamic.address_detail = request.params.getOrDefault("address_detail", "");
        dynamic.longitude = Double.parseDouble(request.param("longitude"));
        dynamic.latitude = Double.parseDouble(request.param("latitude"));
        dynamic.createtime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        request.store.dynamics.put(dynamic.id, dynamic);
        return Reply.ok("发布成功", Map.of("id", dynamic.id));
    }

    private static boolean blank(ApiRequest request, String name) {
        return request.param(name) == null || request.param(name).trim().isEmpty();
    }

    /**
     * An unpaid order of the user's for product_id: type 1 a publish duration for the post list_id, type 2 a VIP plan.
     * One that costs nothing needs no payment: it is paid, and takes effect, at once.
     */
    private static Reply writeOrder(ApiRequest request) {
        Store.User user = request.user();
        String price = null;
        for (JsonElement duration : request.store.release.getAsJsonArray("durations")) {
            if (request.intParam("type", 0) == 1 && duration.getAsJsonObject().get("id").getAsString().equals(request.param("product_id"))) {
                price = duration.getAsJsonObject().get("price").getAsString();
            }
        }
        for (Store.Goods goods : request.store.goods) {
            if (request.intParam("type", 0) == 2 && goods.id.equals(request.param("product_id"))) {
                price = goods.price;
            }
        }
        if (price == null) {
            return Reply.fail(0, "商品不存在");
        }
        Store.Order order = new Store.Order();
        order.order_sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + request.store.nextId();
        order.user_id = user.id;
        order.type = request.intParam("type", 0);
        order.product_id = request.param("product_id");
        order.list_id = request.param("list_id");
        order.pay_money = price;
        request.store.orders.put(order.order_sn, order);
        if (new BigDecimal(price).signum() == 0) {
            order.pay_status = 1;
            settle(request.store, order);
        }
        return Reply.ok("下单成功", order);
    }

    /**
     * Paying order_sn by WeChat (wxpaytype given) or Alipay. Billing is not rebuilt: the payment is
     * refused as unpaid unless the order is paid (which only a test sets); a paid order takes effect.
     */
    private static Reply pay(ApiRequest request) {
        Store.User user = request.user();
        Store.Order order = request.store.orders.get(request.param("order_sn"));
        if (order == null || !order.user_id.equals(user.id)) {
            return Reply.fail(0, "订单不存在");
        }
        if (order.pay_status != 1) {
            return Reply.fail(0, "订单未支付");
        }
        settle(request.store, order);
        return Reply.ok("支付成功", order);
    }

    /** Once a paid order takes effect: a publish order lists its post (the user's own) again, a recharge adds to the balance. */
    private static void settle(Store store, Store.Order order) {
        if (order.settled) {
            return;
        }
        order.settled = true;
        Store.Dynamic post = order.type == 1 ? store.dynamics.get(order.list_id) : null;
        if (post != null && post.user_id.equals(order.user_id)) {
            post.status = 1;
        }
        if (order.type == 3) {
            String money = order.pay_money;
            for (Store.Recharge recharge : store.recharges) {
                if (String.valueOf(recharge.id).equals(order.product_id)) {
                    money = recharge.money;
                }
            }
            BigDecimal amount = new BigDecimal(money).setScale(2);
            Store.Wallet wallet = store.wallet(store.users.get(order.user_id));
            wallet.money = wallet.money.add(amount);
            WalletApi.log(wallet, "充值", WalletApi.now(), "+" + amount.toPlainString());
        }
    }
}
