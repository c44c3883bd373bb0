// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): the mine area's wallet.
package com.ixvera.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's balance and its records, withdrawals (pay password, rules, least amount, a bound
 * account of the chosen type), withdraw accounts (WeChat and Alipay take the SMS code of type "8"),
 * the recharge amounts and recharge orders. Billing is not rebuilt: a recharge order stays unpaid
 * unless a test pays it; ReleaseApi's pay path answers it and credits a paid one to the balance.
 */
final class WalletApi {
    private WalletApi() {
    }

    static void register(AppServer server) {
        server.route("/api/v2/5f72df70afafb", WalletApi::money);
        server.route("/api/v2/611f61b8872e0", WalletApi::moneyDetail);
        server.route("/api/v1/5ff560e8c3278", WalletApi::rules);
        server.route("/api/v2/611f7887bc080", WalletApi::checkPayPassword);
        server.route("/api/v2/6012623d13a5e", WalletApi::withdraw);
        server.route("/api/v2/61139c07f0cce", WalletApi::withdrawals);
        server.route("/api/v2/5d7b9bd1c7d7c", WalletApi::account);
        server.route("/api/v2/5d7b7d4007529", WalletApi::bind);
        server.route("/api/v2/5b5bdc44796e8", request -> SmsApi.send(request, request.param("type")));
        // the recharge amounts share their path with the pay call and the team list
        server.route("/api/v1/5d7868c138418", request -> request.param("group") != null, request -> Reply.ok(request.store.recharges));
        server.route("/api/v1/5d784b976769e", WalletApi::rechargeOrder);
    }

    /** MyMoneyBean: the balance that can be withdrawn and the least a withdrawal takes. */
    private static Reply money(ApiRequest request) {
        Store.Wallet wallet = request.store.wallet(request.user());
        Map<String, Object> money = new HashMap<>();
        money.put("withdraw_distribution_money", wallet.money.toPlainString());
        money.put("min_withdraw_money", request.store.minWithdraw.toPlainString());
        return Reply.ok(money);
    }

    /** type 0 all, 1 money in, 2 money out; start/end (yyyy-MM-dd, empty: open) bound the day; newest first, 10 a page. */
    private static Reply moneyDetail(ApiRequest request) {
        int type = request.intParam("type", 0);
        List<Store.MoneyLog> rows = new ArrayList<>();
        for (Store.MoneyLog log : request.store.wallet(request.user()).logs) {
            boolean out = log.change_money.startsWith("-");
            if (inRange(request, log.create_time) && (type == 0 || out == (type == 2))) {
                rows.add(0, log);
            }
        }
        return Reply.ok(Map.of("data", request.page(rows)));
    }

