// Stand-in for Qiniu's cloud storage (stubs/server; Qiniu's servers can't be had), answered by the backend stand-in:
// the served qiniu-android-sdk's zone query, its uploads, and the stored files under the token's domain.
package com.ixvera.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One bucket of Qiniu's storage, as the SDK (UploadManager) sees it: the zone query names the
 * upload host; a file of up to 4 MiB comes as one multipart form, a larger one in blocks (mkblk,
 * bput, mkfile). Every upload needs a token that /api/common/commonality issued: this bucket, signed
 * with the stand-in's own key, before its deadline. Stored files are served under DOMAIN.
 */
final class QiniuApi {
    /** The stand-in's own keys and bucket: uploads to Qiniu's cloud can't reach it from here. */
    private static final String ACCESS_KEY = "inhere-stand-in";
    private static final byte[] SECRET_KEY = "inhere-stand-in-secret".getBytes(StandardCharsets.UTF_8);
    private static final String BUCKET = "inhere";
    private static final String UP_HOST = "up.qiniup.com";
    private static final int BLOCK_SIZE = 4 * 1024 * 1024;
    static final String DOMAIN = "http://video.example";

    private QiniuApi() {
    }

    static void register(AppServer server) {
        server.route("uc.qbox.me/v2/query", QiniuApi::zone);
        server.route(UP_HOST + "/", request -> stored(request, request.param("token"), request.param("key"),
                request.files.containsKey("file") ? request.files.get("file").get(0).bytes : null));
        server.route(UP_HOST + "/mkblk/", QiniuApi::makeBlock);
        server.route(UP_HOST + "/bput/", QiniuApi::putChunk);
        server.route(UP_HOST + "/mkfile/", QiniuApi::makeFile);
        server.route(DOMAIN.substring(DOMAIN.indexOf("//") + 2) + "/", QiniuApi::file);
    }

    /** An upload token (access key, HMAC-SHA1 of the put policy, the policy) valid for an hour. */
    static String uploadToken() {
        Base64.Encoder base64 = Base64.getUrlEncoder();
        String policy = base64.encodeToString(("{\"scope\":\"" + BUCKET + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(policy) + ":" + policy;
    }

    private static String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Why token can't upload to this bucket now, as Qiniu answers it; null when it can. */
    private static Reply refusal(String token) {
        String[] parts = token == null ? new String[0] : token.replaceFirst("^UpToken ", "").split(":");
        if (parts.length != 3 || !parts[0].equals(ACCESS_KEY) || !parts[1].equals(sign(parts[2]))) {
            return Reply.bare(401, Map.of("error", "bad token"));
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!policy.get("scope").getAsString().split(":")[0].equals(BUCKET)) {
            return Reply.bare(401, Map.of("error", "bad token"));
        }
        return policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000 ? Reply.bare(401, Map.of("error", "expired token")) : null;
    }

    /** The upload hosts of the bucket of ak (AutoZone reads all four groups). */
    private static Reply zone(ApiRequest request) {
        if (!ACCESS_KEY.equals(request.param("ak")) || !BUCKET.equals(request.param("bucket"))) {
            return Reply.bare(631, Map.of("error", "no such bucket"));
        }
        Map<String, List<String>> hosts = Map.of("main", List.of(UP_HOST));
        return Reply.bare(Map.of("ttl", 86400, "up", Map.of("acc", hosts, "src", hosts, "old_acc", hosts, "old_src", hosts)));
    }

    /** Keeps bytes under key when token may upload, and answers the key with Qiniu's hash of the bytes. */
    private static Reply stored(ApiRequest request, String token, String key, byte[] bytes) {
        Reply refused = refusal(token);
        if (refused != null) {
            return refused;
        }
        if (bytes == null || key == null) {
            return Reply.bare(400, Map.of("error", "file or key not specified"));
        }
        request.store.bucket.put(key, new Store.Upload(key, bytes));
        return Reply.bare(Map.of("key", key, "hash", etag(bytes)));
    }

    /** GET of a stored file: DOMAIN/{key}. */
    private static Reply file(ApiRequest request) {
        Store.Upload file = request.store.bucket.get(request.path.substring(1));
        return file == null ? Reply.bare(404, Map.of("error", "Document not found")) : Reply.file(file.type, file.bytes);
    }

    /** /mkblk/{size}: a new block, with its first chunk. */
    private static Reply makeBlock(ApiRequest request) {
        Reply refused = refusal(request.headers.get("authorization"));
        if (refused != null) {
            return refused;
        }
        String ctx = UUID.randomUUID().toString();
        request.store.blocks.put(ctx, new ByteArrayOutputStream());
        return chunk(request, ctx);
    }

    /** /bput/{ctx}/{offset}: the next chunk of a block. */
    private static Reply putChunk(ApiRequest request) {
        String[] path = request.path.split("/");
        Reply refused = refusal(request.headers.get("authorization"));
        if (refused != null) {
            return refused;
        }
        ByteArrayOutputStream block = request.store.blocks.get(path[2]);
        if (block == null || block.size() != Long.parseLong(path[3])) {
            return Reply.bare(701, Map.of("error", "invalid context or offset"));
        }
        return chunk(request, path[2]);
    }

    private static Reply chunk(ApiRequest request, String ctx) {
        ByteArrayOutputStream block = request.store.blocks.get(ctx);
        block.writeBytes(request.body);
        CRC32 crc = new CRC32();
        crc.update(request.body);
        return Reply.bare(Map.of("ctx", ctx, "checksum", "", "crc32", crc.getValue(), "offset", block.size(), "host", "https://" + UP_HOST));
    }

    /** /mkfile/{size}[/name/value...] with the blocks' last contexts as its body: the file of those blocks. */
    private static Reply makeFile(ApiRequest request) {
        List<String> path = Arrays.asList(request.path.split("/"));
        int at = path.indexOf("key");
        String key = at < 0 ? null : new String(Base64.getUrlDecoder().decode(path.get(at + 1)), StandardCharsets.UTF_8);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        for (String ctx : new String(request.body, StandardCharsets.UTF_8).split(",")) {
            ByteArrayOutputStream block = request.store.blocks.remove(ctx);
            if (block == null) {
                return Reply.bare(701, Map.of("error", "invalid context"));
            }
            file.writeBytes(block.toByteArray());
        }
        if (file.size() != Long.parseLong(path.get(2))) {
            return Reply.bare(400, Map.of("error", "file size does not match"));
        }
        return stored(request, request.headers.get("authorization"), key, file.toByteArray());
    }

    /**
     * Qiniu's hash: URL-safe base64 of 0x16 and the SHA-1 of the bytes when they fit one 4 MiB block;
     * else of 0x96 and the SHA-1 of the blocks' SHA-1s.
     */
    private static String etag(byte[] bytes) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest;
            if (bytes.length <= BLOCK_SIZE) {
                digest = sha1.digest(bytes);
            } else {
                ByteArrayOutputStream blocks = new ByteArrayOutputStream();
                for (int from = 0; from < bytes.length; from += BLOCK_SIZE) {
                    blocks.writeBytes(sha1.digest(Arrays.copyOfRange(bytes, from, Math.min(bytes.length, from + BLOCK_SIZE))));
                }
                digest = sha1.digest(blocks.toByteArray());
            }
            byte[] hash = new byte[digest.length + 1];
            hash[0] = (byte) (bytes.length <= BLOCK_SIZE ? 0x16 : 0x96);
            System.arraycopy(digest, 0, hash, 1, digest.length);
            return Base64.getUrlEncoder().encodeToString(hash);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
