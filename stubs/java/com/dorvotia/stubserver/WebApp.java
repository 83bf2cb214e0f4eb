// Stub backend: the webapp host (/api/), answering the app's WebAppService and
// WebappPhoneNumberCheckService from the Store. Request fields are read under the JSON names of
// the app's request models.
package com.dorvotia.stubserver;

import com.dorvotia.stubserver.StubServer.HttpError;
import com.dorvotia.stubserver.StubServer.Req;
import com.dorvotia.stubserver.Store.Like;
import com.dorvotia.stubserver.Store.Match;
import com.dorvotia.stubserver.Store.Message;
import com.dorvotia.stubserver.Store.Progress;
import com.dorvotia.stubserver.Store.User;
import com.dorvotia.stubserver.Store.Visit;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.dorvotia.stubserver.StubServer.EMPTY;
import static com.dorvotia.stubserver.StubServer.firstString;

class WebApp {

    static final String PROFILE_COMPLETE = "profile_complete";
    static final List<String> REWARDS = Arrays.asList("more_dps_10", "more_flirt_10");
    /** Keys an update_settings body may not change. */
    static final List<String> READ_ONLY = Arrays.asList("user_id", "fb_id", "flirts", "photo_verified",
            "admin_photo_verified", "roles", "ban", "subscription_until", "account_created_at", "gallery");

    private final StubServer server;
    private final Store store;
    private final Random random = new Random();

    WebApp(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    private void route(String method, String path, StubServer.Handler handler) {
        server.route(method, "/api/" + path, handler);
    }

    void addRoutes() {
        accountRoutes();
        likeRoutes();
        matchRoutes();
        discoveryRoutes();
        purchaseRoutes();
    }

    // ---------------------------------------------------------------- account

    private void accountRoutes() {
        route("GET", "v3/users/fb(\\d+)/settings", req -> req.account(req.param(1)).account());
        route("POST", "v3/users/fb(\\d+)/update_settings", req -> {
            User user = req.account(req.param(1));
            JsonObject body = req.body();
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                String key = entry.getKey();
                if (READ_ONLY.contains(key) || key.equals("profile_pic_url") || key.equals("profile_pics")) continue;
                user.fields.add(key, entry.getValue().deepCopy());
            }
            if (body.has("profile_pic_url") || body.has("profile_pics")) {
                List<String> urls = new ArrayList<>();
                String avatar = firstString(body, "profile_pic_url");
                if (avatar != null && !avatar.isEmpty()) urls.add(avatar);
                String more = firstString(body, "profile_pics");
                if (more != null) for (String url : more.split(",")) if (!url.isBlank()) urls.add(url.trim());
                user.fields.add("gallery", StubServer.gallery(urls));
            }
            checkProfileComplete(user);
            return user.account();
        });
        route("POST", "v3/users/fb(\\d+)/delete", req -> {
            User user = req.account(req.param(1));
            store.users.remove(user.id);
            store.usersByIdentity.values().removeIf(u -> u == user);
            store.matches.values().removeIf(m -> m.has(user));
            for (User other : store.users.values()) {
                other.likesSent.remove(user.id);
                other.visitors.removeIf(v -> v.visitorId == user.id);
            }
            return EMPTY;
        });
        route("POST", "v3/users/fb(\\d+)/experiment_config", req -> {
            req.account(req.param(1));
            return new ArrayList<>(store.experimentConfigs.values());
        });
        route("DELETE", "v3/users/clear_config_presets", req -> {
            req.user();
            return EMPTY;
        });
        route("POST", "v3/users/ack", req -> {
            req.user();
            return EMPTY;
        });
        route("GET", "v3/users/fb(\\d+)/location", req -> locations(req.account(req.param(1))));
        route("POST", "v3/users/fb(\\d+)/location", req -> {
            User user = req.account(req.param(1));
            JsonObject body = req.body();
            JsonElement add = body.get("locations_to_add");
            if (add != null && add.isJsonArray()) {
                for (JsonElement item : add.getAsJsonArray()) {
                    JsonObject location = item.getAsJsonObject().deepCopy();
                    location.addProperty("id", String.valueOf(store.nextId()));
                    location.addProperty("device_location", false);
                    location.addProperty("current", false);
                    user.locations.add(location);
                }
            }
            JsonElement remove = body.get("locations_to_remove");
            if (remove != null && remove.isJsonArray()) {
                for (JsonElement id : remove.getAsJsonArray()) {
                    user.locations.removeIf(l -> l.get("id").getAsString().equals(id.getAsString()));
                }
            }
            String selected = firstString(body, "selected_location_id");
            if (selected != null) {
                JsonObject chosen = null;
                for (JsonObject location : user.locations) {
                    boolean current = location.get("id").getAsString().equals(selected);
                    location.addProperty("current", current);
                    if (current) chosen = location;
                }
                if (chosen == null && !selected.equals("device")) throw new HttpError(404, "No such location");
                if (chosen == null) user.fields.remove("current_location");
                else user.fields.add("current_location", chosen.deepCopy());
            }
            return locations(user);
        });
        route("POST", "v4/down/pictures/photo_verified", req -> {
            User user = req.account();
            if (!containsImage(req.raw)) throw new HttpError(422, "No photo in the request");
            // Nobody compares the photo here: it waits for a manual review, which never comes.
            user.fields.addProperty("admin_photo_verified", "pending_verify");
            JsonObject rs = new JsonObject();
            rs.addProperty("verified", false);
            return rs;
        });
        route("POST", "v4/users/exists_by_phone_number", req -> {
            String phone = firstString(req.body(), "phone_number");
            if (phone == null) throw new HttpError(422, "phone_number is required");
            for (User user : store.accounts()) if (phone.equals(user.phoneNumber)) return EMPTY;
            throw new HttpError(404, "No account with this phone number");
        });
        route("GET", "v3/missions", req -> missions(req.account()));
        route("POST", "v3/missions", req -> {
            User user = req.account();
            String mission = firstString(req.body(), "mission");
            String reward = firstString(req.body(), "reward");
            if (!PROFILE_COMPLETE.equals(mission) || !REWARDS.contains(reward)) throw new HttpError(422, "Unknown mission or reward");
            if (!user.missionsCompleted.containsKey(mission)) throw new HttpError(422, "The mission is not completed");
            if (user.missionsClaimed.containsKey(mission)) throw new HttpError(409, "The reward was claimed");
            user.missionsClaimed.put(mission, System.currentTimeMillis());
            user.fields.addProperty("mission_reward", reward);
            if (reward.equals("more_flirt_10")) user.flirts += 10;
            else user.picksCredits += 10;
            return missions(user);
        });
        route("GET", "v4/rating_prompt", req -> {
            User user = req.account();
            JsonArray triggers = new JsonArray();
            if (!user.ratingPromptSeen) {
                if (!store.matchesOf(user).isEmpty()) triggers.add("date_match");
                if (user.totalLikesSent >= 3) triggers.add("send_likes_3");
                if (user.totalLikesSent >= 5) triggers.add("send_likes");
                if (user.likesSent.values().stream().anyMatch(like -> like.mode == 2)) triggers.add("send_flirt");
                if (sentMessage(user)) triggers.add("dating_message");
            }
            JsonObject rs = new JsonObject();
            rs.add("triggers", triggers);
            rs.addProperty("using_native", false);
            rs.addProperty("store_review", false);
            return rs;
        });
        route("POST", "v4/rating_prompt/mark_as_seen", req -> {
            req.account().ratingPromptSeen = true;
            return EMPTY;
        });
        route("GET", "v4/users/paywall_display_settings", req -> {
            req.account();
            JsonObject rs = new JsonObject();
            rs.addProperty("experiment_id", store.paywallExperimentId);
            return rs;
        });
        route("POST", "v4/users/generate_visitors", req -> {
            User me = req.account();
            String[] names = {"Alex", "Sam", "Robin", "Kim", "Jamie", "Taylor", "Jordan", "Casey"};
            String wanted = me.str("interested_in");
            for (int i = 0; i < 5; i++) {
                User visitor = store.newUser(null);
                String gender = wanted == null || wanted.equals("both") ? (i % 2 == 0 ? "female" : "male") : wanted;
                visitor.fields.addProperty("name", names[random.nextInt(names.length)]);
                visitor.fields.addProperty("gender", gender);
                visitor.fields.addProperty("interested_in", me.str("gender") == null ? "both" : me.str("gender"));
                visitor.fields.addProperty("dob", LocalDateTime.now(ZoneOffset.UTC).minusYears(20 + random.nextInt(20)).toLocalDate().toString());
                visitor.fields.add("gallery", StubServer.gallery(List.of(server.baseUrl + "/pictures/" + visitor.id + ".png")));
                if (me.dbl("loc_lat") != null && me.dbl("loc_lng") != null) {
                    visitor.fields.addProperty("loc_lat", me.dbl("loc_lat") + (random.nextDouble() - 0.5) / 10);
                    visitor.fields.addProperty("loc_lng", me.dbl("loc_lng") + (random.nextDouble() - 0.5) / 10);
                    visitor.fields.addProperty("loc_name", me.str("loc_name"));
                }
                visitor.created = true;
                visitor.createdAt = System.currentTimeMillis();
                // Every second visitor likes the user as well.
                if (i % 2 == 0) visitor.likesSent.put(me.id, new Like(random.nextInt(2), null, "generated"));
                me.visitors.add(new Visit(visitor.id));
            }
            JsonObject rs = new JsonObject();
            rs.addProperty("success", true);
            return rs;
        });
    }

