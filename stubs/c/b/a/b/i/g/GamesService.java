// In-memory stand-in for the Play Games service, which is not rebuilt here: each player's
// achievements, leaderboard scores, events and friends, kept for the life of the application.
package c.b.a.b.i.g;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GamesService {
    private static Context application;
    private static final Map<String, GamesService> players = new HashMap<>();

    public final Set<String> unlocked = new HashSet<>();
    public final Map<String, Integer> steps = new HashMap<>();
    public final Map<String, Long> events = new HashMap<>();
    /** Each leaderboard's newest score, and the day (epoch day) it was submitted on. */
    public final Map<String, long[]> scores = new HashMap<>();
    public final List<c.b.a.b.h.i_2> friends = new ArrayList<>();

    /** The data of the player with this id; a new application starts with none. */
    public static synchronized GamesService of(Context context, String playerId) {
        if (application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            players.clear();
        }
        return players.computeIfAbsent(playerId, id -> new GamesService());
    }

    /** The score for the time span: 0 today, else all time; null when there is none. */
    public synchronized c.b.a.b.h.q.a_2 score(String leaderboardId, int span) {
        long[] entry = scores.get(leaderboardId);
        if (entry == null || (span == 0 && entry[1] != LocalDate.now().toEpochDay())) {
            return null;
        }
        return new c.b.a.b.h.q.a_2(entry[0]);
    }

    public synchronized void submit(String leaderboardId, long score) {
        scores.put(leaderboardId, new long[] {score, LocalDate.now().toEpochDay()});
    }
}