    private static boolean inRange(ApiRequest request, String time) {
        String day = time.substring(0, 10);
        String start = request.param("start");
        String end = request.param("end");
        return (start == null || start.isEmpty() || day.compareTo(start) >= 0) && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static Reply rules(ApiRequest request) {
        List<Map<String, String>> rules = new ArrayList<>();
        for (String rule : request.store.withdrawRules) {
            rules.add(Map.of("content", rule));
        }
        return Reply.ok(rules);
    }

    /** The 6 digits as typed, e.g. "012345". */
    private static Reply checkPayPassword(ApiRequest request) {
        Store.User user = request.user();
        if (user.pay_password == null) {
            return Reply.fail(0, "请先设置支付密码");
        }
        if (!user.pay_password.equals(request.param("password"))) {
            return Reply.fail(0, "支付密码错误");
        }
        return Reply.ok("验证成功", null);
    }

    /** money (yuan) to the bound account of type (1 WeChat, 2 Alipay, 3 bank): taken from the balance, to be reviewed. */
    private static Reply withdraw(ApiRequest request) {
        Store.Wallet wallet = request.store.wallet(request.user());
        BigDecimal money;
        try {
            money = new BigDecimal(request.param("money").trim()).setScale(2);
        } catch (RuntimeException e) {
            return Reply.fail(0, "请输入提现金额");
        }
        int type = request.intParam("type", 0);
        if (money.compareTo(request.store.minWithdraw) < 0) {
            return Reply.fail(0, "最低提现" + request.store.minWithdraw.toPlainString());
        }
        if (money.compareTo(wallet.money) > 0) {
            return Reply.fail(0, "余额不足");
        }
        if (!wallet.accounts.containsKey(type)) {
            return Reply.fail(0, "请先绑定提现账户");
        }
        wallet.money = wallet.money.subtract(money);
        Store.Withdrawal withdrawal = new Store.Withdrawal();
        withdrawal.cash_fee = money.toPlainString();
        withdrawal.create_time = now();
        withdrawal.type = type;
        wallet.withdrawals.add(withdrawal);
        log(wallet, "提现", withdrawal.create_time, "-" + withdrawal.cash_fee);
        return Reply.ok("提现申请已提交", null);
    }

    /** A record of a change of wallet's balance at time: change_money starts with "-" or "+". */
    static void log(Store.Wallet wallet, String remark, String time, String changeMoney) {
        Store.MoneyLog log = new Store.MoneyLog();
        log.remark = remark;
        log.create_time = time;
        log.change_money = changeMoney;
        wallet.logs.add(log);
    }

    /** The withdrawals within start/end, newest first, list_rows a page. */
    private static Reply withdrawals(ApiRequest request) {
        List<Store.Withdrawal> rows = new ArrayList<>();
        for (Store.Withdrawal withdrawal : request.store.wallet(request.user()).withdrawals) {
            if (inRange(request, withdrawal.create_time)) {
                rows.add(0, withdrawal);
            }
        }
        int size = Math.max(1, request.intParam("list_rows", 10));
        int from = Math.min(rows.size(), (Math.max(1, request.intParam("page", 1)) - 1) * size);
        return Reply.ok(Map.of("data", rows.subList(from, Math.min(rows.size(), from + size))));
    }

    /** The bound account of account_type, or no data. */
    private static Reply account(ApiRequest request) {
        return Reply.ok(request.store.wallet(request.user()).accounts.get(request.intParam("account_type", 0)));
    }

    /** Binds (or replaces) the account of account_type: a name, and the QR code with the code, or the bank card. */
    private static Reply bind(ApiRequest request) {
        Store.User user = request.user();
        int type = request.intParam("account_type", 0);
        Store.Account account = new Store.Account();
        account.true_name = text(request, "true_name");
        account.qrcode = text(request, "qrcode");
        account.account_id = text(request, "account_id");
        account.bank_name = text(request, "bank_name");
        account.bank_namea = text(request, "bank_namea");
        if (type < 1 || type > 3) {
            return Reply.fail(0, "账户类型不正确");
        }
        if (account.true_name.isEmpty()) {
            return Reply.fail(0, "请输入真实姓名");
        }
        if (type == 3 && (!account.account_id.matches("\\d{12,19}") || account.bank_name.isEmpty() || account.bank_namea.isEmpty())) {
            return Reply.fail(0, "请填写正确的银行卡信息");
        }
        if (type != 3 && account.qrcode.isEmpty()) {
            return Reply.fail(0, "请上传收款二维码");
        }
        if (type != 3 && !request.store.checkSms(user.mobile, "8", request.param("code"))) {
            return Reply.fail(0, "验证码不正确");
        }
        request.store.wallet(user).accounts.put(type, account);
        return Reply.ok("绑定成功", null);
    }

    private static String text(ApiRequest request, String name) {
        return request.param(name) == null ? "" : request.param(name).trim();
    }

    /** An unpaid order of order_money, or of the recharge amount product_id. */
    private static Reply rechargeOrder(ApiRequest request) {
        Store.User user = request.user();
        Store.Order order = new Store.Order();
        if (!text(request, "order_money").isEmpty()) {
            try {
                order.pay_money = new BigDecimal(request.param("order_money").trim()).setScale(2).toPlainString();
            } catch (RuntimeException e) {
                return Reply.fail(0, "请输入正确的充值金额");
            }
        }
        for (Store.Recharge recharge : request.store.recharges) {
            if (order.pay_money == null && String.valueOf(recharge.id).equals(request.param("product_id"))) {
                order.product_id = request.param("product_id");
                order.pay_money = recharge.price;
            }
        }
        if (order.pay_money == null || new BigDecimal(order.pay_money).signum() <= 0) {
            return Reply.fail(0, "请选择充值金额");
        }
        order.order_sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + request.store.nextId();
        order.user_id = user.id;
        order.type = 3;
        request.store.orders.put(order.order_sn, order);
        Map<String, Object> bean = new HashMap<>();
        bean.put("order_sn", order.order_sn);
        bean.put("payable_money", order.pay_money);
        bean.put("pay_status", order.pay_status);
        return Reply.ok("下单成功", bean);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