    static void checkProfileComplete(User user) {
        boolean complete = user.created && user.str("about_me") != null && !user.str("about_me").isBlank()
                && user.gallery().size() >= 2 && user.fields.has("height_in_inches")
                && user.fields.has("highlights") && user.fields.get("highlights").isJsonArray()
                && user.fields.getAsJsonArray("highlights").size() > 0;
        if (complete) user.missionsCompleted.putIfAbsent(PROFILE_COMPLETE, System.currentTimeMillis());
    }

    private JsonObject missions(User user) {
        JsonObject mission = new JsonObject();
        mission.addProperty("mission", PROFILE_COMPLETE);
        Long claimed = user.missionsClaimed.get(PROFILE_COMPLETE);
        Long completed = user.missionsCompleted.get(PROFILE_COMPLETE);
        mission.addProperty("reward", claimed == null ? null : user.str("mission_reward"));
        mission.addProperty("completed_at", localTime(completed));
        mission.addProperty("claimed_at", localTime(claimed));
        JsonArray list = new JsonArray();
        list.add(mission);
        JsonObject info = new JsonObject();
        info.addProperty("credits", user.picksCredits);
        info.addProperty("flirts", user.flirts);
        JsonObject rs = new JsonObject();
        rs.add("missions", list);
        rs.add("user_info", info);
        return rs;
    }

