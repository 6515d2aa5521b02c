/* Stand-in: the monitor's config access that util/DebugLog asks whether debug logging is on (the monitor core is not in the tree): it is off. */
package com.ralnevan.insight;

public class InsightCore {
    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    public static class Config {
        public boolean isDebugMode() {
            return false;
        }
    }
}
