package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the sync endpoints of the back end (app-api.backend.example) that remote.RemoteSyncApi
 * calls. It keeps what is pushed, per user, in memory:
 * POST /sync/commit with a record (AhzyRemoteEntity as JSON) stores it under its userId and localId
 * (a later commit replaces it) and answers true (false without a userId or localId);
 * GET /sync/page?userId=&page=&pageSize=&all= answers that user's records, page by page from 1,
 * all of them when all=1, else only those committed since the user's last /sync/finish;
 * POST /sync/finish?userId= marks everything committed so far as pulled.
 * Register it with {@code new SyncStore().register(server)}.
 */
public final class SyncStore {

    private final Map<String, Map<Long, JsonObject>> records = new LinkedHashMap<>();
    private final Map<String, Set<Long>> changed = new LinkedHashMap<>();

    public void register(StubServer server) {
        server.handle("/sync/commit", (query, body) -> commit(body));
        server.handle("/sync/page", (query, body) -> page(query));
        server.handle("/sync/finish", (query, body) -> finish(query.get("userId")));
    }

    private synchronized String commit(String body) {
        JsonObject record = JsonParser.parseString(body).getAsJsonObject();
        JsonElement user = record.get("userId");
        JsonElement id = record.get("localId");
        if (user == null || user.isJsonNull() || id == null || id.isJsonNull()) return "false";
        records.computeIfAbsent(user.getAsString(), u -> new LinkedHashMap<>()).put(id.getAsLong(), record);
        changed.computeIfAbsent(user.getAsString(), u -> new LinkedHashSet<>()).add(id.getAsLong());
        return "true";
    }

    private synchronized String page(Map<String, String> query) {
        String user = query.get("userId");
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        List<JsonObject> list = new ArrayList<>();
        Set<Long> since = changed.getOrDefault(user, Set.of());
        records.getOrDefault(user, Map.of()).forEach((id, record) -> {
            if ("1".equals(query.get("all")) || since.contains(id)) list.add(record);
        });
        JsonArray answer = new JsonArray();
        list.stream().skip((long) (page - 1) * size).limit(size).forEach(answer::add);
        return answer.toString();
    }

    private synchronized String finish(String user) {
        changed.remove(user);
        return "true";
    }
}