    private static String localTime(Long millis) {
        return millis == null ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private JsonArray locations(User user) {
        JsonArray list = new JsonArray();
        if (user.dbl("loc_lat") != null && user.dbl("loc_lng") != null) {
            JsonObject device = new JsonObject();
            device.addProperty("latitude", user.dbl("loc_lat"));
            device.addProperty("longitude", user.dbl("loc_lng"));
            device.addProperty("name", user.str("loc_name"));
            device.addProperty("id", "device");
            device.addProperty("device_location", true);
            boolean anySelected = false;
            for (JsonObject location : user.locations) anySelected |= location.get("current").getAsBoolean();
            device.addProperty("current", !anySelected);
            list.add(device);
        }
        for (JsonObject location : user.locations) list.add(location.deepCopy());
        return list;
    }

    private static boolean containsImage(byte[] raw) {
        for (int i = 0; i + 3 < raw.length; i++) {
            if ((raw[i] & 0xff) == 0xff && (raw[i + 1] & 0xff) == 0xd8 && (raw[i + 2] & 0xff) == 0xff) return true;
            if ((raw[i] & 0xff) == 0x89 && raw[i + 1] == 'P' && raw[i + 2] == 'N' && raw[i + 3] == 'G') return true;
        }
        return false;
    }

    private boolean sentMessage(User user) {
        for (Match match : store.matchesOf(user)) {
            for (Message message : match.messages) if (message.senderId == user.id) return true;
        }
        return false;
    }

    /** The account a path or body names: by internal id, fb id or uuid. */
    private User target(User me, String id) throws HttpError {
        User user = null;
        if (id != null && id.matches("\\d+")) {
            user = store.user(Long.parseLong(id));
            if (user == null) user = store.userByFbId(id);
        } else if (id != null) {
            user = store.userByUuid(id);
        }
        if (user == null || !user.created || user == me || store.blockedEither(me, user)) throw new HttpError(404, "User not found");
        return user;
    }

    // ---------------------------------------------------------------- likes, flirts, skips, reports

    private void likeRoutes() {
        route("POST", "v4/users/bang/([^/]+)", req -> like(req, 0));
        route("POST", "v4/users/hang/([^/]+)", req -> like(req, 1));
        route("POST", "v4/users/crush/([^/]+)", req -> like(req, 2));
        route("GET", "v4/flirts", req -> {
            JsonObject rs = new JsonObject();
            rs.addProperty("flirts", req.account().flirts);
            return rs;
        });
        route("GET", "v4/users/user_flirt_messages", req -> {
            User me = req.account();
            int limit = req.queryInt("limit", 10);
            JsonArray list = new JsonArray();
            for (int i = me.flirtMessages.size() - 1; i >= 0 && list.size() < limit; i--) list.add(me.flirtMessages.get(i).deepCopy());
            return list;
        });
        route("POST", "v4/users/skip/([^/]+)", req -> {
            User me = req.account();
            User other = target(me, req.param(1));
            me.skipped.add(other.id);
            JsonObject rs = new JsonObject();
            rs.addProperty("success", true);
            return rs;
        });
        route("DELETE", "v4/users/block/([^/]+)", req -> {
            User me = req.account();
            User other = target(me, req.param(1));
            me.blocked.add(other.id);
            store.matches.values().removeIf(m -> m.has(me) && m.has(other));
            return EMPTY;
        });
        route("PUT", "v4/users/report_profile", req -> {
            User me = req.account();
            Map<String, String> form = req.form();
            User other = target(me, form.get("reported_fb_id"));
            String reason = form.get("reason");
            if (reason == null || reason.isBlank()) throw new HttpError(422, "reason is required");
            JsonObject report = new JsonObject();
            report.addProperty("reporter", me.id);
            report.addProperty("reported", other.id);
            report.addProperty("reason", reason);
            report.addProperty("source", form.get("source"));
            store.reports.add(report);
            return EMPTY;
        });
        route("POST", "v4/decline_visitors", req -> {
            User me = req.account();
            String uuid = firstString(req.body(), "id");
            User visitor = uuid == null ? null : store.userByUuid(uuid);
            if (visitor == null) throw new HttpError(404, "No such visitor");
            me.visitors.removeIf(v -> v.visitorId == visitor.id);
            me.declined.add(visitor.id);
            return EMPTY;
        });
    }

    /** A like of mode 0 (bang), 1 (hang) or 2 (crush, a flirt that costs one of the user's flirts). */
    private Object like(Req req, int mode) throws HttpError {
        User me = req.account();
        User other = target(me, req.param(1));
        long now = System.currentTimeMillis();
        JsonObject body = req.body();
        String message = null;
        Long flirtMessageId = null;
        if (mode == 2) {
            if (me.flirts <= 0) throw new HttpError(422, "No flirts left");
            me.flirts--;
            // A custom message is kept in the user's flirt history (or reuses its saved copy).
            String custom = firstString(body, "user_flirt_message");
            message = custom != null ? custom : firstString(body, "preset_flirt_message");
            if (custom != null) {
                String savedId = firstString(body, "user_flirt_message_id");
                for (JsonObject saved : me.flirtMessages) {
                    if (saved.get("id").getAsString().equals(savedId) && saved.get("message").getAsString().equals(custom)) {
                        flirtMessageId = saved.get("id").getAsLong();
                    }
                }
                if (flirtMessageId == null) {
                    flirtMessageId = store.nextId();
                    JsonObject history = new JsonObject();
                    history.addProperty("id", flirtMessageId);
                    history.addProperty("message", custom);
                    history.addProperty("created_at", Store.iso(now));
                    me.flirtMessages.add(history);
                }
            }
        } else if (!me.hasValidSubscription()) {
            if (me.likesQuotaLeft(now) <= 0) throw new HttpError(422, "Out of likes");
            me.likesSentToday++;
        }
        me.totalLikesSent++;
        Like like = new Like(mode, message, firstString(body, "source"));
        like.matchId = store.nextId();
        me.likesSent.put(other.id, like);
        me.skipped.remove(other.id);
        other.visitors.removeIf(v -> v.visitorId == me.id);
        other.visitors.add(new Visit(me.id));

        JsonObject rs = new JsonObject();
        Like back = other.likesSent.get(me.id);
        if (back != null) {
            Match match = store.matchBetween(me, other);
            if (match == null) {
                String status = mode == 2 || back.mode == 2 ? "potential hang" : mode == 0 && back.mode == 0 ? "bang" : "hang";
                match = new Match(back.matchId != 0 ? back.matchId : store.nextId(), me.id, other.id, status);
                store.matches.put(match.id, match);
                if (back.message != null) match.messages.add(new Message(store.nextId(), other.id, "text", back.message, null));
                if (message != null) match.messages.add(new Message(store.nextId(), me.id, "text", message, null));
            }
            rs.addProperty("match_status", match.status);
            rs.addProperty(match.status.equals("bang") ? "bang_id" : "hang_id", String.valueOf(match.id));
        } else if (mode == 2) {
            server.stomp.publish(other.id, "flirt_request", "request-" + me.id);
        }
        rs.addProperty("likes_quota_left", me.hasValidSubscription() ? Store.LIKES_PER_DAY : me.likesQuotaLeft(now));
        rs.addProperty("likes_quota_next_refresh_at", Store.iso(Store.startOfNextDay(me.likesDay == 0 ? now : me.likesDay)));
        if (flirtMessageId != null) rs.addProperty("user_flirt_message_id", flirtMessageId);
        rs.addProperty("flirts", me.flirts);
        return rs;
    }

    // ---------------------------------------------------------------- matches and messages

    private void matchRoutes() {
        route("GET", "v4/users/bangs", req -> {
            User me = req.account();
            return matchPage(me, store.matchesOf(me), 1, Integer.MAX_VALUE);
        });
        route("GET", "v4/conversations", req -> {
            User me = req.account();
            List<Match> list = store.matchesOf(me);
            list.removeIf(m -> m.messages.isEmpty());
            return matchPage(me, list, req.queryInt("page", 1), req.queryInt("per_page", 20));
        });
        route("GET", "v4/matches/list", req -> {
            User me = req.account();
            List<Match> list = store.matchesOf(me);
            list.removeIf(m -> !m.messages.isEmpty());
            return matchPage(me, list, req.queryInt("page", 1), req.queryInt("per_page", 20));
        });
        // Likes (or with flirts_only, flirts) the user has received and not answered yet.
        route("GET", "v4/users/matches/list", req -> {
            User me = req.account();
            boolean flirtsOnly = "true".equals(req.query.get("flirts_only"));
            List<User> senders = new ArrayList<>();
            for (User other : store.accounts()) {
                Like like = other.likesSent.get(me.id);
                if (like == null || (flirtsOnly && like.mode != 2) || store.blockedEither(me, other)) continue;
                if (me.likesSent.containsKey(other.id) || me.skipped.contains(other.id)) continue;
                senders.add(other);
            }
            senders.sort(Comparator.comparingLong((User u) -> u.likesSent.get(me.id).time).reversed());
            int page = req.queryInt("page", 1);
            int perPage = req.queryInt("per_page", 20);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(senders.size(), page * perPage); i++) {
                User other = senders.get(i);
                Like like = other.likesSent.get(me.id);
                JsonObject item = new JsonObject();
                item.add("sender", other.profile(me));
                item.add("opposide_location", location(other));
                item.addProperty("compatible_icebreaker_version", 2);
                item.addProperty("match_id", like.matchId != 0 ? String.valueOf(like.matchId) : "request-" + other.id);
                item.addProperty("type_flag", like.mode == 2 ? 3 : like.mode);
                item.addProperty("variant", "text");
                item.addProperty("message", like.message);
                item.addProperty("timestamp", Store.iso(like.time));
                item.addProperty("msg_read", false);
                item.addProperty("unread_message_count", like.message == null ? 0 : 1);
                list.add(item);
            }
            return page(list, senders.size(), page, perPage);
        });
        route("GET", "v4/users/bangs/(\\d+)/show_with_paging", req -> {
            User me = req.account();
            Match match = store.matches.containsKey(Long.parseLong(req.param(1))) ? match(me, req.param(1)) : pendingRequest(me, req.param(1));
            int limit = req.queryInt("limit", 100);
            String before = req.query.get("msg_before");
            long beforeId = before == null ? Long.MAX_VALUE : Long.parseLong(before);
            JsonArray messages = new JsonArray();
            for (int i = match.messages.size() - 1; i >= 0 && messages.size() < limit; i--) {
                Message message = match.messages.get(i);
                if (message.id < beforeId) messages.add(message(me, match, message));
            }
            JsonObject rs = new JsonObject();
            rs.addProperty("id", match.id);
            rs.addProperty("compatible_icebreaker_version", 2);
            rs.add("messages", messages);
            rs.addProperty("last_read_msg_id_b4_fetch", match.lastRead.getOrDefault(me.id, 0L));
            rs.add("opposide_location", location(store.user(match.other(me))));
            if (!match.messages.isEmpty()) {
                Long read = match.lastRead.put(me.id, match.messages.get(match.messages.size() - 1).id);
                if (!match.lastRead.get(me.id).equals(read)) server.stomp.publish(match.other(me), "message_read_changed", String.valueOf(match.id));
            }
            return rs;
        });
        route("POST", "v4/users/bangs/(\\d+)/add_message", req -> {
            User me = req.account();
            Match match = match(me, req.param(1));
            JsonObject body = req.body();
            String variant = firstString(body, "variant");
            Message message;
            if ("icebreaker".equals(variant)) {
                String gameId = firstString(body, "game_id");
                Store.Game game = gameId == null ? null : store.games.get(Long.parseLong(gameId));
                if (game == null) throw new HttpError(404, "No such game");
                message = new Message(store.nextId(), me.id, "icebreaker", game.name, game);
                Progress progress = new Progress(store.nextId(), match.id, me.id, game.id, message.id);
                String answer = answer(body);
                if (answer != null) {
                    progress.answers.put(me.id, answer);
                    progress.answeredAt.put(me.id, System.currentTimeMillis());
                }
                message.progress = progress;
                store.progresses.put(progress.id, progress);
            } else {
                String text = firstString(body, "message");
                if (text == null || text.isBlank()) throw new HttpError(422, "message is required");
                message = new Message(store.nextId(), me.id, variant == null ? "text" : variant, text, null);
            }
            match.messages.add(message);
            match.lastRead.put(me.id, message.id);
            server.stomp.publish(match.other(me), "message_sent", String.valueOf(match.id));
            JsonObject rs = new JsonObject();
            rs.addProperty("added", true);
            rs.addProperty("id", message.id);
            return rs;
        });
        route("GET", "v3/icebreakers", req -> {
            req.account();
            JsonObject rs = new JsonObject();
            rs.add("WouldYouRatherGame", new JsonArray());
            rs.add("PhotoChallengeGame", new JsonArray());
            for (Store.Game game : store.games.values()) rs.getAsJsonArray(game.type).add(game.json());
            return rs;
        });
        route("PUT", "v3/icebreakers/(\\d+)", req -> {
            User me = req.account();
            Progress progress = store.progresses.get(Long.parseLong(req.param(1)));
            Match match = progress == null ? null : store.matches.get(progress.matchId);
            if (match == null || !match.has(me)) throw new HttpError(404, "No such game");
            String answer = answer(req.body());
            if (answer == null) throw new HttpError(422, "answer is required");
            progress.answers.put(me.id, answer);
            progress.answeredAt.put(me.id, System.currentTimeMillis());
            progress.updatedAt = System.currentTimeMillis();
            JsonObject rs = new JsonObject();
            rs.add("icebreaker", progress.json(store));
            return rs;
        });
        route("DELETE", "v3/users/fb(\\d+)/bangs/delete_all", req -> {
            User me = req.account(req.param(1));
            store.matches.values().removeIf(m -> m.has(me));
            JsonObject rs = new JsonObject();
            rs.addProperty("success", "true");
            return rs;
        });
    }

