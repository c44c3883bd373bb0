/*
 * Looks up a place name for a longitude/latitude pair through an HTTP reverse-geocoding service.
 * getCoordinate builds the query URL from the key field and the coordinates and reads the whole
 * reply into one string. It then pulls out the city, or the province when no quoted city is
 * present, by splitting the raw JSON text on fixed markers. main runs one sample lookup and prints
 * the result.
 */
package com.ixvera.release_lib.utils;

import com.blankj.utilcode.util.JsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class MapUtil {
    private final static String key = "YOUR_AMAP_KEY";

    public static void main(String[] args) {
        try {
            System.out.println(getCoordinate("107.6493856959542", "35.71521598356201"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据经纬度获取城市
     *
     * @param x 经度
     * @param y 纬度
     */
    public static String getCoordinate(String x, String y) throws IOException {
        String urlStr = "http://restapi.amap.com/v3/geocode/regeo?key=";
        // Coordinates go in as "x,y", longitude first, and are concatenated exactly as given, with
        // no encoding or range check.
        String location = "&location=" + x + "," + y;
        String resStr = "&poitype=&radius=&extensions=base&batch=true";
        String address = urlStr + key + location + resStr;
        URL url = null;
        try {
            url = new URL(address);
        } catch (MalformedURLException e) {             //检查URL地址
            e.printStackTrace();
        }

        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder tempStr = new StringBuilder();
        try {
            URLConnection urlConnection = url.openConnection();
            if (urlConnection != null) {
                isr = new InputStreamReader(urlConnection.getInputStream(), "UTF-8");
                br = new BufferedReader(isr);
                String buffer = null;
                while ((buffer = br.readLine()) != null) {
                    //循环将读取的字符串追加到StringBuilder中
                    tempStr.append(buffer);
                }
            }
        } catch (IOException e) {
            throw e;
        } finally {
            if (isr != null) {
                isr.close();
            }
            if (br != null) {
                br.close();
            }
        }
        // 返回结果中没有逆地理编码数据
        if (tempStr.toString().indexOf("regeocodes") == -1) {
            return null;
        }
        String dataStr = JsonUtils.getString(tempStr.toString(), "regeocodes");
        // On text like "province":"P","city":"C","citycode":"1", splitting on the city marker
        // leaves C","citycode":"1" in split[1], and the citycode split below cuts that down to C.
        String[] split = dataStr.split("\",\"city\":\"");
        if (split.length < 2) {

            if (split.length == 1) {
                // 没有城市字段时取省份
                split = dataStr.split("\"province\":\"");
                // With no province marker either, there is no place name to return.
                if (split.length < 2) {
                    return null;
                }
                // Here the city value is not a quoted string, e.g. "city":[], so the province
                // value is cut at the following ","city marker: "province":"P","city":[] gives P.
                String[] split1 = split[1].split("\",\"city");
                return split1[0];
            }
        }
        String[] split1 = split[1].split("\",\"citycode\":");
        return split1[0];
    }
}
