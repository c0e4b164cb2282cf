package testsupport;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the program logged under a tag, in order; "Cocos2dxHelper" holds what went to the game. */
public final class Logs {

    private Logs() {
    }

    public static List<String> forTag(String tag) {
        List<String> lines = new ArrayList<>();
        // Keeps only the message text; level and throwable are dropped.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }
}