    private static String answer(JsonObject body) {
        JsonElement meta = body.get("meta");
        return meta != null && meta.isJsonObject() ? firstString(meta.getAsJsonObject(), "answer") : null;
    }

    /**
     * The thread of a like or flirt sent to the user and not answered yet (its request's match id):
     * its message alone, kept nowhere until a like back makes the match.
     */
    private Match pendingRequest(User me, String id) throws HttpError {
        for (User other : store.accounts()) {
            Like like = other.likesSent.get(me.id);
            if (like == null || like.matchId != Long.parseLong(id) || store.blockedEither(me, other)) continue;
            Match pending = new Match(like.matchId, other.id, me.id, "potential hang");
            if (like.message != null) pending.messages.add(new Message(like.matchId, other.id, "text", like.message, null));
            return pending;
        }
        throw new HttpError(404, "No such match");
    }

    private Match match(User me, String id) throws HttpError {
        Match match = store.matches.get(Long.parseLong(id));
        if (match == null || !match.has(me)) throw new HttpError(404, "No such match");
        return match;
    }

    private JsonObject message(User me, Match match, Message message) {
        JsonObject json = new JsonObject();
        json.addProperty("id", message.id);
        json.add("sender", store.user(message.senderId).profile(me));
        json.addProperty("variant", message.variant);
        json.addProperty("message", message.text);
        long otherRead = match.lastRead.getOrDefault(match.other(store.user(message.senderId)), 0L);
        json.addProperty("read_status", otherRead >= message.id);
        json.addProperty("timestamp", Store.iso(message.time));
        if (message.game != null) json.add("game", message.game.json());
        if (message.progress != null) json.add("icebreaker_progress", message.progress.json(store));
        return json;
    }

