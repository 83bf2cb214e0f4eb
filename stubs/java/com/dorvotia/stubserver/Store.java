// Stub backend (stands in for the app's three backend hosts, which can't be reached here): the
// state it keeps in memory, and how that state is written as the app's JSON models.
package com.dorvotia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** Likes a user without a valid subscription may send in one day. */
    static final int LIKES_PER_DAY = 30;
    /** Picks shown to a user in one day, and the extra a picks reward adds. */
    static final int PICKS_PER_DAY = 20;
    static final int PICKS_REWARD = 10;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> usersByIdentity = new HashMap<>();
    final Map<Long, Match> matches = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<Long, Game> games = new LinkedHashMap<>();
    final Map<Long, Progress> progresses = new HashMap<>();
    /** Reports received (reporter, reported, reason, source); public so tests can read what arrived. */
    public final List<JsonObject> reports = new ArrayList<>();
    /** Flagr-style experiment configs handed to every user: config_name -> (variant_key, value). */
    public final Map<String, JsonObject> experimentConfigs = new LinkedHashMap<>();
    /** Purchase tokens a test has marked as paid; every other purchase is recorded as unpaid. */
    public final Set<String> paidPurchaseTokens = new HashSet<>();
    public volatile boolean maintenance;
    public volatile String paywallExperimentId;

    private long nextUserId = 1001;
    private long nextId = 1;

    Store() {
        // The ice breaker games the server offers: two "would you rather" and one photo challenge.
        addGame("WouldYouRatherGame", "Would you rather", wyr("Beach", "Mountains"));
        addGame("WouldYouRatherGame", "Would you rather", wyr("Coffee", "Tea"));
        JsonObject pc = new JsonObject();
        pc.addProperty("question", "Show me your view right now");
        addGame("PhotoChallengeGame", "Photo challenge", pc);
    }

    synchronized long nextId() {
        return nextId++;
    }

    synchronized User newUser(String identity) {
        User user = new User(nextUserId++);
        users.put(user.id, user);
        if (identity != null) usersByIdentity.put(identity, user);
        return user;
    }

    User user(long id) {
        return users.get(id);
    }

    User userByFbId(String fbId) {
        for (User user : users.values()) if (user.fbId.equals(fbId)) return user;
        return null;
    }

    /** Gives an account a role of the server's (a test makes an account "admin" so); accounts have none at first. */
    public synchronized void grantRole(String fbId, String role) {
        User user = userByFbId(fbId);
        if (!user.fields.has("roles")) user.fields.add("roles", new JsonArray());
        user.fields.getAsJsonArray("roles").add(role);
    }

    User userByUuid(String uuid) {
        for (User user : users.values()) if (user.uuid.equals(uuid)) return user;
        return null;
    }

    List<User> accounts() {
        List<User> list = new ArrayList<>();
        for (User user : users.values()) if (user.created) list.add(user);
        return list;
    }

    Match matchBetween(User a, User b) {
        for (Match match : matches.values()) {
            if (match.has(a) && match.has(b)) return match;
        }
        return null;
    }

    List<Match> matchesOf(User user) {
        List<Match> list = new ArrayList<>();
        for (Match match : matches.values()) if (match.has(user)) list.add(match);
        list.sort((x, y) -> Long.compare(y.lastActivity(), x.lastActivity()));
        return list;
    }

    boolean blockedEither(User a, User b) {
        return a.blocked.contains(b.id) || b.blocked.contains(a.id);
    }

    private void addGame(String type, String name, JsonObject details) {
        Game game = new Game(nextId(), type, name, details);
        games.put(game.id, game);
    }

    private static JsonObject wyr(String a, String b) {
        JsonObject options = new JsonObject();
        options.addProperty("a", a);
        options.addProperty("b", b);
        JsonObject details = new JsonObject();
        details.add("options", options);
        return details;
    }

    static String iso(long millis) {
        return Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static long startOfNextDay(long millis) {
        return LocalDate.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC).plusDays(1)
                .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /** One account, or a login that has not made its account yet (created is false). */
    static class User {
        final long id;
        final String fbId;
        final String uuid = UUID.randomUUID().toString();
        /** The account's settings under the JSON names of the app's Account model. */
        final JsonObject fields = new JsonObject();
        boolean created;
        String phoneNumber;
        String fcmToken;
        long createdAt;
        long lastActive = System.currentTimeMillis();
        int flirts;
        int likesSentToday;
        long likesDay;
        int picksShownToday;
        int picksAllowance = PICKS_PER_DAY;
        int picksCredits;
        long picksDay;
        int totalLikesSent;
        boolean ratingPromptSeen;
        final Map<Long, Like> likesSent = new LinkedHashMap<>();
        final Set<Long> skipped = new HashSet<>();
        final Set<Long> hotSkipped = new HashSet<>();
        final Set<Long> blocked = new HashSet<>();
        final Set<Long> declined = new HashSet<>();
        final Set<String> alreadySuggested = new HashSet<>();
        final List<Visit> visitors = new ArrayList<>();
        final List<JsonObject> purchases = new ArrayList<>();
        final List<JsonObject> flirtPurchases = new ArrayList<>();
        final List<JsonObject> locations = new ArrayList<>();
        final Map<String, Long> missionsCompleted = new HashMap<>();
        final Map<String, Long> missionsClaimed = new HashMap<>();
        final List<JsonObject> flirtMessages = new ArrayList<>();

        User(long id) {
            this.id = id;
            this.fbId = String.valueOf(100000000000000L + id);
        }

        String str(String key) {
            JsonElement e = fields.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        Double dbl(String key) {
            JsonElement e = fields.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsDouble();
        }

        Integer age() {
            String dob = str("dob");
            if (dob == null || dob.length() < 10) return null;
            try {
                return Period.between(LocalDate.parse(dob.substring(0, 10)), LocalDate.now(ZoneOffset.UTC)).getYears();
            } catch (RuntimeException e) {
                return null;
            }
        }

        Iterator<JsonObject> allPurchases() {
            List<JsonObject> all = new ArrayList<>(purchases);
            all.addAll(flirtPurchases);
            return all.iterator();
        }

        boolean hasValidSubscription() {
            long now = System.currentTimeMillis();
            for (JsonObject purchase : purchases) {
                JsonElement expiry = purchase.get("expire_at");
                if (expiry != null && !expiry.isJsonNull() && Instant.parse(expiry.getAsString()).toEpochMilli() > now) return true;
            }
            return false;
        }

        int likesQuotaLeft(long now) {
            if (startOfNextDay(likesDay) <= now) {
                likesDay = now;
                likesSentToday = 0;
            }
            return Math.max(0, LIKES_PER_DAY - likesSentToday);
        }

        JsonArray gallery() {
            JsonElement gallery = fields.get("gallery");
            return gallery != null && gallery.isJsonArray() ? gallery.getAsJsonArray() : new JsonArray();
        }

        /** Distance in km to another user's device location, or null when either has none. */
        Double distanceTo(User other) {
            return distance(dbl("loc_lat"), dbl("loc_lng"), other.dbl("loc_lat"), other.dbl("loc_lng"));
        }

        /** The app's Account model. */
        JsonObject account() {
            JsonObject account = fields.deepCopy();
            account.addProperty("user_id", id);
            account.addProperty("fb_id", fbId);
            account.add("gallery", gallery());
            if (!account.has("threesomes")) account.addProperty("threesomes", false);
            if (!account.has("photo_verified")) account.addProperty("photo_verified", false);
            account.addProperty("last_login", iso(lastActive));
            account.addProperty("days_since_last_active", 0);
            account.addProperty("account_created_at", iso(createdAt));
            account.addProperty("slow_mode_enabled", false);
            account.addProperty("sent_liked", !likesSent.isEmpty());
            if (!account.has("roles")) account.add("roles", new JsonArray());
            account.addProperty("flirts", flirts);
            account.addProperty("ban", false);
            return account;
        }

        /** The app's Profile model, as seen by viewer (null for no viewer). */
        JsonObject profile(User viewer) {
            JsonObject profile = new JsonObject();
            profile.addProperty("fb_id", fbId);
            profile.addProperty("user_id", id);
            profile.addProperty("uuid", uuid);
            for (String key : new String[]{"name", "gender", "about_me", "sexuality", "relationship_status",
                    "intentions", "ethnicity", "partner", "partner_options", "highlights", "dtx_try", "dtx_meet",
                    "height_in_inches", "threesomes"}) {
                JsonElement value = fields.get(key);
                if (value != null) profile.add(key, value.deepCopy());
            }
            if (!profile.has("threesomes")) profile.addProperty("threesomes", false);
            profile.add("gallery", gallery());
            Integer age = age();
            if (age != null) profile.addProperty("age", age);
            profile.addProperty("verified", "photo_reviewed".equals(str("admin_photo_verified")));
            profile.addProperty("last_login", iso(lastActive));
            profile.addProperty("days_since_last_active", (int) ((System.currentTimeMillis() - lastActive) / 86_400_000L));
            profile.addProperty("joined_date", iso(createdAt));
            profile.addProperty("just_joined", System.currentTimeMillis() - createdAt < 7 * 86_400_000L);
            profile.addProperty("skipped", viewer != null && viewer.skipped.contains(id));
            if (str("loc_name") != null) profile.addProperty("loc", str("loc_name"));
            if (viewer != null) {
                Double km = viewer.distanceTo(this);
                if (km != null) {
                    profile.addProperty("distance_to_user_km", km.floatValue());
                    profile.addProperty("distance_km", (int) Math.round(km));
                }
                Like sent = viewer.likesSent.get(id);
                Like received = likesSent.get(viewer.id);
                profile.addProperty("type_flag", sent == null ? -1 : sent.mode);
                profile.addProperty("action_made_by_this_user", received == null ? -1 : received.mode);
            }
            return profile;
        }
    }

    static Double distance(Double lat1, Double lng1, Double lat2, Double lng2) {
        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) return null;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A like: mode as the app's ProfileMode (0 bang, 1 hang, 2 crush = flirt). */
    static class Like {
        final int mode;
        final long time = System.currentTimeMillis();
        final String message;
        final String source;
        /** The id of the match a like back makes, which a request lists before it is answered. */
        long matchId;

        Like(int mode, String message, String source) {
            this.mode = mode;
            this.message = message;
            this.source = source;
        }

        String typeName() {
            return mode == 0 ? "bang" : mode == 1 ? "hang" : "special";
        }
    }

    static class Visit {
        final long visitorId;
        final String uuid = UUID.randomUUID().toString();
        long time = System.currentTimeMillis();

        Visit(long visitorId) {
            this.visitorId = visitorId;
        }
    }

    static class Match {
        final long id;
        final long userA;
        final long userB;
        /** bang, hang or potential hang, as in SendLikeRs.MatchStatus. */
        final String status;
        final long createdAt = System.currentTimeMillis();
        final List<Message> messages = new ArrayList<>();
        final Map<Long, Long> lastRead = new HashMap<>();

        Match(long id, long userA, long userB, String status) {
            this.id = id;
            this.userA = userA;
            this.userB = userB;
            this.status = status;
        }

        boolean has(User user) {
            return userA == user.id || userB == user.id;
        }

        long other(User user) {
            return userA == user.id ? userB : userA;
        }

        long lastActivity() {
            return messages.isEmpty() ? createdAt : messages.get(messages.size() - 1).time;
        }

        int unreadFor(User user) {
            long read = lastRead.getOrDefault(user.id, 0L);
            int count = 0;
            for (Message message : messages) if (message.senderId != user.id && message.id > read) count++;
            return count;
        }
    }

    static class Message {
        final long id;
        final long senderId;
        final String variant;
        final String text;
        final long time = System.currentTimeMillis();
        final Game game;
        Progress progress;

        Message(long id, long senderId, String variant, String text, Game game) {
            this.id = id;
            this.senderId = senderId;
            this.variant = variant;
            this.text = text;
            this.game = game;
        }
    }

    static class Game {
        final long id;
        final String type;
        final String name;
        final JsonObject details;
        final long createdAt = System.currentTimeMillis();

        Game(long id, String type, String name, JsonObject details) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.details = details;
        }

        JsonObject json() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("active", true);
            json.addProperty("name", name);
            json.addProperty("description", name);
            json.addProperty("min_version", 1);
            json.add("details", details.deepCopy());
            json.addProperty("created_at", iso(createdAt));
            json.addProperty("updated_at", iso(createdAt));
            return json;
        }
    }

    /** An ice breaker game being played in a match: each player's answer. */
    static class Progress {
        final long id;
        final long matchId;
        final long creatorId;
        final long gameId;
        final long messageId;
        final Map<Long, String> answers = new LinkedHashMap<>();
        final Map<Long, Long> answeredAt = new HashMap<>();
        final long createdAt = System.currentTimeMillis();
        long updatedAt = createdAt;

        Progress(long id, long matchId, long creatorId, long gameId, long messageId) {
            this.id = id;
            this.matchId = matchId;
            this.creatorId = creatorId;
            this.gameId = gameId;
            this.messageId = messageId;
        }

        JsonObject json(Store store) {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("room_id", matchId);
            json.addProperty("creator", creatorId);
            json.addProperty("game_id", gameId);
            json.addProperty("state", answers.size() >= 2 ? "completed" : "in_progress");
            json.addProperty("message_id", messageId);
            JsonArray result = new JsonArray();
            for (Map.Entry<Long, String> answer : answers.entrySet()) {
                JsonObject item = new JsonObject();
                User player = store.user(answer.getKey());
                item.addProperty("answer_at", iso(answeredAt.get(answer.getKey())));
                item.addProperty("answer", answer.getValue());
                item.addProperty("fb_id", Long.parseLong(player.fbId));
                item.add("gallery", player.gallery());
                result.add(item);
            }
            json.add("result", result);
            json.addProperty("created_at", iso(createdAt));
            json.addProperty("updated_at", iso(updatedAt));
            return json;
        }
    }
}
