package com.ixvera.network.noHttp.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 保留 data 原始 JSON 的响应，由调用方自行解析。
 */
public class BaseResponseBean extends BaseResponse {
    private JsonElement data;

    /**
     * data 的 JSON 文本；没有 data 时为 null。
     */
    public String getData() {
        return data == null || data.isJsonNull() ? null : data.toString();
    }

    /**
     * data 是数组时，把它解析成 cls 的列表。
     */
    public <T> List<T> parseList(Class<T> cls) {
        return new Gson().fromJson(data, TypeToken.getParameterized(List.class, cls).getType());
    }
}