    private JsonObject matchPage(User me, List<Match> matches, int page, int perPage) {
        JsonArray list = new JsonArray();
        long from = (long) (page - 1) * perPage;
        for (long i = from; i < Math.min(matches.size(), from + perPage); i++) {
            Match match = matches.get((int) i);
            User other = store.user(match.other(me));
            Message last = match.messages.isEmpty() ? null : match.messages.get(match.messages.size() - 1);
            JsonObject item = new JsonObject();
            item.add("sender", other.profile(me));
            item.add("opposide_location", location(other));
            item.addProperty("compatible_icebreaker_version", 2);
            item.addProperty("match_id", String.valueOf(match.id));
            if (match.status.equals("bang")) item.addProperty("bang_id", String.valueOf(match.id));
            else item.addProperty("hang_id", String.valueOf(match.id));
            Like mine = me.likesSent.get(other.id);
            item.addProperty("type_flag", mine == null ? -1 : mine.mode);
            item.addProperty("variant", last == null ? null : last.variant);
            item.addProperty("message", last == null ? null : last.text);
            item.addProperty("timestamp", Store.iso(match.lastActivity()));
            int unread = match.unreadFor(me);
            item.addProperty("msg_read", unread == 0);
            item.addProperty("unread_message_count", unread);
            list.add(item);
        }
        return page(list, matches.size(), page, perPage);
    }

