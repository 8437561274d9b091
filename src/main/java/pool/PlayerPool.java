/*
 * Creates players lazily and caches one per key. The same key always gets the same instance, and
 * get never removes an entry, so a player stays cached once made.
 */
package pool;

import java.util.HashMap;
import java.util.Map;

import player.GsyPlayer;

/**
 * One GsyPlayer per key, created on first use.
 */
public class PlayerPool {
    public static final Map<String, GsyPlayer> players = new HashMap<>();

    public static synchronized GsyPlayer get(String key) {
        GsyPlayer player = players.get(key);
        if (player == null) {
            player = new GsyPlayer();
            players.put(key, player);
        }
        return player;
    }
}
