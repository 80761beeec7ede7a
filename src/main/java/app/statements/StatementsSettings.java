package app.statements;

import android.content.res.Resources;

import com.google.android.gms.internal.play_billing.E_2;
import com.vellaren.wouldyourather.R;

import java.util.ArrayList;
import java.util.List;

import app.core.RemoteConfig;

/**
 * The pool the statements are drawn from. Free players (level below 10) draw from the first
 * defaultCount pairs, premium players (level 10) from all of them. A pair leaves
 * remainingStatements when it is shown, and the pool is refilled once it is empty.
 */
public final class StatementsSettings {
    public static final StatementsSettings INSTANCE = new StatementsSettings();

    private static final List<Statement> allStatements = new ArrayList<>();

    public static int level;
    // How many pairs free players draw from, and how many more premium adds.
    public static int defaultCount = RemoteConfig.basicStatementsCount;
    public static int extraCount;
    // How many pairs have been shown since the app started.
    public static int statementCounter;
    public static final ArrayList<Statement> defaultStatements = new ArrayList<>();
    public static final ArrayList<Statement> remainingStatements = new ArrayList<>();
    public static Statement currentStatement;
    // True while the player draws from the free pool, whose refills are reported to adTracker.
    public static boolean reloadEnabled = true;
    public static StatementsTracker adTracker;
    // The size of the pool drawn from; what a used-up pool is reported with.
    public static Object reloadTrigger;

    static {
        INSTANCE.read(E_2.f().getResources());
        INSTANCE.refresh(true);
    }

    /**
     * Reads the pairs in the language of the given resources. A pair read before keeps its place
     * and takes the new texts, so the pool and the counts stay as they are.
     */
    public final void read(Resources resources) {
        String[] pairs = resources.getStringArray(R.array.statements);
        for (int i = 0; i < pairs.length; i++) {
            String[] parts = pairs[i].split("\\|");
            if (i < allStatements.size()) {
                allStatements.get(i).top = parts[0].trim();
                allStatements.get(i).bottom = parts[1].trim();
            } else {
                allStatements.add(new Statement(parts[0].trim(), parts[1].trim()));
            }
        }
    }

    /**
     * Rebuilds the pool for the current level and count. With reset, every pair of the pool is
     * drawable again; without, the pairs not yet shown stay as they are.
     */
    public final void refresh(boolean reset) {
        int count = level >= 10 ? allStatements.size() : Math.min(defaultCount, allStatements.size());
        extraCount = Math.max(0, allStatements.size() - defaultCount);
        reloadTrigger = count;
        defaultStatements.clear();
        defaultStatements.addAll(allStatements.subList(0, count));
        if (reset) {
            remainingStatements.clear();
            remainingStatements.addAll(defaultStatements);
        }
    }

    public final void setPremiumEnabled(boolean enabled) {
        level = enabled ? 10 : 0;
        reloadEnabled = !enabled;
        refresh(true);
    }
}