    private static JsonObject page(JsonArray list, int total, int page, int perPage) {
        JsonObject rs = new JsonObject();
        rs.add("convos", list);
        rs.addProperty("total_count", total);
        rs.addProperty("pages", perPage == Integer.MAX_VALUE ? 1 : (total + perPage - 1) / perPage);
        rs.addProperty("page", page);
        return rs;
    }

    private static JsonObject location(User user) {
        if (user.dbl("loc_lat") == null || user.dbl("loc_lng") == null) return null;
        JsonObject location = new JsonObject();
        // Rounded, so another user sees where someone is only roughly.
        location.addProperty("latitude", Math.round(user.dbl("loc_lat") * 100) / 100.0);
        location.addProperty("longitude", Math.round(user.dbl("loc_lng") * 100) / 100.0);
        location.addProperty("name", user.str("loc_name"));
        return location;
    }

    // ---------------------------------------------------------------- picks, hot picks, fresh faces, visitors

    /** Accounts another user may be shown: not themselves, not blocked, of the wanted gender and ages. */
    private List<User> candidates(User me, String interestedIn, Integer minAge, Integer maxAge) {
        List<User> list = new ArrayList<>();
        for (User other : store.accounts()) {
            if (other == me || store.blockedEither(me, other)) continue;
            if (interestedIn != null && !interestedIn.equals("both") && !interestedIn.equals(other.str("gender"))) continue;
            Integer age = other.age();
            if (age != null && ((minAge != null && age < minAge) || (maxAge != null && maxAge < 70 && age > maxAge))) continue;
            list.add(other);
        }
        return list;
    }

    private void discoveryRoutes() {
        route("GET", "v4/users/picks", req -> {
            User me = req.account();
            long now = System.currentTimeMillis();
            Double lat = req.queryDouble("loc_lat");
            Double lng = req.queryDouble("loc_lng");
            Double maxKm = req.queryDouble("max_distance_km");
            boolean autoExpand = "true".equals(req.query.get("auto_expand_distance"));
            String filter = req.query.get("picks_filter");
            String modifier = req.query.get("modifier");
            if (Store.startOfNextDay(me.picksDay) <= now) {
                me.picksDay = now;
                me.picksShownToday = 0;
                me.picksAllowance = Store.PICKS_PER_DAY;
            }
            if (modifier != null && modifier.contains("use_rewards") && me.picksCredits > 0) {
                int credit = Math.min(me.picksCredits, Store.PICKS_REWARD);
                me.picksCredits -= credit;
                me.picksAllowance += credit;
            }
            List<User> list = candidates(me, req.query.get("interested_in"), req.queryInt("min_age", 18), req.queryInt("max_age", 70));
            list.removeIf(o -> me.likesSent.containsKey(o.id) || me.skipped.contains(o.id));
            if ("verified".equals(filter)) list.removeIf(o -> !"photo_reviewed".equals(o.str("admin_photo_verified")));
            if ("new".equals(filter)) list.removeIf(o -> now - o.createdAt > 7 * 86_400_000L);
            boolean hasLocation = lat != null && lng != null && !(lat == 0.0 && lng == 0.0);
            list.sort(Comparator.comparingDouble(o -> {
                Double km = hasLocation ? Store.distance(lat, lng, o.dbl("loc_lat"), o.dbl("loc_lng")) : null;
                return km == null ? Double.MAX_VALUE : km;
            }));
            Double usedKm = maxKm;
            if (hasLocation && maxKm != null) {
                List<User> near = new ArrayList<>(list);
                near.removeIf(o -> {
                    Double km = Store.distance(lat, lng, o.dbl("loc_lat"), o.dbl("loc_lng"));
                    return km == null || km > maxKm;
                });
                if (near.isEmpty() && autoExpand && !list.isEmpty()) {
                    Double km = Store.distance(lat, lng, list.get(0).dbl("loc_lat"), list.get(0).dbl("loc_lng"));
                    usedKm = km == null ? maxKm : Math.ceil(km);
                } else {
                    list = near;
                }
            }
            JsonArray picks = new JsonArray();
            String reason = null;
            int left = me.picksAllowance - me.picksShownToday;
            if (list.isEmpty()) {
                reason = "no_more_profiles";
            } else if (left <= 0) {
                reason = "out_of_picks";
            } else {
                for (User other : list.subList(0, Math.min(Math.min(10, left), list.size()))) picks.add(other.profile(me));
                me.picksShownToday += picks.size();
            }
            JsonObject rs = new JsonObject();
            rs.addProperty("likes_quota_left", me.hasValidSubscription() ? Store.LIKES_PER_DAY : me.likesQuotaLeft(now));
            rs.addProperty("likes_quota_next_refresh_at", Store.iso(Store.startOfNextDay(me.likesDay == 0 ? now : me.likesDay)));
            rs.addProperty("local_cache_expired_at", Store.iso(Store.startOfNextDay(now)));
            rs.add("picks", picks);
            rs.addProperty("empty_picks_reason", reason);
            if (usedKm != null) rs.addProperty("current_max_distance_km", usedKm);
            return rs;
        });
        // The most liked accounts of the wanted ages, changing every hour.
        route("GET", "v4/filters/hot_users", req -> {
            User me = req.account();
            List<User> list = candidates(me, me.str("interested_in"), req.queryInt("min_age", 18), req.queryInt("max_age", 70));
            list.removeIf(o -> me.hotSkipped.contains(o.id));
            list.sort(Comparator.comparingInt((User o) -> likesReceived(o)).reversed());
            JsonArray profiles = new JsonArray();
            for (User other : list.subList(0, Math.min(10, list.size()))) profiles.add(other.profile(me));
            JsonObject rs = new JsonObject();
            rs.add("profiles", profiles);
            rs.addProperty("expiry_date", Instant.now().truncatedTo(ChronoUnit.HOURS).plus(1, ChronoUnit.HOURS).toString());
            return rs;
        });
        route("POST", "v4/filters/hot_users/skip", req -> {
            User me = req.account();
            me.hotSkipped.add(target(me, firstString(req.body(), "user_id")).id);
            return EMPTY;
        });
        route("POST", "v4/users/profile_visits", req -> {
            User me = req.account();
            visit(me, target(me, firstString(req.body(), "user_id")));
            return EMPTY;
        });
        route("GET", "v4/users/(\\d+)", req -> {
            User me = req.account();
            User other = target(me, req.param(1));
            visit(me, other);
            return other.profile(me);
        });
        // Accounts made in the last week that the user was not shown yet, newest first.
        route("GET", "v4/filters/fresh_faces", req -> {
            User me = req.account();
            long now = System.currentTimeMillis();
            int maxKm = req.queryInt("max_distance_km", Integer.MAX_VALUE);
            List<User> list = candidates(me, me.str("interested_in"), req.queryInt("min_age", 18), req.queryInt("max_age", 70));
            list.removeIf(o -> now - o.createdAt > 7 * 86_400_000L || me.alreadySuggested.contains(o.uuid));
            list.removeIf(o -> {
                Double km = me.distanceTo(o);
                return km != null && km > maxKm;
            });
            list.sort(Comparator.comparingLong((User o) -> o.createdAt).reversed());
            int page = req.queryInt("page", 1);
            int perPage = req.queryInt("per_page", 20);
            JsonArray users = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) users.add(list.get(i).profile(me));
            JsonObject pagination = new JsonObject();
            pagination.addProperty("page", page);
            pagination.addProperty("total_count", list.size());
            JsonObject rs = new JsonObject();
            rs.add("users", users);
            rs.add("pagination", pagination);
            return rs;
        });
        route("POST", "v4/already_suggested_users", req -> {
            User me = req.account();
            String uuid = firstString(req.body(), "uuid");
            if (uuid == null) throw new HttpError(422, "uuid is required");
            me.alreadySuggested.add(uuid);
            return EMPTY;
        });
        route("GET", "v4/users/my_likes", req -> {
            User me = req.account();
            List<User> liked = new ArrayList<>();
            for (Long id : me.likesSent.keySet()) {
                User other = store.user(id);
                if (other != null && other.created && !store.blockedEither(me, other)) liked.add(0, other);
            }
            int page = req.queryInt("page", 1);
            int perPage = req.queryInt("per_page", 20);
            JsonArray results = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(liked.size(), page * perPage); i++) results.add(liked.get(i).profile(me));
            JsonObject rs = new JsonObject();
            rs.addProperty("total_count", liked.size());
            rs.add("results", results);
            return rs;
        });
        route("POST", "v4/users/visitors/list", req -> {
            User me = req.account();
            JsonObject body = req.body();
            boolean likesOnly = body.has("likes_only") && body.get("likes_only").getAsBoolean();
            boolean local = "local".equals(firstString(body, "filter"));
            Double lat = body.has("lat") ? body.get("lat").getAsDouble() : null;
            Double lng = body.has("lng") ? body.get("lng").getAsDouble() : null;
            Integer thresholdKm = body.has("threshold_km") ? body.get("threshold_km").getAsInt() : null;
            List<Visit> list = visits(me, likesOnly);
            if (local && thresholdKm != null) {
                list.removeIf(v -> {
                    User o = store.user(v.visitorId);
                    Double km = Store.distance(lat, lng, o.dbl("loc_lat"), o.dbl("loc_lng"));
                    return km == null || km > thresholdKm;
                });
            }
            return visitors(me, list, body);
        });
        route("POST", "v5/users/visitors", req -> {
            User me = req.account();
            JsonObject body = req.body();
            boolean likesOnly = body.has("likes_only") && body.get("likes_only").getAsBoolean();
            List<Visit> list = visits(me, likesOnly);
            Double lat = body.has("lat") ? body.get("lat").getAsDouble() : null;
            Double lng = body.has("lng") ? body.get("lng").getAsDouble() : null;
            long now = System.currentTimeMillis();
            list.removeIf(v -> {
                User o = store.user(v.visitorId);
                Integer age = o.age();
                if (body.has("min_age") && !body.get("min_age").isJsonNull() && (age == null || age < body.get("min_age").getAsInt())) return true;
                if (body.has("max_age") && !body.get("max_age").isJsonNull() && (age == null || age > body.get("max_age").getAsInt())) return true;
                if (body.has("max_distance_km") && !body.get("max_distance_km").isJsonNull()) {
                    Double km = Store.distance(lat, lng, o.dbl("loc_lat"), o.dbl("loc_lng"));
                    if (km == null || km > body.get("max_distance_km").getAsInt()) return true;
                }
                if (body.has("gender") && !body.get("gender").isJsonNull() && !"both".equals(body.get("gender").getAsString())
                        && !body.get("gender").getAsString().equals(o.str("gender"))) return true;
                if (body.has("group_play") && !body.get("group_play").isJsonNull()
                        && body.get("group_play").getAsBoolean() != (o.fields.has("threesomes") && o.fields.get("threesomes").getAsBoolean())) return true;
                if (body.has("has_partner") && !body.get("has_partner").isJsonNull()) {
                    boolean hasPartner = o.str("partner") != null && !"no_partner".equals(o.str("partner"));
                    if (body.get("has_partner").getAsBoolean() != hasPartner) return true;
                }
                if (body.has("intentions") && body.get("intentions").isJsonArray() && body.getAsJsonArray("intentions").size() > 0) {
                    String intentions = o.str("intentions");
                    boolean any = false;
                    for (JsonElement wanted : body.getAsJsonArray("intentions")) {
                        any |= intentions != null && Arrays.asList(intentions.split(";")).contains(wanted.getAsString());
                    }
                    if (!any) return true;
                }
                String activity = firstString(body, "activity_status");
                if ("active_now".equals(activity) && now - o.lastActive > 15 * 60_000L) return true;
                return "active_recently".equals(activity) && now - o.lastActive > 86_400_000L;
            });
            return visitors(me, list, body);
        });
    }

    private int likesReceived(User user) {
        int count = 0;
        for (User other : store.users.values()) if (other.likesSent.containsKey(user.id)) count++;
        return count;
    }

    private void visit(User me, User other) {
        other.visitors.removeIf(v -> v.visitorId == me.id);
        other.visitors.add(new Visit(me.id));
    }

    /** The user's visits, newest first, one per visitor; with likesOnly only visitors who liked. */
    private List<Visit> visits(User me, boolean likesOnly) {
        List<Visit> list = new ArrayList<>();
        for (Visit visit : me.visitors) {
            User other = store.user(visit.visitorId);
            if (other == null || !other.created || store.blockedEither(me, other) || me.declined.contains(other.id)) continue;
            if (likesOnly && !other.likesSent.containsKey(me.id)) continue;
            list.add(0, visit);
        }
        return list;
    }

    private JsonObject visitors(User me, List<Visit> list, JsonObject body) {
        int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
        int limit = body.has("limit") ? body.get("limit").getAsInt() : 20;
        JsonArray visitors = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) {
            Visit visit = list.get(i);
            User other = store.user(visit.visitorId);
            JsonObject visitor = other.profile(me);
            visitor.addProperty("id", other.id);
            visitor.remove("user_id");
            visitor.addProperty("timestamp", Store.iso(visit.time));
            visitor.add("location", location(other));
            Like like = other.likesSent.get(me.id);
            if (like != null) visitor.addProperty("type", like.typeName());
            visitors.add(visitor);
        }
        JsonObject rs = new JsonObject();
        rs.addProperty("total_count", list.size());
        rs.add("visitors", visitors);
        return rs;
    }

    // ---------------------------------------------------------------- purchases

    private void purchaseRoutes() {
        route("GET", "v3/users/fb(\\d+)/purchases", req -> purchases(req.account(req.param(1))));
        // A subscription counts only when a test has marked its token as paid; the store that
        // would confirm it isn't here, so any other purchase is answered as not valid.
        route("POST", "v3/users/fb(\\d+)/googleplay", req -> {
            User me = req.account(req.param(1));
            JsonObject body = req.body();
            String sku = firstString(body, "sku");
            String token = firstString(body, "token");
            if (sku == null || token == null) throw new HttpError(422, "sku and token are required");
            if (store.paidPurchaseTokens.contains(token) && !recorded(me, token)) {
                long now = System.currentTimeMillis();
                JsonObject purchase = new JsonObject();
                purchase.addProperty("id", store.nextId());
                purchase.addProperty("sku", sku);
                purchase.addProperty("external_transaction_id", firstString(body, "external_transaction_id"));
                purchase.addProperty("expire_at", Store.iso(now + 30L * 86_400_000L));
                purchase.addProperty("created_at", Store.iso(now));
                purchase.addProperty("updated_at", Store.iso(now));
                purchase.addProperty("token", token);
                me.purchases.add(purchase);
            }
            return purchases(me);
        });
        route("POST", "v4/googleplay/flirts", req -> {
            User me = req.account();
            JsonObject body = req.body();
            String sku = firstString(body, "sku");
            String token = firstString(body, "token");
            if (sku == null || token == null) throw new HttpError(422, "sku and token are required");
            JsonObject rs = new JsonObject();
            if (!store.paidPurchaseTokens.contains(token) || recorded(me, token)) {
                rs.addProperty("code", 1);
                rs.addProperty("error_message", "The purchase could not be verified");
                return rs;
            }
            String digits = sku.replaceAll("\\D+", " ").trim();
            int count = digits.isEmpty() ? 1 : Integer.parseInt(digits.split(" ")[0]);
            me.flirts += count;
            JsonObject purchase = new JsonObject();
            purchase.addProperty("token", token);
            me.flirtPurchases.add(purchase);
            JsonObject data = new JsonObject();
            data.addProperty("flirts", me.flirts);
            data.addProperty("product_id", sku);
            rs.addProperty("code", 0);
            rs.add("data", data);
            return rs;
        });
    }

    private static boolean recorded(User me, String token) {
        for (Iterator<JsonObject> it = me.allPurchases(); it.hasNext(); ) {
            if (token.equals(it.next().get("token").getAsString())) return true;
        }
        return false;
    }

    private static JsonObject purchases(User me) {
        JsonArray list = new JsonArray();
        for (JsonObject purchase : me.purchases) {
            JsonObject copy = purchase.deepCopy();
            copy.remove("token");
            list.add(copy);
        }
        JsonObject rs = new JsonObject();
        rs.add("google_play_purchases", list);
        rs.addProperty("flirts", me.flirts);
        return rs;
    }
}
